/*
 * Runs one video news detail screen from a single detail request keyed by pubId. The constructor
 * binds the views and wires up the comment list, then fetches the detail. On success,
 * initContentData sets up the toolbar, the comment rules, the player and the comment context, then
 * asks for related news. It also calls initVideoDetail, which builds the header, the description
 * and the HTML body, fetches the favourite and subscribe states, and loads the first comment page.
 * initVideoDetail does this only while isFront is true, so setFront(true) must happen before the
 * detail response arrives. mVideoDetail, isAllowComment and commentPage are shared by the click
 * handlers, the comment dialog, the share panel and the pagination.
 */
package com.fenmevik.chinabluenews.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.CommonResponse;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.BlueMediaOrder;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.OrderTypeIcon;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.BlueShareFragment;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.adapter.CommentListAdapter;
import com.fenmevik.chinabluenews.oldstruct.contract.CommomListContract;
import com.fenmevik.chinabluenews.oldstruct.contract.NewsDetailContract;
import com.fenmevik.chinabluenews.oldstruct.datamodel.CommentListItems;
import com.fenmevik.chinabluenews.oldstruct.datamodel.HotCommentModel;
import com.fenmevik.chinabluenews.oldstruct.datamodel.PostCommentResult;
import com.fenmevik.chinabluenews.oldstruct.model.CommonNewsDetail;
import com.fenmevik.chinabluenews.oldstruct.model.NewsDetail;
import com.fenmevik.chinabluenews.oldstruct.model.NewsSiteBean;
import com.fenmevik.chinabluenews.oldstruct.view.EditCommentDialog;
import com.fenmevik.chinabluenews.oldstruct.view.RelatedNewsFragment;
import com.fenmevik.chinabluenews.push.gs.Gsutil;
import com.fenmevik.chinabluenews.subscrible.SubscribeInfo;
import com.fenmevik.chinabluenews.talkword.TalkSubjectUtils;
import com.fenmevik.chinabluenews.ui.ShareCountView;
import com.fenmevik.chinabluenews.ui.verticaltablayout.util.DisplayUtil;
import com.fenmevik.chinabluenews.user.IntegralAddCallback;
import com.fenmevik.chinabluenews.utils.DoCollectUtil;
import com.fenmevik.chinabluenews.utils.DoGoodUtils;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.fenmevik.chinabluenews.utils.datahandler.CommentReportParam;
import com.fenmevik.chinabluenews.utils.datahandler.HandlerCommentBeanUtil;
import com.fenmevik.chinabluenews.utils.datahandler.LvReportUtils;
import com.fenmevik.chinabluenews.web.HtmlHelper;
import com.fenmevik.chinabluenews.web.HtmlWebViewPool;
import com.fenmevik.chinabluenews.web.NewHtmlHelper;
import com.fenmevik.chinabluenews.web.x5.HtmlX5WebView;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.UserUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.fenmevik.userlibrary.comment.CommentRequest;
import com.fenmevik.userlibrary.comment.CommentUtil;
import com.fenmevik.userlibrary.comment.ListCommentBean;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.xinlan.utilstools.ScreemUtils;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.nodes.Document;

import skin.support.widget.SkinCompatImageView;

import top.onecity.lxh.baselibrary.utils.GsonUtil;
import top.onecity.lxh.baselibrary.utils.ToastUtil;

/**
 * Implements both contract views, but only setFavourite and PostCommentView do any work; every
 * other contract method has an empty body, so the presenter callbacks that land on them change
 * nothing on screen.
 */
public class VideoNewsDetailController implements NewsDetailContract.View,CommomListContract.View<CommentListItems> {


    /**
     * Taken from the shared web view pool only when HTML text is left after the video blocks are
     * removed; otherwise it stays null, and getNewsX5WebView returns null.
     */
    HtmlX5WebView newsX5WebView;

    @BindView(R.id.channel_subscribe_icon)
    View channel_subscribe_icon;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.html_detail_web_view)
    LinearLayout mWebViewContainer;
    @BindView(R.id.do_collect)
    SkinCompatImageView doCollect;
    @BindView(R.id.do_share)
    ShareCountView doShare;
    @BindView(R.id.show_comment)
    TextView showComment;
    @BindView(R.id.iv_comment)
    SkinCompatImageView iv_comment;
    @BindView(R.id.comment_list)
    RecyclerView commentList;
    @BindView(R.id.iv_no_comment)
    ImageView ivNoComment;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.go_edit_comment)
    View goEditComment;
    @BindView(R.id.line)
    View line;

    /**
     * Holds the header item views in display order: title, site info, time line, hot words,
     * description, then the web body. It is cleared at the start of each initVideoDetail and then
     * appended to mWebViewContainer.
     */
    private ArrayList<View> viewArrayList = new ArrayList<>();
    private RxAppCompatActivity mActivity;
    private String mPubId;
    private DoGoodUtils mDoGoodUtils;
    private CommentListAdapter commentListAdapter;
    /**
     * One-based comment page number; refresh resets it to 1, and loadMore increments it before
     * fetching.
     */
    private int commentPage = 1;
    private EditCommentDialog mEditCommentDialog;
    /**
     * The comment being replied to, or null for a top-level comment; it is reset to null after
     * every publish response.
     */
    private ListCommentBean.DataBean.ListBean mRelyCommentItem;
    private DoCollectUtil mDoCollectUtils;
    private View mRoot;
    /**
     * Starts false; it gates both the header build in initVideoDetail and the delayed integral
     * action, and it is checked again when that action runs.
     */
    private boolean isFront = false;
    private DetailPlayerControl mDetailPlayerControl;
    /**
     * Starts as an empty bean, so getters called before the response do not meet a null reference;
     * initContentData replaces it with the response data.
     */
    private CommonNewsDetail.DataBean mVideoDetail = new CommonNewsDetail.DataBean();

    @BindView(R.id.iv_channel_logo)
    ImageView ivChannelLogo;

    @BindView(R.id.tv_channel)
    TextView tvChannel;

    @BindView(R.id.tv_channel_subscript)
    ImageView tvChannelSubscript;

    @BindView(R.id.comment_content)
    TextView comment_content;

    private boolean isFavourite = false;
    /**
     * Stays true until the detail arrives; it then controls the comment dialog, the
     * scroll-to-comments click and every comment fetch.
     */
    boolean isAllowComment=true;
    LinearLayout player_video_share;
    /**
     * Returns the current bean, which is the empty placeholder until the detail loads.
     */
    public CommonNewsDetail.DataBean getVideoDetail(){
        return mVideoDetail;
    }


    /**
     * ButterKnife.bind must run before initView because initView uses the bound RecyclerView and
     * refresh layout; getDetailData starts the asynchronous request only after the player control
     * is stored, since its callback reports to that control.
     */
    public VideoNewsDetailController(RxAppCompatActivity activity, View root, DetailPlayerControl detailPlayerControl, String pubId) {
        mPubId = pubId;
        mActivity = activity;
        mRoot = root;
        ButterKnife.bind(this, root);
        mDetailPlayerControl = detailPlayerControl;
        player_video_share=root.findViewById(R.id.player_video_share);
        initView();
        getDetailData();

        ImageView doGood  = root.findViewById(R.id.do_like);
        doGood.setVisibility(View.VISIBLE);
    }

    public boolean isFront() {
        return isFront;
    }

    public void setFront(boolean front) {
        isFront = front;
    }

    /**
     * Only the success callback is handled here: a body with data goes to initContentData followed
     * by loadComplete(true), and anything else calls showNoData (empty in this class) followed by
     * loadComplete(false).
     */
    private void getDetailData() {

        // Hides the comments heading until there is content to show; initContentData makes it
        // visible again.
        comment_content.setVisibility(View.INVISIBLE);
        CztvHttpRequest.getNewsDetail(mPubId, new JsonCallback<CommonNewsDetail>() {
            @Override
            public void onSuccess(Response<CommonNewsDetail> response) {
                if(response!=null&&response.body()!=null&&response.body().getData()!=null){
                    initContentData(response.body());
                    mDetailPlayerControl.loadComplete(true);
                }else {
                    showNoData();
                    mDetailPlayerControl.loadComplete(false);
                }
            }
        });
    }


    private void initContentData(CommonNewsDetail body) {

        comment_content.setVisibility(View.VISIBLE);
        mVideoDetail = body.getData();
        // The caller already checked for data, so this guard matters only for other callers.
        if(mVideoDetail==null){
            return;
        }



        // The like helper is built from the like button and count views found under the root; the
        // forbid-praising flag comes from the detail, so praise can be switched off for each
        // article.
        mDoGoodUtils = new DoGoodUtils(mActivity, mRoot.findViewById(R.id.do_like), mRoot.findViewById(R.id.show_like_count), mPubId, mVideoDetail.isForbidPraising(),false);
        mDoGoodUtils.setCommentUuid(mVideoDetail.getCommentUuid());
        mDoGoodUtils.setGoodViewType(mVideoDetail.getPraiseType());

        // Comments are allowed only when the field is exactly "1"; TextUtils.equals treats null as
        // unequal. For example, "0" hides the count and the list, shows the no-comment image, and
        // turns off both pull-to-refresh and load-more.
        isAllowComment = TextUtils.equals("1", mVideoDetail.getAllowComment());
        iv_comment.setBackgroundResource(isAllowComment ? R.mipmap.theme_blue_comment_icon9 : R.mipmap.theme_no_allow_blue_comment_icon9);
        showComment.setVisibility(isAllowComment?View.VISIBLE:View.GONE);
        ivNoComment.setVisibility(isAllowComment?View.GONE:View.VISIBLE);
        commentList.setVisibility(isAllowComment?View.VISIBLE:View.GONE);
        refreshLayout.setEnableRefresh(isAllowComment);
        refreshLayout.setEnableLoadMore(isAllowComment);

        // Passes the forward count and the canShare flag so the share button can show the count
        // and its enabled state.
        doShare.loadCountForDetail(mVideoDetail.getAppForwardCount(), mVideoDetail.canShare());
        reportStayForNewsDetail(1);
        // Stores the language flag on the collect button as a Boolean tag for code that reads the
        // view later.
        doCollect.setTag(mVideoDetail.isEn());
        channel_subscribe_icon.setVisibility(mVideoDetail.isShowSubscribe() ? View.VISIBLE : View.GONE);
        // Only the first video's path is played; the language mode is set before playerUrl so that
        // playback starts in that mode.
        if (mVideoDetail.getVideos() != null && mVideoDetail.getVideos().size() > 0) {
            mDetailPlayerControl.setEnMode(mVideoDetail.isEn());
            mDetailPlayerControl.playerUrl(mVideoDetail.getVideos().get(0).getVideoPath());
        }
        // Runs after playback has started; it returns at once unless isFront is set.
        initVideoDetail();

        // Registers the comment context (comment uuid, device uuid, sname, pubId, the news type as
        // a string, and the title) so that later comment requests carry it.
        CommentRequest.setCommentJson(mVideoDetail.getCommentUuid(),
                NewsApplication.getUUID(),
                NewsApplication.getSname(),
                mVideoDetail.getPubId(),
                ""+mVideoDetail.getNewsType(),
                mVideoDetail.getTitle());


        // after 8 seconds on the front page, report action 2 for integral points
        commentList.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again when the timer fires, so the action is sent only if the screen is
                // still in front, a user is logged in and the detail is present.
                if (isFront && NewsApplication.getUser_info() != null && mVideoDetail != null) {
                    UserUtils.doAction(2,NewsApplication.getUser_info().getSessionId(), mVideoDetail.getCommentUuid(), new IntegralAddCallback(2));
                }
            }
        }, 8000L);

        // English mode relabels the heading and the edit hint and swaps the empty image; the hint
        // is taken as the first child of the go_edit_comment FrameLayout, so that layout must keep
        // a TextView at index 0.
        if(mVideoDetail.isEn()){
            comment_content.setText("Comments");

            FrameLayout editCommentLayout= mRoot.findViewById(R.id.go_edit_comment);
            TextView editCommentHint= (TextView) editCommentLayout.getChildAt(0);
            editCommentHint.setText("I think...");
            ivNoComment.setImageResource(R.mipmap.theme_empty_comment_en);

        }
        // Related news is requested whether or not the screen is in front.
        getRecommendNews(mVideoDetail.getPubId());
    }


    /**
     * 视频页面初始化
     */
    private void initVideoDetail() {
        if (!isFront) {
            return;
        }

        GlideUtil.loadCircleImage(mActivity,mVideoDetail.getChannelLogo(),ivChannelLogo,R.mipmap.short_video_default_avatar);
        tvChannel.setText(mVideoDetail.getChannelName());
        // Loads page 1 of the comments, then sets the count and fills the list.
        refresh();

        CztvHttpRequest.getFavouriteStatus(mVideoDetail.getPubId(), mVideoDetail.getNewsType() + "", new JsonCallback<CommonResponse<String>>() {
            @Override
            public void onSuccess(Response<CommonResponse<String>> response) {
                // The item counts as a favourite only when the data string is exactly "1"; any
                // other value shows the not-collected icon.
                boolean isFav = "1".equals(response.body().data);
                setFavourite(isFav);
            }
        });

        // The collect helper is created only here, so it exists only after a front-screen header
        // build; showShare checks it for null before syncing the dialog.
        mDoCollectUtils = new DoCollectUtil(mActivity, doCollect, mVideoDetail.getPubId(), "" + mVideoDetail.getNewsType());
        mDoCollectUtils.setReportUseParams(mVideoDetail.getPubId(), mVideoDetail.getNewsChannelId(), mVideoDetail.getChannelName(), mVideoDetail.getTitle(), mVideoDetail.getShareInfo() != null ? mVideoDetail.getShareInfo().getShareUrl() : null);


        // The like report parameters are set only when share info exists, because they include the
        // share URL.
        if (mDoGoodUtils != null && mVideoDetail.getShareInfo() != null) {
            mDoGoodUtils.setReportUseParams(mVideoDetail.getPubId(), mVideoDetail.getNewsChannelId(), mVideoDetail.getChannelName(), mVideoDetail.getTitle(), mVideoDetail.getShareInfo().getShareUrl(), "" + NewsType.VIDEO_NEWS.getType(), mVideoDetail.getThumbnail());
        }

        // When subscribing is shown, a status of "0" reveals the subscribe badge and hands it to
        // the BlueMediaOrder singleton, along with the channel id, the isPraise flag, the
        // "video_news" tag and an icon set chosen by language; the else branch hides the badge.
        if(mVideoDetail.isShowSubscribe())
        CztvHttpRequest.isSubscribe(mVideoDetail.getChannelId(), new JsonCallback<SubscribeInfo>() {
            @Override
            public void onSuccess(Response<SubscribeInfo> response) {
                if ("0".equals(response.body().getStatus()) && tvChannelSubscript != null) {
                    tvChannelSubscript.setVisibility(View.VISIBLE);
                    tvChannelSubscript.setTag("video_news");
                    BlueMediaOrder.getInstance().setBlueMediaOrder(tvChannelSubscript, mVideoDetail.getChannelId(), response.body().getData().getIsPraise(), "video_news", mVideoDetail.isEn() ? OrderTypeIcon.VIDEO_NEWS_EN :OrderTypeIcon.VIDEO_NEWS);
                    BlueMediaOrder.getInstance().setIsEn(mVideoDetail.isEn());
                }
            }
        });
        else{
            tvChannelSubscript.setVisibility(View.GONE);
        }

        /**
         * 设置标题
         */
        HtmlHelper htmlHelper = HtmlHelper.getInstance().setActivity(mActivity);
        viewArrayList.clear();
        // Item type 2 from HtmlHelper renders the title text.
        viewArrayList.add(htmlHelper.getItemView(2, mVideoDetail.getTitle()));


        // The site row is added now and filled later by handlerNewsSite, which hides it if there
        // is no site to show; padding is 10, 15, 10 and 10 dp for left, top, right and bottom.
        LinearLayout mSiteNewsLayout = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.news_site_infor, null);
        TextView mSiteNameView = mSiteNewsLayout.findViewById(R.id.news_site_name);
        mSiteNewsLayout.setPadding(ScreemUtils.dip2px(10), ScreemUtils.dip2px(15),ScreemUtils.dip2px(10),ScreemUtils.dip2px(10));
        handlerNewsSite(mSiteNewsLayout, mSiteNameView);
        viewArrayList.add(mSiteNewsLayout);


       // Joins the publish time and the view-count text with two spaces; in English mode the
       // source and a newline come first. For example, publishTime "P", pv "V" and source "S" give
       // "P  V", or "S \nP  V" in English mode.
       String timeInfor= mVideoDetail.getPublishTime() + "  " + mVideoDetail.getShowVideoNewsDetailCustomPv();
       if(mVideoDetail.isEn())
       {
           timeInfor = mVideoDetail.getSource()+" \n"+timeInfor;
       }
        // Item type 1 renders the time line text.
        viewArrayList.add(htmlHelper.getItemView(1, timeInfor));



        //热词布局
        View hotWordView = mActivity.getLayoutInflater().inflate(R.layout.talk_subject_root, null);
        // This value is applied as left and right padding; top and bottom stay zero.
        int topBottomPadding = DisplayUtil.dp2px(mActivity, 12);
        hotWordView.setPadding(topBottomPadding, 0, topBottomPadding, 0);
        // The hot-word row is added only when the list has words; tapping a word opens the
        // talk-word screen, and the lambda returns null as its result.
        if (mVideoDetail.getTalkWords() != null && mVideoDetail.getTalkWords().size() > 0) {
            TalkSubjectUtils talkSubjectUtils = new TalkSubjectUtils(mActivity, hotWordView.findViewById(R.id.talk_flow), mVideoDetail.getTalkWords());
            talkSubjectUtils.setUpData2(hotWordView.findViewById(R.id.talk_text), wordsBean -> {
                /* 热词Item点击 */
                DispatchActivity.launchTalkWordActivity(mActivity,wordsBean);
                return null;
            });
            viewArrayList.add(hotWordView);
        }



        /**
         * 视频详情
         */
        if (!TextUtils.isEmpty(mVideoDetail.getDesc())) {
            // Item type 7 renders the description block, and its brief_tip label is switched to
            // English when needed.
            View itemView = htmlHelper.getItemView(7, mVideoDetail.getDesc());
            if(mVideoDetail.isEn()){
                ((TextView) itemView.findViewById(R.id.brief_tip)).setText("Description");
            }
            viewArrayList.add(itemView);
        }

        if (!TextUtils.isEmpty(mVideoDetail.getHtmlText())) {
            // Newlines are removed first because "." in this pattern does not match a line break
            // (MULTILINE only changes ^ and $), so a video block spread over several lines would
            // otherwise be missed.
            StringBuffer htmlText=new StringBuffer(mVideoDetail.getHtmlText().replace("\n",""));
            ArrayList<String > videoLists=new ArrayList<String>();
            // The lazy quantifiers match each video element on its own and need at least one
            // character between the tags. For example, "<p>a</p><video src=x>s</video><p>b</p>"
            // matches "<video src=x>s</video>" and leaves "<p>a</p><p>b</p>".
            Pattern pattern=Pattern.compile("<video.*?>.+?</video>",Pattern.MULTILINE);
            Matcher matcher = pattern.matcher(htmlText.toString());
            while (matcher.find()){
                String key = matcher.group(0);
                videoLists.add(key);
            }
            // strip the <video> blocks from the html content
            for (String videoBuffer:videoLists){
                // indexOf removes the first remaining copy, so two identical blocks, each matched
                // once, are both removed; a missing block is skipped.
                int index=htmlText.indexOf(videoBuffer);
                if(index<0)
                    continue;
                htmlText.replace(index,index+videoBuffer.length(),"");
            }

            // If the HTML held only video blocks, nothing is left, and no web view item is added.
            if(!TextUtils.isEmpty(htmlText.toString())){
                View webViewItemView=  htmlHelper.getItemView(3, htmlText.toString());
                // The web view comes from a shared pool; it is moved into this container only if
                // it is not already a child, and the container is emptied first so that it holds
                // just this view.
                newsX5WebView = HtmlWebViewPool.Companion.getInstance().getWebView(mActivity);
                newsX5WebView.setLifecycleOwner(mActivity);
                FrameLayout frameLayout= webViewItemView.findViewById(R.id.webview_container);
                if(frameLayout.indexOfChild(newsX5WebView)==-1) {
                    frameLayout.removeAllViews();
                    frameLayout.addView(newsX5WebView,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                String content = htmlText.toString().replace("\n","");
                // jsoup parses the content after NewHtmlHelper has handled its images, and the
                // video list for the page script is taken from the processed body HTML.
                Document document = NewHtmlHelper.getInstance().handlerDocumentImg(mActivity,mActivity, content);
                List<String> videoList = NewHtmlHelper.getInstance().getVideoList(document.body().html());

                // Posting defers the work until the web view's queue runs; the script is set up
                // with the video list before loadContent so that the page can reach that list
                // while it loads.
                newsX5WebView.post(()->{
                    if (newsX5WebView != null && newsX5WebView.getNewsDetailAndroidScript() != null) {
                        newsX5WebView.getNewsDetailAndroidScript().init(mActivity,videoList,null);
                        newsX5WebView.loadContent(document.body().html());
                    }
                });
                // The divider above the web body is shown only when a description sits above it.
                if (TextUtils.isEmpty(mVideoDetail.getDesc())){
                  webViewItemView.findViewById(R.id.webview_topline).setVisibility(View.GONE);
                }else{
                    webViewItemView.findViewById(R.id.webview_topline).setVisibility(View.VISIBLE);
                }
                viewArrayList.add(webViewItemView);

            }

        }

        // Every header view is appended with the same params: full width, wrap-content height and
        // a 4 dp top margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = ScreemUtils.dip2px(4);
        final  int N = viewArrayList.size();
        for(int i=0;i<N;i++){
            View child = viewArrayList.get(i);
            mWebViewContainer.addView(child, params);
        }
        // The share fragment receives a fresh bean that carries only the share info, the language
        // as "1" or "0", and the forbid-share flag; the commit is skipped while the activity is
        // finishing, and state loss is allowed because the response can arrive late.
        FragmentTransaction fragmentTransaction = mActivity.getSupportFragmentManager().beginTransaction();
        if (mVideoDetail.getShareInfo() != null) {
            CommonNewsDetail.DataBean shareData = new CommonNewsDetail.DataBean();
            shareData.setShareInfo(mVideoDetail.getShareInfo());
            shareData.setIsEn(mVideoDetail.getIsEn()?"1":"0");
            shareData.setForbidShare(mVideoDetail .getForbidShare());
            fragmentTransaction.replace(R.id.news_detail_share_fragment_container, BlueShareFragment.newInstance(shareData));
            if(!mActivity.isFinishing()) {
                fragmentTransaction.commitAllowingStateLoss();
            }
        }

        // Tells the comment adapter which language to render in.
        commentListAdapter.setEn(mVideoDetail.isEn());

    }

    /**
     * Shows the publishing-site row. A site id that is empty or equal to "1" hides the row without
     * a request; otherwise the row is filled only when the response status is "0" and it carries
     * data, and it is hidden in every other case.
     */
    private void handlerNewsSite(LinearLayout mSiteSourceView, TextView mSiteNameView) {
        if (mVideoDetail == null) return;
        String mSiteId = mVideoDetail.getSiteId();
        if (StringUtil.isNotEmpty(mSiteId) && !TextUtils.equals("1", mSiteId)) {
            CztvHttpRequest.newsSite(mVideoDetail.getSiteId(), new JsonCallback<NewsSiteBean>() {
                @Override
                public void onSuccess(Response<NewsSiteBean> response) {
                    // The callback may arrive after the activity has started finishing, and then
                    // no view is touched.
                    if (mActivity.isFinishing()) return;
                    if (response == null || response.body()==null || response.body().getData()==null || !TextUtils.equals("0", response.body().getStatus())) {
                        mSiteSourceView.setVisibility(View.GONE);
                        return;
                    }
                    final NewsSiteBean.DataDTO dataDTO = response.body().getData();
                    // The label is the group name and the site name joined by a middle dot,
                    // followed by a fixed suffix.
                    mSiteNameView.setText(dataDTO.getGroupName() + "·" + dataDTO.getSiteName() + "发布");
                    mSiteSourceView.setVisibility(View.VISIBLE);
                    mSiteNameView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String type = dataDTO.getType();
                            // Only site types "lmh" and "pdh" open the blue channel list; taps on
                            // any other type do nothing.
                            if ("lmh".equals(type) || "pdh".equals(type)) {
                                // The request path is built from the site's channel id and the
                                // detail's site id, and it is passed to the list screen with the
                                // site name as its title.
                                String blueMedia = "/api/getBlueMediaDetail?blueChannelId=" + dataDTO.getChannelId() + "&blueSiteId=" + mVideoDetail.getSiteId();
                                DispatchActivity.launchBlueChannelNewsListActivity(blueMedia, dataDTO.getSiteName(), "100", mSiteNameView.getContext(),dataDTO.getChannelId());
                            }
                        }
                    });
                }
            });
        } else {
            mSiteSourceView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the comment list, the pull-to-refresh and load-more listeners, and the adapter
     * callbacks. A reply stores its target and then opens the editor, and a successful block of a
     * user reloads page 1.
     */
    public void initView() {


        commentList.setLayoutManager(new LinearLayoutManager(mActivity));
        commentList.setAdapter(commentListAdapter);

        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            refresh();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> {
            loadMore();
        });

        commentListAdapter = new CommentListAdapter(mActivity, new ArrayList<>());

        commentListAdapter.setLongClickComment(new CommentListAdapter.LongClickComment() {

            @Override
            public void onReplayComment(View view, ListCommentBean.DataBean.ListBean listBean) {
                mRelyCommentItem = listBean;
                showEditComment();
            }

            @Override
            public void onUserPullBlackSuccess() {
                refresh();
            }

            @Override
            public void onShowMoreComment(ListCommentBean.DataBean.ListBean listBean) {

            }
        });
        // The adapter is attached here, after it has been built and its callbacks set.
        commentList.setAdapter(commentListAdapter);
    }


    /**
     * One click handler for several bound views, which switches on the view id; ids that no case
     * matches do nothing.
     */
    @OnClick({2131300079, 2131298004, 2131298682, 2131300102, 2131297610, 2131297622, 2131300712, 2131298677})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_edit_comment:
                showEditComment();
                break;
            case R.id.do_share:
                // Toolbar sharing passes false, so the panel opens without the like, collect,
                // browser and copy extras.
                doShare(false);
                break;

            case R.id.show_comment:
            case R.id.iv_comment:
                if(isAllowComment) {
                    // Scrolls so that the content begins at the bottom edge of the line view,
                    // which brings the comment section into view.
                    scrollView.scrollTo(0, line.getBottom());
                }
                else {
                    ToastUtils.show("当前稿件禁止评论", NewsApplication.getAppContext());
                }
                break;

            case R.id.short_video_back:
                if(mActivity!=null){
                    mActivity.finish();
                }
                break;
        }
    }

    /**
     * Does nothing without share info; the share pretext is passed both as the share text and as
     * the content.
     */
    public void doShare(boolean showExtra) {
        if (mVideoDetail != null && mVideoDetail.getShareInfo() != null) {
            showShare(mVideoDetail.getShareInfo().getShareUrl(),
                    mVideoDetail.getShareInfo().getSharePretext(),
                    mVideoDetail.getShareInfo().getSharePretext(),
                    mVideoDetail.getShareInfo().getShareIconUrl(),
                    mVideoDetail.getShareInfo().getShareTitle(), mVideoDetail, showExtra);
        }
    }


    /**
     * Sets up a ShareUtils for this article (the comment uuid as object id, canShare as the
     * third-party flag, plus report and statistics parameters) and then shows it. The caller
     * guarantees that share info is present, since the share URL is read from it. With extras, the
     * dialog's like and collect states are synced at once and again after each toggle.
     */
    private void showShare(String url, String shareText, String content, String thumb,
                           String title, CommonNewsDetail.DataBean dataItem, boolean showExtra) {
        ShareUtils shareUtils = new ShareUtils(mActivity, mActivity.getSupportFragmentManager(),mVideoDetail.isEn());
        shareUtils.setObjectId(dataItem.getCommentUuid());
        shareUtils.setNeedThird(dataItem.canShare());
        shareUtils.setReportUseParams(dataItem.getPubId(), dataItem.getNewsChannelId(), dataItem.getChannelName(), dataItem.getTitle(), dataItem.getShareInfo().getShareUrl());
        shareUtils.addShareStatisParam(dataItem.getPubId(), dataItem.getNewsType() + "", dataItem.getChannelId(), dataItem.getSiteId());
        if (showExtra) {
            shareUtils.setPubId(dataItem.getPubId());
            //点赞点击
            shareUtils.setUserLikeOnClickListener(view -> {
                if (mDoGoodUtils != null) {
                    // updateStatus runs its callback once the like toggle finishes, so the dialog
                    // shows the new state and count.
                    mDoGoodUtils.updateStatus(() -> {
                        shareUtils.getmShareDialog().updateLikeStatus(mDoGoodUtils.getLikeStatus(), mDoGoodUtils.getLikeCount());
                    });
                }
            });
            if (mDoGoodUtils != null) {
                shareUtils.getmShareDialog().updateLikeStatus(mDoGoodUtils.getLikeStatus(), mDoGoodUtils.getLikeCount());
            }

            //收藏点击
            shareUtils.setUserCollectOnClickListener(view -> {
                mDoCollectUtils.updateStatus(new DoCollectUtil.CollectStatusCallback() {
                    @Override
                    public void callback(boolean result) {
                        shareUtils.getmShareDialog().updateCollectStatus(mDoCollectUtils.getCollectStatus());
                    }
                });
            });

            if (mDoCollectUtils != null) {
                shareUtils.getmShareDialog().updateCollectStatus(mDoCollectUtils.getCollectStatus());
            }
            //原文游览器打开
            shareUtils.setUserBrowserOnClickListener(view -> {

            });
            //复制粘贴
            shareUtils.setCopyOnClickListener(view -> {

            });
        } else {
            // Without extras the pub id is cleared on the share helper.
            shareUtils.setPubId(null);
        }

        shareUtils.setSystemShareOnClickListener(() -> {
        });
        shareUtils.setBillOnClickListener(new ShareUtils.BillOnClickListener() {
            @Override
            public void onClick(View view) {
                // The share-bill route gets the share title, URL and text, together with the
                // thumbnail, the video news type, the publish time, the pub id and the comment
                // uuid, and it opens with a slide-up transition.
                ARouter.getInstance().build("/news/share_bill_activity")
                        .withString("title", title)
                        .withString("url", url)
                        .withString("image", mVideoDetail.getThumbnail())
                        .withString("text", shareText)
                        .withString("type", "" + NewsType.VIDEO_NEWS.getType())
                        .withBoolean("is_boolead", false)
                        .withString("time", mVideoDetail.getPublishTime())
                        .withString("pub_id", mVideoDetail.getPubId())
                        .withString("comment_uuid", mVideoDetail.getCommentUuid())

                        .withTransition(R.anim.anim_bottom_in, R.anim.anim_bottom_out)
                        .navigation(mActivity);
            }
        });
        // Called last, so every listener is in place before the panel appears.
        shareUtils.showShare(url, shareText, content, thumb, title);
    }

    /**
     * Builds the comment dialog once, lazily. Empty input shows a prompt and sends nothing;
     * otherwise the comment is published with the reply target (null for a top-level comment), the
     * comment uuid, the user id, the session id from the logged-in user info, and the device uuid.
     */
    private void initCommentDialog() {
        mEditCommentDialog = new EditCommentDialog(mActivity, R.style.CustomDialogNew,mVideoDetail.isEn());

        mEditCommentDialog.setSendListener(() -> {
            if (TextUtils.isEmpty(mEditCommentDialog.getContent())) {
                ToastUtil.showShort(mEditCommentDialog.getContext(), "请输入内容");
                return;
            }
            CommentUtil.handlerPublishComment(mRelyCommentItem, mEditCommentDialog.getContent(), mVideoDetail.getCommentUuid(), NewsApplication.getmUserID(), NewsApplication.getUser_info().getSessionId(), NewsApplication.getUUID(),
                    (response, listBean) -> handlerCommentResponse(response, listBean));
        });
        mEditCommentDialog.initEmotionKeyboard(mActivity);
    }

    /**
     * A toast shows whenever the detail exists. Only a response code of "200" counts as success:
     * it reports the comment, clears the input and reloads page 1. The dialog is dismissed and the
     * reply target reset in every case.
     */
    private void handlerCommentResponse(Response<String> response, ListCommentBean.DataBean.ListBean listBean) {
        if(mVideoDetail!=null) {
            CommonResponse.showToast(mActivity, response,mVideoDetail.getIsEn(),mVideoDetail.getCommentUuid());
        }

        if (mVideoDetail!= null && "200".equals(CommonResponse.getResponseCode(response,mVideoDetail.getCommentUuid()))) {
            // The report carries the replied-to user and comment ids when this was a reply, or
            // null for a top-level comment, together with the message serial taken from the
            // response.
            CommentReportParam commentReportParam = new CommentReportParam(
                    mVideoDetail.getPubId(), mVideoDetail.getNewsChannelId(),
                    mVideoDetail.getChannelName(), mVideoDetail.getTitle(),
                    mVideoDetail.getShareInfo() != null ? mVideoDetail.getShareInfo().getShareUrl() : null, mVideoDetail.getNewsType() + "",
                    mVideoDetail.getThumbnail(),
                    mEditCommentDialog.getContent(), mVideoDetail.getSiteId(),
                    mVideoDetail.getCommentUuid(), listBean != null ? listBean.getUserId() : null, null,
                    listBean != null ? listBean.getId() : null,
                    false, CommonResponse.getResponseAddMsgSn(response));
            LvReportUtils.reportComment(commentReportParam);
            // Cleared only after the report parameters were built, because they read the dialog's
            // content.
            mEditCommentDialog.clearContent();
            refresh();
        }
        mEditCommentDialog.dismiss();
        mRelyCommentItem = null;
    }

    /**
     * 回复
     */
    private void showEditComment() {

        // Refuses to open the editor for articles that forbid comments, showing a toast instead.
        if (!isAllowComment) {
            ToastUtils.show("当前稿件禁止评论", NewsApplication.getAppContext());
            return;
        }
        if (mEditCommentDialog == null)
            initCommentDialog();

        mEditCommentDialog.show();
        /**延时弹出*/
        mEditCommentDialog.getEtContent().requestFocus();
        mEditCommentDialog.getEtContent().postDelayed(() -> {
            InputMethodManager inputManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The 100 ms delay gives the dialog time to attach its window, because showSoftInput
            // has no effect on a view that is not yet attached.
            inputManager.showSoftInput(mEditCommentDialog.getEtContent(), InputMethodManager.SHOW_FORCED);
        }, 100);
    }


    /**
     * Loads one comment page for the current commentPage; guests send an empty session id. Page 1
     * first switches to the empty state, and it leaves that state only if the page has items. For
     * example, page 1 with 3 items and totalCount "3" shows the count 3 and replaces the list,
     * while page 2 with no items changes nothing.
     */
    private void getCommentData() {

        if(!isAllowComment){
            return;
        }
        String sessionId = "";
        if(NewsApplication.getUser_info()!=null){
            sessionId = NewsApplication.getUser_info().getSessionId();
        }
      HandlerCommentBeanUtil.queryCommentListAndSkin(mVideoDetail.getCommentUuid(), commentPage + "", sessionId, NewsApplication.getmUserID(), new HandlerCommentBeanUtil.CommentCallback() {
          @Override
          public void onSuccess(ListCommentBean body) {

              // The views may already be unbound when the callback arrives.
              if(refreshLayout==null){
                  return;
              }
              refreshLayout.finishRefresh();
              refreshLayout.finishLoadMore();

              try {
                  if (commentPage == 1) {
                      ivNoComment.setVisibility(View.VISIBLE);
                      commentList.setVisibility(View.GONE);
                  }
                  if (body != null && body.getData() != null && body.getData().getList() != null && body.getData().getList().size() > 0) {
                      if (commentPage == 1) {
                          // parseInt throws on a non-numeric total; the surrounding catch then
                          // stops the update at that point.
                          if(Integer.parseInt(body.getData().getTotalCount())>0){
                              showComment.setVisibility(View.VISIBLE);
                              showComment.setText(body.getData().getTotalCount());
                          }else{
                              showComment.setVisibility(View.GONE);
                          }
                          // Page 1 replaces the adapter's items; later pages append to them.
                          commentListAdapter.replaceAll(body.getData().getList());
                          refreshLayout.finishRefresh();
                      } else {
                          commentListAdapter.addAll(body.getData().getList());
                          refreshLayout.finishLoadMore();
                      }
                      commentListAdapter.notifyDataSetChanged();
                      ivNoComment.setVisibility(View.GONE);
                      commentList.setVisibility(View.VISIBLE);
                  }
              }catch (Exception e){}
          }

          @Override
          public void onError(String message) {
              if(refreshLayout==null){
                  return;
              }
              refreshLayout.finishRefresh();
              refreshLayout.finishLoadMore();
          }
      },mVideoDetail.getPubId());
    }

    /**
     * The page number is raised before the request so that the fetch asks for the next page.
     */
    private void loadMore() {
        commentPage++;
        getCommentData();
    }

    /**
     * Resets to the first page so that the response replaces the list instead of adding to it.
     */
    public void refresh() {
        commentPage = 1;
        getCommentData();
    }


    @Override
    public void setList(CommentListItems data) {

    }

    @Override
    public void setList(List<CommentListItems> data) {

    }

    @Override
    public void addToList(CommentListItems data) {

    }

    @Override
    public void setData(NewsDetail newsDetailItem) {
    }

    @Override
    public void showView() {

    }

    /**
     * Saves the flag and swaps the collect icon to match it.
     */
    @Override
    public void setFavourite(boolean isFavourite) {
        this.isFavourite = isFavourite;
        if (this.isFavourite) {
            doCollect.setImageResource(R.mipmap.detail_collect_icon_s);
        } else {
            doCollect.setImageResource(R.mipmap.theme_detail_collect_icon_n);
        }
    }

    /**
     * In this presenter path, a result code of "1" means success; the dialog is dismissed either
     * way, so it must already exist.
     */
    @Override
    public void PostCommentView(PostCommentResult result) {
        Toast.makeText(mActivity, result.getResultMsg(), Toast.LENGTH_SHORT).show();
        if ("1".equals(result.getResultCode())) {
            mEditCommentDialog.clearContent();
            refresh();
        }
        mEditCommentDialog.dismiss();
    }

    @Override
    public void setHotComment(HotCommentModel mHotCommentListModel) {

    }

    @Override
    public void showNoNetWork() {

    }

    @Override
    public void showNoData() {
    }

    @Override
    public void showError() {

    }

    @Override
    public void retry() {

    }

    @Override
    public void showNoNetwork() {

    }

    /**
     * Returns null only when there is no detail bean.
     */
    public String getCommentUuid() {
        if (mVideoDetail != null) {
            return mVideoDetail.getCommentUuid();
        }
        return null;
    }

    /**
     * Returns a new empty share bean only when there is no detail bean; a detail without share
     * info still returns null.
     */
    public CommonNewsDetail.DataBean.ShareInfoBean getShareInfo() {
        if (mVideoDetail != null) {
            return mVideoDetail.getShareInfo();
        }
        return new CommonNewsDetail.DataBean.ShareInfoBean();
    }

    /**
     * Parses the recommendation JSON with Gson and shows RelatedNewsFragment only when the first
     * node has contents. The fragment comes from the ARouter path with a title chosen by language.
     * Any exception, such as an empty node list, is caught and nothing is shown.
     */
    private void getRecommendNews(String pubId) {

        CztvHttpRequest.getRecommentNews(pubId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The response can arrive after the activity is destroyed, and a fragment
                    // transaction is not started then.
                    if (mActivity == null || mActivity.isDestroyed()) {
                        return;
                    }
                    NewBlueNewsColumnListEntity newBlueNewsColumnListEntity = GsonUtil.gson().fromJson(response.body(), NewBlueNewsColumnListEntity.class);
                    if (newBlueNewsColumnListEntity.getData().getNodeList().get(0).getContents() != null && newBlueNewsColumnListEntity.getData().getNodeList().get(0).getContents().size() != 0) {
                        FragmentTransaction fragmentTransaction = mActivity.getSupportFragmentManager().beginTransaction();
                        RelatedNewsFragment relatedNewsFragment = (RelatedNewsFragment) ARouter.getInstance().build("/news/related_news_fragment").withString("title", mVideoDetail.getIsEn() ? "Related News" : "相关新闻").navigation();
                        relatedNewsFragment.setData(newBlueNewsColumnListEntity.getData().getNodeList().get(0).getContents());
                        //相关新闻
                        fragmentTransaction.replace(R.id.news_related_news_fragment_container, relatedNewsFragment);
                        fragmentTransaction.commitAllowingStateLoss();

                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }


    /**
     * Sends the stay report only when a pub id exists, passing the given type, the channel id, the
     * title and the share URL, or null when there is no share info.
     */
    public void reportStayForNewsDetail(int i){
        if(mVideoDetail!=null&&mVideoDetail.getPubId()!=null)
            Gsutil.getInstance().reportStayForNewsDetail(i,mVideoDetail.getPubId(),mVideoDetail.getNewsChannelId(),null,mVideoDetail.getTitle(),mVideoDetail.getShareInfo() != null ? mVideoDetail.getShareInfo().getShareUrl() : null,"");
    }
/**
 * Returns the pooled web view, or null when no HTML body was rendered.
 */
public HtmlX5WebView getNewsX5WebView(){
    return newsX5WebView;
}
}
