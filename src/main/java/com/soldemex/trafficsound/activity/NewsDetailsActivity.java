/*
 * Shows one news article: its HTML body in a WebView inside the list header, the first page of
 * comments as list rows, a footer that leads to the full comment list, and a short
 * recommended-news list, also in the header. Each xUtils POST callback parses its JSON with Gson
 * into shared fields, then posts a numbered message to the Handler, which rebuilds the list from
 * those fields. The first detail response starts the recommendation and comment loads. Posting a
 * comment, or coming back to the screen, reloads comments and counts. Praise and collection
 * toggles change their icon at once, then call the server, and both need a stored login token.
 */
package com.soldemex.trafficsound.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.helper.CollectionNotifier;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.AllCommentBean;
import com.soldemex.trafficsound.modle.NewsDetailBean;
import com.soldemex.trafficsound.modle.TjnewsBean;
import com.soldemex.trafficsound.utils.NavigationHelper;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.utils.ShareCallback;
import com.soldemex.trafficsound.utils.ToastUtils;
import com.soldemex.trafficsound.view.KeyMapDailog;
import com.soldemex.trafficsound.widget.dialog.LoadingDialog;
import com.soldemex.trafficsound.widget.DividerTop;
import com.soldemex.trafficsound.widget.HeaderBar;
import com.soldemex.trafficsound.widget.OvalCornerImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.BaseParams;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 新闻详情界面
 */

public class NewsDetailsActivity extends BaseActivity {

    /**
     * Row adapter for the comments. It is created again on every rebuild, always over the same
     * comments list, so that list must be refilled in place and never reassigned.
     */
    private CommonAdapter<AllCommentBean.DataBean.CommentsBean> commentAdapter;
    /**
     * Adapter for the recommended news inside the header. It shares the recommend list, which the
     * item click and loadRecommendNews clear and refill.
     */
    private CommonAdapter<TjnewsBean.DataBean.NewsBean> newsAdapter;
    /**
     * Total comment count (allSize) from the last comment response. Message 4 uses it in place of
     * the detail's own count, because the detail is not reloaded after a comment is posted.
     */
    private int commentCount;
    private TextView headerText;
    private LinearLayout commentLayout;
    private LinearLayout readNumberLayout;
    private FrameLayout newsFrame;
    private LinearLayoutManager layoutManager;
    RecyclerView newsRecyclerView;
    WebView contentWebView;
    @BindView(R.id.iv_collection)
    ImageView collPic;
    /**
     * Detail of the news being shown. It is null until the first detail response, and set back to
     * null when a recommended item is opened. Every rebuild reads title, content, counts and flags
     * from it.
     */
    NewsDetailBean.DataBean newsDetail;
    /*新闻id*/
    private int newsId;
    @BindView(R.id.fl1)
    FrameLayout fl1;
    /**
     * False while a detail request is in flight, true once a response with code 200 has been
     * parsed.
     */
    boolean newsLoaded;
    @BindView(R.id.ll_news_collection)
    LinearLayout newsColl;
    /*用户的id*/
    private int userId;
    /*用户所在的省和城市,用于获取推荐数据*/
    private String province;
    private String city;
    @BindView(R.id.pb1)
    ProgressBar pb1;
    @BindView(R.id.tv_input_content)
    TextView inputContent;
    @BindView(R.id.ll_to_comList)
    LinearLayout showComList;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    /**
     * Last praise count returned for a comment row by praiseComment.
     */
    private int praiseCount;
    private KeyMapDailog inputDialog;
    private LoadingDialog loadingDialog;

    @BindView(R.id.hb_news_details)
    HeaderBar headerBar;
    @BindView(R.id.zan_tv)
    TextView zanNum;
    @BindView(R.id.dianzan_tv)
    ImageView zanPic;
    TextView seeMoreText;
    /**
     * Passed to ShareCallback when sharing. Nothing shown here changes it.
     */
    private int page = 1;

    private String logTag = "NewsDetailsActivity";
    /**
     * The comment request always asks for page 1 with 10 items. The handler's "minus 10"
     * arithmetic for the see-more footer depends on this page size.
     */
    private int currPage = 1;
    private int pageSize = 10;

  

    /**
     * Backing list of commentAdapter. It is filled with clear plus addAll so the adapter keeps the
     * same reference.
     */
    List<AllCommentBean.DataBean.CommentsBean> comments = new ArrayList<>();
    /**
     * Backing list of newsAdapter, refilled in place like comments.
     */
    List<TjnewsBean.DataBean.NewsBean> recommend = new ArrayList<>();


    /**
     * Set to 1 after a comment is posted. The next time message 0, 1 or 2 reaches the shared
     * branch, it is reset and the list jumps to item 7.
     */
    private int pendingScroll = 0;
    /**
     * Local view of whether the user has collected this news. It starts from the detail response,
     * flips on each tap, and is reverted if the collect request fails.
     */
    boolean collected = false;

    /**
     * True from a successful comment post until the next message 5. It makes message 5 scroll to
     * the first comment instead of the top.
     */
    private boolean commentPosted = false;
    /**
     * Local view of whether the user has praised this news. It is seeded from the detail and
     * flipped on each tap.
     */
    private boolean isZanned = false;
    /**
     * Share link base, completed in shareNews with the news id, user id and fixed query fields.
     */
    private String shareBaseUrl = ApiConfig.H5_BASE_URL + "traffic/consultationDetails/consultationDetails.html";
    /**
     * Makes only the first message 0 or 1 start the recommendation and comment loads. After that,
     * reloads are started explicitly by whatever changes the news.
     */
    private boolean firstLoad = true;
    /**
     * Bound to the Looper of the thread that builds the activity. Every UI rebuild is funnelled
     * through it. Codes: 1 = detail loaded, 0 = comments loaded, 2 = recommendations loaded, 3 =
     * comment posted, 4 = comments reloaded after an update, 5 = delayed finish after a rebuild.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Cases 0 and 1 have no break, so they fall into case 2. A detail or first comment
            // response therefore also rebuilds the view, the same way a recommendation response
            // does.
            switch (msg.what) {
                //不更新评论数
                case 0:
                // Message 1 comes from loadNewsDetail. Message 0 is the comment response, and on
                // the very first load it also passes through this check.
                case 1:
                    // On the first detail response this starts both follow-up requests. Each of
                    // them posts its own message later, so the list is rebuilt up to three times
                    // while the screen loads.
                    if (firstLoad) {
                        firstLoad = false;
                        loadRecommendNews();
                        loadComments(false);
                    }
                case 2:
                    // Both lists are created where they are declared and never reassigned. In
                    // practice, newsDetail being non-null is what allows the rebuild.
                    if (comments != null && recommend != null && newsDetail != null) {
                        setupDetailView(false, true);
                        tvComment.setText("(" + String.valueOf(newsDetail.getCommentCount()) + ")");
                        // Example: with 25 comments, the first 10 appear inline and the footer
                        // reads "查看剩余15条评论". With 8 comments, 8 - 10 <= 0, so the footer is
                        // hidden. With 0, the footer shows the sofa text and cannot be clicked.
                        if (newsDetail.getCommentCount() != 0) {
                            seeMoreText.setClickable(true);
                            if (newsDetail.getCommentCount() - 10 <= 0) {
                                seeMoreText.setVisibility(View.GONE);
                            } else {
                                seeMoreText.setVisibility(View.VISIBLE);
                                seeMoreText.setText("查看剩余" + String.valueOf(newsDetail.getCommentCount() - 10) + "条评论");
                            }
                        } else {
                            seeMoreText.setVisibility(View.VISIBLE);
                            seeMoreText.setClickable(false);
                            seeMoreText.setText("还没有评论，快来抢沙发。");
                        }
                    }
                    // Consumes the scroll request left by message 3. Position 7 counts the header
                    // as item 0.
                    if (pendingScroll == 1) {
                        pendingScroll = 0;
                        swipeTarget.scrollToPosition(7);
                    }

                    // The recommendation block inside the header is shown only when at least one
                    // recommended item arrived.
                    if (recommend != null && recommend.size() != 0) {
                        newsFrame.setVisibility(View.VISIBLE);
                        newsRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        newsFrame.setVisibility(View.GONE);
                        newsRecyclerView.setVisibility(View.GONE);
                    }

                    break;
                //更新评论数
                case 3:
                    // Reloads comments with update=true, so the reply comes back as message 4 and
                    // not through the first-load path.
                    loadComments(true);
                    pendingScroll = 1;
                    break;
                // After a comment is posted or the screen restarts, this rebuilds the view and
                // fills the footer from commentCount, using the same 10-item arithmetic as case 2.
                case 4:
                    setupDetailView(true, false);
                    tvComment.setText("(" + String.valueOf(commentCount) + ")");
                    if (commentCount != 0) {
                        seeMoreText.setClickable(true);
                        if (commentCount - 10 <= 0) {
                            seeMoreText.setVisibility(View.GONE);
                        } else {
                            seeMoreText.setVisibility(View.VISIBLE);
                            seeMoreText.setText("查看剩余" + String.valueOf(commentCount - 10) + "条评论");
                        }
                    } else {
                        seeMoreText.setVisibility(View.VISIBLE);
                        seeMoreText.setClickable(false);
                        seeMoreText.setText("还没有评论，快来抢沙发。");
                    }
                    break;

                // Runs 2000 ms after each rebuild. It hides fl1 and sets whether the
                // recommendations show, then scrolls.
                case 5:
                    fl1.setVisibility(View.GONE);
                    if (recommend != null && recommend.size() != 0) {
                        newsFrame.setVisibility(View.VISIBLE);
                        newsRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        newsFrame.setVisibility(View.GONE);
                        newsRecyclerView.setVisibility(View.GONE);
                    }
                    // With one header view, position 1 is the first comment, so a freshly posted
                    // comment is brought into view. Otherwise the list returns to the header at
                    // position 0.
                    if (commentPosted) {
                        layoutManager.scrollToPositionWithOffset(1, 0);
                        commentPosted = false;
                    } else {
                        layoutManager.scrollToPositionWithOffset(0, 0);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        // Sets up the sharing SDK here, before the layout id is returned, so it is ready before
        // any share.
        ShareSDK.initSDK(context, "YOUR_SHARESDK_APP_KEY");
        return R.layout.activity_news_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Order matters: extras must set newsId, userId and isShelf before the detail request
        // reads them.
        setupHeaderBar();
        readIntentExtras();
        loadNewsDetail();
    }


    /**
     * The list sits in a SwipeToLoadLayout, but this screen turns off both pull-to-refresh and
     * load-more.
     */
    private void disableSwipeLoadMore() {
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(false);
    }

    /**
     * Rebuilds the whole list from scratch: icon state, a new comment adapter, a new header with a
     * new WebView and recommendation list, and a new footer. It is wrapped in a
     * HeaderAndFooterWrapper and ends by scheduling message 5. It needs newsDetail to be non-null.
     */
    private void setupDetailView(boolean update, boolean fromUpdate) {
        disableSwipeLoadMore();
        updateZanAndCollectState();
        // Comment rows show name, text, time, reply count, praise count and avatar. They also wire
        // a reply click and a praise toggle.
        commentAdapter = new CommonAdapter<AllCommentBean.DataBean.CommentsBean>(
                context, R.layout.item_comment_list, comments) {
            @Override
            protected void convert(final ViewHolder holder, AllCommentBean.DataBean.CommentsBean commentsBean, int position) {

                holder.setText(R.id.name_tv, commentsBean.getNickName());

                holder.setText(R.id.content_tv, commentsBean.getContent());

                holder.setText(R.id.tv_time, commentsBean.getTime());

                holder.setText(R.id.reply_tv, String.valueOf(commentsBean.getCommentCount()));

                holder.setText(R.id.zan_number_tv, String.valueOf(commentsBean.getPraiseCount()));
                // The praise state of a row lives in a one-element array, because the click
                // listener is anonymous and needs a mutable, effectively final holder. Each bind
                // starts it from the comment's isPraise flag.
                final boolean[] rowPraised = new boolean[1];
                if (commentsBean.isIsPraise()){
                    ((ImageView)holder.getView(R.id.iv_zan)).setImageResource(R.drawable.dz4);
                    rowPraised[0] = true;
                }else {
                    ((ImageView)holder.getView(R.id.iv_zan)).setImageResource(R.drawable.dz8);
                    rowPraised[0] = false;
                }

                // The avatar is loaded only when the image string is non-empty. Otherwise the row
                // keeps whatever image the view already has.
                if (!"".equals(commentsBean.getUserImg())) {
                    String userImg = commentsBean.getUserImg();
                    Glide.with(context).load(userImg).into(((OvalCornerImageView) holder.getView(R.id.iv_user_pic)));
                }
                // Opens the reply screen, passing this comment's fields and the news id as extras.
                holder.getView(R.id.reply_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int id = commentsBean.getId();
                        String userImg1 = commentsBean.getUserImg();
                        String nickName = commentsBean.getNickName();
                        String content = commentsBean.getContent();
                        int praiseCount = commentsBean.getPraiseCount();
                        String time = commentsBean.getTime();
                        Intent intent = new Intent(context, ReplyforNewsActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("userImg", userImg1);
                        intent.putExtra("nickName", nickName);
                        intent.putExtra("content", content);
                        intent.putExtra("praiseCount", praiseCount);
                        intent.putExtra("time", time);
                        intent.putExtra("newsid",newsId);
                        startActivity(intent);
                    }
                });
                // Flag 2 withdraws a praise and flag 1 adds one. The icon and local state flip at
                // once, and the count text is updated when praiseComment gets its response.
                holder.getView(R.id.zan_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String token = SharedPrefs.getString("token");
                // An empty stored token is treated as logged out. The session is cleared and login
                // is started instead of sending the request.
                if (!"".equals(token)) {
                    int commentId = commentsBean.getId();
                        if (rowPraised[0]) {
                            praiseComment(commentId, userId, 2, holder);
                            ((ImageView)holder.getView(R.id.iv_zan)).setImageResource(R.drawable.dz8);
                            rowPraised[0] = false;
                        } else {
                            praiseComment(commentId, userId, 1, holder);
                            ((ImageView)holder.getView(R.id.iv_zan)).setImageResource(R.drawable.dz4);
                            rowPraised[0] = true;
                            }
                        } else {
                            ToastHelper.showToast(context, "请先登录");
                            SessionUtils.clear();
                            LoginHelper.startLogin((BaseActivity) context);
                        }
               
                    }
                });
            }
        };

        // A new layout manager goes with each rebuild. Message 5 then scrolls through this field.
        layoutManager =new LinearLayoutManager(context);

        swipeTarget.setLayoutManager(layoutManager);

        // The wrapper puts the header at position 0 and the footer after the last comment. Scroll
        // positions elsewhere rely on that.
        headerAdapter = new HeaderAndFooterWrapper<>(commentAdapter);
        View headerView = LayoutInflater.from(context).inflate(R.layout.header_detail_news, null);
        TextView title = (TextView) headerView.findViewById(R.id.tv_title);
        readNumberLayout = (LinearLayout) headerView.findViewById(R.id.ll_read_number);
        TextView sendTime = (TextView) headerView.findViewById(R.id.send_time);
        TextView author = (TextView) headerView.findViewById(R.id.send_author);
        TextView readNumber = (TextView) headerView.findViewById(R.id.read_number);
        // Each rebuild inflates a fresh WebView, so the previous one is emptied and destroyed
        // before the field is replaced.
        if (contentWebView != null) {
            contentWebView.removeAllViews();
            contentWebView.destroy();
        }
        contentWebView = (WebView) headerView.findViewById(R.id.wb_content);
        WebChromeClient wcc = new WebChromeClient();
        WebViewClient wvc = new WebViewClient();
        //实列一个操作球
        WebSettings ws = contentWebView.getSettings();
        //启用支持JavaScript
        ws.setJavaScriptEnabled(true);
        contentWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        //支持缩放
        ws.setSupportZoom(true);
        //是否开启缩放工具
        ws.setBuiltInZoomControls(true);
        //是否显示缩放控制条
        ws.setDisplayZoomControls(false);
        //自适应屏幕
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //重要 设置是否支持插件  系统默认为false
        ws.setPluginState(WebSettings.PluginState.ON);
        //设置加载优先级内部类为高
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
        contentWebView.setWebChromeClient(wcc);
        // 不获取焦点
        contentWebView.setFocusable(false);
        // 设置默认背景颜色
        contentWebView.setBackgroundColor(context.getResources().getColor(R.color.ColorBackground));
        //设置编码格式编码格式
        ws.setDefaultTextEncodingName("UTF-8");
        ws.setBlockNetworkImage(false); // 解决图片不显示
        ws.setSupportZoom(false); // 是否可以缩放
        // Wraps the server's HTML fragment in a minimal document whose style sets
        // word-wrap:break-word, so long words wrap instead of widening the page.
        String data = "<html><header><style type=\"text/css\">body " +
                "{word-wrap:break-word;}</style></header>" + newsDetail.getNewsContent() + "</html>";
        // A null base URL with inline data: the content is rendered from the string, not fetched
        // from a page address.
        contentWebView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        // 设置Web视图
        contentWebView.setWebViewClient(new DetailWebViewClient());
        headerText = (TextView) headerView.findViewById(R.id.textView5);
        newsRecyclerView = (RecyclerView) headerView.findViewById(R.id.tj_rec);

        newsFrame = (FrameLayout) headerView.findViewById(R.id.fl_news);
        title.setText(newsDetail.getNewsTitle());
        sendTime.setText(newsDetail.getReleaseDate());
        readNumber.setText(String.valueOf(newsDetail.getReadTimes()) + "次");

        author.setText(newsDetail.getNewsAuthor());

        // Recommended rows show the first image, title, labels, plain-text content and release
        // date. Each field is set only when present.
        newsAdapter = new CommonAdapter<TjnewsBean.DataBean.NewsBean>(context, R.layout.item_recyclerview_news_details, recommend) {
            @Override
            protected void convert(ViewHolder holder, TjnewsBean.DataBean.NewsBean newsBeen, int position) {

                // Only the first image of a recommended item is used.
                if (newsBeen.getNewsImg() != null && newsBeen.getNewsImg().size() > 0) {
                    List<String> img = newsBeen.getNewsImg();
                    Glide.with(context).load(img.get(0)).into(((ImageView) holder.getView(R.id.pic_iv)));

                }
                if (newsBeen.getNewsTitle() != null) {
                    holder.setText(R.id.title_tv, newsBeen.getNewsTitle());

                }
                if (newsBeen.getNewsLabel() != null) {
                    // Only tv_blue_01 is ever used. One label goes in alone. Two or more are
                    // joined by two spaces, so ["a","b","c"] shows as "a  b". The other two label
                    // views are hidden.
                    if (newsBeen.getNewsLabel().size() > 0 && newsBeen.getNewsLabel().size() == 1) {
                        holder.setText(R.id.tv_blue_01, newsBeen.getNewsLabel().get(0));
                        holder.getView(R.id.tv_blue_01).setVisibility(View.VISIBLE);
                        holder.getView(R.id.tv_blue_02).setVisibility(View.GONE);
                        holder.getView(R.id.tv_blue_03).setVisibility(View.GONE);
                    } else if (newsBeen.getNewsLabel().size() >= 2) {
                        List<String> list = newsBeen.getNewsLabel();
                        holder.setText(R.id.tv_blue_01, list.get(0) + "  " + list.get(1));
                        holder.getView(R.id.tv_blue_01).setVisibility(View.VISIBLE);
                        holder.getView(R.id.tv_blue_02).setVisibility(View.GONE);
                        holder.getView(R.id.tv_blue_03).setVisibility(View.GONE);
                    }
                } else {
                    holder.getView(R.id.tv_blue_01).setVisibility(View.GONE);
                    holder.getView(R.id.tv_blue_02).setVisibility(View.GONE);
                    holder.getView(R.id.tv_blue_03).setVisibility(View.GONE);

                }

                // Html.fromHtml plus toString strips the content's markup, so the row shows plain
                // text.
                if (newsBeen.getContent() != null) {
                    ((TextView) holder.getView(R.id.content_tv)).setText(Html.fromHtml(newsBeen.getContent()).toString());
                }
                ((TextView) holder.getView(R.id.tv_news_time)).setText(newsBeen.getReleaseDate());
            }
        };

        // Divider with no side padding and none after the last recommended item.
        DividerTop dividerTop = new DividerTop(this);
        dividerTop.setPendingLeft(0);
        dividerTop.setPendingRight(0);
        dividerTop.dontShowLast();
        newsRecyclerView.addItemDecoration(dividerTop);
        // Opening a recommended item swaps this screen to that news in place instead of starting a
        // new activity.
        newsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, final int position) {
                // Guards against a tap arriving after the list was cleared or refilled with fewer
                // items.
                if (recommend.size() > position) {
                    newsId = recommend.get(position).getId();
                    userId = SharedPrefs.getInt("userid");
                     // firstLoad is already false at this point, so the detail response will not
                     // start these loads again. That is why comments and recommendations are
                     // reloaded here explicitly.
                     recommend.clear();
                    newsDetail = null;
                    loadComments(false);
                    loadNewsDetail();
                    loadRecommendNews();
                }
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                return false;
            }
        });
        newsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        newsRecyclerView.setAdapter(newsAdapter);
        View footerView = LayoutInflater.from(context).inflate(R.layout.footer_news_detail, null);
        seeMoreText = (TextView) footerView.findViewById(R.id.see_more);
        commentLayout = (LinearLayout) footerView.findViewById(R.id.ll_comment);
        Display display;
        // The see-more footer is stretched to the display width, read through WindowManager.
        display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        int Width = display.getWidth();
        seeMoreText.setWidth(Width);
        // Opens the full comment screen with page 2 in the extras. seeAllCurrent opens the same
        // screen with page 1.
        seeMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper.navigateWithExtras(context, OneLevelCommentActivity.class,
                        "newsid", newsId, "userid", userId, "page", 2, false);
            }
        });
        // One header and one footer are added, which makes the comment at adapter index 0 list
        // position 1.
        headerAdapter.addHeaderView(headerView);
        headerAdapter.addFootView(footerView);
        swipeTarget.setAdapter(headerAdapter);
        // Schedules the delayed finish step (message 5) 2000 ms after each rebuild.
        handler.sendEmptyMessageDelayed(5, 2000);
    }

    /*根据后台返回的值更新点赞和收藏的图标*/
    private void updateZanAndCollectState() {
        // Seeds the local praise flag and icon from the server's isPraise value. Later taps flip
        // them locally.
        if (newsDetail.isIsPraise()) {
            zanPic.setImageResource(R.drawable.dzxz);
            isZanned = true;
        } else {
            zanPic.setImageResource(R.drawable.dz);
            isZanned = false;
        }
        int praiseCount = newsDetail.getPraiseCount();
        zanNum.setText("(" + String.valueOf(praiseCount) + ")");
        // Seeds the local collection flag and star icon from isCollection.
        if (newsDetail.isIsCollection() == true) {
            collPic.setImageResource(R.drawable.xing_b);
            collected = true;
        } else {
            collPic.setImageResource(R.drawable.icon_favor_start_off);
            collected = false;
        }

    }

    /**
     * The header's right button shares the news. Tapping the title scrolls back to the article
     * header.
     */
    private void setupHeaderBar() {
        headerBar.setTitle(getString(R.string.news_details));
        headerBar.setRightBtnSrc(R.drawable.fx3);
        headerBar.setOnRightBtnClickListener(new HeaderBar.OnCustonClickListener() {
            @Override
            public void customClick(View v) {
                shareNews();
            }
        });
        headerBar.setOnTitleTextClickListsner(new HeaderBar.OnCustonClickListener() {
            @Override
            public void customClick(View v) {
                swipeTarget.scrollToPosition(0);
            }
        });
    }

    /**
     * Reads the news id, province, city and isShelf from the launching intent, and the user id
     * from preferences. It also creates the loading dialog.
     */
    private void readIntentExtras() {
        loadingDialog = new LoadingDialog(context);
        // The launching intent must carry extras. The news id comes from the key "id".
        newsId = getIntent().getExtras().getInt("id");
        userId = SharedPrefs.getInt("userid");
        province = getIntent().getExtras().getString("province");
        city = getIntent().getExtras().getString("city");
        isShelf = getIntent().getExtras().getInt("isShelf");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Posts newsId, userId and isShelf as a JSON body with a 10-second connect timeout. Only codes
     * 200 and 700 lead to any action.
     */
    private void loadNewsDetail() {
        // Reset before each request and set true only after a code 200 response has been parsed.
        newsLoaded = false;
        String url = ApiConfig.QUERY_BASE_URL + "v1/news/detail";
        RequestParams requestParams = new RequestParams(url);
        JSONObject params = new JSONObject();
        try {
            params.put("newsId", newsId);
            params.put("userId", userId);
            params.put("isShelf", isShelf);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("params", params.toString());

        ((BaseParams) requestParams).setBodyContent(params.toString());
        requestParams.setConnectTimeout(10000);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    Log.e("result", result);
                    JSONObject resultJson = new JSONObject(result);
                    // On code 200, the parsed detail replaces newsDetail and message 1 starts the
                    // first-load logic or a rebuild.
                    if (resultJson.getString("code").equals("200")) {

                        Gson gson = new Gson();
                        NewsDetailBean newsBean = gson.fromJson(result, NewsDetailBean.class);
                        newsDetail = newsBean.getData();
                        Message message = new Message();
                        message.what = 1;
                        newsLoaded = true;
                        handler.sendMessage(message);

                    }
                    // Code 700 shows the server's message and closes the screen.
                    if (resultJson.getString("code").equals("700")) {
                        String result2 = resultJson.getString("result");
                        ToastUtils.showToast(context, result2);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(logTag, "onError: " + ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(logTag, "onCancelled: " + cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Recommendations are scoped by the user's province and city from the intent. The request asks
     * for page 1 with 2 items.
     */
    private void loadRecommendNews() {
        String url = ApiConfig.QUERY_BASE_URL + "v1/news/list";
        RequestParams requestParams = new RequestParams(url);
        JSONObject params = new JSONObject();
        try {
            // These request fields are fixed values, unlike the user id and location.
            params.put("currPage", 1);
            params.put("pageSize", 2);
            params.put("topicId", -1);
            params.put("flag", "1");
            params.put("userId", userId);
            params.put("province", province);
            params.put("city", city);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((BaseParams) requestParams).setBodyContent(params.toString());
        requestParams.setConnectTimeout(10000);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    Log.e("result", result);
                    JSONObject resultJson = new JSONObject(result);
                    // fl1 is made visible as soon as a code 200 arrives. Message 5, after the
                    // rebuild, hides it again.
                    if (resultJson.getString("code").equals("200")) {
                        fl1.setVisibility(View.VISIBLE);
                        Gson gson = new Gson();
                        TjnewsBean bean = gson.fromJson(result, TjnewsBean.class);
                        List<TjnewsBean.DataBean.NewsBean> recommendationList = bean.getData().getNews();
                        // Refilled in place so newsAdapter, which holds this list, sees the new
                        // items on the next rebuild.
                        recommend.clear();
                        recommend.addAll(recommendationList);
                        Message message = new Message();
                        message.what = 2;
                        handler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(logTag, "onError: " + ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(logTag, "onCancelled: " + cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Fetches the first comment page for the current news. update picks the reply message: true
     * sends 4 (footer from commentCount), false sends 0 (first-load path, then the rebuild in case
     * 2).
     */
    private void loadComments(final boolean update) {
        String url = ApiConfig.QUERY_BASE_URL + "v1/news/comment/get";
        RequestParams requestParams = new RequestParams(url);
        JSONObject params = new JSONObject();
        try {
            // currPage and pageSize are fields that stay at 1 and 10 in this code.
            params.put("currPage", currPage);
            params.put("pageSize", pageSize);
            params.put("objectId", newsId);
            params.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ((BaseParams) requestParams).setBodyContent(params.toString());
        requestParams.setConnectTimeout(10000);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultJson = new JSONObject(result);
                    Log.e("getcomment", result);
                    if (resultJson.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        AllCommentBean allCommentBean = gson.fromJson(result, AllCommentBean.class);
                        AllCommentBean.DataBean commentData = allCommentBean.getData();
                        // allSize is the total across all pages, not just the 10 rows loaded. The
                        // footer's remaining count is taken from it.
                        commentCount = commentData.getAllSize();/*将评论数保存下来*/
                        comments.clear();
                        comments.addAll(commentData.getComments());
                        Message message = new Message();
                        // A comment response that is not code 200 sends no message, so the view is
                        // not rebuilt.
                        if (update == true) {
                            message.what = 4;
                        } else {
                            message.what = 0;
                        }
                        handler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(logTag, "onError: " + ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("message", cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Sends a praise (flag 1) or withdraw (flag 2) for one comment. The returned praiseCount is
     * written into the row behind the given holder.
     */
    private void praiseComment(int commentId, int userId, int flag, final ViewHolder holder) {
        String url = ApiConfig.QUERY_BASE_URL + "v1/news/comment/praise";
        RequestParams requestParams = new RequestParams(url);
        JSONObject params = new JSONObject();
        try {
            params.put("objectId", commentId);
            params.put("userId", userId);
            params.put("flag", flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((BaseParams) requestParams).setBodyContent(params.toString());
        requestParams.setConnectTimeout(10000);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject result = new JSONObject(response);
                    // Reads praiseCount without checking the response code, so a reply without
                    // that key ends in the JSONException handler and the count stays as it was.
                    praiseCount = result.getInt("praiseCount");            
                    ((TextView)holder.getView(R.id.zan_number_tv)).setText(String.valueOf(praiseCount));                    
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(logTag, "onError: " + ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("message", cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Needs a stored token. The dialog's send callback waits 1000 ms, then hides the dialog's
     * loading state, posts the comment and dismisses the dialog.
     */
    @OnClick(R.id.tv_input_content)
    public void inputComment() {
        String token = SharedPrefs.getString("token");
        if (!"".equals(token)) {
            inputDialog = new KeyMapDailog("写评论", new KeyMapDailog.OnSendListener() {
                @Override
                public void onSend(String content) {
                    // The post runs inside the delayed Runnable, so the request leaves about a
                    // second after the send tap.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            inputDialog.hideLoadingDialog();
                            postComment(newsId,  content);
                            inputDialog.dismiss();
                        }
                    }, 1000);
                }
            });
            inputDialog.show(getSupportFragmentManager(), "dialog");
        } else {
            ToastHelper.showToast(context, "请先登录");
            SessionUtils.clear();
            LoginHelper.startLogin((BaseActivity) context);
        }
    }

    /**
     * Flips the news praise icon at once and sends flag 2 to withdraw or flag 1 to praise. The
     * count text changes only when the server replies with code 200.
     */
    @OnClick(R.id.dianzan_tv)
    public void zantoComment() {
        String token = SharedPrefs.getString("token");
        if (!"".equals(token)) {
            if (isZanned) {
                praiseNews(2);
                isZanned = false;
                zanPic.setImageResource(R.drawable.dz);
            } else {
                praiseNews(1);
                isZanned = true;
                zanPic.setImageResource(R.drawable.dzxz);
            }
        } else {
            ToastHelper.showToast(context, "请先登录");
            SessionUtils.clear();
            LoginHelper.startLogin((BaseActivity) context);
        }
    }

    /**
     * Updates the star icon and flag first, then sends collect (1) or remove (2). collectNews
     * undoes the change if the request fails.
     */
    @OnClick(2131296885)
    public void collection() {
        String token = SharedPrefs.getString("token");
        if (!"".equals(token)) {
            if (collected == false) {
                collPic.setImageResource(R.drawable.xing_b);
                collected = true;
                collectNews(1);
            } else {
                collPic.setImageResource(R.drawable.icon_favor_start_off);
                collected = false;
                collectNews(2);
            }
        } else {
            ToastHelper.showToast(context, "请先登录");
            SessionUtils.clear();
            LoginHelper.startLogin((BaseActivity) context);
        }
    }
    /**
     * Opens the full comment screen for this news at page 1.
     */
    @OnClick(2131296895)
    public void seeAllCurrent(){
        NavigationHelper.navigateWithExtras(context, OneLevelCommentActivity.class,
                "newsid", newsId, "userid", userId, "page", 1, false);
    }

    HeaderAndFooterWrapper headerAdapter;
    boolean praised=false;
    /**
     * Posts a comment with objectType 1 for the given news id. The server's result message is
     * always shown as a toast. Code 200 starts the comment reload chain: message 3, then
     * loadComments(true), then message 4, then message 5.
     */
    private void postComment(int id, String comment) {
        String url = ApiConfig.ACTION_BASE_URL + "v1/news/comment";
        RequestParams requestParams = new RequestParams(url);
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
            params.put("objectId", id);
            params.put("content", comment);
            params.put("objectType", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        ((BaseParams) requestParams).setBodyContent(params.toString());
        requestParams.setConnectTimeout(10000);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject result = new JSONObject(response);
                    String result2 = result.getString("result");
                    ToastHelper.showToast(context, result2);
                    // Success sets commentPosted, so the delayed message 5 that follows the
                    // rebuild scrolls to the first comment.
                    if (result.getString("code").equals("200")) {
                        fl1.setVisibility(View.VISIBLE);       
                        commentPosted = true;
                        Message msg = new Message();
                        msg.what = 3;
                        handler.sendMessage(msg);

                    }
                    if(result.getString("code").equals("400")){
                        String s = result.getString("result");
                        ToastHelper.showToast(context, s);
                    }
                    // Code 600 clears the session and sends the user to login.
                    if(result.getString("code").equals("600")){
                        ToastHelper.showToast(context, "请先登录");
                        SessionUtils.clear();
                        LoginHelper.startLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(logTag, "onError: " + ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("message", cex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }
    /**
     * Sends a praise (flag 1) or withdraw (flag 2) for the news. Only a code 200 reply updates the
     * count shown beside the icon.
     */
    private void praiseNews(int flag) {
        String url = ApiConfig.ACTION_BASE_URL + "v1/news/praise";
        RequestParams requestParams = new RequestParams(url);
        JSONObject params = new JSONObject();
        try {
            params.put("newsId", newsId);
            params.put("userId", userId);
            params.put("flag", flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((BaseParams) requestParams).setBodyContent(params.toString());
        requestParams.setConnectTimeout(10000);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject result = new JSONObject(response);
                    String result2 = result.getString("result");
                    // praiseCount is read as a string and shown in parentheses, matching the
                    // format used in updateZanAndCollectState.
                    if (result.getString("code").equals("200")) {
                        String praiseCount = result.getString("praiseCount");
                        zanNum.setText("("+praiseCount+")");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(logTag, "onError: " + ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(logTag, "onCancelled: " + cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Sends collect (flag 1) or remove (flag 2) for this news. On code 200 it shows the server's
     * message and notifies CollectionNotifier: 1 after a removal, 0 after a collect.
     */
    private void collectNews(final int flag) {
        String url = ApiConfig.ACTION_BASE_URL + "v1/news/collect";
        RequestParams requestParams = new RequestParams(url);
        JSONObject params = new JSONObject();
        try {
            params.put("object_id", newsId);
            params.put("userId", userId);
            params.put("flag", flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        ((BaseParams) requestParams).setBodyContent(params.toString());
        requestParams.setConnectTimeout(10000);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject result = new JSONObject(response);             
                    if (result.getString("code").equals("200")) {
                        String result2 = result.getString("result");
                        ToastHelper.showToast(context, result2);
                        // Other listeners are told which way the collection changed through the
                        // value passed to notifyChanged.
                        if (flag == 2) {
                            CollectionNotifier.notifyChanged(1);
                        } else if (flag == 1) {
                            CollectionNotifier.notifyChanged(0);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(logTag, "onError: " + ex.getMessage());
                // Reverts the optimistic toggle. A failed collect (flag 1) sets collected back to
                // false, and a failed removal (flag 2) sets it back to true. The star is redrawn
                // to match.
                collected = flag != 1;
                collPic.setImageResource(collected ? R.drawable.xing_b : R.drawable.icon_favor_start_off);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(logTag, "onCancelled: " + cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * Shelf value read from the intent and sent with the detail request. It stays 0 when the extra
     * is absent.
     */
    private int isShelf=0;
    /**
     * Builds a one-key share from the loaded detail: title, share text, first image if any, and
     * the same link used for title, page and site URLs.
     */
    private void shareNews() {
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(newsDetail.getNewsTitle());
        // Example: with newsId 42 and userId 7, the link ends in
        // "?id=42&userid=7&type=6&data=42,userid7".
        oks.setTitleUrl(shareBaseUrl + "?id=" + newsId + "&userid=" + userId+ "&type=6"+"&data="+newsId+",userid"+userId);
        oks.setText(newsDetail.getShareContent());
        // 新闻可能没有配图
        String img = null;
        // The news may carry no images. In that case no image is attached.
        if (newsDetail.getNewsImg() != null && newsDetail.getNewsImg().size() > 0) {
            img = newsDetail.getNewsImg().get(0);
        }
        // An image string containing "/sdcard/" is passed as a local file path. Any other string
        // is passed as an image URL.
        if (img != null && img.contains("/sdcard/")) {
            oks.setImagePath(img);
        } else if (img != null) {
            oks.setImageUrl(img);
        }
        oks.setUrl(shareBaseUrl + "?id=" + newsId + "&userid=" + userId+ "&type=6"+"&data="+newsId+",userid"+userId);
        oks.setComment(newsDetail.getNewsTitle());
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(shareBaseUrl + "?id=" + newsId + "&userid=" + userId+ "&type=6"+"&data="+newsId+",userid"+userId);
        // The share result goes to ShareCallback together with the page value and the news id.
        oks.setCallback(new ShareCallback(context, page, newsId));
        oks.show(this);
    }

    /**
     * Coming back to the screen reloads all three sources. The comment reload uses update=true, so
     * its reply comes back as message 4.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadRecommendNews();
        loadNewsDetail();
        loadComments(true);
    }

    /*监听webview的页面加载完毕事件*/
    private class DetailWebViewClient extends WebViewClient {
        /**
         * Links tapped in the article load inside the same WebView. Returning true tells the
         * WebView the load has been handled here.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    /**
     * Releases the current article WebView when the activity ends. Earlier WebViews were already
     * destroyed at each rebuild.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (contentWebView != null) {
            //用到了WebView控件，Activity退出时一定要释放先再来销毁webview
            contentWebView.removeAllViews();
            contentWebView.destroy();
        }
    }

}
