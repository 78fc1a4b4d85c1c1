/*
 * Shows one news article: it fetches the detail record, renders its processed HTML in a pooled web
 * view, and then fills the header, bottom bar, recommendations, share bar and a paged comment list
 * around it. onCreate binds views, injects router extras and calls requestDetailData. A good
 * response goes to initData, which loads the page. When the page script first reports an update,
 * initPostDelayedData fetches the secondary content. mNewsData holds the loaded article and is
 * read by many handlers, commentPage is the comment page shared by load-more, refresh events and
 * posting, and isPreviewMode turns off interactive actions. Read-aloud audio, an AI chat panel,
 * text-selection sharing and font changes all go through the web view's script bridge and shared
 * player singletons.
 */
package com.fenmevik.chinabluenews.newsdetail;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cathu.core.SmartScrollBar;
import com.cjt2325.cameralibrary.util.ScreenUtils;
import com.fenmevik.chinabluenews.CommonResponse;
import com.fenmevik.chinabluenews.VideoActivitySlidingBackConsumer;
import com.fenmevik.chinabluenews.ai.NewsAIAnswerDialog2;
import com.fenmevik.chinabluenews.audio.NewsAudioDataBean;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.ConfigBeanManager;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.BlueShareFragment;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.floatingview.FloatingView;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.newsdetail.texselect.WebTextSelectShareDialog;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.model.CommonNewsDetail;
import com.fenmevik.chinabluenews.oldstruct.model.NewsSiteBean;
import com.fenmevik.chinabluenews.oldstruct.view.AiEditCommentDialog;
import com.fenmevik.chinabluenews.oldstruct.view.CommentFragment;
import com.fenmevik.chinabluenews.oldstruct.view.DetailScrollView;
import com.fenmevik.chinabluenews.oldstruct.view.OnConfirmAndCancelListener;
import com.fenmevik.chinabluenews.oldstruct.view.RelatedNewsFragment;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinGifImageView;
import com.fenmevik.chinabluenews.push.gs.Gsutil;
import com.fenmevik.chinabluenews.talkword.TalkSubjectUtils;
import com.fenmevik.chinabluenews.ui.CommonDialogUtil;
import com.fenmevik.chinabluenews.ui.ShareCountView;
import com.fenmevik.chinabluenews.ui.XxlCountDownView;
import com.fenmevik.chinabluenews.user.IntegralAddCallback;
import com.fenmevik.chinabluenews.utils.CustomViewToastUtils;
import com.fenmevik.chinabluenews.utils.DoCollectUtil;
import com.fenmevik.chinabluenews.utils.DoGoodUtils;
import com.fenmevik.chinabluenews.utils.PlayAudioUtils;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.fenmevik.chinabluenews.utils.SurveyInfoUtils;
import com.fenmevik.chinabluenews.utils.UrlUtil;
import com.fenmevik.chinabluenews.utils.datahandler.CommentReportParam;
import com.fenmevik.chinabluenews.utils.datahandler.HandlerCommentBeanUtil;
import com.fenmevik.chinabluenews.utils.datahandler.LvReportUtils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.chinabluenews.web.NewHtmlHelper;
import com.fenmevik.chinabluenews.web.NewsWebViewPool;
import com.fenmevik.chinabluenews.web.x5.NewNewsX5WebView;
import com.fenmevik.userlibrary.UserUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.fenmevik.userlibrary.comment.CommentRequest;
import com.fenmevik.userlibrary.comment.CommentUtil;
import com.fenmevik.userlibrary.comment.ListCommentBean;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.xinlan.utilstools.ScreemUtils;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import pl.droidsonroids.gif.GifImageView;

import skin.support.widget.SkinCompatImageView;
import skin.support.widget.SkinCompatRelativeLayout;

import top.onecity.lxh.baselibrary.ioc.ViewUtils;
import top.onecity.lxh.baselibrary.utils.GsonUtil;
import top.onecity.lxh.baselibrary.utils.SharePreferencesUtils;
import top.onecity.lxh.baselibrary.utils.ToastUtil;
import top.onecity.lxh.framelibrary.flowlayout.FlowLayout;

public class CommonNewsDetailActivity extends BaseActivity {

    /**
     * Handed to the presenter in onStop, together with the scroll view, the web view and the
     * deepest scroll position, when the end-of-reading report is built.
     */
    @BindView(R.id.html_detail_web_view)
    ViewGroup contentView;

    @BindView(R.id.aiReaderItem)
    AIReaderView aiReaderView;
    @BindView(R.id.show_like_count)
    TextView likeCountTextView;
    @BindView(R.id.smartScrollBarId)
    SmartScrollBar scrollBar;
    @BindView(R.id.colomn_list_more_itemId)
    View moreColumnItem;
    @BindView(R.id.common_web_detail_content_moreId)
    TextView columnName;
    @BindView(R.id.common_web_detail_content_refreshId)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.do_like)
    SkinCompatImageView doLike;
    @BindView(R.id.do_collect)
    SkinCompatImageView doCollect;
    @BindView(R.id.ic_survey)
    ImageView mSurveyTarget;
    @BindView(R.id.do_share)
    ShareCountView doShare;
    @BindView(R.id.show_comment)
    TextView showComment;
    @BindView(R.id.iv_comment)
    SkinCompatImageView iv_comment;
    @BindView(R.id.go_edit_comment)
    FrameLayout goEditComment;
    @BindView(R.id.ai_talk)
    FrameLayout mAiTalk;
    @BindView(R.id.news_related_news_fragment_container)
    FrameLayout mRelated_news_fragment_container;
    @BindView(R.id.read_news_play_sound)
    SkinGifImageView mReadNewsPlaySound;
    @BindView(R.id.news_title)
    TextView mNewstitle;
    @BindView(R.id.news_pv)
    TextView mNewsPv;
    @BindView(R.id.news_journalist)
    TextView mNewsJournalist;
    @BindView(R.id.news_time)
    TextView mNewsTime;
    @BindView(R.id.rl_top_layout)
    SkinCompatRelativeLayout topItemView;
    @BindView(R.id.tv_top_title)
    TextView mToptitle;
    @BindView(R.id.to_bottom)
    TextView to_bottom;

    @BindView(R.id.webscrollView)
    DetailScrollView mScrollView;

    @BindView(R.id.news_site_name)
    TextView mSiteNameView;
    @BindView(R.id.news_site_source_itemId)
    View mSiteSourceView;

    @BindView(R.id.webContainer)
    FrameLayout mWebViewContainer;

    @BindView(R.id.xxlCountDownView)
    XxlCountDownView xxlCountDownView;

    @BindView(R.id.rootId)
    SkinCompatRelativeLayout rootView;

    @BindView(R.id.news_detail_comment_fragment_container)
    ViewGroup commentItem;
    @BindView(R.id.news_source_time_itemId)
    ViewGroup mNewsSourceTimeItem;

    /**
     * Creates the presenter lazily. Every presenter call in this class goes through here, so
     * mPresenter can still be null before the first loading state is shown.
     */
    public NewsDetailPresenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new NewsDetailPresenter();
        }
        return mPresenter;
    }

    @BindView(R.id.web_loading_view)
    ViewGroup loadingView;

    @BindView(R.id.progressbarId)
    GifImageView loadingImg;
    @BindView(R.id.tipId)
    TextView loadingMsgView;

    @BindView(R.id.guide_font_gesture)
    FrameLayout guideFontItem;

    /**
     * Kept as a field so the guide's tap listener can stop the animation that the posted runnable
     * started.
     */
    AnimationDrawable mAnimationDrawable;

    @BindView(R.id.ai_news_container)
    FrameLayout aiNewsContainer;


    /**
     * Created once in onCreate and reused. The AI button, text-selection chat and back press all
     * check isShowing before acting on it.
     */
    NewsAIAnswerDialog2 newsAIAnswerDialog2;

    private void initFontGestureGuide() {
        // The preference defaults to true, so a fresh install shows the guide. The flag is written
        // false before the guide is shown, so it appears only once even if the user leaves without
        // tapping it.
        boolean guideFont = SharePreferencesUtils.getBoolean(NewsApplication.getAppContext(), "guide_font", true);
        if (guideFont) {
            SharePreferencesUtils.setBoolean(NewsApplication.getAppContext(), "guide_font", false);
            guideFontItem.setVisibility(View.VISIBLE);
            guideFontItem.removeAllViews();
            ImageView animView = new ImageView(this);
            animView.setImageResource(R.drawable.guide_fresh_news_detail_font_gesture);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            guideFontItem.addView(animView, params);
            // Reads the drawable in a posted runnable, after the view has been added. It starts
            // only when the resource really is an AnimationDrawable, and skips the start if it is
            // already running.
            animView.post(() -> {
                Drawable aniDrawable = animView.getDrawable();
                if (aniDrawable != null && aniDrawable instanceof AnimationDrawable) {
                    mAnimationDrawable = (AnimationDrawable) aniDrawable;
                    if (!mAnimationDrawable.isRunning()) {
                        mAnimationDrawable.start();
                    }
                }
            });
            // Tapping the overlay stops the animation if it runs, then hides the container and
            // drops the image view.
            guideFontItem.setOnClickListener(v -> {
                if (mAnimationDrawable != null && mAnimationDrawable.isRunning()) {
                    mAnimationDrawable.stop();
                }
                guideFontItem.setVisibility(View.GONE);
                guideFontItem.removeAllViews();
            });
        }
    }

    private void initNewsAiDialogFragment() {
        // Builds the AI panel only when none exists or the old one has been detached, so a second
        // call keeps the current panel.
        if (newsAIAnswerDialog2 == null || newsAIAnswerDialog2.isDetached()) {
            newsAIAnswerDialog2 = (NewsAIAnswerDialog2) ARouter.getInstance().build("/news/cztv/ai_answer_dialog_dialogfragment").navigation();

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The panel goes into ai_news_container under a fixed tag, replacing whatever that
            // container held.
            transaction.replace(R.id.ai_news_container, newsAIAnswerDialog2, "newsAIAnswerDialog2");
            // commitAllowingStateLoss lets this run even after the activity's state has been
            // saved, where a plain commit would throw.
            transaction.commitAllowingStateLoss();

            // The panel reports open and close through this listener: open tints the container
            // behind it and close makes it transparent again.
            newsAIAnswerDialog2.setOnCallBack(new OnConfirmAndCancelListener() {
                @Override
                public void OnConfirm(DialogFragment dialogFragment) {
                    aiNewsContainer.setBackgroundColor(Color.parseColor("#50343434"));
                }

                @Override
                public void onCancel(DialogFragment dialogFragment) {
                    aiNewsContainer.setBackgroundColor(Color.TRANSPARENT);
                }
            });
        }
    }

    NewsDetailPresenter mPresenter;

    /**
     * Sent as the article key to the detail request. The survey lookup and the AI panel's pub id
     * also use it, and onNewIntent compares against it.
     */
    @Autowired(name = "news_url")    //新闻id
    String mNewsUrl;
    @Autowired(name = "navigation_id")    //导航id
    String mNewsNavId;
    @Autowired(name = "pre_view_newsId")//文章预览id
            String mPreViewNewsId;
    @Autowired(name = "pre_view_newsUrl")//文章预览url
            String mPreViewNewsUrl;
    /**
     * Chooses the preview request in requestDetailData and blocks sharing, liking, commenting and
     * read-aloud in the click handler.
     */
    @Autowired(name = "is_boolead")
    boolean isPreviewMode;
    /**
     * A value above zero asks for the comment composer to open once the article has loaded.
     * initData resets it to 0 so that happens once.
     */
    @Autowired(name = "show_comments")//是否显示评论
            int mIsShowComment;
    /**
     * Parsed with Long.parseLong in initData. Empty, non-numeric or non-positive values leave the
     * countdown view hidden.
     */
    @Autowired(name = "XXL_COUNTDOWN_TIME")
    String xxlFloatCountDownTime;//浮窗倒计时

    /**
     * The comment being replied to. The comment list's edit listener sets it, it is passed to the
     * publish call, and it is cleared after every send attempt. It is null when writing a new
     * top-level comment.
     */
    private ListCommentBean.DataBean.ListBean mRelyCommentItem;

    CommonNewsDetail mNewsData;
    private CommentFragment commentFragment;
    /**
     * True between onResume and onStop. The 8-second task in initPostDelayedData checks it so the
     * action fires only if the page is still in front.
     */
    private boolean isFront = false;


    NewNewsX5WebView newsWebView;

    AlertDialog alertDialog;
    /**
     * 1-based page of the comment list. Load-more increments it. Refresh events, deletions and
     * successful posts reset it to 1 before calling loadComment.
     */
    int commentPage = 1;

    @OnClick({R.id.go_back_btn, R.id.do_share, R.id.show_comment, R.id.news_share,
            R.id.go_edit_comment, R.id.iv_comment, R.id.read_news_play_sound, R.id.like_itemId, R.id.rl_top_layout,
            R.id.colomn_list_more_itemId, R.id.ai_talk, R.id.to_bottom, R.id.web_loading_view,R.id.common_web_detail_content_banner_imgId})
    public void onViewClicked(View view) {
        // In preview mode these controls only show a toast. The ids are checked before the switch,
        // so none of their cases run for a preview.
        if (isPreviewMode && (view.getId() == R.id.news_share || view.getId() == R.id.read_news_play_sound || view.getId() == R.id.go_edit_comment
                || view.getId() == R.id.iv_comment || view.getId() == R.id.show_comment || view.getId() == R.id.do_collect
                || view.getId() == R.id.do_share || view.getId() == R.id.like_itemId)
        ) {
            showPreviewToast();
            return;
        }

        switch (view.getId()) {
            //返回按钮
            case R.id.go_back_btn:
                onBackPressed();
                break;
            case R.id.web_loading_view:
                // Retries the detail request only while the loading image is tagged "error". In
                // every other state, taps on the loading overlay do nothing.
                if (loadingImg != null
                        && loadingImg.getTag() != null && TextUtils.equals("error", loadingImg.getTag() + "")) {
                    requestDetailData();
                }
                break;

            case R.id.common_web_detail_content_banner_imgId:
                String bannerUrl = null;
                // Only the first banner is used, and only when the list is non-empty. Its URL is
                // handed to UrlUtil.decodeUrl, which handles the navigation.
                if (mNewsData != null
                        && mNewsData.getData() != null && mNewsData.getData().getNewsBanner() != null
                        && mNewsData.getData().getNewsBanner().size() > 0) {
                    bannerUrl = mNewsData.getData().getNewsBanner().get(0).getUrl();
                   UrlUtil.decodeUrl(this, bannerUrl);
                }
                break;

            //更多栏目
            case R.id.colomn_list_more_itemId:

                // Needs loaded data because the column bean is built from the article's channel
                // fields.
                if (mNewsData == null) {
                    return;
                }
                MoreClickHandler moreClickHandler = new MoreClickHandler();
                NewBlueNewsColumnListEntity.DataBean.NodeListBean columnBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean();
                columnBean.setName(mNewsData.getData().getChannelName());
                columnBean.setIsNeedUserInfo(mNewsData.getData().getNewsChannelVo().getIsNeedUserInfo());
                columnBean.setMoreType(mNewsData.getData().getNewsChannelVo().getMoreType());
                // The list endpoint is built from the channel id, for example channel id 12 gives
                // "/api/column_news?id=12".
                columnBean.setNextUrl("/api/column_news?id=" + mNewsData.getData().getChannelId());

                columnBean.setCustomPageSource(CommonNewsDetailActivity.class.getSimpleName());
                columnBean.setShowHomeIcon(true);
                columnBean.setIsShowMore("1");

                moreClickHandler.onClick(moreColumnItem, columnBean);
                break;
            //分享按钮
            case R.id.do_share:
                // Type 0 opens the plain share sheet. The news_share button passes 1, which also
                // adds like, favorite, refresh and font-size actions; see showShare.
                doShare(0);
                break;
            case R.id.news_share:
                doShare(1);
                break;
            case R.id.like_itemId:
                // Passes the tap to the doLike icon, so the whole like item reacts the same way as
                // the icon itself.
                doLike.performClick();
                break;
            case R.id.read_news_play_sound:
                if (mNewsData == null) {
                    return;
                }

                // Removes the web page's video player before read-aloud starts, so two media
                // sources do not play at once.
                if (newsWebView.getNewsDetailAndroidScript() != null) {
                    newsWebView.getNewsDetailAndroidScript().removeVideoPlayer();
                }
                // If the shared player's floating view is visible and is playing something other
                // than on-demand news audio, its view is stopped first.
                if (AppPlayerManager.NEED_SHOW
                        && AppPlayerManager.getInstance().getVisibilityStatus()
                        && (AppPlayerManager.getInstance().getPlayingType() != AppPlayerManager.PLAY_TYPE_NEW_DEMAND)) {
                    PlayAudioUtils.getInstance().onStopView();
                }

                //跟上次简讯播放不同需要停止并播放新得
                if (!PlayAudioUtils.getInstance().isCurNews(mNewsData.getData().getPubId())) {
                    PlayAudioUtils.getInstance().setReadNewsPlaySound(mReadNewsPlaySound);
                    PlayAudioUtils.getInstance().setNewsAudioDataBean(mNewsAudioDataBean);
                    mReadNewsPlaySound.setImageResource(R.mipmap.read_news_status);
                    mReadNewsPlaySound.setTag("read_news_status");
                    newsWebView.exec("javascript:pauseAllPlayer()");

                    if (newsWebView.getNewsDetailAndroidScript() != null) {
                        newsWebView.getNewsDetailAndroidScript().onVideoPlayerPause();
                    }
                } else {
                    //同一条简讯播放和暂停切换,浮窗切换
                    if (PlayAudioUtils.getInstance().isAudioPlaying()) {
                        PlayAudioUtils.getInstance().getBroadcastPlayer().pause();
                        FloatingView.get().setStatusView(R.mipmap.float_play);
                    } else {
                        PlayAudioUtils.getInstance().getBroadcastPlayer().resume();
                        FloatingView.get().setStatusView(R.mipmap.float_pause);

                        //停止播放当前播放的所有音频
                        newsWebView.exec("javascript:pauseAllPlayer()");
                        if (newsWebView.getNewsDetailAndroidScript() != null) {
                            newsWebView.getNewsDetailAndroidScript().onVideoPlayerPause();
                        }
                    }
                }
                break;
            //显示评论
            case R.id.show_comment:
            case R.id.iv_comment:
                // Comments count as allowed only when the flag is exactly "1". A missing article
                // or missing data counts as not allowed.
                boolean isAllowComment = mNewsData != null && mNewsData.getData() != null && TextUtils.equals("1", mNewsData.getData().getAllowComment());
                if (isAllowComment) {
                    // The scroll is posted so that commentItem's top is read after any pending
                    // layout has run.
                    mScrollView.post(() -> {
                        if (mScrollView != null) {
                            mScrollView.scrollTo(0, commentItem.getTop());
                        }
                    });
                } else {
                    ToastUtils.show("当前稿件禁止评论", NewsApplication.getAppContext());
                }
                break;

            //写评论按钮
            case R.id.go_edit_comment:
                showEditComment(true);
                break;
            case R.id.rl_top_layout:
                // Scrolls the article back to the top when the sticky title bar is tapped.
                mScrollView.fullScroll(View.FOCUS_UP);
                break;
            case R.id.to_bottom:
                // Lands 120 dp above the related-news block. At a density of 3 that is 360 px
                // above its top. The button then hides until the scroll listener shows it again.
                mScrollView.scrollTo(0, mRelated_news_fragment_container.getTop() - DisplayUtil.dip2px(mScrollView.getContext(), 120));
                to_bottom.setVisibility(View.GONE);
                break;
            case R.id.ai_talk:
                // Every other audio source is paused before the AI panel opens.
                newsWebView.exec("javascript:pauseAllPlayer()");
                if (AppPlayerManager.getInstance().havePlaying()) {
                    AppPlayerManager.getInstance().pause();
                }

                if (newsAIAnswerDialog2 != null && !newsAIAnswerDialog2.isShowing()) {
                    if (newsWebView.getNewsDetailAndroidScript() != null) {
                        newsWebView.getNewsDetailAndroidScript().onDismissTextSelected();
                    }
                    // The panel is seeded with the visible title as its prompt and with mNewsUrl
                    // as the pub id. The screen is kept on while it is open.
                    newsAIAnswerDialog2.setTipByUserStr(mNewstitle.getText().toString());
                    newsAIAnswerDialog2.setPubId(mNewsUrl);
                    newsAIAnswerDialog2.show();
                    this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }

                break;
        }
    }

    /**
     * Deepest scroll offset seen so far, with -1 meaning no scroll event yet. onStop passes it to
     * the presenter's end-of-reading report.
     */
    int maxScrollY = -1;

    private NewsAudioDataBean mNewsAudioDataBean;
    private DoGoodUtils mDoGoodUtils;
    private SurveyInfoUtils mSurveyInfoUtils;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web_detail);
        // Views must be bound and router extras injected before the init steps, because each of
        // them reads bound views and requestDetailData reads the injected URL and preview fields.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        initFontGestureGuide();
        initNewsAiDialogFragment();
        // The web view has to exist before initView binds the scroll bar to its container and
        // before any response reaches initData.
        initWebView();
        initView();
        requestDetailData();
    }

    private void initWebView() {
        // The web view comes from a shared pool, so it may already be attached here from an
        // earlier use. It is tied to this activity's lifecycle.
        newsWebView = NewsWebViewPool.Companion.getInstance().getWebView(this);
        newsWebView.setLifecycleOwner(this);

        if (newsWebView.getX5WebViewExtension() != null) {
            newsWebView.getX5WebViewExtension().setVerticalScrollBarEnabled(false);
        }

        // The pooled view is added only if it is not already a child, and the container is cleared
        // first so it holds only this view.
        if (mWebViewContainer.indexOfChild(newsWebView) == -1) {
            mWebViewContainer.removeAllViews();
            mWebViewContainer.addView(newsWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }

        // After a font change, the AI reader view is re-rendered with the app-wide font size.
        // Failures are swallowed so a font change cannot crash the page.
        newsWebView.setOnFontSizeListener(new NewNewsX5WebView.OnFontSizeListener() {
            @Override
            public void onFontChange(int fontSize) {
                try {
                    if (aiReaderView != null && mNewsData != null) {
                        aiReaderView.loadData(NewsApplication.getFontSize(), mNewsData);
                    }
                } catch (Exception ignored) {
                }

            }
        });
    }

    private void initView() {
        // The custom scroll bar follows mScrollView, measured against the web container.
        scrollBar.bindScrollView(mScrollView, mWebViewContainer);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more advances the page only after a comment fragment exists. Before that,
                // the gesture has no effect.
                if (commentFragment != null) {
                    commentPage++;
                    loadComment();
                }
            }
        });

        // At this point in onCreate, mNewsData is still null, so showEditComment returns at once.
        // initData repeats the call after the data arrives.
        if (mIsShowComment > 0) {
            showEditComment(true);
        }

        // A login-refresh event reloads comments from page 1, so they reflect the newly signed-in
        // user.
        LiveEventBus.get("login_refresh_two_level", Object.class).observe(this, o -> {
            commentPage = 1;
            loadComment();
        });

        mScrollView.setScrollViewListener((x, y) -> {
            // Tracks the deepest vertical offset for the end-of-reading report.
            maxScrollY = Math.max(y, maxScrollY);
            // Worked out once: the view-count line's window y minus 120. For example, a y of 600
            // gives 480. Scrolling past that shows the title in the top bar, and scrolling back
            // hides it.
            if (mNewsPvViewTop == 0) {
                int[] newPos = new int[2];
                mNewsPv.getLocationInWindow(newPos);
                mNewsPvViewTop = newPos[1] - 120;
            }
            if (y > mNewsPvViewTop) {
                if (mToptitle.getVisibility() != View.VISIBLE) {
                    mToptitle.setVisibility(View.VISIBLE);
                }
            } else {
                if (mToptitle.getVisibility() == View.VISIBLE) {
                    mToptitle.setVisibility(View.INVISIBLE);
                }
            }

            // Until the related-news block has been laid out with a height, the jump-to-bottom
            // button is left alone.
            if (mRelated_news_fragment_container.getHeight() == 0) return;
            if (mScrollY == 0) {
                // Worked out lazily as a third of the screen height plus 140. For example, a 2400
                // px screen gives 940.
                mScrollY = ScreenUtils.getScreenHeight(CommonNewsDetailActivity.this) / 3 + 140;
            }
            Rect rect = new Rect();
            // The button hides when the related block's visible rect bottom is more than mScrollY
            // / 2, which is 470 in the example above, or when the rect bottom is negative.
            // Otherwise it is shown.
            if (mRelated_news_fragment_container.getLocalVisibleRect(rect)
                    && (rect.bottom > mScrollY || rect.bottom > (mScrollY / 2))) {
                to_bottom.setVisibility(View.GONE);
            } else if (rect.bottom < 0) {
                to_bottom.setVisibility(View.GONE);
            } else {
                to_bottom.setVisibility(View.VISIBLE);
            }
        });

        LiveEventBus.get("login_refresh_two_level", Object.class).observe(this, o -> {
            commentPage = 1;
            loadComment();
        });
    }

    private void requestDetailData() {

        // A new article always starts its comments at page 1, and the loading overlay is shown
        // until a response arrives.
        commentPage = 1;
        getPresenter().showLoading(this, loadingView, loadingImg, loadingMsgView);

        if (isPreviewMode) {
            // Preview mode asks by preview id when one is given, and otherwise by preview URL.
            CztvHttpRequest.getPreviewNewsDetail(StringUtil.isNotEmpty(mPreViewNewsId) ? mPreViewNewsId : mPreViewNewsUrl, new JsonCallback<CommonNewsDetail>() {
                @Override
                public void onSuccess(Response<CommonNewsDetail> response) {
                    // Callbacks can arrive after the activity is gone, so each one returns early
                    // once it is destroyed.
                    if (isDestroyed()) {
                        return;
                    }
                    if (response != null && response.body() != null) {
                        getPresenter().showContent(CommonNewsDetailActivity.this, loadingView);
                        // Status "0" means success. In preview mode any other status shows the
                        // server message in a blocking dialog instead of the error view.
                        if (!TextUtils.equals("0", response.body().getStatus())) {
                            showdialog(response.body().getMsg());
                        } else {
                            initData(response.body());
                        }
                    } else {
                        getPresenter().showErrorData(response.body(), mPreViewNewsUrl, loadingView, loadingImg, loadingMsgView);
                    }
                }

                @Override
                public void onError(Response<CommonNewsDetail> response) {
                    super.onError(response);
                    if (isDestroyed()) {
                        return;
                    }
                    getPresenter().showErrorData(null, mPreViewNewsUrl, loadingView, loadingImg, loadingMsgView);
                }
            });
        } else {
            CztvHttpRequest.getNewsDetail(mNewsUrl, new JsonCallback<CommonNewsDetail>() {
                @Override
                public void onSuccess(Response<CommonNewsDetail> response) {
                    if (isDestroyed()) {
                        return;
                    }
                    if (response != null && response.body() != null) {
                        getPresenter().showContent(CommonNewsDetailActivity.this, loadingView);
                        // In normal mode a bad status or a missing data block both lead to the
                        // error view, which the overlay's retry tap then reloads.
                        if (!TextUtils.equals("0", response.body().getStatus()) || response.body().getData() == null) {
                            getPresenter().showErrorData(response.body(), mNewsUrl, loadingView, loadingImg, loadingMsgView);
                        } else {
                            initData(response.body());
                        }
                    } else {
                        getPresenter().showErrorData(null, mNewsUrl, loadingView, loadingImg, loadingMsgView);
                    }
                }

                @Override
                public void onError(Response<CommonNewsDetail> response) {
                    super.onError(response);
                    if (isDestroyed()) {
                        return;
                    }
                    getPresenter().showErrorData(null, mNewsUrl, loadingView, loadingImg, loadingMsgView);
                }
            });
        }
    }

    private void initData(CommonNewsDetail body) {
        try {
            // The countdown runs only for a positive parsed value. A parse failure is swallowed,
            // and the article still loads.
            if (StringUtil.isNotEmpty(xxlFloatCountDownTime)) {
                long xxlCountDownTimeTemp = Long.parseLong(xxlFloatCountDownTime);
                if (xxlCountDownTimeTemp > 0) {
                    xxlCountDownView.setVisibility(View.VISIBLE);
                    xxlCountDownView.start(xxlCountDownTimeTemp);
                }
            }
        } catch (Exception ignored) {
        }

        // Stored first, because the helpers and listeners below read mNewsData rather than the
        // parameter.
        mNewsData = body;

        final CommonNewsDetail.DataBean data = body.getData();
        // The article HTML is parsed as a body fragment and rewritten by NewHtmlHelper. Only the
        // resulting body HTML is loaded into the web view.
        final Document doc = Jsoup.parseBodyFragment(data.getHtmlText());
        NewHtmlHelper.getInstance().handlerDocument(this, this, body, doc);
        newsWebView.loadContent(doc.body().html());
        if (newsWebView.getNewsDetailAndroidScript() != null) {
            // Re-arms the one-time follow-up loading, so that an article loaded through
            // onNewIntent also fetches its recommendations and comments.
            isFirstUpdateHeight = true;
            List<String> videos = new ArrayList<>();
            List<String> covers = new ArrayList<>();
            //新闻视频链接
            if (data.getVideos() != null) {
                // The two lists are filled in parallel, one entry per video, with an empty URL
                // when a video has no path. This keeps index i of both lists pointing at the same
                // video.
                for (CommonNewsDetail.DataBean.VideosBean video : data.getVideos()) {
                    videos.add(video.getVideoPath() != null && video.getVideoPath().size() > 0 ? video.getVideoPath().get(0).getPlayUrl() : "");
                    covers.add(video.getVideoThumbnail());
                }
            }
            newsWebView.getNewsDetailAndroidScript().init(this, videos, covers);
            // Gives the script bridge the article's id, thumbnail, title and navigation id for the
            // videos it plays.
            newsWebView.getNewsDetailAndroidScript().setNewsDetailVideoBean(mNewsData.getData().getPubId(), mNewsData.getData().getThumbnail(), mNewsData.getData().getTitle(), mNewsNavId);

            newsWebView.getNewsDetailAndroidScript().setOnNewsDetailListener(new OnNewsDetailListener() {
                @Override
                public void onUpdate() {
                    // The page script calls onUpdate as the content changes. Only the first call
                    // after a load does any work, because of isFirstUpdateHeight.
                    if(!isDestroyed()) {
                        initPostDelayedData();
                    }
                }

                @Override
                public void onTextSelectedShare(String text) {
                    if (StringUtil.isNotEmpty(text)) {
                        if (mNewsData != null
                                && mNewsData.getData() != null && mNewsData.getData().getShareInfo() != null) {

                            // Selections longer than 70 characters get a limit toast. Shorter ones
                            // open the quote-share dialog with the text and the article data.
                            if (text.length() > 70) {
                                CustomViewToastUtils.showWebTextSelectLimit(ViewUtils.findActivity(CommonNewsDetailActivity.this));
                            } else {
                                WebTextSelectShareDialog webTextSelectShareDialog = (WebTextSelectShareDialog) ARouter.getInstance().build("/common/web_text_select_share_dialogfragment")
                                        .withString("desc", text)
                                        .withSerializable("data", mNewsData.getData())
                                        .navigation();
                                webTextSelectShareDialog.show(getSupportFragmentManager(), "WEB_TEXT_SELECT_SHARE");
                            }
                        }
                    }
                }

                @Override
                public void onTextSelectedAiChat(String text) {
                    if (newsAIAnswerDialog2 != null && !newsAIAnswerDialog2.isShowing()) {
                        // Opens the AI panel through the normal button path, which pauses players
                        // and seeds the title, then sends the selected text as the first message.
                        mAiTalk.performClick();
                        newsAIAnswerDialog2.sendMessage(text);
                    }
                }
            });
        }
        // Read-aloud is offered only when audio status is "1" and an audio URL exists.
        // mNewsAudioDataBean is what the play button hands to PlayAudioUtils.
        if (TextUtils.equals("1", mNewsData.getData().getAudioStatus()) && !TextUtils.isEmpty(mNewsData.getData().getContentAudioUrl())) {
            mReadNewsPlaySound.setVisibility(View.VISIBLE);
            mNewsAudioDataBean = new NewsAudioDataBean();
            mNewsAudioDataBean.setPubId(mNewsData.getData().getPubId());
            mNewsAudioDataBean.setNavId(mNewsNavId);
            mNewsAudioDataBean.setTitle(mNewsData.getData().getTitle());
            mNewsAudioDataBean.setCover(mNewsData.getData().getThumbnail());
            mNewsAudioDataBean.setPlayPath(mNewsData.getData().getContentAudioUrl());
            // If the shared player is already playing this same article as on-demand news audio,
            // the button is reattached to the player and shown in its playing state.
            if (AppPlayerManager.NEED_SHOW
                    && AppPlayerManager.getInstance().getPlayingType() == AppPlayerManager.PLAY_TYPE_NEW_DEMAND
                    && AppPlayerManager.getInstance().getNewsAudioDataBean() != null
                    && AppPlayerManager.getInstance().getNewsAudioDataBean().getPubId().equals(mNewsData.getData().getPubId())
                    && AppPlayerManager.getInstance().havePlaying()
            ) {
                PlayAudioUtils.getInstance().setReadNewsPlaySound(mReadNewsPlaySound);
                mReadNewsPlaySound.setImageResource(R.mipmap.read_news_status);  //正在播放
                mReadNewsPlaySound.setTag("read_news_status");
            }
        }

        initOtherData(body);

        // The AI button appears only when the config enables it and the AI reader view is visible.
        if (ConfigBeanManager.getInstance().enableAIChatForPinnedArticles() && aiReaderView.getVisibility() == View.VISIBLE) {
            mAiTalk.setVisibility(View.VISIBLE);
        }

        // Carries out the open-composer request from the router extra now that data exists. It is
        // reset first so it runs only once.
        if (mIsShowComment > 0) {
            mIsShowComment = 0;
            showEditComment(true);
        }

    }

    boolean isFirstUpdateHeight = true;

    /**
     * Runs once per loaded article. The first page update schedules the delayed action and the
     * secondary loads, and later updates return here.
     */
    private void initPostDelayedData() {
        if (!isFirstUpdateHeight) {
            return;
        }
        // After 8 seconds, if the page is still in front and a user is logged in, action 2 is sent
        // for the article's comment UUID with an IntegralAddCallback(2).
        mWebViewContainer.postDelayed(() -> {
            if (isFront && !isDestroyed() && NewsApplication.isLogin()) {
                if (mNewsData != null && mNewsData.getData() != null) {
                    UserUtils.doAction(2, NewsApplication.getUser_info().getSessionId(), mNewsData.getData().getCommentUuid(), new IntegralAddCallback(2));
                }
            }
        }, 8000);

        isFirstUpdateHeight = false;
        // The secondary loads are posted to the UI queue: more-column header, related news, hot
        // recommendations, share bar, then comments from page 1.
        mNewstitle.post(() -> {
            if (mNewsData != null && mNewsData.getData() != null) {
                getPresenter().handlerMoreColumn(mNewsData, moreColumnItem, columnName);
                getRecommendNews();
                // 热门推荐
                getRecommendNews2();
                addBlueShareFragment();
                commentPage = 1;
                loadComment();
            }
        });
    }

    private void initOtherData(CommonNewsDetail bean) {
        if (bean != null && bean.getData() != null) {
            final CommonNewsDetail.DataBean data = bean.getData();
            // The same title goes to the header and to the sticky top bar that the scroll listener
            // shows.
            mNewstitle.setText(data.getTitle());
            mToptitle.setText(data.getTitle());

            if (data.isEn()) {
                ((TextView) goEditComment.getChildAt(0)).setText("I think...");
            }

            // Top padding of the source/time row is 21 dp when a journalist line is shown, and 24
            // dp when it is hidden.
            if (StringUtil.isNotEmpty(data.getJournalist())) {
                mNewsJournalist.setVisibility(View.VISIBLE);
                mNewsSourceTimeItem.setPadding(0, DisplayUtil.dip2px(this, 21), 0, 0);
            } else {
                mNewsJournalist.setVisibility(View.GONE);
                mNewsSourceTimeItem.setPadding(0, DisplayUtil.dip2px(this, 24), 0, 0);
            }

            mNewsPv.setText(data.getShowNewsDetailCustomPv());
            mNewsJournalist.setText(data.getJournalist());
            mNewsTime.setText(data.getPublishTime());
            // The external site label is loaded on its own request, and the talk-subject tags are
            // built from the article data.
            handlerNewsSite();

            addTalkSubjectData();

            if (newsWebView != null) {
                newsWebView.setFontSize(NewsApplication.getFontSize());
            }

            // A stay report is sent only when share info exists, because it includes the share
            // URL. onResume sends it again.
            if (data.getShareInfo() != null) {
                Gsutil.getInstance().reportStayForNewsDetail(1, data.getPubId(), data.getNewsChannelId(), data.getChannelName(), data.getTitle(), data.getShareInfo().getShareUrl(), "0");
            }

            boolean allowComment = TextUtils.equals("1", data.getAllowComment());
            // When comments are not allowed, the count is hidden and the comment icon uses its
            // disabled artwork.
            showComment.setVisibility(allowComment ? View.VISIBLE : View.GONE);
            iv_comment.setBackgroundResource(allowComment ? R.mipmap.theme_blue_comment_icon9 : R.mipmap.theme_no_allow_blue_comment_icon9);

            if (!isPreviewMode) {
                // The like and favorite helpers are built only outside preview mode. Share-sheet
                // actions check these fields for null before using them.
                mDoGoodUtils = new DoGoodUtils(CommonNewsDetailActivity.this, doLike, likeCountTextView, data.getPubId(), data.isForbidPraising(), false);
                mDoGoodUtils.setCommentUuid(data.getCommentUuid());
                mDoGoodUtils.setGoodViewType(data.getPraiseType());
                mDoGoodUtils.setReportUseParams(data.getPubId(), data.getNewsChannelId(), data.getChannelName(), data.getTitle(), data.getShareInfo() != null ? data.getShareInfo().getShareUrl() : null, NewsType.IMAGE_TEXT.getType() + "", data.getThumbnail());
                doCollect.setTag(data.isEn());
                mDoCollectUtils = new DoCollectUtil(CommonNewsDetailActivity.this, doCollect, data.getPubId(), data.getNewsType() + "");

                if (data.getShareInfo() != null) {
                    mDoCollectUtils.setReportUseParams(data.getPubId(), data.getNewsChannelId(), data.getChannelName(), data.getTitle(), data.getShareInfo().getShareUrl());
                }
            }
            //查询调研信息
            mSurveyInfoUtils = new SurveyInfoUtils(this, mNewsUrl, mSurveyTarget);
            doShare.loadCountForDetail(data.getAppForwardCount(), data.canShare());

            // Sets the static comment context that the comment request layer reads.
            // showEditComment sets it again before every composer open.
            CommentRequest.setCommentJson(data.getCommentUuid(), NewsApplication.getUUID(), NewsApplication.getSname(), data.getPubId(), String.valueOf(data.getNewsType()), data.getTitle());
            mSurveyInfoUtils.getSurveyInfo();
            loadCommentNum();
        }
    }

    /**
     * Loads related news by pub id into the related-news container and sets up the jump-to-bottom
     * button. Parsing or layout errors are swallowed.
     */
    private void getRecommendNews() {
        if (mNewsData == null || mNewsData.getData() == null) {
            return;
        }

        if (!StringUtil.isEmpty(mNewsData.getData().getPubId())) {
            CztvHttpRequest.getRecommentNews(mNewsData.getData().getPubId(), new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (isDestroyed()) {
                        return;
                    }
                    try {
                        NewBlueNewsColumnListEntity entity = GsonUtil.gson().fromJson(response.body(), NewBlueNewsColumnListEntity.class);
                        // With no node or no contents, the jump-to-bottom button is hidden and no
                        // fragment is added.
                        if (entity.getData().getNodeList().size() == 0 || entity.getData().getNodeList().get(0).getContents() == null || entity.getData().getNodeList().get(0).getContents().size() == 0) {
                            to_bottom.setVisibility(View.GONE);
                            return;
                        }

                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        RelatedNewsFragment fragment = (RelatedNewsFragment) ARouter.getInstance().build("/news/related_news_fragment")
                                .withString("title", mNewsData.getData().isEn() ? "Related News" : "相关新闻")
                                .navigation();

                        fragment.setData(entity.getData().getNodeList().get(0).getContents());
                        transaction.replace(R.id.news_related_news_fragment_container, fragment);
                        transaction.commit();

                        ((ConstraintLayout.LayoutParams) to_bottom.getLayoutParams()).bottomMargin = (int) (ScreenUtils.getScreenHeight(CommonNewsDetailActivity.this) / 3f);
                        to_bottom.post(() -> {
                            if (isDestroyed() || to_bottom == null || mRelated_news_fragment_container == null) {
                                return;
                            }
                            Rect rect = new Rect();
                            if (mRelated_news_fragment_container.getLocalVisibleRect(rect)) {
                                to_bottom.setVisibility(View.GONE);
                            } else {
                                to_bottom.setVisibility(View.VISIBLE);
                            }
                        });
                    } catch (Exception ignore) {
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            });
        }
    }

    // 热门推荐
    private void getRecommendNews2() {

        if (mNewsData == null || mNewsData.getData() == null) {
            return;
        }

        // Hot recommendations are keyed by channel id and use a separate container and title. An
        // empty node list ends in the swallowed exception, so nothing is shown.
        if (!StringUtil.isEmpty(mNewsData.getData().getNewsChannelId())) {
            CztvHttpRequest.getHotRecommentNews(mNewsData.getData().getNewsChannelId(), new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (isDestroyed()) {
                        return;
                    }
                    try {
                        NewBlueNewsColumnListEntity entity = GsonUtil.gson().fromJson(response.body(), NewBlueNewsColumnListEntity.class);
                        if (entity.getData().getNodeList().get(0).getContents() == null || entity.getData().getNodeList().get(0).getContents().size() == 0) {
                            return;
                        }

                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        RelatedNewsFragment fragment = (RelatedNewsFragment) ARouter.getInstance().build("/news/related_news_fragment")
                                .withString("title", mNewsData.getData().isEn() ? "RECOMMEND" : "热门推荐")
                                .navigation();

                        fragment.setData(entity.getData().getNodeList().get(0).getContents());
                        transaction.replace(R.id.news_hot_related_news_fragment_container, fragment);
                        transaction.commit();


                    } catch (Exception ignore) {
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            });
        }
    }

    private void addTalkSubjectData() {
        if (mNewsData != null && mNewsData.getData() != null && mNewsData.getData() != null) {
            // With tags, they fill the flow layout and a tap opens the tag's page. Without tags,
            // the whole tag section is hidden.
            if (mNewsData.getData().getTalkWords() != null && mNewsData.getData().getTalkWords().size() > 0) {
                FlowLayout flowLayout = findViewById(R.id.talk_flow);
                TalkSubjectUtils talkSubjectUtils = new TalkSubjectUtils(this, flowLayout, mNewsData.getData().getTalkWords());

                TextView textview = findViewById(R.id.talk_text);

                talkSubjectUtils.setUpData2(textview, talkWords -> {
                    DispatchActivity.launchTalkWordActivity(CommonNewsDetailActivity.this, talkWords);
                    return null;
                });
            } else {
                findViewById(R.id.talk_flow_root).setVisibility(View.GONE);
            }

        }

    }

    public void handlerNewsSite() {
        if (mNewsData != null && mNewsData.getData() != null) {
            String siteId = mNewsData.getData().getSiteId();

            // An empty site id or a site id of "1" hides the source row without any request.
            if (StringUtil.isNotEmpty(siteId) && !"1".equals(siteId)) {
                CztvHttpRequest.newsSite(mNewsData.getData().getSiteId(), new JsonCallback<NewsSiteBean>() {
                    @Override
                    public void onSuccess(Response<NewsSiteBean> response) {
                        if (response != null && response.body() != null && response.body().getData() != null && TextUtils.equals("0", response.body().getStatus())) {
                            NewsSiteBean.DataDTO dataDTO = response.body().getData();
                            // Label format is group name, a middle dot, site name, then the
                            // publish suffix. The row shows only when the response has status "0"
                            // and data.
                            mSiteNameView.setText(dataDTO.getGroupName() + "·" + dataDTO.getSiteName() + "发布");
                            mSiteSourceView.setVisibility(View.VISIBLE);

                            mSiteNameView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Only sites of type "lmh" or "pdh" open the site's channel
                                    // list. Taps on other types do nothing.
                                    if ("lmh".equals(dataDTO.getType()) || "pdh".equals(dataDTO.getType())) {
                                        DispatchActivity.launchBlueChannelNewsListActivity("/api/getBlueMediaDetail?blueChannelId=" + dataDTO.getChannelId() + "&blueSiteId=" + mNewsData.getData().getSiteId(), dataDTO.getSiteName(), "100", v.getContext(), dataDTO.getChannelId());
                                        return;
                                    }
                                }
                            });
                        } else {
                            mSiteSourceView.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                mSiteSourceView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 添加分享栏
     */
    private void addBlueShareFragment() {
        // The share bar is added only for shareable articles outside preview mode. The commit is
        // skipped while the activity is finishing.
        if (mNewsData != null && mNewsData.getData() != null && mNewsData.getData().canShare() && !isPreviewMode) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            BlueShareFragment fragment = BlueShareFragment.newInstance(mNewsData.getData());
            fragment.setIsEn(mNewsData.getData().isEn());
            transaction.replace(R.id.news_detail_share_fragment_container, fragment);
            if (!isFinishing()) {
                transaction.commitAllowingStateLoss();
            }
        }
    }

    private void loadComment() {
        if (mNewsData == null || mNewsData.getData() == null) {
            return;
        }
        // An empty session id is sent when no user info is held.
        String sessionId = NewsApplication.getUser_info() != null ? NewsApplication.getUser_info().getSessionId() : "";
        HandlerCommentBeanUtil.queryCommentListAndSkinForSiteId(
                mNewsData.getData().getSiteId(),
                mNewsData.getData().getCommentUuid(),
                commentPage + "",
                sessionId, NewsApplication.getmUserID(), new HandlerCommentBeanUtil.CommentCallback() {
                    @Override
                    public void onSuccess(ListCommentBean queryHotCommentListResult) {
                        if (isDestroyed()) {
                            return;
                        }
                        try {
                            // Both load indicators are stopped on every successful response,
                            // before the page is inspected.
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                            boolean allowComment = TextUtils.equals("1",
                                    mNewsData.getData().getAllowComment());

                            FragmentManager supportFragmentManager = getSupportFragmentManager();
                            // Recovers an existing fragment by tag, for example one created before
                            // the field was set.
                            if (commentFragment == null) {
                                commentFragment = (CommentFragment) supportFragmentManager.findFragmentByTag("NewsDetailCommentFragment");
                            }

                            // When comments are not allowed, an empty comment fragment is shown
                            // under the fixed tag and paging stops here.
                            if (!allowComment) {
                                if (commentFragment == null) {
                                    commentFragment = CommentFragment.newInstance();
                                }
                                commentFragment.setIsEn(mNewsData.getData().getIsEn());
                                commentFragment.setData(null, null, null, null, null, null);

                                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                                transaction.replace(R.id.news_detail_comment_fragment_container, commentFragment, "NewsDetailCommentFragment");
                                transaction.commitAllowingStateLoss();
                                return;
                            }

                            if (queryHotCommentListResult == null) {
                                return;
                            }

                            if (commentFragment != null && !commentFragment.isDetached()) {
                                bindCommentListeners();
                                // Page 1 replaces the list and refreshes it. Later pages append to
                                // it.
                                if (commentPage == 1) {
                                    commentFragment.setData(queryHotCommentListResult, mNewsData.getData().getCommentUuid(), mNewsData.getData().getPubId(), mNewsData.getData().getNewsChannelId(), mNewsData.getData().getSiteId(), mNewsData.getData().getAllowComment());
                                    commentFragment.refreshData();
                                } else {
                                    // An empty later page rolls commentPage back, so the next
                                    // load-more asks for the same page again. For example, an
                                    // empty page 3 leaves the counter at 2.
                                    if (queryHotCommentListResult.getData() == null || queryHotCommentListResult.getData().getList() == null || queryHotCommentListResult.getData().getList().size() == 0) {
                                        commentPage--;
                                        return;
                                    }
                                    commentFragment.addAll(queryHotCommentListResult);
                                }

                            } else {
                                try {
                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                    // No usable fragment yet: a new one is created with the full
                                    // article context and listeners are bound. If anything fails,
                                    // the field is reset to null so the next load can try again.
                                    commentFragment = CommentFragment.newInstance();
                                    commentFragment.setIsEn(mNewsData.getData().isEn());
                                    commentFragment.setData(
                                            queryHotCommentListResult,
                                            mNewsData.getData().getCommentUuid(), mNewsData.getData().getPubId(),
                                            mNewsData.getData().getNewsChannelId(), mNewsData.getData().getSiteId(),
                                            mNewsData.getData().getAllowComment(), NewsType.IMAGE_TEXT.getType(),
                                            mNewsData.getData().getThumbnail(), mNewsData.getData().getTitle()
                                    );
                                    transaction.replace(R.id.news_detail_comment_fragment_container, commentFragment);
                                    transaction.commitAllowingStateLoss();
                                    bindCommentListeners();

                                } catch (Exception ignore) {
                                    commentFragment = null;
                                }
                            }

                            // Load-more stays on only while the fragment holds comments.
                            if (commentFragment != null) {
                                refreshLayout.setEnableLoadMore(!commentFragment.isEmpty());
                            }

                        } catch (Exception ignore) {
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // On error the indicators stop and an empty comment fragment is shown
                        // under the fixed tag, provided the activity is still alive.
                        if (!isDestroyed() && refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                            if (commentFragment == null) {
                                commentFragment = CommentFragment.newInstance();
                            }
                            commentFragment.setIsEn(mNewsData.getData().getIsEn());
                            commentFragment.setData(
                                    null,
                                    null, null,
                                    null, null,
                                    null);
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.news_detail_comment_fragment_container, commentFragment, "NewsDetailCommentFragment");
                            transaction.commitAllowingStateLoss();
                        }
                    }
                }, mNewsData.getData().getPubId());
    }

    /**
     * 加载评论数
     */
    private void loadCommentNum() {
        // Uses the count from the article data rather than the comment list. A count of "0" hides
        // the count label and blanks it, and turns off load-more, which preview mode also turns
        // off.
        CommonNewsDetail.DataBean data = mNewsData.getData();
        String commentConut = data.getCommentCount();
        showComment.setVisibility(!TextUtils.equals("0", commentConut) ? View.VISIBLE : View.GONE);
        refreshLayout.setEnableLoadMore(!TextUtils.equals("0", commentConut) && !isPreviewMode);

        if ("0".equals(commentConut)) {
            showComment.setText("");
            return;
        }
        showComment.setText(commentConut);
    }

    private void bindCommentListeners() {
        // Tapping reply on a comment stores that comment as the reply target and opens the
        // composer as a reply. In preview mode it only shows the preview toast.
        commentFragment.setEditListener((view, item) -> {
            if (isPreviewMode) {
                showPreviewToast();
            } else {
                mRelyCommentItem = item;
                showEditComment(false);
            }
        });
        // Deleting a comment or blocking a user reloads the list from page 1.
        commentFragment.setDeleteListener(item -> {
            commentPage = 1;
            loadComment();
        });
        commentFragment.setOnPullBlackListener(() -> {
            commentPage = 1;
            loadComment();
        });
    }

    private AiEditCommentDialog mEditCommentDialog;

    private void showEditComment(boolean isNewComment) {
        if (mNewsData == null) {
            return;
        }

        // Refuses to open the composer unless comments are allowed, which is flag "1".
        if (mNewsData.getData() != null && !TextUtils.equals("1",
                mNewsData.getData().getAllowComment())) {
            ToastUtils.show("当前稿件禁止评论", NewsApplication.getAppContext());
            return;
        }

        // Created lazily with the current title and pub id. onNewIntent sets it to null, so the
        // next open builds it for the new article.
        if (mEditCommentDialog == null) {
            initCommentDialog();
        }
        CommentRequest.setCommentJson(mNewsData.getData().getCommentUuid(),
                NewsApplication.getUUID(), NewsApplication.getSname(),
                mNewsData.getData().getPubId(), "" + mNewsData.getData().getNewsType(),
                mNewsData.getData().getTitle());

        mEditCommentDialog.initEmotionKeyboard(CommonNewsDetailActivity.this, isNewComment);
        mEditCommentDialog.show();
        mEditCommentDialog.getEtContent().requestFocus();
        // The keyboard is forced open 100 ms after show() and requestFocus have run, using the
        // content field as its target.
        mEditCommentDialog.getEtContent().postDelayed(() -> {
            ((InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(mEditCommentDialog.getEtContent(), InputMethodManager.SHOW_FORCED);
        }, 100);

    }


    private void initCommentDialog() {
        if (mNewsData == null || mNewsData.getData() == null) {
            return;
        }
        mEditCommentDialog = new AiEditCommentDialog(this,
                R.style.CustomDialogNew, mNewsData.getData().getTitle(), mNewsData.getData().getPubId());
        mEditCommentDialog.setSendListener(isAiComment -> {
            // Empty content only shows a prompt, in English or Chinese depending on the article,
            // and the dialog stays open.
            if (TextUtils.isEmpty(mEditCommentDialog.getContent())) {
                ToastUtil.showShort(this, mNewsData.getData().isEn() ? "please input content" : "请输入内容");
                return;
            }
            CommentRequest.setCommentIsAi(isAiComment);
            // Publishes either a reply to mRelyCommentItem or a new comment, flagged by whether
            // the AI composer was used.
            CommentUtil.handlerPublishComment(mRelyCommentItem, mEditCommentDialog.getContent(), mNewsData.getData().getCommentUuid(), NewsApplication.getmUserID(), NewsApplication.getUser_info().getSessionId(), NewsApplication.getUUID(), (response, addMsgBean) -> {
                if (mNewsData != null && mNewsData.getData() != null) {
                    CommonResponse.showToast(this, response, mNewsData.getData().isEn(), mNewsData.getData().getCommentUuid());
                    // Only response code "200" reloads comments from page 1, sends the comment
                    // report and clears the typed text. The report has to read the content before
                    // clearContent empties it.
                    if ("200".equals(CommonResponse.getResponseCode(response, mNewsData.getData().getCommentUuid()))) {
                        commentPage = 1;
                        loadComment();

                        //评论上报
                        CommentReportParam param = new CommentReportParam(mNewsData.getData().getPubId(), mNewsData.getData().getNewsChannelId(), mNewsData.getData().getChannelName(), mNewsData.getData().getTitle(),
                                mNewsData.getData().getShareInfo().getShareUrl(), "" + NewsType.IMAGE_TEXT.getType(),
                                mNewsData.getData().getThumbnail(), mEditCommentDialog.getContent(), mNewsData.getData().getSiteId(), mNewsData.getData().getCommentUuid(), addMsgBean != null ? addMsgBean.getUserId() : null,
                                null, addMsgBean != null ? addMsgBean.getId() : null, false, CommonResponse.getResponseAddMsgSn(response));
                        LvReportUtils.reportComment(param);
                        mEditCommentDialog.clearContent();
                    }
                    // Every result dismisses the dialog and clears the reply target, so a failed
                    // post does not leave a reply pending.
                    mEditCommentDialog.dismiss();
                    mRelyCommentItem = null;
                }
            });
        });
    }

    private void doShare(int type) {
        // Needs share info, because every share field comes from it. Without it the tap does
        // nothing.
        if (mNewsData != null && mNewsData.getData() != null && mNewsData.getData().getShareInfo() != null) {
            showShare(mNewsData.getData().getShareInfo().getShareUrl(), mNewsData.getData().getShareInfo().getSharePretext(), mNewsData.getData().getShareInfo().getShareTitle(), mNewsData.getData().getShareInfo().getShareIconUrl(), mNewsData.getData().getShareInfo().getShareTitle(), mNewsData, type);
        }
    }

    private DoCollectUtil mDoCollectUtils;

    private void showShare(String shareUrl, String
            shareDes, String shareTitle, String shareIcon, String title, CommonNewsDetail detail, int type) {
        // The share sheet language follows the article. Third-party targets are offered only when
        // the article can be shared.
        ShareUtils shareUtils = new ShareUtils(this, getSupportFragmentManager(), mNewsData.getData().isEn());
        shareUtils.setObjectId(mNewsData.getData().getCommentUuid());
        shareUtils.setNeedThird(mNewsData.getData().canShare());
        shareUtils.setReportUseParams(mNewsData.getData().getPubId(), mNewsData.getData().getNewsChannelId(), mNewsData.getData().getChannelName(), mNewsData.getData().getTitle(), mNewsData.getData().getShareInfo().getShareUrl());
        shareUtils.addShareStatisParam(mNewsData.getData().getPubId(), mNewsData.getData().getNewsType() + "", mNewsData.getData().getChannelId(), mNewsData.getData().getSiteId());
        // Type 1 is the full action sheet: pub id, like state, favorites, refresh, font size, and
        // browser and copy hooks.
        if (type == 1) {
            shareUtils.setPubId(mNewsData.getData().getPubId());
            shareUtils.setUserLikeOnClickListener(v -> {
                if (mDoGoodUtils != null) {
                    // Toggling like through the sheet updates the like helper, then copies its new
                    // state and count back into the open sheet.
                    mDoGoodUtils.updateStatus(() -> {
                        shareUtils.getmShareDialog().updateLikeStatus(mDoGoodUtils.getLikeStatus(), mDoGoodUtils.getLikeCount());
                    });
                }
            });
            if (mDoGoodUtils != null) {
                shareUtils.getmShareDialog().updateLikeStatus(mDoGoodUtils.getLikeStatus(), mDoGoodUtils.getLikeCount());
            }

            addFavToShare(shareUtils);
            // Refresh removes the page's video player and reloads the web view. It pauses the
            // read-aloud player only if it is playing this article.
            shareUtils.setRefreshOnClickListener(v -> {

                if (newsWebView.getNewsDetailAndroidScript() != null) {
                    newsWebView.getNewsDetailAndroidScript().removeVideoPlayer();
                }
                newsWebView.reload();
                if (PlayAudioUtils.getInstance().isCurNews(mNewsData.getData().getPubId())
                        && PlayAudioUtils.getInstance().getBroadcastPlayer() != null
                        && PlayAudioUtils.getInstance().getBroadcastPlayer().getPlayerState() == SuperPlayerDef.PlayerState.PLAYING
                ) {
                    PlayAudioUtils.getInstance().getBroadcastPlayer().pause();
                }
            });

            shareUtils.setFontSizeOnClickListener(v -> onFontSizeClick());
            shareUtils.setUserBrowserOnClickListener(v -> {

            });
            shareUtils.setCopyOnClickListener(v -> {

            });
        }

        shareUtils.setBillOnClickListener(new ShareUtils.BillOnClickListener() {
            @Override
            public void onClick(View v) {
                // The poster action opens the poster activity with the article's share text,
                // thumbnail, time, ids and the share URL given to showShare, always as a
                // non-preview item.
                ARouter.getInstance().build("/news/share_bill_activity")
                        .withString("title", CommonNewsDetailActivity.this.mNewsData.getData().getShareInfo().getShareTitle())
                        .withString("url", shareUrl)
                        .withString("image", CommonNewsDetailActivity.this.mNewsData.getData().getThumbnail())
                        .withString("text", CommonNewsDetailActivity.this.mNewsData.getData().getShareInfo().getSharePretext())
                        .withString("type", NewsType.IMAGE_TEXT.getType() + "")
                        .withBoolean("is_boolead", false)
                        .withString("time", CommonNewsDetailActivity.this.mNewsData.getData().getPublishTime())
                        .withString("pub_id", CommonNewsDetailActivity.this.mNewsData.getData().getPubId())
                        .withString("comment_uuid", mNewsData.getData().getCommentUuid())
                        .navigation(v.getContext());
            }
        });

        shareUtils.setSystemShareOnClickListener(() -> {

        });
        shareUtils.showShare(shareUrl, shareDes, shareTitle, shareIcon, title);

    }

    private void addFavToShare(ShareUtils shareUtils) {
        // Toggling favorite through the sheet updates the favorite helper, then mirrors its status
        // into the sheet. The sheet's starting status is copied when the helper exists.
        shareUtils.setUserCollectOnClickListener(v -> {

            if (mDoCollectUtils != null) {
                mDoCollectUtils.updateStatus(status -> {
                    shareUtils.getmShareDialog().updateCollectStatus(mDoCollectUtils.getCollectStatus());
                });
            }
        });

        if (mDoCollectUtils != null) {
            shareUtils.getmShareDialog().updateCollectStatus(mDoCollectUtils.getCollectStatus());
        }
    }


    SettingFontPopupWindow mSettingFontPopupWindow;

    /**
     * 修改字体大小
     */
    private void onFontSizeClick() {

        View contentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // The popup is screen-wide and 167 dp tall, anchored at the bottom of the content root.
        int height = DisplayUtil.dip2px(CommonNewsDetailActivity.this, 167);
        boolean isEn = mNewsData.getData().isEn();
        mSettingFontPopupWindow = new SettingFontPopupWindow(this, isEn, ScreemUtils.getWidthInPx(), height, NewsApplication.getFontSize(), v -> {
            int currentSize = (int) v.getTag();
            // Picking the size already in use does nothing. Otherwise the web view gets the new
            // size, and its font listener re-renders the AI reader.
            if (currentSize == NewsApplication.getFontSize()) {
                return;
            }
            if (newsWebView != null) {
                newsWebView.setFontSize(currentSize);
            }
        });

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the window behind the popup by setting its alpha to 0.5.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        mSettingFontPopupWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String mNewsUrl2 = intent.getStringExtra("news_url");
        // Reopening the same article keeps the current page, and only clears the base class's
        // update flag.
        if (TextUtils.equals(mNewsUrl, mNewsUrl2)) {
            setMNeedUpdate(false);
            return;
        }
        // A different article replaces the URL and navigation id, scrolls back to the top and
        // tears down the page script's state before reloading.
        mNewsUrl = mNewsUrl2;
        mNewsNavId = intent.getStringExtra("navigation_id");
        if (mScrollView != null) {
            mScrollView.stopNestedScroll();
            mScrollView.scrollTo(0, 0);
        }

        if (newsWebView.getNewsDetailAndroidScript() != null) {
            newsWebView.getNewsDetailAndroidScript().onDestroy(this);
            newsWebView.exec("javascript:clearData()");
        }
        // Dropping the composer makes showEditComment build a new one bound to the new article's
        // title and pub id.
        mEditCommentDialog = null;
        requestDetailData();
    }

    //预览模式提示
    public void showPreviewToast() {
        ToastUtil.show(this, getResources().getString(R.string.preview_new_detail_toast), Toast.LENGTH_SHORT);

    }

    private void showdialog(String msg) {
        // Shows a blocking dialog with the server message: the first listener only dismisses it
        // and the second finishes the activity. Back and outside taps cannot close it.
        alertDialog = CommonDialogUtil.init(false, this, "", "确认", msg + "", v -> {
            alertDialog.dismiss();
        }, v -> {
            finish();
        });
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
    }

    /**
     * Threshold for the jump-to-bottom check, computed on the first scroll event once the related
     * block has a height. 0 means not computed yet.
     */
    private int mScrollY;

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait restores the left-edge swipe-back gesture with its scrim and refreshes
            // survey info. Landscape removes all swipe consumers.
            getMSwipeConsumer().addConsumer(new VideoActivitySlidingBackConsumer(this))
                    .setScrimColor(0x7f000000)
                    .enableLeft();
            if (mSurveyInfoUtils != null) {
                mSurveyInfoUtils.getSurveyInfo();
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getMSmartSwipeWrapper().removeAllConsumers();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isFront = true;
        // Each return to the foreground resends the stay report when share info exists, and
        // re-queries the survey once data is loaded.
        if (mNewsData != null && mNewsData.getData() != null && mNewsData.getData().getShareInfo() != null) {
            Gsutil.getInstance().reportStayForNewsDetail(1, mNewsData.getData().getPubId(), mNewsData.getData().getNewsChannelId(), mNewsData.getData().getChannelName(), mNewsData.getData().getTitle(), mNewsData.getData().getShareInfo().getShareUrl(), "0");
        }

        if (mNewsData != null && mSurveyInfoUtils != null) {
            mSurveyInfoUtils.getSurveyInfo();
        }
    }


    /**
     * Threshold for showing the sticky title. 0 means it has not been measured yet, and the scroll
     * listener measures it on first use.
     */
    private int mNewsPvViewTop = 0;

    @Override
    protected void onStop() {
        super.onStop();
        isFront = false;

        // Leaving the foreground sends the end-of-reading report with the deepest scroll offset,
        // and detaches the survey callback.
        getPresenter().handlerGsIopEnd(this, mScrollView, newsWebView, contentView, maxScrollY, mNewsData);
        if (mSurveyInfoUtils != null) {
            mSurveyInfoUtils.removeCallback();
        }
    }

    @Override
    public void onBackPressed() {
        if (mSurveyInfoUtils != null) {
            mSurveyInfoUtils.removeCallback();
        }

        // Back first closes an open AI panel. Otherwise, when the page script exists, back is
        // handed to it and this method does not call the default back handling itself.
        if (newsAIAnswerDialog2 != null && newsAIAnswerDialog2.isShowing()) {
            newsAIAnswerDialog2.dismiss();
        } else if (newsWebView.getNewsDetailAndroidScript() != null) {
            newsWebView.getNewsDetailAndroidScript().onBackPressed(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the one-time flag for the follow-up loads.
        isFirstUpdateHeight = true;
    }

    @Override
    public void applySkin() {
        super.applySkin();
        // The page is re-skinned only after an article has loaded into it.
        if (newsWebView != null && mNewsData != null) {
            newsWebView.applySkin();
        }
    }

    @Override
    public void onFoldScreenChanged(boolean fold) {
        super.onFoldScreenChanged(fold);

        // A fold change reloads the page so it is laid out again at the new width.
        if (newsWebView != null) {
            newsWebView.reload();
        }
    }
}
