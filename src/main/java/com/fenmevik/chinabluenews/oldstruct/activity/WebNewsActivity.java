/*
 * Shows one web news item in an X5 WebView placed in webContainer, with a top bar in a transparent
 * or opaque form and a bottom comment bar. onResume drives loading. If a WebView already exists,
 * it only rechecks the "duiba" target. If the intent brought a non-empty target other than
 * "bottom_pure", it loads the "url" extra directly. Otherwise loadData fetches the news detail or
 * reuses FloatWebManager's cached data, and setViewData keeps it in mNewsDetailContent, builds the
 * like and collect helpers, creates the WebView and lays out the bars. Page URLs go through
 * refreshSessionIdLoadUrl, which stores the URL as the WebView tag and refreshes the session
 * before loading.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.CommonResponse;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.msgchain.AttestationDialogFragmentWhite;
import com.fenmevik.chinabluenews.oldstruct.contract.NewsDetailContract;
import com.fenmevik.chinabluenews.oldstruct.datamodel.HotCommentModel;
import com.fenmevik.chinabluenews.oldstruct.datamodel.PostCommentResult;
import com.fenmevik.chinabluenews.oldstruct.datamodel.UserInfoModel;
import com.fenmevik.chinabluenews.oldstruct.model.CommonNewsDetail;
import com.fenmevik.chinabluenews.oldstruct.model.NewsDetail;
import com.fenmevik.chinabluenews.oldstruct.model.SessionIdBean;
import com.fenmevik.chinabluenews.oldstruct.view.EditCommentDialog;
import com.fenmevik.chinabluenews.oldstruct.view.StepLinkWebFragment;
import com.fenmevik.chinabluenews.push.gs.Gsutil;
import com.fenmevik.chinabluenews.ui.ShareCountView;
import com.fenmevik.chinabluenews.ui.XxlFloatView;
import com.fenmevik.chinabluenews.user.IntegralAddCallback;
import com.fenmevik.chinabluenews.utils.DoCollectUtil;
import com.fenmevik.chinabluenews.utils.DoGoodUtils;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.fenmevik.chinabluenews.utils.UrlUtil;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.fenmevik.chinabluenews.utils.datahandler.CommentReportParam;
import com.fenmevik.chinabluenews.utils.datahandler.HandlerCommentBeanUtil;
import com.fenmevik.chinabluenews.utils.datahandler.LvReportUtils;
import com.fenmevik.chinabluenews.web.FloatWebManager;
import com.fenmevik.chinabluenews.web.StepJSBridge;
import com.fenmevik.chinabluenews.web.WebNewsIntentParam;
import com.fenmevik.chinabluenews.web.x5.X5WebView;
import com.fenmevik.userlibrary.UserUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.fenmevik.userlibrary.comment.CommentRequest;
import com.fenmevik.userlibrary.comment.CommentUtil;
import com.fenmevik.userlibrary.comment.ListCommentBean;
import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.xinlan.utilstools.NavigationBarUtils;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.utils.NetworkUtils;
import top.onecity.lxh.baselibrary.utils.ToastUtil;

/**
 * Of the NewsDetailContract.View callbacks implemented here, only showError has a body. Data
 * reaches the screen through its own request callbacks, not through a presenter.
 */
public class WebNewsActivity extends BaseActivity implements NewsDetailContract.View {
    @BindView(R.id.full_webview_rightId)
    ImageView mTitleRightViewTransparent;
    @BindView(R.id.do_collect)
    ImageView doCollect;
    @BindView(R.id.do_share)
    ShareCountView doShare;
    @BindView(R.id.do_like)
    ImageView doLike;
    @BindView(R.id.show_like_count)
    TextView likeCountTextView;
    @BindView(R.id.show_comment)
    TextView showComment;
    @BindView(R.id.comment_thinkId)
    TextView commentThinkTextView;
    @BindView(R.id.loading_view)
    View loadingView;
    @BindView(R.id.ll_top)
    View llTopView;
    @BindView(R.id.top_no_transparent_item)
    View topItemViewNoTransparent;//不透明顶部

    @BindView(R.id.full_webview_ll_topId)
    View topItemViewTransparent;//透明顶部
    @BindView(R.id.comments_layout)
    View bottomItemView;//在线评论,发表评论
    @BindView(R.id.webContainer)
    FrameLayout webContainer;
    @BindView(R.id.iv_right)
    ImageView mTitleRightViewNoTransparent;//不透明顶部右侧按钮
    @BindView(R.id.iv_comment)
    ImageView ivComment;

    /**
     * URL of the page to show. setViewData takes it from the detail's newsDetailUrl. onResume's
     * direct-target path sets it to mNewsPubId. It is also the input URL for the points query and
     * the auto-login request.
     */
    private String mDetailUrl;
    private static final String STEP_USER_AGENT = "ua-token.example/";

    /**
     * Holds the intent's "url" extra. It is used as the news id for the detail request and the
     * collect helper, and as the page URL itself for the blank_h5 targets and the direct-target
     * path.
     */
    String mNewsPubId;
    /**
     * The intent's "target" extra. If that is empty, setViewData fills it from the detail. It
     * selects both the bar layout in settingViewMode and the loading branch in initWebView.
     */
    private String mTarget;

    private DoCollectUtil mDoCollectUtils;
    private DoGoodUtils mDoGoodUtils;
    /**
     * Stays null until initWebView runs. onResume checks for null to tell the first resume, which
     * must load, from later resumes, which must not create a second WebView.
     */
    private X5WebView wv_web_news;

    CommonNewsDetail mNewsDetailContent;

    private EditCommentDialog mEditCommentDialog;

    /**
     * True only between onResume and onStop. The 8-second viewing task checks it when it fires, so
     * the points action is sent only if the page is still in front.
     */
    private boolean isFront = false;
    /**
     * Passed to the WebView through setIsInternal. It is true unless the "isAddUser" extra is
     * exactly "0", so a missing extra also gives true.
     */
    private boolean isInternal = false;
    private boolean isActivity = false;

    /**
     * audioManager and listener are created in onPause and released in the next onResume, so both
     * are null while the page is in front.
     */
    AudioManager audioManager;
    AudioManager.OnAudioFocusChangeListener listener;
    /**
     * Filled by a posted check in onCreate and again in setViewData. A system back press closes
     * the page only when this is true.
     */
    boolean mIsHasNavigationBar;
    /**
     * When true, the WebView comes from FloatWebManager instead of being created here, loadData
     * uses the manager's cached detail, and refreshSessionIdLoadUrl and terminalLoadUrl load
     * nothing.
     */
    boolean isSourceXxlFloatView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_news);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // Posted to a view so the navigation bar check runs after the window is laid out, not
        // during onCreate.
        showComment.post(() -> mIsHasNavigationBar = NavigationBarUtils.hasNavigationBar(WebNewsActivity.this));
        Intent intent = getIntent();
        mNewsPubId = intent.getStringExtra("url");
        mTarget = intent.getStringExtra("target");
        // Example: "isAddUser" = "0" gives false; "1", "" or no extra gives true.
        isInternal = !"0".equals(intent.getStringExtra("isAddUser"));
        isActivity = intent.getBooleanExtra("isActivity", false);
        // Defaults to true, so the share and collect controls show unless the caller passes
        // share=false.
        share = intent.getBooleanExtra("share", true);
        llTopView.setBackgroundColor(ContextCompat.getColor(this, com.rich.oauth.R.color.white));
        ImageView back_btn = findViewById(R.id.go_back_btn);
        back_btn.setImageResource(R.mipmap.back_arrow);
        // The observer is tied to this activity's lifecycle. After a login change it reloads the
        // last URL kept in the WebView tag, so the page sees the new session.
        LiveEventBus.get("login_refresh_two_level", Object.class).observe(this, o -> {
            if (isDestroyed()) {
                return;
            }
            if (wv_web_news != null && wv_web_news.getTag() != null && StringUtil.isNotEmpty(String.valueOf(wv_web_news.getTag()))) {
                // blank_h5 pages reload as they are. Every other target goes through the session
                // refresh so the reload carries the updated session id.
                if (TextUtils.equals("blank_h5", mTarget)
                        || TextUtils.equals("blank_h5_no_trans", mTarget)) {
                    wv_web_news.loadUrl(String.valueOf(wv_web_news.getTag()));
                } else {
                    refreshSessionIdLoadUrl(String.valueOf(wv_web_news.getTag()));
                }
            }
        });
    }

    /**
     * A fresh manager and listener are created on every onPause. The listener ignores focus
     * changes, because the focus request only serves to hold focus while the page is in the
     * background. If creation throws, both are set to null.
     */
    private void initAudioFocus() {
        try {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            listener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {

                }
            };
        } catch (Exception e) {
            audioManager = null;
            listener = null;
        }
    }

    /**
     * The cached FloatWebManager data is used only when this screen was opened from the floating
     * view and that data exists. Otherwise the detail is requested by mNewsPubId.
     */
    private void loadData() {
        if (isSourceXxlFloatView && FloatWebManager.getInstance().mData != null) {
            setViewData(FloatWebManager.getInstance().mData);
        } else {
            CztvHttpRequest.getNewsDetail(mNewsPubId, new JsonCallback<CommonNewsDetail>() {
                @Override
                public void onSuccess(Response<CommonNewsDetail> response) {
                    // A response counts as valid only with a body, a data part and status "0".
                    // Anything else closes the screen through showError.
                    if (response == null || response.body() == null || response.body().getData() == null || !response.body().getStatus().equals("0")) {
                        showError();
                        return;
                    }
                    // If a WebView was already built before this response came back, it is
                    // dropped. setViewData would call initWebView again and add a second WebView
                    // to the container.
                    if (wv_web_news != null) {
                        return;
                    }
                    setViewData(response.body());
                }

                @Override
                public void onError(Response<CommonNewsDetail> response) {
                    super.onError(response);
                    showError();
                }
            });
        }
    }

    /**
     * Boxed flag from the "share" extra. onCreate always sets it before settingViewMode unboxes
     * it.
     */
    Boolean share;

    /**
     * Later steps override earlier ones. share sets the right-hand buttons, isActivity forces the
     * opaque bar with a close icon and stops, the target picks a bar, and then the detail's isPure
     * and topButtonShow decide last. Example: target "Hide" with isPure "1" first shows the opaque
     * bar, then the isPure branch switches to the transparent bar and hides the bottom bar. Any
     * exception leaves the views as set so far.
     */
    private void settingViewMode() {
        if (isDestroyed()) {
            return;
        }
        // Returns before touching any view if the bound views are not present.
        if (topItemViewNoTransparent == null || doCollect == null) {
            return;
        }
        try {
            if (share) {
                doCollect.setVisibility(View.VISIBLE);
                doShare.setVisibility(View.VISIBLE);
                mTitleRightViewNoTransparent.setVisibility(View.VISIBLE);
                mTitleRightViewNoTransparent.setEnabled(true);
                mTitleRightViewTransparent.setVisibility(View.VISIBLE);
            } else {
                doCollect.setVisibility(View.GONE);
                doShare.setVisibility(View.GONE);
                mTitleRightViewNoTransparent.setVisibility(View.INVISIBLE);
                mTitleRightViewNoTransparent.setEnabled(false);
                mTitleRightViewTransparent.setVisibility(View.GONE);
            }

            // An activity page keeps the opaque bar and turns the right button into a close
            // button. The target and detail rules below do not apply to it.
            if (isActivity) {
                topItemViewNoTransparent.setVisibility(View.VISIBLE);
                topItemViewTransparent.setVisibility(View.GONE);
                mTitleRightViewNoTransparent.setImageResource(R.mipmap.web_right_close);
                mTitleRightViewNoTransparent.setVisibility(View.VISIBLE);
                mTitleRightViewNoTransparent.setEnabled(true);
                return;
            }

            // "Hide" and "blank_h5_no_trans" both remove the comment bar and use the opaque bar.
            // "blank_h5" uses the transparent bar without its right button.
            if (TextUtils.equals("Hide", mTarget) || TextUtils.equals("blank_h5_no_trans", mTarget)) {
                bottomItemView.setVisibility(View.GONE);
                topItemViewNoTransparent.setVisibility(View.VISIBLE);
                topItemViewTransparent.setVisibility(View.GONE);
            } else if (TextUtils.equals("blank_h5", mTarget)) {
                bottomItemView.setVisibility(View.GONE);
                topItemViewNoTransparent.setVisibility(View.GONE);
                topItemViewTransparent.setVisibility(View.VISIBLE);
                mTitleRightViewTransparent.setVisibility(View.INVISIBLE);
            }

            // Runs only after a detail has loaded, so in the direct-target path the target rules
            // above are final.
            if (mNewsDetailContent != null && mNewsDetailContent.getData() != null) {
                boolean isPure = TextUtils.equals("1", mNewsDetailContent.getData().getIsPure());
                // "bottom_pure" takes priority over the detail's isPure flag. Both hide the
                // navigation bar and the comment bar, but "bottom_pure" keeps the opaque bar and
                // isPure uses the transparent one.
                if (TextUtils.equals("bottom_pure", mTarget)) {
                    NavigationBarUtils.hideNavigationBar(this);
                    bottomItemView.setVisibility(View.GONE);
                    topItemViewNoTransparent.setVisibility(View.VISIBLE);
                    topItemViewTransparent.setVisibility(View.GONE);
                } else if (isPure) {
                    NavigationBarUtils.hideNavigationBar(this);
                    topItemViewNoTransparent.setVisibility(View.GONE);
                    topItemViewTransparent.setVisibility(View.VISIBLE);
                    bottomItemView.setVisibility(View.GONE);
                } else {
                    // Only "0" hides the opaque bar. Any other value, including null, shows it.
                    if (TextUtils.equals("0", mNewsDetailContent.getData().getTopButtonShow())) {//是否显示顶部标题栏
                        topItemViewNoTransparent.setVisibility(View.GONE);
                        topItemViewTransparent.setVisibility(View.VISIBLE);
                    } else {
                        topItemViewNoTransparent.setVisibility(View.VISIBLE);
                        topItemViewTransparent.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Starts as true and is replaced once the detail arrives. Only "1" allows comments, so any
     * other value, null included, blocks posting and opening the comment list.
     */
    boolean isAllowComment = true;

    /**
     * Order matters here. handlerEn creates mDoCollectUtils, which the collect report step then
     * needs. settingViewMode must run before loadComment, because loadComment returns early when
     * the bottom bar is hidden.
     */
    private void setViewData(CommonNewsDetail results) {
        mIsHasNavigationBar = NavigationBarUtils.hasNavigationBar(WebNewsActivity.this);
        mNewsDetailContent = results;
        CommonNewsDetail.DataBean data = results.getData();
        isAllowComment = TextUtils.equals("1", data.getAllowComment());//1允许，0禁止
        ivComment.setBackgroundResource(isAllowComment ? R.mipmap.blue_comment_icon9 : R.mipmap.no_allow_blue_comment_icon9);

        CommonNewsDetail.DataBean finalData = data;
        if (finalData.getShareInfo() != null) {
            // Reports arrival (1) for stay-time tracking. onStop reports leaving (0), and onResume
            // reports 1 again, so each visible period is bracketed.
            Gsutil.getInstance().reportStayForNewsDetail(1, finalData.getPubId(), finalData.getNewsChannelId(), null, finalData.getTitle(), finalData.getShareInfo().getShareUrl(), "");
        }
        // A target from the intent wins, and the detail's own target is used only when none was
        // passed.
        if (StringUtil.isEmpty(mTarget)) {
            mTarget = mNewsDetailContent.getData().getTarget();
        }
        mDetailUrl = mNewsDetailContent.getData().getNewsDetailUrl();

        handlerEn();
        mDoGoodUtils = new DoGoodUtils(WebNewsActivity.this, doLike, likeCountTextView, data.getPubId(), data.isForbidPraising(), false);
        mDoGoodUtils.setReportUseParams(data.getPubId(), data.getNewsChannelId(), data.getChannelName(),
                data.getTitle(), data.getShareInfo() == null ? null : data.getShareInfo().getShareUrl(), "" + NewsType.WEB.getType(), data.getThumbnail());
        mDoGoodUtils.setCommentUuid(data.getCommentUuid());
        mDoGoodUtils.setGoodViewType(results.getData().getPraiseType());

        if (mDoCollectUtils != null && data.getShareInfo() != null) {
            mDoCollectUtils.setReportUseParams(data.getPubId(), data.getNewsChannelId(), data.getChannelName(),
                    data.getTitle(), data.getShareInfo().getShareUrl());
        }

        initWebView();

        // Sets the comment context for the current article. showEditComment sets it again before
        // each edit.
        CommentRequest.setCommentJson(results.getData().getCommentUuid(), NewsApplication.getUUID(), NewsApplication.getSname(),
                results.getData().getPubId(), "" + results.getData().getNewsType(), results.getData().getTitle());

        // 根据各个参数，判断显示隐藏
        settingViewMode();
        // 停留 8 秒后仍在前台则上报浏览积分
        if (wv_web_news != null) {
            // After 8000 ms, sends action 2 with the comment uuid, but only if the page is still
            // in front and a user is logged in. Leaving before then cancels nothing, but the
            // isFront check skips the action.
            wv_web_news.postDelayed(() -> {
                if (isFront && NewsApplication.getUser_info() != null) {
                    UserUtils.doAction(2, NewsApplication.getUser_info().getSessionId(),
                            data.getCommentUuid(), new IntegralAddCallback(2));
                }
            }, 8000);
        }
        loadComment();
        // The share button shows the detail's forward count and uses the share flag to decide how
        // it displays.
        doShare.loadCountForDetail(results.getData().getAppForwardCount(), share);
    }

    /**
     * The list request acts only as a gate. The badge number comes from the detail's commentCount,
     * not from the response. Example: commentCount "12" shows "12", and "0" hides the badge and
     * clears its text.
     */
    private void loadComment() {
        if (bottomItemView != null && bottomItemView.getVisibility() != View.VISIBLE) {
            // 本身就已经被隐藏
            return;
        }
        // 是否允许评论。0不允许评论，1允许评论
        if (!isAllowComment) {
            return;
        }

        // A logged-out user queries with an empty session id instead of skipping the request.
        String sessionId = NewsApplication.getUser_info() != null ? NewsApplication.getUser_info().getSessionId() : "";
        if (mNewsDetailContent != null && mNewsDetailContent.getData() != null) {
            HandlerCommentBeanUtil.queryCommentListAndSkin(mNewsDetailContent.getData().getCommentUuid(), "1", sessionId, NewsApplication.getmUserID(),
                    new HandlerCommentBeanUtil.CommentCallback() {
                        @Override
                        public void onSuccess(ListCommentBean response) {
                            if (response == null) {
                                return;
                            }
                            try {
                                // Only a "200" code updates the badge, and any other code leaves
                                // it as it was.
                                if (!TextUtils.equals("200", response.getCode())) {
                                    return;
                                }
                                showComment.setVisibility(TextUtils.equals("0", mNewsDetailContent.getData().getCommentCount()) ? View.GONE : View.VISIBLE);
                                showComment.setText("0".equals(mNewsDetailContent.getData().getCommentCount()) ? "" : mNewsDetailContent.getData().getCommentCount());
                            } catch (Exception e) {

                            }
                        }
                    }, mNewsDetailContent.getData().getPubId());
        }
    }

    /**
     * 初始化收藏工具，并按语言设置评论提示文字
     */
    private void handlerEn() {
        if (mNewsDetailContent == null || mNewsDetailContent.getData() == null) {
            return;
        }
        // Created only on the first call, so later calls keep the collect state already loaded.
        // Only the hint text is refreshed each time.
        if (mDoCollectUtils == null) {
            mDoCollectUtils = new DoCollectUtil(this, doCollect, mNewsPubId, "" + NewsType.WEB.getType());
            doCollect.setTag(Boolean.valueOf(mNewsDetailContent.getData().getIsEn()));
        }
        commentThinkTextView.setText(mNewsDetailContent.getData().isEn() ? "I think..." : "说出你的想法");
    }

    @Override
    protected void onStop() {
        super.onStop();
        isFront = false;
        if (mNewsDetailContent != null && mNewsDetailContent.getData() != null && mNewsDetailContent.getData().getShareInfo() != null) {
            CommonNewsDetail.DataBean finalData = mNewsDetailContent.getData();
            Gsutil.getInstance().reportStayForNewsDetail(0, finalData.getPubId(), finalData.getNewsChannelId(), null, finalData.getTitle(), finalData.getShareInfo().getShareUrl(), "");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        CommonNewsDetail.DataBean finalData;
        if (mNewsDetailContent != null && mNewsDetailContent.getData() != null && mNewsDetailContent.getData().getShareInfo() != null) {
            finalData = mNewsDetailContent.getData();
            Gsutil.getInstance().reportStayForNewsDetail(1, finalData.getPubId(), finalData.getNewsChannelId(), null, finalData.getTitle(), finalData.getShareInfo().getShareUrl(), "");
        }
        if (audioManager != null && listener != null) {
            audioManager.abandonAudioFocus(listener);
            audioManager = null;
        }
        isFront = true;
        settingViewMode();
        if (wv_web_news != null) {
            getDuiBaData();
        } else if (!TextUtils.isEmpty(mTarget) && !TextUtils.equals(mTarget, "bottom_pure")) {
            mDetailUrl = mNewsPubId;
            // With no detail to decide the comment bar, the direct path hides it.
            if (bottomItemView != null) {
                bottomItemView.setVisibility(View.GONE);
            }
            initWebView();
        } else {
            loadData();
        }
    }

    /**
     * Runs on every later resume for the "duiba" target. It hides share, collect and the comment
     * bar again and rebuilds the page URL from a new auto-login request, using the points balance
     * when logged in and "0" otherwise.
     */
    private void getDuiBaData() {
        if (TextUtils.equals("duiba", mTarget)) {
            doCollect.setVisibility(View.GONE);
            doShare.setVisibility(View.GONE);
            bottomItemView.setVisibility(View.GONE);
            if (NewsApplication.getUser_info() != null) {
                queryIntegral(mDetailUrl);
            } else {
                goDuiBaMarket(mDetailUrl, "0");
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //离开页面时申请音频焦点，最多尝试 10 次
        initAudioFocus();
        if (audioManager != null || listener != null) {
            int focusRequest;
            int i = 0;
            // Retries until the request returns 1 (granted) or 10 attempts have been made. i is
            // incremented before the comparison, so the first call plus nine retries is the most.
            do {
                focusRequest = audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            } while ((focusRequest != 1) && (++i < 10));
        }
    }

    /**
     * The WebView is either taken from FloatWebManager, reopening the dialog URL it kept, or
     * created new around a MutableContextWrapper. The wrapper lets the base context be replaced
     * later. Listeners are then attached and one of three load paths is picked by target.
     */
    private void initWebView() {
        if (isSourceXxlFloatView) {
            loadingView.setVisibility(View.GONE);
            wv_web_news = FloatWebManager.getInstance().getWebView(this);
            wv_web_news.showWebDialog(wv_web_news.webDialogUrl);
        } else {
            XxlFloatView view = FloatWebManager.getInstance().getmEnFloatingView();
            if (view != null) {
                // The floating view is disabled while the new page loads and re-enabled in
                // onPageFinished.
                view.setEnabled(false);
            }
            wv_web_news = new X5WebView(new MutableContextWrapper(this));
            MutableContextWrapper contextWrapper = (MutableContextWrapper) wv_web_news.getContext();
            contextWrapper.setBaseContext(this);
        }

        // For game pages, a URL that is float mode or the user-integration activity hands this
        // WebView to FloatWebManager with the intent parameters needed to reopen the screen. After
        // that, links UrlUtil handles and the blocked download link are consumed, and anything
        // else is left to the WebView.
        wv_web_news.setOnX5WevViewDialogCallBack((webView, url) -> {
            if (StringUtil.isNotEmpty(url) && webView != null && wv_web_news.ismIsXxlGame()) {
                boolean floatMode = FloatWebManager.getInstance().isXxlFloatMode(url);
                boolean userIntegrationActivity = FloatWebManager.getInstance().isIntentAndFloatUserIntegrationActivity(url);
                // The WebView is always registered with the manager for both kinds of URL, but
                // only float mode also calls removeWebViewToManager.
                if (floatMode || userIntegrationActivity) {
                    WebNewsIntentParam param = new WebNewsIntentParam(mNewsPubId, mTarget, getIntent().getStringExtra("isAddUser"),
                            isActivity, share);
                    FloatWebManager.getInstance().setWebView(wv_web_news, param, mNewsDetailContent);
                    if (floatMode) {
                        FloatWebManager.getInstance().removeWebViewToManager();
                    }
                }
            }
            if (StringUtil.isNotEmpty(url) && UrlUtil.decodeUrl(this, url)) {//解析超链接，决定是否外部打开
                return true;
            }
            if (url.equals("http://a.app.qq.com/o/simple.jsp?pkgname=com.linker.xlyt")) {
                //统一阻止应用宝下载链接跳转
                return true;
            }
            return false;
        });
        // The WebView must be in the container before load calls below, because it is created
        // detached.
        webContainer.addView(wv_web_news);
        // When the page reports that its game view opened, a WebView created here releases the
        // manager's floating state. A WebView reused from the floating view keeps it.
        wv_web_news.getAndroidScript().setOnXxlListener(isXxlOpen -> {
            if (!isSourceXxlFloatView && isXxlOpen) {
                FloatWebManager.getInstance().release();
            }
        });
        if (wv_web_news != null) {
            wv_web_news.setIsInternal(isInternal);

            // Pages reach the native side through the "ytBridge" JavaScript object.
            wv_web_news.addJavascriptInterface(new StepJSBridge(this), "ytBridge");

            wv_web_news.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                    // URLs containing this host are rewritten with StepLinkWebFragment.getZhiBoUrl
                    // and loaded in the same view.
                    if (url.contains("crm.live-partner.example")) {
                        String zhiBoUrl = StepLinkWebFragment.getZhiBoUrl(url);
                        view.loadUrl(zhiBoUrl);
                        return true;
                    }
                    // This custom scheme is handed to the system as an ACTION_VIEW intent. If no
                    // app can take it, startActivity throws and a toast is shown. The WebView
                    // never loads it either way.
                    if (url.startsWith("cloudsound3010://cloudsound")) {
                        try {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } catch (Exception e) {
                            ToastUtil.showShort(view.getContext(), "未安装喜欢听，请先下载");
                        }
                        return true;
                    }
                    if (StringUtil.isNotEmpty(url)) {
                        if (UrlUtil.decodeUrl(view.getContext(), url)) {//解析超链接，决定是否外部打开
                            return true;
                        }
                        if (url.equals("http://a.app.qq.com/o/simple.jsp?pkgname=com.linker.xlyt")) {
                            //统一阻止应用宝下载链接跳转
                            return true;
                        }
                    }
                    // URLs not handled above are left to the default WebViewClient behaviour.
                    return super.shouldOverrideUrlLoading(view, url);
                }

                // 把页面中带 target 的链接改为 _self，在当前 WebView 中打开
                @Override
                public void onPageFinished(WebView view, String url) {
                    // Re-enables the floating view that initWebView disabled, so it responds only
                    // after a page has finished.
                    super.onPageFinished(view, url);
                    XxlFloatView floatingView = FloatWebManager.getInstance().getmEnFloatingView();
                    if (floatingView != null) {
                        floatingView.setEnabled(true);
                    }
                    // Waits 200 ms after finish and then rewrites every anchor's target to _self,
                    // so links that would open a new window stay in this WebView.
                    view.postDelayed(() -> view.evaluateJavascript("javascript: var allLinks = document.getElementsByTagName('a'); if (allLinks) {var i;for (i=0; i<allLinks.length; i++) {var link = allLinks[i];var target = link.getAttribute('target'); if (target) {   link.setAttribute('target','_self');  }}}", null), 200);
                }
            });

            wv_web_news.setOnCustomWebChromeClient(new X5WebView.OnCustomWebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Anything above 30 percent progress counts as loaded enough to hide the
                    // loading view.
                    if (newProgress > 30) {
                        if (!isDestroyed() && loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
                            loadingView.setVisibility(View.GONE);
                        }
                    }
                    //只做第一次页面加载提示
                    if (mFirstLoading) {
                        //防止长期加载不出提示
                        mFirstLoading = false;
                        topItemViewNoTransparent.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isDestroyed() || loadingView == null || loadingView.getVisibility() != View.VISIBLE) {
                                    return;
                                }
                                view.reload();
                                mFirstLoading = true;
                                ToastUtils.show("正在加载...,请稍后");
                            }
                        }, 3000);
                    }
                }
            });

            // The blank_h5 targets load the intent URL directly and keep it in the tag for the
            // login reload. "duiba" builds its URL from the points query. Every other target loads
            // mDetailUrl with a session refresh first.
            if (TextUtils.equals("blank_h5", mTarget) || TextUtils.equals("blank_h5_no_trans", mTarget)) {
                wv_web_news.setTag(mNewsPubId);
                terminalLoadUrl(mNewsPubId);
            } else if (TextUtils.equals(mTarget, "duiba")) {
                showComment.setVisibility(View.GONE);
                doCollect.setVisibility(View.GONE);
                doShare.setVisibility(View.GONE);
                bottomItemView.setVisibility(View.GONE);
                // A logged-in user's points balance goes into the auto-login request. A guest is
                // sent with "0".
                if (NewsApplication.getUser_info() != null) {
                    queryIntegral(mDetailUrl);
                } else {
                    goDuiBaMarket(mDetailUrl, "0");
                }
            } else {
                if (wv_web_news != null && StringUtil.isNotEmpty(mDetailUrl)) {
                    refreshSessionIdLoadUrl(mDetailUrl);
                }
            }
        }
    }

    boolean mFirstLoading = true;//首次进入

    /**
     * The URL is saved as the WebView tag first, even for the floating view, so a later login
     * event can reload it. When online and logged in, the session id is refreshed before loading.
     * Offline or logged out, the page loads at once. A failed refresh still loads the page.
     */
    private void refreshSessionIdLoadUrl(final String url) {
        wv_web_news.setTag(url);
        if (isSourceXxlFloatView) {
            return;
        }
        //刷新sessionId
        if (NetworkUtils.isConnected(NewsApplication.getAppContext()) && NewsApplication.getUser_info() != null) {
            CztvHttpRequest.refreshSessionId(NewsApplication.getmUserID(), NewsApplication.getUser_info().getSessionId(), new JsonCallback<SessionIdBean>() {
                @Override
                public void onSuccess(Response<SessionIdBean> response) {
                    if (isDestroyed() || wv_web_news == null) {
                        return;
                    }
                    UserInfoModel.UserInfoBean user_info = NewsApplication.getUser_info();
                    if (user_info != null) {
                        try {
                            // Stores the new session id. A missing body or data throws, and the
                            // throw is caught, so the page still loads with the old id.
                            user_info.setSessionId(response.body().getData().getSessionId());
                            //被顶号
                            if (response.body().getData().isReplacedLogin()) {
                                ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(NewsApplication.getAppContext(),
                                        R.anim.anim_none, R.anim.anim_none);
                                ARouter.getInstance()
                                        .build("/app/logout_dialog_activity")
                                        .withOptionsCompat(compat)
                                        .navigation(WebNewsActivity.this);
                                return;
                            }
                        } catch (Exception e) {
                        }
                        // The updated user info is saved before loading, so the page request uses
                        // the new session id.
                        UserInfoUtil.setUser_info(user_info);
                        terminalLoadUrl(url);
                    } else {
                        terminalLoadUrl(url);
                    }
                }

                @Override
                public void onError(Response<SessionIdBean> response) {
                    super.onError(response);
                    if (isDestroyed() || wv_web_news == null) {
                        return;
                    }
                    terminalLoadUrl(url);
                }
            });
        } else {
            terminalLoadUrl(url);
        }
    }

    /**
     * Expects a user to be logged in, and callers check this first. A "200" code passes
     * data.integration on to the auto-login. An empty body, another code or a parse error closes
     * the screen through showError.
     */
    private void queryIntegral(String url) {
        UserUtils.queryMyPoints(NewsApplication.getUser_info().getSessionId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String resultJson = response.body();
                    if (!TextUtils.isEmpty(resultJson)) {
                        JSONObject jsonObject = JSONObject.parseObject(resultJson);
                        String status = jsonObject.getString("code");
                        if ("200".equals(status)) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            String integration = data.getString("integration");
                            goDuiBaMarket(url, integration);
                        } else {
                            showError();
                        }
                    } else {
                        showError();
                    }
                } catch (Exception e) {
                    showError();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showError();
            }
        });
    }

    /**
     * Status "0" means the data field holds the page URL, which then loads through the session
     * refresh. An empty body returns without an error or a load, and any other status or parse
     * error closes the screen.
     */
    private void goDuiBaMarket(String url, String integration) {
        CztvHttpRequest.autoLogin(url, integration, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    if (response == null || TextUtils.isEmpty(response.body())) {
                        return;
                    }
                    JSONObject jsonObject = (JSONObject) JSONObject.parse(response.body());
                    String status = jsonObject.getString("status");
                    if (!TextUtils.isEmpty(status) && "0".equals(status)) {
                        String data = jsonObject.getString("data");
                        if (wv_web_news != null && StringUtil.isNotEmpty(data)) {
                            refreshSessionIdLoadUrl(data);
                        }
                    } else {
                        showError();
                    }
                } catch (Exception e) {
                    showError();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showError();
            }
        });
    }

    /**
     * The single final point for page loads. A WebView reused from the floating view is never
     * reloaded from here.
     */
    private void terminalLoadUrl(String url) {
        if (wv_web_news != null && !isSourceXxlFloatView) {
            wv_web_news.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        onCustomBackPressed(false);
    }

    /**
     * When the page is in mode "1", back is passed to the page's enableappback script and the
     * screen stays open. Otherwise the header back buttons (isActive true) always close it. The
     * system back key (false) closes it only on devices with a navigation bar. Example: system
     * back on a device without one does nothing.
     */
    private void onCustomBackPressed(boolean isActive) {
        if (wv_web_news != null) {
            if (TextUtils.equals("1", wv_web_news.getMode())) {
                wv_web_news.exec("javascript:enableappback();");
                return;
            }
            if (!mIsHasNavigationBar && !isActive) {
                return;
            }
        }
        finish();
    }

    @Override
    public void retry() {

    }

    @Override
    public void showView() {

    }

    @Override
    public void setData(NewsDetail bean) {

    }

    @Override
    public void setHotComment(HotCommentModel bean) {

    }


    @Override
    public void showNoNetWork() {

    }


    @Override
    public void showError() {
        ToastUtil.showShort(this, "数据请求失败，请稍后再试");
        finish();
    }

    @Override
    public void setPresenter(Object o) {

    }

    @Override
    public void setFavourite(boolean isFavourite) {

    }

    @Override
    public void PostCommentView(PostCommentResult response) {

    }

    /**
     * Requires a loaded detail with share info, plus the like and collect helpers from
     * setViewData. isCanUserLike 1, from the top-right button, adds like and collect entries to
     * the dialog with their current state. 0, from the bottom share button, clears the pub id.
     */
    private void showShare(String url, String text, String shareContent, String image, String title, CommonNewsDetail results, int isCanUserLike) {
        ShareUtils shareUtils = new ShareUtils(this, getSupportFragmentManager(), mNewsDetailContent.getData().isEn());
        shareUtils.setNeedThird(results.getData().canShare());
        shareUtils.setReportUseParams(results.getData().getPubId(), results.getData().getNewsChannelId(),
                results.getData().getChannelName(), results.getData().getTitle(), results.getData().getShareInfo().getShareUrl());
        shareUtils.addShareStatisParam(results.getData().getPubId(), results.getData().getNewsType() + "", results.getData().getChannelId(),
                results.getData().getSiteId());
        if (isCanUserLike == 1) {
            shareUtils.setPubId(mNewsDetailContent.getData().getPubId());
            // A like tap updates the server state first, and only then refreshes the dialog's like
            // status and count.
            shareUtils.setUserLikeOnClickListener(view -> mDoGoodUtils.updateStatus(() -> shareUtils.getmShareDialog().updateLikeStatus(mDoGoodUtils.getLikeStatus(),
                    mDoGoodUtils.getLikeCount())));
            shareUtils.getmShareDialog().updateLikeStatus(mDoGoodUtils.getLikeStatus(), mDoGoodUtils.getLikeCount());
            addFavToShare(results, shareUtils);
            shareUtils.setUserBrowserOnClickListener(view -> {

            });
            shareUtils.setCopyOnClickListener(v -> {//复制链接

            });
        } else {
            //不允许分享点赞
            shareUtils.setPubId(null);
        }

        if (mNewsDetailContent != null && mNewsDetailContent.getData() != null) {
            // Sets the comment uuid as the share object id.
            shareUtils.setObjectId(mNewsDetailContent.getData().getCommentUuid());
        }
        shareUtils.showShare(url, text, shareContent, image, title);
    }


    /**
     * Collect works like like: the tap updates the state and then refreshes the dialog, and the
     * dialog starts with the current collect state.
     */
    private void addFavToShare(CommonNewsDetail newsDetailBean, ShareUtils shareUtils) {
        shareUtils.setUserCollectOnClickListener(v -> {
            mDoCollectUtils.updateStatus(new DoCollectUtil.CollectStatusCallback() {
                @Override
                public void callback(boolean isSuccess) {
                    shareUtils.getmShareDialog().updateCollectStatus(mDoCollectUtils.getCollectStatus());
                }
            });
        });
        shareUtils.getmShareDialog().updateCollectStatus(mDoCollectUtils.getCollectStatus());
    }

    @Override
    public void initSwipeBackFinish() {

    }

    /**
     * The transparent and opaque headers each have a back and a right button, and each pair is
     * handled the same.
     */
    @OnClick({R.id.full_webview_rightId, R.id.go_edit_comment
            , R.id.do_share, R.id.show_comment, R.id.iv_comment,
            R.id.full_webview_gobackId, R.id.go_back_btn, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
            case R.id.full_webview_rightId:
                if (isActivity) {
                    //活动页时右侧为关闭
                    finish();
                } else {
                    // Passes 1 so the share dialog opened from the header includes like and
                    // collect. The bottom share button passes 0.
                    doShare(1);//右侧为分享，完整状态

                }
                break;
            case R.id.do_share:
                doShare(0);
                break;
            case R.id.full_webview_gobackId:
            case R.id.go_back_btn:
                onCustomBackPressed(true);
                break;
            case R.id.iv_comment:
            case R.id.show_comment:
                startShowNewsCommentActivity();
                break;
            case R.id.go_edit_comment:
                showEditComment();
                break;
            default:
                break;
        }
    }

    /**
     * Nothing happens until the detail with share info has loaded. The share pretext is used as
     * both the text and the content.
     */
    private void doShare(int isCanUserLike) {
        if (mNewsDetailContent == null || mNewsDetailContent.getData() == null || mNewsDetailContent.getData().getShareInfo() == null) {
            return;
        }
        showShare(mNewsDetailContent.getData().getShareInfo().getShareUrl(), mNewsDetailContent.getData().getShareInfo().getSharePretext(),
                mNewsDetailContent.getData().getShareInfo().getSharePretext(), mNewsDetailContent.getData().getShareInfo().getShareIconUrl(),
                mNewsDetailContent.getData().getShareInfo().getShareTitle(), mNewsDetailContent, isCanUserLike);
    }

    /**
     * Blocked before the detail loads or when comments are not allowed. The dialog is created once
     * and reused, and the comment context is reset before every show.
     */
    private void showEditComment() {
        if (mNewsDetailContent == null) {
            return;
        }
        if (!isAllowComment) {
            com.xinlan.utilstools.ToastUtils.show("当前稿件禁止评论", NewsApplication.getAppContext());
            return;
        }
        if (mEditCommentDialog == null) {
            initCommentDialog();
        }
        CommentRequest.setCommentJson(mNewsDetailContent.getData().getCommentUuid(), NewsApplication.getUUID(), NewsApplication.getSname(),
                mNewsDetailContent.getData().getPubId(), "" + mNewsDetailContent.getData().getNewsType(), mNewsDetailContent.getData().getTitle());
        mEditCommentDialog.initEmotionKeyboard(this);
        mEditCommentDialog.show();
        mEditCommentDialog.getEtContent().requestFocus();
        // The keyboard is forced open 100 ms after show, once the dialog's input field can take
        // focus.
        mEditCommentDialog.getEtContent().postDelayed(() -> {
            InputMethodManager imm =
                    (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mEditCommentDialog.getEtContent(), InputMethodManager.SHOW_FORCED);
        }, 100);
    }

    /**
     * The dialog language follows the detail's isEn flag. On send, empty input only shows a toast.
     * Otherwise the comment is published for the current comment uuid and session, and the result
     * goes to handlerCommentResponse.
     */
    private void initCommentDialog() {
        boolean en = mNewsDetailContent != null && mNewsDetailContent.getData() != null && mNewsDetailContent.getData().isEn();
        mEditCommentDialog = new EditCommentDialog(this, R.style.CustomDialogNew, en);
        mEditCommentDialog.setSendListener(() -> {
            if (TextUtils.isEmpty(mEditCommentDialog.getContent())) {
                ToastUtil.showShort(mEditCommentDialog.getContext(), "请输入内容");
                return;
            }
            CommentUtil.handlerPublishComment(null, mEditCommentDialog.getContent(), mNewsDetailContent.getData().getCommentUuid(), NewsApplication.getmUserID(), NewsApplication.getUser_info().getSessionId(), NewsApplication.getUUID(), (response, emotionModel) -> handlerCommentResponse(response));
        });
    }

    /**
     * The toast is shown for every result. Only code "200" reports the comment, clears the input
     * and reloads the comment badge. The dialog closes on success and on failure. The report is
     * built before clearContent, so it still carries the posted text.
     */
    private void handlerCommentResponse(Response<String> response) {
        CommonResponse.showToast(this, response, mNewsDetailContent != null && mNewsDetailContent.getData() != null && mNewsDetailContent.getData().isEn(), mNewsDetailContent.getData().getCommentUuid());
        if ("200".equals(CommonResponse.getResponseCode(response, mNewsDetailContent.getData().getCommentUuid()))) {
            CommentReportParam commentReportParam = new CommentReportParam(mNewsDetailContent.getData().getPubId(),
                    mNewsDetailContent.getData().getNewsChannelId(), mNewsDetailContent.getData().getChannelName(),
                    mNewsDetailContent.getData().getTitle(),
                    mNewsDetailContent.getData().getShareInfo() == null ? null : mNewsDetailContent.getData().getShareInfo().getShareUrl(),
                    "" + NewsType.WEB.getType(), mNewsDetailContent.getData().getThumbnail(), mEditCommentDialog.getContent(), mNewsDetailContent.getData().getSiteId(),
                    mNewsDetailContent.getData().getCommentUuid(), false, CommonResponse.getResponseAddMsgSn(response));

            LvReportUtils.reportComment(commentReportParam);
            mEditCommentDialog.clearContent();
            loadComment();
        }
        mEditCommentDialog.dismiss();
    }

    /**
     * Only opens the comment list when comments are allowed and the detail has loaded. Before
     * that, a tap does nothing.
     */
    private void startShowNewsCommentActivity() {
        if (!isAllowComment) {
            com.xinlan.utilstools.ToastUtils.show("当前稿件禁止评论", NewsApplication.getAppContext());
            return;
        }
        Intent intent = new Intent(this, ShowNewsCommentActivity.class);
        if (mNewsDetailContent != null && mNewsDetailContent.getData() != null) {
            intent.putExtra("id", mNewsDetailContent.getData().getCommentUuid());
            intent.putExtra("isEn", mNewsDetailContent.getData().isEn());
            intent.putExtra("pub_id", mNewsDetailContent.getData().getPubId());
            intent.putExtra("channel_id", mNewsDetailContent.getData().getNewsChannelId());
            intent.putExtra("site_id", mNewsDetailContent.getData().getSiteId());
            intent.putExtra("allow_comment", mNewsDetailContent.getData().getAllowComment());
            intent.putExtra("type", NewsType.WEB.getType());
            intent.putExtra("title", mNewsDetailContent.getData().getTitle());
            intent.putExtra("image", mNewsDetailContent.getData().getThumbnail());
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results such as file choosers to the WebView, which started those requests.
        if (wv_web_news != null) {
            wv_web_news.handlerOnActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        if (!FloatWebManager.getInstance().ismIsOpenedFloat()) {
            FloatWebManager.getInstance().release();
            if (wv_web_news != null) {
                wv_web_news.removeAllViews();
                wv_web_news.destroy();
            }
        }
        super.onDestroy();
    }

    /**
     * Reports whether attestation was updated, together with the id passed in.
     */
    public interface IAttestationCallback {
        void updateStatus(boolean isUpdate, long authenticationId);
    }

    /**
     * With isAlreadyUpdate false, the routed dialog fragment is shown and the callback runs only
     * when the dialog reports a result. With true, the callback runs at once with isUpdate true.
     */
    private void showAttestation(boolean isAlreadyUpdate, long authenticationId, IAttestationCallback iAttestationCallback) {
        if (!isAlreadyUpdate) {//尚未更新认证时弹出认证对话框
            AttestationDialogFragmentWhite attestationDialogFragmentWhite = (AttestationDialogFragmentWhite) ARouter.getInstance()
                    .build("/news/white_attestation_update_dialogfragment")
                    .navigation(this);
            attestationDialogFragmentWhite.setOnDialogListener((isUpdate) -> {
                iAttestationCallback.updateStatus(isUpdate, authenticationId);
            });
            attestationDialogFragmentWhite.show(getSupportFragmentManager(), "attestation_white");
        } else {
            iAttestationCallback.updateStatus(true, authenticationId);
        }
    }

    //认证更新成功后，回调
    public void getUserAttestationData(long authenticationId, IAttestationCallback iAttestationCallback) {
        // Always passes false, so the attestation dialog is always shown, and the caller's
        // callback waits for the dialog's answer.
        showAttestation(false, authenticationId, iAttestationCallback);
    }

}
