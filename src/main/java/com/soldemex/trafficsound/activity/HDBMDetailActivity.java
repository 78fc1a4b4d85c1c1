/*
 * Shows one sign-up activity. It loads the activity's detail, its comments page by page and advert
 * pictures over HTTP, then builds a RecyclerView whose header holds the picture, status,
 * countdown, sign-up button and HTML content, with the comment rows below it. Network callbacks
 * never touch the list themselves: they store results in detailData, comments, adverts and
 * allPages, then send a numbered message to handler, which calls initCommentList to rebuild the
 * adapter and header. Pull-to-refresh, posting a comment and returning to the screen each clear
 * the comments, reset page to 1 and reload everything. Likes and favourites flip their icons
 * before the server answers. The EventBus registration in initView and the unregistration in
 * onDestroy bracket the location subscriber that triggers the first advert load.
 */
package com.soldemex.trafficsound.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.amap.api.location.AMapLocation;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.api.CommentApi;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.CollectionNotifier;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.SwipeLayoutHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.AdvertPicBean;
import com.soldemex.trafficsound.modle.AllHDCommentBean;
import com.soldemex.trafficsound.modle.HDDetailBean;
import com.soldemex.trafficsound.modle.PraiseCountBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.utils.ShareCallback;
import com.soldemex.trafficsound.utils.ToastUtils;
import com.soldemex.trafficsound.view.KeyMapDailog;
import com.soldemex.trafficsound.widget.HeaderBar;
import com.soldemex.trafficsound.widget.OvalCornerImageView;
import com.soldemex.trafficsound.widget.RoundImageView;
import com.soldemex.trafficsound.widget.StarView;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * Implements both swipe listener interfaces itself, so setupSwipeLayout registers this same
 * instance for pull-to-refresh and for load-more.
 */
public class HDBMDetailActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.title)
    HeaderBar titlebar;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * The countdown digit views and the sign-up button are inside the list header, not the
     * activity layout, so ButterKnife does not bind them. initCommentList reassigns them from each
     * newly inflated header, and they stay null until the first build.
     */
    TextView dayView;
    TextView hourView;
    TextView minuteView;
    TextView secondView;
    TextView signButton;
    @BindView(R.id.start_view)
    StarView starView;
    @BindView(R.id.iv_xin)
    ImageView iv_xin;

    /**
     * Kept in a field so the delayed runnable in inputData can hide and dismiss the dialog that
     * started it.
     */
    private KeyMapDailog keyMapDialog;
    /**
     * Read from the launching intent, with 0 when the extra is absent. It serves as the object id
     * for the detail, comments, comment posting, favourites, the reply screen and the share links.
     */
    private int activityId;
    private String token;
    /**
     * 0 means no logged-in user. The sign-up click checks for 0 before it opens the sign-up
     * screen.
     */
    private int userId = 0;
    /**
     * Set false at the start of each comment response and true only after a 200 page has been
     * merged. onResume reloads only when it is true, so the first resume after creation does not
     * repeat the loads that initView already started.
     */
    private boolean dataLoaded = false;

    private String logTag = "HDBMDetailActivity";

    /**
     * Recreated on every header rebuild, always over the same comments list.
     */
    private com.zhy.adapter.recyclerview.CommonAdapter<AllHDCommentBean.DataBean.CommentsBean> commentAdapter;
    /**
     * Holds every page loaded so far, in arrival order. Each reload from page 1 clears it first,
     * because loadComments only appends.
     */
    private List<AllHDCommentBean.DataBean.CommentsBean> comments = new ArrayList<>();
    /**
     * The 1-based page to request next. onLoadMore increments it before checking it against
     * allPages, and every full reload resets it to 1.
     */
    private int page = 1;
    private int pageSize = 5;
    /**
     * Total page count reported by the latest comments response. It stays 0 until the first
     * response arrives.
     */
    private int allPages;
    private int shareType = 5;

    /**
     * 0 means not collected and 1 means collected. Each header build seeds it from detailData, and
     * Collection flips it before the request returns.
     */
    int collectState = 0;
    private int praiseType;

    /**
     * Null until the first successful detail response. share returns early while it is null, and
     * the header build reads it directly.
     */
    HDDetailBean.DataBean detailData;
    private WebView webView;
    /**
     * true means the HTML WebView is hidden; the image_cut click toggles it.
     */
    boolean contentHidden = true;
    /**
     * Each advert response appends to this list without clearing it. The header only ever uses the
     * first entry.
     */
    private List<AdvertPicBean.DataBean> adverts = new ArrayList<>();
    /**
     * Share link prefix. The activity id is appended directly after "id=", followed by the user id
     * and a type parameter.
     */
    private String activityUrl = ApiConfig.BASE_URL + "traffic/activity/activity_7.html?id=";
    /**
     * City from the most recent successful location fix. It stays null until a fix arrives and is
     * sent with every advert request.
     */
    private String city;
    /**
     * Stays true until the first successful location fix, so that fix starts exactly one advert
     * load. Later fixes only update city.
     */
    private boolean locationPending = true;

    private View headerView;
    /**
     * setupSwipeLayout runs on every rebuild. This flag makes sure only one scroll listener is
     * ever attached to swipeTarget.
     */
    private boolean scrollListenerAdded = false;
    /**
     * At most one timer runs, because startCountdown cancels the previous one and onDestroy
     * cancels the last.
     */
    private CountDownTimer countdownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hdbmdetail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration has to come before any location event can be delivered to
        // onLocationChanged. onDestroy unregisters it.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        initTitleBar();
        // Starts the detail request and the first comments request. The list appears only after
        // their replies reach handler and detailData is set.
        initParams();
        initStarView();

    }

    /**
     * Hides the star view both when its animation starts and when it ends. onActivityResult makes
     * it visible just before calling start().
     */
    private void initStarView() {
        starView.setOnStarListener(new StarView.StarListener() {
            @Override
            public void onStarStart() {
                starView.setVisibility(View.GONE);
            }

            @Override
            public void onStarEnd() {
                starView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Rebuilds the whole list: a new adapter over comments, a new layout manager and a freshly
     * inflated header filled from detailData and adverts. detailData must already be set, because
     * the header reads it throughout. With fromMore true the layout stacks from the end, so the
     * newly appended comments at the bottom are what is in view after the rebuild.
     */
    private void initCommentList(final boolean fromMore) {
        //下拉上拉刷新加载更多的初始化，添加到swipetarge上面了
        setupSwipeLayout();

        // 帖子评论列表布局初始化
        commentAdapter = new com.zhy.adapter.recyclerview.CommonAdapter<AllHDCommentBean.DataBean.CommentsBean>(context, R.layout.item_comment_list, comments) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, final AllHDCommentBean.DataBean.CommentsBean comment, int position) {
                //用户头像
                if (!"".equals(comment.getUserImg())) {
                    // The avatar is loaded only when the URL is not the empty string. Until the
                    // load completes, the default user-header drawable shows as a placeholder.
                    String image = comment.getUserImg();
                    Glide.with(context).load(image).apply(com.bumptech.glide.request.RequestOptions.placeholderOf(R.drawable.img_user_header)).into(((OvalCornerImageView) (holder.getView(R.id.iv_user_pic))));
                }
                //用户名
                holder.setText(R.id.name_tv, comment.getNickName());
                //评论内容
                holder.setText(R.id.content_tv, comment.getContent());
                //评论时间
                holder.setText(R.id.tv_time, comment.getTime());
                //回复
                holder.setText(R.id.reply_tv, String.valueOf(comment.getCommentCount()));
                //赞数量
                holder.setText(R.id.zan_number_tv, String.valueOf(comment.getPraiseCount()));
                //赞图标
                int praiseState = comment.getIsPraise();
                // A one-element array, so the click listener below can both read and flip this
                // row's own state. A plain captured local would have to stay final. It starts from
                // the server's isPraise, where 1 means praised.
                final boolean[] rowPraised = {praiseState == 1};
                if (praiseState == 1) {
                    ((ImageView) holder.getView(R.id.iv_zan)).setImageResource(R.drawable.dz4);
                    // isPraised is one field shared by all rows. After binding, it holds the value
                    // of the last row bound whose isPraise was 1 or 0.
                    isPraised = true;
                } else if (praiseState == 0) {
                    ((ImageView) holder.getView(R.id.iv_zan)).setImageResource(R.drawable.dz8);
                    isPraised = false;
                }
                //赞布局
                holder.getView(R.id.zan_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int id = comment.getId();
                        // Flips the icon and the row state at once, then sends 2 to withdraw the
                        // like or 1 to add it. The count text changes only when the server replies
                        // 200.
                        if (rowPraised[0]) {
                            ((ImageView) holder.getView(R.id.iv_zan)).setImageResource(R.drawable.dz8);
                            rowPraised[0] = false;
                            sendPraise(id, 2, holder);
                        } else {
                            ((ImageView) holder.getView(R.id.iv_zan)).setImageResource(R.drawable.dz4);
                            rowPraised[0] = true;
                            sendPraise(id, 1, holder);
                        }
                    }
                });
                //评论布局
                holder.getView(R.id.reply_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int id = comment.getId();
                        String iv_user_pic = comment.getUserImg();
                        String name_tv = comment.getNickName();
                        String content_tv = comment.getContent();
                        int zan_number_tv = comment.getPraiseCount();
                        String tv_time = comment.getTime();
                        // Passes the comment's fields to ReplyActivity, with the activity id under
                        // the "newsid" key.
                        Intent intent = new Intent(context, ReplyActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("userImg", iv_user_pic);
                        intent.putExtra("nickName", name_tv);
                        intent.putExtra("content", content_tv);
                        intent.putExtra("praiseCount", zan_number_tv);
                        intent.putExtra("time", tv_time);
                        intent.putExtra("newsid", activityId);
                        startActivity(intent);
                    }
                });
            }
        };

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Used for load-more rebuilds: because the list is rebuilt from scratch, stacking from the
        // end keeps the newest comments at the bottom in view rather than jumping back to the
        // header.
        if (fromMore) {
            linearLayoutManager.setStackFromEnd(true);

        }
        swipeTarget.setLayoutManager(linearLayoutManager);

        // The wrapper puts the header at position 0, ahead of the comment rows that come from
        // commentAdapter.
        HeaderAndFooterWrapper headerAndFooterWrapper = new HeaderAndFooterWrapper(commentAdapter);
        // Inflated with no parent on every call. That is why the countdown views and signButton
        // below have to be looked up again each time.
        headerView = LayoutInflater.from(context).inflate(R.layout.item_hddetail_bmin, null);

        final FrameLayout advertPanel = (FrameLayout) headerView.findViewById(R.id.advert_panel);
        TextView statue = (TextView) headerView.findViewById(R.id.tv_statue);
        TextView rd_time = (TextView) headerView.findViewById(R.id.tv_time);
        final TextView introduce = (TextView) headerView.findViewById(R.id.tv_introduce);
        RelativeLayout image_cut = (RelativeLayout) headerView.findViewById(R.id.image_cut);
        webView = (WebView) headerView.findViewById(R.id.wb_hdcontent);
        // Each tap alternates the WebView between visible and gone. The first tap shows it,
        // because contentHidden starts true.
        image_cut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (contentHidden) {
                    webView.setVisibility(View.VISIBLE);
                    contentHidden = false;
                } else {
                    webView.setVisibility(View.GONE);
                    contentHidden = true;
                }
            }
        });
        signButton = (TextView) headerView.findViewById(R.id.tv_baom);
        // The shelf time is shown exactly as the server sends it.
        rd_time.setText(detailData.getShelfTime());
        final ImageView mapBackView;
        // Only the first advert is shown. With an empty list, the whole advert panel is hidden.
        if (adverts.size() != 0) {
            AdvertPicBean.DataBean dataBean = adverts.get(0);
            mapBackView = (ImageView) headerView.findViewById(R.id.map_titl_back);
            if (!"".equals(dataBean.getImage())) {
                String image = dataBean.getImage();
                Glide.with(context).load(image).apply(com.bumptech.glide.request.RequestOptions.placeholderOf(R.drawable.img_loading_default_big)).into(mapBackView);
            }
            // Captured as final so the click listener can open this link in StartWebviewActivity.
            final String imageUrl = dataBean.getImageUrl();

            mapBackView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, StartWebviewActivity.class);
                    intent.putExtra("url", imageUrl);
                    startActivity(intent);
                }
            });
        } else {
            advertPanel.setVisibility(View.GONE);
        }
        // Seeds the favourite icon and collectState from the server on every rebuild. A local
        // toggle is therefore replaced by whatever the next detail response says.
        if (detailData.getIsCollection() == 1){
            iv_xin.setImageResource(R.drawable.xing_b);
            collectState = 1;
        }else {
            iv_xin.setImageResource(R.drawable.shoucang);
            collectState = 0;
        }
        // Closing hides the advert panel only until the next rebuild, when a new header is
        // inflated.
        ImageView close = (ImageView) headerView.findViewById(R.id.close_advert);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                advertPanel.setVisibility(View.GONE);
            }
        });
        //活动图片
        RoundImageView imageView = (RoundImageView) headerView.findViewById(R.id.rd_img);
        String image = "";
        // An empty or null activity image hides the advert panel, and the activity image view is
        // left without a picture.
        if (!"".equals(detailData.getImage()) && detailData.getImage() != null) {
            image = detailData.getImage();
            Glide.with(context).load(image).into(imageView);
        } else {
            advertPanel.setVisibility(View.GONE);
        }

        // The screen width in pixels is used further down to size the title view.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();
        long endTime = detailData.getEndTime();
        long startTime = detailData.getStartTime();
        // All three times are epoch milliseconds and are compared directly.
        long curDateLong = new Date().getTime();
        dayView = (TextView) headerView.findViewById(R.id.tv_day1);
        hourView = (TextView) headerView.findViewById(R.id.tv_hour1);
        minuteView = (TextView) headerView.findViewById(R.id.tv_minute1);
        secondView = (TextView) headerView.findViewById(R.id.tv_second1);

        //判断时间线-活动状态
        if (endTime >= curDateLong && startTime <= curDateLong) {//活动中
            // Integer division truncates to whole seconds, so for example 125,900 ms left becomes
            // 125 s.
            long timeDiff = (endTime - curDateLong) / 1000;
            startCountdown(timeDiff);
            statue.setText("进行中");
            introduce.setText("距离结束时间还有");
            signButton.setClickable(true);
            signButton.setEnabled(true);
            signButton.setBackgroundResource(R.drawable.shape_blue_corner_selector);
            signButton.setText("报名");

        } else if (startTime > curDateLong) { //即将开始
            statue.setText("即将开始");
            introduce.setText("距离开始时间还有");
            signButton.setClickable(false);
            signButton.setEnabled(false);
            signButton.setBackgroundResource(R.drawable.shape_gray_corner_selector);
            signButton.setText("报名");
            // For an upcoming activity the countdown targets the start time, not the end time.
            long timeDiff = (startTime - curDateLong) / 1000;
            startCountdown(timeDiff);
        } else if (curDateLong > endTime) { //已经结束
            statue.setText("已结束");
            // Only the ended state swaps the status label to the grey background, and its digits
            // are fixed at 00 with no timer started.
            statue.setBackground(getResources().getDrawable(R.drawable.shape_gray_rect3));
            introduce.setText("活动已结束");
            dayView.setText("00");
            hourView.setText("00");
            minuteView.setText("00");
            secondView.setText("00");
            signButton.setClickable(false);
            signButton.setBackgroundResource(R.drawable.shape_gray_corner_selector);
            signButton.setText("报名");
        }

        if (detailData != null) {
            final int isSign = detailData.getIsSign();
            int signNum = detailData.getSignNum();
            final int canSignNum = detailData.getCanSignNum();

            //判断报名按钮-人数是否已经达到上限？
            if (canSignNum - signNum < 1 || curDateLong >= endTime) {
                signButton.setText((canSignNum - signNum < 1) ? "人数已达上限,请参与下次活动" : (isSign == 1) ? "已报名" : "报名");
                signButton.setClickable(false);
                signButton.setEnabled(false);
                signButton.setBackgroundResource(R.drawable.shape_gray_corner_selector);
            }

            //人数没满，时间在活动期间-判断活动的状态-根据当前用户是否已经报名。
            if (canSignNum - signNum >= 1 && curDateLong < endTime && curDateLong > startTime) {
                if (isSign == 0) {
                    signButton.setBackgroundResource(R.drawable.shape_blue_corner_selector);
                    signButton.setText("报名");
                } else {
                    signButton.setBackgroundResource(R.drawable.shape_gray_corner_selector);
                    signButton.setText("已报名");
                }
            }

            //点击报名
            if (curDateLong < endTime) {
                signButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With no user id, the handler clears the session and sends the user to
                        // login instead of opening the sign-up screen.
                        if (userId == 0) {
                            ToastHelper.show(context, "请先登录");
                            SessionUtils.logout();
                            LoginHelper.toLogin((BaseActivity) context);
                        } else {
                            //报名状态为0表示没有报名
                            if (isSign == 0) {
                                int isVideo = detailData.getIsVideo();
                                int isVoice = detailData.getIsVoice();
                                Intent intent = new Intent(context, HuoDBaoMActivity.class);
                                intent.putExtra("activityId", activityId);
                                intent.putExtra("isVoice", isVoice);
                                intent.putExtra("isVideo", isVideo);
                                // Uses request code 0. onActivityResult switches only on
                                // resultCode.
                                startActivityForResult(intent, 0);
                                //报名状态为1表示已经报名了.
                            } else if (isSign == 1) {
                                ToastHelper.show(context, "您已报名");
                            }
                        }
                    }
                });
            }

            //文章标题
            TextView title = (TextView) headerView.findViewById(R.id.tv_title);
            // Forces the title to the full display width measured above.
            title.setWidth(width);
            String titleTv = detailData.getTitle();
            title.setText(titleTv);

            //已报名人数
            TextView num = (TextView) headerView.findViewById(R.id.tv_num);
            //展示名额人数
            TextView canNum = (TextView) headerView.findViewById(R.id.tv__sum);
            // Shows the capacity and the current sign-up count, taken straight from the detail.
            canNum.setText(Integer.toString(canSignNum));
            num.setText(String.valueOf(signNum));

            WebChromeClient webChromeClient = new WebChromeClient();
            WebViewClient webViewClient = new WebViewClient();
            // JavaScript has to be enabled for the javascript: URL in injectImageScale to run.
            webView.getSettings().setJavaScriptEnabled(true);//支持js
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
            //滚动条显示在内容区域内
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            webView.setWebChromeClient(webChromeClient);
            // DetailWebClient replaces the plain client created above. It rescales media after
            // each page load and keeps links inside this WebView.
            webView.setWebViewClient(new DetailWebClient());

            webView.getSettings().setDefaultTextEncodingName("UTF-8");//设置默认为utf-8

            webView.getSettings().setBlockNetworkImage(false);
            // The WebView does not take focus, so it does not claim input focus inside the list
            // header.
            webView.setFocusable(false);

            // setMixedContentMode exists only from API 21 on. It lets the page load http resources
            // when its base differs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                WebSettings webSettings = webView.getSettings();
                webView.getSettings();
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            // Wraps the server's HTML body in a style block that makes images full width with auto
            // height and wraps long words. The content is inserted exactly as received.
            String content = "<html><header><style type=\"text/css\"> img {width:100%;height:auto;}body {word-wrap:break-word;}</style></header>"
                    + detailData.getContent() + "</html>";
            // Loaded with an empty base URL, so relative links in the content have no server to
            // resolve against.
            webView.loadDataWithBaseURL("", content, "text/html", "UTF-8", null);
        }

        // The header is added before the adapter is set, so the wrapper counts it from the first
        // layout pass.
        headerAndFooterWrapper.addHeaderView(headerView);

        //设置回调
        swipeTarget.setAdapter(headerAndFooterWrapper);

    }

    //region 在WebVIew加载图片和视屏时，img标签宽度为100%，视频通过js注入宽度调节
    private void injectImageScale(WebView webView) {
        // Runs a javascript: URL in the loaded page that sets width 100% and auto height on every
        // img and video element. Images are already covered by the injected CSS; for video
        // elements this script is the only place it is set.
        webView.getWidth();
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img');" +
                "var videos = document.getElementsByTagName('video');" +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       img.style.width = '100%'; img.style.height = 'auto';  " +
                "}" +
                "for(var i=0;i<videos.length;i++)  " +
                "{" +
                "var video = videos[i];       video.style.width = '100%'; video.style.height = 'auto';  " +
                "}" +
                "})()");
    }
    //endregion

    //标题栏
    private void initTitleBar() {
        // The right button on the title bar opens the share sheet.
        titlebar.setTitle("报名详情");
        titlebar.setRightBtnSrc(R.drawable.fx3);
        titlebar.setOnRightBtnClickListener(new HeaderBar.OnCustonClickListener() {
            @Override
            public void customClick(View v) {
                share();
            }
        });
    }
    // 参数
    private void initParams() {
        // Token and user id come from shared preferences. The user id is sent with every request,
        // and the token only with the like, favourite and advert requests.
        token = SharedPrefs.getString("token");
        userId = SharedPrefs.getInt("userid");
        activityId = getIntent().getIntExtra("activityId", 0);
        //加载活动数据
        loadActivityInfo();
        //加载评论数据
        loadComments(false);

    }

    @Override
    protected void onDestroy() {
        // Stops the star animation and the countdown first, so no tick writes into views after the
        // screen is gone.
        starView.stop();
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
        if (webView != null) {
            // Child views are removed before destroy so the WebView is released without them
            // attached.
            webView.removeAllViews();
            webView.destroy();

        }
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * region:事件区
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(AMapLocation location) {
        //地图定位完成
        if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            city = location.getCity();
            if (locationPending) {
                loadAdverts();
                locationPending = false;
            }
        }

    }

    /**
     * 设置下拉刷新与上拉加载相关事宜
     */
    void setupSwipeLayout() {
        // Enables both gestures on the layout each time the list is rebuilt. SwipeLayoutHelper
        // applies its shared setup to the layout.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        SwipeLayoutHelper.setup(swipeToLoadLayout);
        if (!scrollListenerAdded) {
            scrollListenerAdded = true;
            swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // Clears the load-more indicator whenever scrolling comes to rest.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                }
            });
        }


    }

    /**
     * 监听滚动到低端，上拉加载 或者 上拉加载
     */
    @Override
    public void onLoadMore() {
//        监听加载的页面是否是一页，还是多页，多页就显示加载
        page++;
        if (page <= allPages) {
            loadComments(true);
        } else {
            ToastUtils.show(context, "没有更多了");
        }
        // Cleared straight away even though a comments request may still be running; the list
        // refreshes when handler receives message 2.
        swipeToLoadLayout.setLoadingMore(false);
    }

    //监听滚动到顶部，下拉刷新
    @Override
    public void onRefresh() {
//        加载页面
        Message message = new Message();
        // Refresh goes through handler message 5, the same reload path that posting a comment
        // uses. The spinner is stopped immediately, not when the data arrives.
        message.what = 5;
        handler.sendMessage(message);
        swipeToLoadLayout.setRefreshing(false);

    }

    /**
     * 加载活动数据
     */
    private void loadActivityInfo() {
        //调用网络接口
        String url = ApiConfig.API_URL + "v1/activity/info";
        // Posts a JSON body with the user and activity ids, using a 10 second connect timeout.
        RequestParams params = new RequestParams(url);
        JSONObject j = new JSONObject();
        try {
            j.put("userId", userId);
            j.put("activityId", activityId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ((org.xutils.http.BaseParams) params).setBodyContent(j.toString());
        params.setConnectTimeout(10000);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject resultJSON = new JSONObject(s);
                    // The code is read as a string from a JSONObject, then the same text is parsed
                    // again by Gson into the bean. A response without "code" throws JSONException
                    // and is only printed.
                    if (resultJSON.getString("code").equals("200")) {
                        //解析活动数据
                        HDDetailBean allHDBean = new Gson().fromJson(s, HDDetailBean.class);

                        detailData = allHDBean.getData();

                        //获取成功后触发事件,告知handler去获取成功了
                        Message message = new Message();
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                    // Code 700 shows the server's message and closes this screen.
                    if (resultJSON.getString("code").equals("700")) {
                        ToastUtils.show(context, resultJSON.getString("result"));
                        finish();
                    }
                    //600或者800代表token过期或者未登录
                    if (resultJSON.getString("code").equals("600") || resultJSON.getString("code").equals("800")) {
                        // The session is cleared and login opened, but this screen stays on the
                        // back stack.
                        SessionUtils.logout();
                        LoginHelper.toLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                // Failures are only logged. There is no retry, and the screen keeps its previous
                // content.
                Log.d(logTag, "onError: " + throwable.getMessage());
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException exception) {
                Log.d(logTag, "onCancelled: " + exception.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 获取活动的评论数据
     */
    private void loadComments(final boolean loadMore) {
        // Requests the current page with pageSize 5 for this activity and user. The two remaining
        // numeric arguments are passed unchanged to CommentApi.
        CommentApi.getComments(page, pageSize, activityId, userId, 4, 2, new CommentApi.CommentCallback() {
            @Override
            public void onSuccess(String s) {
                try {
                    // Reset first, so a non-200 response leaves dataLoaded false and the next
                    // onResume will not reload.
                    dataLoaded = false;
                    JSONObject resultJSON = new JSONObject(s);
                    if (resultJSON.getString("code").equals("200")) {
                        //解析评论数据
                        AllHDCommentBean allHDBean = new Gson().fromJson(s, AllHDCommentBean.class);

                        AllHDCommentBean.DataBean dataBean = allHDBean.getData();
                        //获取资讯评论共有多少页面
                        allPages = dataBean.getAllPages();
                        //获取评论数据
                        List<AllHDCommentBean.DataBean.CommentsBean> commentData = dataBean.getComments();
                        //将新加载的数据添加到集合中，再通知适配器更新数据
                        comments.addAll(commentData);

                        //获取成功后触发事件,告知handler去获取成功了
                        Message message = new Message();
                        // 2 makes handler rebuild with the list stacked from the end, and 1 makes
                        // a normal rebuild.
                        if (loadMore) {
                            message.what = 2;
                        } else {
                            message.what = 1;
                        }
                        dataLoaded = true;
                        handler.sendMessage(message);
                    }
                    //600或者800代表token过期或者未登录
                    if (resultJSON.getString("code").equals("600") || resultJSON.getString("code").equals("800")) {
                        SessionUtils.logout();
                        LoginHelper.toLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 用于handle接收消息，然后更新UIde
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages: 0 detail loaded, 1 first comment page, 3 adverts loaded, 2 further comment
            // page, 4 comment posted, 5 pull-to-refresh.
            switch (msg.what) {
                case 0://获取活动详情
                case 1:
                case 3:
                    // comments is never reassigned, so the guard in effect waits for detailData.
                    // Each detail, first-page or advert reply that arrives once detailData is set
                    // rebuilds the list again.
                    if (detailData != null && comments != null)
                        initCommentList(false);
                    break;
                case 2://加载更多评论成功时被触发
                    if (comments != null)
                        initCommentList(true);
                    break;
                // There is no break here: after clearing and requesting page 1, it falls into case
                // 5. The what != 4 check there prevents a second comments request.
                case 4:
                    comments.clear();
                    page = 1;
                    loadComments(false);
                    // 发表评论后继续执行整页刷新
                case 5:
                    // Unpauses the star view, reloads detail and adverts, and rebuilds the list at
                    // once over the now empty comments. The replies then trigger further rebuilds
                    // through messages 0, 1 and 3.
                    starView.setPause(false);
                    loadActivityInfo();
                    comments.clear();
                    page = 1;
                    if (msg.what != 4) {
                        loadComments(false);
                    }
                    loadAdverts();
                    initCommentList(false);
                    break;
                default:
                    break;
            }
        }
    };

    // 当前评论是否已点赞
    boolean isPraised = false;

    /**
     * pariseType 1 adds a like and 2 withdraws it, as chosen by the row listener. The holder
     * passed in is the row whose count text gets updated on a 200 reply.
     */
    private void sendPraise(int objectId, int pariseType, final com.zhy.adapter.recyclerview.base.ViewHolder holder) {
        //调用网络接口
        String url = ApiConfig.API_URL + "v1/host/praise";
        RequestParams params = new RequestParams(url);
        JSONObject j = new JSONObject();
        try {
            j.put("userId", userId);
            j.put("userToken", token);
            j.put("operationType", 1); //1是点赞，2是收藏
            j.put("type", 6);
            j.put("pariseType", pariseType);
            j.put("objectId", objectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((org.xutils.http.BaseParams) params).setBodyContent(j.toString());
        params.setConnectTimeout(10000);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    Log.e("result", s);
                    JSONObject resultJSON = new JSONObject(s);
                    if (resultJSON.getString("code").equals("200")) {
                        //解析点赞数
                        PraiseCountBean praiseCountBean = new Gson().fromJson(s, PraiseCountBean.class);
                        // The server's count replaces the displayed number, so the row shows the
                        // total the server reports rather than a locally adjusted one.
                        int count = praiseCountBean.getData().getCount();
                        ((TextView) (holder.getView(R.id.zan_number_tv))).setText(String.valueOf(count));
                    }
                    // Codes 600 and 800 show the server message, clear the session and open login.
                    if (resultJSON.getString("code").equals("600") || resultJSON.getString("code").equals("800")) {
                        String result = resultJSON.getString("result");
                        ToastHelper.show(context, result);
                        SessionUtils.logout();
                        LoginHelper.toLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                Log.d(logTag, "onError: " + throwable.getMessage());
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException exception) {
                Log.d(logTag, "onCancelled: " + exception.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 从数据接口加载广告数据
     */
    private void loadAdverts() {
        //调用网络接口
        String url = ApiConfig.API_URL + "v1/pics";
        RequestParams params = new RequestParams(url);
        JSONObject j = new JSONObject();
        try {
            j.put("userId", userId);
            j.put("userToken", token);
            j.put("type", 10);
            j.put("provice", "浙江省");
            j.put("city", city);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((org.xutils.http.BaseParams) params).setBodyContent(j.toString());
        params.setConnectTimeout(10000);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject resultJSON = new JSONObject(s);
                    if (resultJSON.getString("code").equals("200")) {
                        //解析广告数据
                        AdvertPicBean advertPicBean = new Gson().fromJson(s, AdvertPicBean.class);
                        List<AdvertPicBean.DataBean> data = advertPicBean.getData();
                        // The new pictures are appended, and the header keeps showing
                        // adverts.get(0).
                        adverts.addAll(data);
                        //获取成功后触发事件,告知handler去获取成功了
                        Message message = new Message();
                        // Message 3 rebuilds the list so the advert panel appears, provided
                        // detailData is already set.
                        message.what = 3;
                        handler.sendMessage(message);
                    }
                    //600或者800代表token过期或者未登录
                    if (resultJSON.getString("code").equals("600") || resultJSON.getString("code").equals("800")) {
                        SessionUtils.logout();
                        LoginHelper.toLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                Log.d(logTag, "onError: " + throwable.getMessage());
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException exception) {
                Log.d(logTag, "onCancelled: " + exception.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    //评论布局
    @OnClick(R.id.btn_pinglun)
    public void inputData() {
        // Treats a non-empty stored token as being logged in, unlike the sign-up button, which
        // checks userId.
        if (!"".equals(SharedPrefs.getString("token"))) {
            keyMapDialog = new KeyMapDailog("写评论", new KeyMapDailog.OnSendListener() {
                @Override
                public void onSend(final String content) {
                    // Waits 1000 ms on a Handler created on the thread that runs onSend, then
                    // hides the dialog's loading state, starts the post and dismisses. postComment
                    // is asynchronous, so the dialog closes without waiting for its reply.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            keyMapDialog.hideLoadingDialog();
//                            发表新评论
                            postComment(content);
                            keyMapDialog.dismiss();
                        }
                    }, 1000);
                }
            });
            keyMapDialog.show(getSupportFragmentManager(), "dialog");
        } else {
            ToastHelper.show(context, "请先登录");
            SessionUtils.logout();
            LoginHelper.toLogin((BaseActivity) context);
        }

    }

    //添加评论数据
    private void postComment(String content) {
        //调用网络接口
        String url = ApiConfig.API_URL + "v1/news/comment";
        // Posts the comment text as typed, with the activity id and objectType 4.
        RequestParams params = new RequestParams(url);
        JSONObject j = new JSONObject();
        try {
            j.put("userId", userId);
            j.put("objectId", activityId);
            j.put("content", content);
            j.put("objectType", 4);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((org.xutils.http.BaseParams) params).setBodyContent(j.toString());
        params.setConnectTimeout(10000);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject resultJSON = new JSONObject(s);
                    if (resultJSON.getString("code").equals("200")) {
                        String result = resultJSON.getString("result");
                        ToastHelper.show(context, result);
                        //执行上啦刷新，加载最新的数据
                        Message message = new Message();
                        // Message 4 clears the comments and reloads page 1 together with the
                        // detail and adverts, so the new comment appears in the list.
                        message.what = 4;
                        handler.sendMessage(message);
                    }
                    // Code 400 only shows the server's message; the dialog has already been
                    // dismissed and the text is not kept.
                    if (resultJSON.getString("code").equals("400")) {
                        String result = resultJSON.getString("result");
                        ToastHelper.show(context, result);
                    }
                    if (resultJSON.getString("code").equals("600") || resultJSON.getString("code").equals("800")) {
                        SessionUtils.logout();
                        LoginHelper.toLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                Log.d(logTag, "onError: " + throwable.getMessage());
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException exception) {
                Log.d(logTag, "onCancelled: " + exception.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });

    }

    //收藏活动
    @OnClick(R.id.iv_collection)
    public void Collection() { //点击收藏后执行的方法
        // Flips the icon and the state before the request is sent: state 0 sends 1 to add, and
        // state 1 sends 2 to remove. A failed request leaves the flipped icon in place.
        if (collectState == 0) {
            iv_xin.setImageResource(R.drawable.xing_b);
            collectState = 1;
            //添加收藏，发送网络请求数据
            sendCollection(1);
        } else if (collectState == 1) {
            iv_xin.setImageResource(R.drawable.shoucang);
            collectState = 0;
            //取消收藏
            sendCollection(2);
        }
    }

    private void sendCollection(final int praiseType) {
        // The field records the last value sent, but the reply handling below uses the final
        // parameter.
        this.praiseType = praiseType;
        //调用网络接口
        String url = ApiConfig.API_URL + "v1/host/praise";
        RequestParams params = new RequestParams(url);
        JSONObject j = new JSONObject();
        try {
            j.put("userId", userId);
            j.put("userToken", token);
            j.put("operationType", 2);
            j.put("type", 2);
            j.put("pariseType", praiseType);
            j.put("objectId", activityId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((org.xutils.http.BaseParams) params).setBodyContent(j.toString());
        params.setConnectTimeout(10000);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject resultJSON = new JSONObject(s);
                    if (resultJSON.getString("code").equals("200")) {
                        String result = resultJSON.getString("result");
                        ToastHelper.show(context, result);
                        //向收藏界面发送消息，通知更新页面。
                        if (praiseType == 2) {
                            CollectionNotifier.post(1);
                        } else if (praiseType == 1) {
                            CollectionNotifier.post(0);
                        }
                    }
                    if (resultJSON.getString("code").equals("600") || resultJSON.getString("code").equals("800")) {
                        String result = resultJSON.getString("result");
                        ToastHelper.show(context, result);
                        SessionUtils.logout();
                        LoginHelper.toLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                Log.d(logTag, "onError: " + throwable.getMessage());
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException exception) {
                Log.d(logTag, "onCancelled: " + exception.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    //分享活动
    private void share() {
        // Sharing needs the title and image from the detail, so it does nothing until the detail
        // has loaded.
        if (detailData == null) {
            return;
        }

        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle(detailData.getTitle());
        // The title link, the main link and the site link are identical. Example: activityId 12
        // and userId 34 give activityUrl + "12&userid=34&type=9".
        oks.setTitleUrl(activityUrl + activityId + "&userid=" + userId + "&type=9");
        oks.setText("");
        String picUrl = detailData.getImage();
        // An image path containing "/sdcard/" is passed as a local file path, and any other
        // non-null value as a remote URL. A null image leaves the share without a picture.
        if (picUrl != null && picUrl.contains("/sdcard/")) {
            oks.setImagePath(picUrl);
        } else {
            if (picUrl != null) {
                oks.setImageUrl(picUrl);
            }
        }

        oks.setUrl(activityUrl + activityId + "&userid=" + userId + "&type=9");
        oks.setComment(detailData.getTitle());
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(activityUrl + activityId + "&userid=" + userId + "&type=9");
        // 设置分享回调
        oks.setCallback(new ShareCallback(context, shareType, activityId));
        oks.show(this);
    }

    /**
     * Takes seconds, converts them to milliseconds for the timer and ticks once per second.
     * onFinish does nothing, so the digits keep the last tick's values and the status labels do
     * not change until the next rebuild.
     */
    private void startCountdown(long timeLong) {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // Example: 125 seconds becomes a 125,000 ms timer, whose ticks count down through
        // 00|00|02|05.
        countdownTimer = new CountDownTimer(timeLong * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String time = formatCountdown(millisUntilFinished);
                // The pipe has to be escaped because split takes a regular expression, in which a
                // bare | means alternation.
                String[] split = time.split("\\|");

                String day = split[0];
                String hour = split[1];
                String minute = split[2];
                String second = split[3];

                dayView.setText(day);
                hourView.setText(hour);
                minuteView.setText(minute);
                secondView.setText(second);
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    /**
     * Splits milliseconds into days, hours, minutes and seconds by repeatedly subtracting the
     * larger units. Example: 90,061,500 ms is 1 day (86,400,000), leaving 3,661,500; that is 1
     * hour, leaving 61,500; then 1 minute, leaving 1,500; then 1 second. The result is
     * "01|01|01|01".
     */
    public String formatCountdown(long ms) {

        long day = ms / (1000 * 60 * 60 * 24);
        long hour = (ms - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minute = (ms - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (1000 * 60);
        long second = (ms - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / (1000);
        long millisecond = (ms - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60) - minute * (1000 * 60) - second * (1000));

        // Values below 10 get a leading zero. Counts of 100 or more days come out with three
        // digits.
        String day1 = (day < 10) ? "0" + day : day + "";
        String hour1 = (hour < 10) ? "0" + hour : hour + "";
        String minute1 = (minute < 10) ? "0" + minute : minute + "";
        String second1 = (second < 10) ? "0" + second : second + "";
        String millisecond1 = (millisecond < 10) ? "0" + millisecond : millisecond + "";
        millisecond1 = (millisecond < 100) ? "0" + millisecond1 : millisecond1 + "";

        return day1 + "|" + hour1 + "|" + minute1 + "|" + second1;
    }

    /**
     * endregion:事件区
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the button is changed here, and the captured isSign stays as it was until the
        // detail reloads.
        switch (resultCode) {
            // Only a successful sign-up matters here: it plays the star animation and greys the
            // button out with the signed text.
            case RESULT_OK://报名成功
                starView.setVisibility(View.VISIBLE);
                starView.start();
                signButton.setBackgroundResource(R.drawable.shape_gray_corner_selector);
                signButton.setText("已报名");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only after a completed comment load, so returning from the sign-up, reply or
        // login screens refreshes the detail, comments and adverts. Unlike refresh, it does not
        // rebuild the list right away.
        if (dataLoaded) {
            starView.setPause(false);
            loadActivityInfo();
            comments.clear();
            page = 1;
            loadComments(false);
            loadAdverts();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the star animation while the screen is hidden. Both resume and refresh unpause
        // it.
        starView.setPause(true);
    }

    /**
     * Rescales media once the HTML has loaded and keeps any tapped link inside this same WebView.
     */
    private class DetailWebClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //此处添加用来设置图片标签的宽度为手机屏幕的宽度大小的JavaScript代码；
            injectImageScale(view);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the tapped link in this view itself. Returning true tells the WebView the app
            // has handled the navigation.
            view.loadUrl(url);
            return true;
        }
    }
}
