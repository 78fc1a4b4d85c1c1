/*
 * Shows a paged news feed with an auto-turning banner header for a selected city, filled from two
 * JSON POST endpoints. The first successful location fix, a city picked in the chooser screen, or
 * a pull-to-refresh starts loadBanners and loadNewsList. Their success callbacks fill shared
 * fields (newsList, the banner lists, totalPages, hasBanner) and post a message to the handler,
 * which either rebuilds the RecyclerView through setupRecyclerView or only notifies the existing
 * adapter. Rows and banner pages open news details, topic news or a web page, depending on each
 * item's type. A sticky event-bus subscriber toggles the unread-message dot.
 */
package com.soldemex.trafficsound.frag;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.BLActivity;
import com.soldemex.trafficsound.activity.BaseActivity;
import com.soldemex.trafficsound.activity.ChoseCityActivity;
import com.soldemex.trafficsound.activity.MainActivity;
import com.soldemex.trafficsound.activity.NewsDetailsActivity;
import com.soldemex.trafficsound.activity.StartWebviewActivity;
import com.soldemex.trafficsound.activity.ZTNewsActivity;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.BannerBean;
import com.soldemex.trafficsound.modle.MessageEventBusBean;
import com.soldemex.trafficsound.modle.NewsFragBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.view.BannerViewHolder;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.BaseParams;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as both the refresh listener and the load-more listener of swipeToLoadLayout;
 * setupRecyclerView registers it.
 */
public class NewsFrag extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.tv_city)
    TextView cityName;
    @BindView(R.id.red_dot_news)
    View redDot;
    /**
     * Raw banner response list. loadBanners reads its elements at indexes 1 to 4 as parallel
     * lists, and it is cleared when a new city is chosen.
     */
    List<BannerBean.DataBean> banners;
    /**
     * Read once in initViewsAndData; onGetMessageCount treats 0 as a signed-out user.
     */
    int userId;
    /**
     * Image paths and target URLs of the banner pages, indexed by banner position; when there are
     * no paths the banner view is hidden.
     */
    List<String> bannerPaths = new ArrayList<>();
    List<String> bannerUrls = new ArrayList<>();
    private CommonAdapter newsAdapter;
    private String logTag = "NewsFrag";
    /**
     * Backing list shared with newsAdapter. Network callbacks append to it, and the handler then
     * refreshes the views.
     */
    List<NewsFragBean.DataBean.NewsBean> newsList = new ArrayList<>();
    /**
     * Page size sent with each list request. currentPage is 1-based, and onLoadMore increments it
     * before checking it against totalPages.
     */
    private Integer pageSize = 5;
    private Integer currentPage = 1;
    /**
     * Set once the first list load has started, so later location events neither reload the list
     * nor overwrite the chosen city.
     */
    boolean locationLoaded = false;
    /**
     * Makes the first successful location fix show the fixed label "头条" instead of the real city.
     */
    boolean firstLocation = true;
    /**
     * Set by onRefresh so that the next successful list response replaces newsList instead of
     * appending to it.
     */
    boolean resetListOnLoad = false;
    /**
     * Page count (allPages) taken from the last list response.
     */
    int totalPages;
    NewsFragBean newsResponse;
    /**
     * Whether a banner header sits at adapter position 0; while it is true, row clicks subtract
     * one from the position.
     */
    boolean hasBanner = true;
    private String token;
    private String province;
    private String city;
    /**
     * Parallel to bannerPaths. For each banner position, these hold the kind of click target (1
     * web page, 2 news details, anything else topic news) and the object id.
     */
    private List<Integer> bannerObjectTypes;
    private List<Integer> bannerObjectIds;
    /**
     * Created on the fragment's thread, so network callbacks hand UI work to that thread's looper.
     * Messages 0 (news loaded) and 1 (banners loaded) rebuild the list and its header; message 2
     * (more news) only refreshes the current adapter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    setupRecyclerView(false);
                    break;
                case 1:
                    setupRecyclerView(false);
                    break;
                case 2:
                    swipeTarget.getAdapter().notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.frag_news;
    }

    @Override
    protected void initViewsAndData(Bundle savedInstanceState) {
        // Caches the user id and token; the token is sent with banner requests. Registration also
        // delivers the last sticky message event straight away, so the red dot is right from the
        // start.
        userId = SharedPrefs.getInt("userid");
        token = SharedPrefs.getString("token");
        EventBus.getDefault().register(this);
        // Binds each news row: title, date, read count and label badges, then one of several image
        // layouts chosen by image count and showType. Because rows are recycled, each branch sets
        // visibility explicitly.
        newsAdapter = new CommonAdapter<NewsFragBean.DataBean.NewsBean>(context, R.layout.item_recyclerview_news, newsList) {
            @Override
            protected void convert(ViewHolder holder, NewsFragBean.DataBean.NewsBean news, int position) {
                holder.setText(R.id.tv_title, news.getNewsTitle());
                final FrameLayout layout = (FrameLayout) holder.getView(R.id.fraglayout_center);
                ImageView singleImg = (ImageView) holder.getView(R.id.image_single);
                View imageBottom = holder.getView(R.id.view1);
                //初始化视图
                singleImg.setVisibility(View.GONE);
                imageBottom.setVisibility(View.GONE);

                List<String> newsLabel = news.getNewsLabel();
                holder.setText(R.id.tv_news_time, news.getReleaseDate());
                // Counts of 10000 or more drop their last four digits and get the w suffix, e.g.
                // 123456 becomes "12w次"; smaller counts are shown in full with 次.
                if (news.getReadTimes() >= 10000) {
                    String str = String.valueOf(news.getReadTimes());
                    holder.setText(R.id.read_No, str.substring(0, str.length() - 4) + "w次");
                } else if (news.getReadTimes() < 10000) {
                    holder.setText(R.id.read_No, String.valueOf(news.getReadTimes()) + "次");
                }
                // topicId -1 marks ordinary news, which shows its own labels; any other value is
                // topic news, which shows the fixed label "专题新闻".
                if (news.getTopicId() == -1) {
                    if (newsLabel != null && !newsLabel.isEmpty()) {
                        if (newsLabel.size() > 0) {
                            // One or two labels each get their own badge. Three or more are joined
                            // into the first badge, separated by three spaces, and only the first
                            // three are used.
                            switch (newsLabel.size()) {
                                case 1:
                                    holder.setVisible(R.id.tv_blue_01, true);
                                    holder.setText(R.id.tv_blue_01, newsLabel.get(0));
                                    holder.setVisible(R.id.tv_blue_02, false);
                                    holder.setVisible(R.id.tv_blue_03, false);
                                    break;
                                case 2:
                                    holder.setVisible(R.id.tv_blue_01, true);
                                    holder.setVisible(R.id.tv_blue_02, true);
                                    holder.setText(R.id.tv_blue_01, newsLabel.get(0));
                                    holder.setText(R.id.tv_blue_02, newsLabel.get(1));
                                    holder.setVisible(R.id.tv_blue_03, false);
                                    break;
                                case 3:
                                    holder.setText(R.id.tv_blue_01, newsLabel.get(0) + "   " + newsLabel.get(1) + "   " + newsLabel.get(2));
                                    holder.setVisible(R.id.tv_blue_01, true);
                                    holder.setVisible(R.id.tv_blue_02, false);
                                    holder.setVisible(R.id.tv_blue_03, false);
                                    break;
                                default:
                                    holder.setText(R.id.tv_blue_01, newsLabel.get(0) + "   " + newsLabel.get(1) + "   " + newsLabel.get(2));
                                    holder.setVisible(R.id.tv_blue_01, true);
                                    holder.setVisible(R.id.tv_blue_02, false);
                                    holder.setVisible(R.id.tv_blue_03, false);
                                    break;
                            }
                        }
                    } else {
                        // Without labels, every badge is hidden.
                        holder.setVisible(R.id.tv_blue_01, false);
                        holder.setVisible(R.id.tv_blue_02, false);
                        holder.setVisible(R.id.tv_blue_03, false);
                    }
                } else {
                    holder.setVisible(R.id.tv_blue_01, true);
                    holder.setText(R.id.tv_blue_01, "专题新闻");
                    holder.setVisible(R.id.tv_blue_02, false);
                    holder.setVisible(R.id.tv_blue_03, false);
                }
                // The layout is chosen by image count. One image follows showType (1 gives the
                // framed small image, 2 the large single image with its bottom view); two images
                // use the two-image group; three or more use the three-image group.
                if (news.getNewsImg() != null && !news.getNewsImg().isEmpty()) {
                    if (news.getNewsImg().size() == 1) {
                        if (news.getShowType() == 1) {
                            holder.setVisible(R.id.one_image, true);
                            holder.setVisible(R.id.two_image, false);
                            holder.setVisible(R.id.three_image, false);
                            singleImg.setVisibility(View.GONE);
                            imageBottom.setVisibility(View.GONE);
                            layout.setVisibility(View.VISIBLE);
                            List<String> strlist = news.getNewsImg();
                            // Empty URL strings are never passed to Glide.
                            if (!"".equals(strlist.get(0))) {
                                Glide.with(context).load(strlist.get(0)).into((ImageView) holder.getView(R.id.one_image));
                            }
                        } else if (news.getShowType() == 2) {
                            singleImg.setVisibility(View.VISIBLE);
                            imageBottom.setVisibility(View.VISIBLE);
                            layout.setVisibility(View.GONE);
                            List<String> strlist = news.getNewsImg();
                            if (!"".equals(strlist.get(0))) {
                                Glide.with(context).load(strlist.get(0)).into(singleImg);
                            }
                        }
                    } else if (news.getNewsImg().size() == 2) {
                        holder.setVisible(R.id.one_image, false);
                        holder.setVisible(R.id.two_image, true);
                        holder.setVisible(R.id.three_image, false);
                        layout.setVisibility(View.VISIBLE);
                        singleImg.setVisibility(View.GONE);
                        imageBottom.setVisibility(View.GONE);
                        List<String> strlist = news.getNewsImg();
                        switch (strlist.size()) {
                            case 1:
                                if (!"".equals(strlist.get(0))) {
                                    Glide.with(context).load(strlist.get(0)).into((ImageView) holder.getView(R.id.img_2_01));
                                }
                                break;
                            case 2:
                                if (!"".equals(strlist.get(0))) {
                                    Glide.with(context).load(strlist.get(0)).into((ImageView) holder.getView(R.id.img_2_01));
                                }
                                if (!"".equals(strlist.get(1))) {
                                    Glide.with(context).load(strlist.get(1)).into((ImageView) holder.getView(R.id.img_2_02));
                                }
                                break;
                        }
                    } else {
                        layout.setVisibility(View.VISIBLE);
                        holder.setVisible(R.id.one_image, false);
                        holder.setVisible(R.id.two_image, false);
                        holder.setVisible(R.id.three_image, true);
                        singleImg.setVisibility(View.GONE);
                        imageBottom.setVisibility(View.GONE);
                        List<String> strlist = news.getNewsImg();
                        switch (strlist.size()) {
                            case 1:
                                if (!"".equals(strlist.get(0))) {
                                    Glide.with(context).load(strlist.get(0)).into((ImageView) holder.getView(R.id.img_01));
                                }
                                break;
                            case 2:
                                if (!"".equals(strlist.get(0))) {
                                    Glide.with(context).load(strlist.get(0)).into((ImageView) holder.getView(R.id.img_01));
                                }
                                if (!"".equals(strlist.get(1))) {
                                    Glide.with(context).load(strlist.get(1)).into((ImageView) holder.getView(R.id.img_02));
                                }
                                break;
                            case 3:
                                if (!"".equals(strlist.get(0))) {
                                    Glide.with(context).load(strlist.get(0)).into((ImageView) holder.getView(R.id.img_01));
                                }
                                if (!"".equals(strlist.get(1))) {
                                    Glide.with(context).load(strlist.get(1)).into((ImageView) holder.getView(R.id.img_02));
                                }
                                if (!"".equals(strlist.get(2))) {
                                    Glide.with(context).load(strlist.get(2)).into((ImageView) holder.getView(R.id.img_03));
                                }
                                break;
                        }
                    }
                }
            }
        };
    }

    /**
     * Sticky, so the last posted MessageEventBusBean arrives right after register() in
     * initViewsAndData. The dot appears only for a signed-in user (userId not 0) whose message is
     * "messageCount"; any other message hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetMessageCount(MessageEventBusBean messageEventBusBean) {
        if (userId != 0) {
            if (messageEventBusBean.getMessage().equals("messageCount")) {
                redDot.setVisibility(View.VISIBLE);
            } else {
                redDot.setVisibility(View.GONE);
            }
        } else {
            redDot.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the whole list stack each time data arrives: listeners, layout manager, a new
     * header wrapper around newsAdapter and a newly inflated banner header. It reads hasBanner and
     * the banner lists here, so calling it after loadBanners succeeds is what makes the banner
     * header appear or disappear.
     */
    private void setupRecyclerView(boolean isFresh) {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        newsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // the banner header occupies the first position
                if (hasBanner)
                    position--;
                // With the banner header shown, a tap at adapter position 3 reads newsList.get(2).
                int topid = newsList.get(position).getId();
                int userid = SharedPrefs.getInt("userid");
                Intent newsDetailsIntent = new Intent();
                int topicid = newsList.get(position).getTopicId();
                // Ordinary news opens NewsDetailsActivity with the news id, user and location;
                // topic news opens ZTNewsActivity with the topic id.
                if (topicid == -1) {
                    newsDetailsIntent.putExtra("id", topid);
                    newsDetailsIntent.putExtra("userid", userid);
                    newsDetailsIntent.putExtra("province", province);
                    newsDetailsIntent.putExtra("city", city);
                    openActivity(NewsDetailsActivity.class, newsDetailsIntent);
                } else {
                    newsDetailsIntent.putExtra("userid", userid);
                    newsDetailsIntent.putExtra("topicid", topicid);
                    openActivity(ZTNewsActivity.class, newsDetailsIntent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        swipeTarget.setLayoutManager(linearLayoutManager);
        // The wrapper places the optional banner header before newsAdapter's rows; adding the
        // header shifts every row position by one.
        final HeaderAndFooterWrapper mHeader = new HeaderAndFooterWrapper<>(newsAdapter);
        View headView = LayoutInflater.from(context).inflate(R.layout.header_view_news, null);
        ConvenientBanner banner = (ConvenientBanner) headView.findViewById(R.id.banner);
        // Without banner images, the banner view inside the header is hidden, but the header
        // itself is still added while hasBanner is true.
        if (bannerPaths == null || bannerPaths.size() < 1) {
            banner.setVisibility(View.GONE);
        }
        // Pages are built from bannerPaths. The banner turns every 2000 ms, shows centred page
        // dots and can also be swiped by hand.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return createViewHolder();
            }

            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        }, bannerPaths).setPointViewVisible(true)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .startTurning(2000L)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setManualPageable(true);
        //设置点击事件，下标是从0开始
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the parallel lists filled by loadBanners. Type 1 opens the
                // banner URL in a web view, type 2 opens news details with isShelf 1, and any
                // other type opens the topic news screen.
                Integer isSpecialNews = bannerObjectTypes.get(position);
                int userid = SharedPrefs.getInt("userid");
                Integer objectId = bannerObjectIds.get(position);
                if (isSpecialNews == 1) {
                    //轮播图跳转
                    if (bannerUrls != null) {
                        Intent intent = new Intent(context, StartWebviewActivity.class);
                        intent.putExtra("url", bannerUrls.get(position));
                        startActivity(intent);
                    }
                } else if (isSpecialNews == 2) {
                    //普通新闻跳转
                    Intent intent = new Intent(context, NewsDetailsActivity.class);
                    intent.putExtra("id", objectId);
                    intent.putExtra("userid", userid);
                    intent.putExtra("province", province);
                    intent.putExtra("city", city);
                    intent.putExtra("isShelf", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, ZTNewsActivity.class);
                    intent.putExtra("userid", userid);
                    intent.putExtra("topicid", objectId);
                    openActivity(ZTNewsActivity.class, intent);
                }
            }
        });
        // The header is added only when the last banner response had entries, which matches the
        // position adjustment in the row click handler.
        if (hasBanner)
            mHeader.addHeaderView(headView);
        swipeTarget.setAdapter(mHeader);
    }


    @OnClick(R.id.tv_boomNews)
    public void onBoomNewsClick() {

        // A non-empty stored token counts as signed in and opens BLActivity with the byte extra 2
        // under baol_key. Otherwise the session is cleared and login starts, which needs the host
        // to be a BaseActivity.
        if (!"".equals(SharedPrefs.getString("token"))) {
            Intent intent = new Intent();
            intent.putExtra("baol_key", (byte) 2);
            openActivity(BLActivity.class, intent);
        } else {
            ToastHelper.show(context, "请先登陆");
            SessionUtils.clear();
            LoginHelper.startLogin((BaseActivity) context);
        }
    }

    /**
     * Requires the host activity to be MainActivity, whose drawer it opens.
     */
    @OnClick(R.id.iv_mine)
    public void onMineClick() {
        ((MainActivity) getActivity()).openDrawer();
    }

    @OnClick(R.id.tv_city)
    public void onCityClick() {
        // Request code 1 is matched in onActivityResult, which expects result code 2 and the
        // chosen city in the data extra.
        Intent intent = new Intent(context, ChoseCityActivity.class);
        startActivityForResult(intent, 1);
    }


    @Override
    public void onLoadMore() {
        // After a 1 s delay, advances the page and loads it only if it is within totalPages. For
        // example, with totalPages 3 and currentPage 3, the page becomes 4 and only the no-more
        // toast appears. The load-more spinner stops either way, before the request completes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                currentPage++;
                if (currentPage <= totalPages) {
                    loadNewsList(cityName.getText().toString(), true);
                } else {
                    ToastHelper.show(context, "没有更多了 ");
                }
                swipeToLoadLayout.setLoadingMore(false);
            }
        }, 1000);

    }


    @Override
    public void onRefresh() {
        // Banners reload at once, but the list reset waits 1 s. Clearing newsList and setting
        // resetListOnLoad means onSuccess clears the list again before adding page 1; the full
        // rebuild (message 0) follows.
        loadBanners(cityName.getText().toString());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                newsList.clear();
                currentPage = 1;
                resetListOnLoad = true;
                loadNewsList(cityName.getText().toString(), false);
                swipeToLoadLayout.setRefreshing(false);
            }
        }, 1000);
    }

    /**
     * 加载新闻列表
     */
    private void loadNewsList(String city, final boolean isLoadMore) {
        // Posts a JSON body asking for one page of ordinary news (topicId -1) for the given city,
        // with a fixed province and a 10 s connect timeout. Only a response whose code is "200"
        // changes any state; errors and cancellations are just logged.
        String getUrl = ApiConfig.BASE_URL + "v1/news/list";
        RequestParams params = new RequestParams(getUrl);
        JSONObject userinfo = new JSONObject();
        try {
            userinfo.put("currPage", currentPage);
            userinfo.put("pageSize", pageSize);
            userinfo.put("topicId", -1);
            userinfo.put("flag", "0");
            userinfo.put("province", "浙江省");
            userinfo.put("city", city);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((BaseParams) params).setBodyContent(userinfo.toString());
        params.setConnectTimeout(10000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject jsonObject;

                try {
                    Log.e("result", result);
                    jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    // Stores totalPages, then either replaces newsList (after a refresh) or keeps
                    // it and scrolls to where the first new row will appear. For example, with the
                    // header at 0 and 10 rows already loaded, that is position 11.
                    if (code.equals("200")) {
                        Gson gson = new Gson();
                        newsResponse = gson.fromJson(result, NewsFragBean.class);
                        totalPages = newsResponse.getData().getAllPages();
                        List<NewsFragBean.DataBean.NewsBean> tempNewsList = newsResponse.getData().getNews();
                        if (resetListOnLoad) {
                            newsList.clear();
                            resetListOnLoad = false;
                        } else {
                            swipeTarget.scrollToPosition(newsList.size() + 1);
                        }
                        newsList.addAll(tempNewsList);
                        Message msg = new Message();
                        // A load-more only needs a data-set notification (2); any other load
                        // rebuilds the list and header (0).
                        if (isLoadMore) {
                            msg.what = 2;
                        } else {
                            msg.what = 0;
                        }

                        handler.sendMessage(msg);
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

    private void loadBanners(String city) {
        // Posts the user id, token, the fixed type "5", a fixed province and the city to fetch
        // banner data. On code "200" it resets the banner fields and posts message 1, which
        // rebuilds the list.
        String url = ApiConfig.BASE_URL + "v1/carousel";
        RequestParams params = new RequestParams(url);
        JSONObject userinfo = new JSONObject();
        try {
            userinfo.put("userId", userId);
            userinfo.put("userToken", token);
            userinfo.put("type", "5");
            userinfo.put("provice", "浙江省");
            userinfo.put("city", city);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((BaseParams) params).setBodyContent(userinfo.toString());
        params.setConnectTimeout(10000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject jsonObject;
                Gson gson = new Gson();
                try {
                    jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("200")) {
                        BannerBean bannerBean = gson.fromJson(result, BannerBean.class);
                        banners = bannerBean.getData();
                        hasBanner = true;
                        // An empty list turns the header off; a null list leaves hasBanner true.
                        if (banners != null && banners.size() == 0) {
                            hasBanner = false;
                        }
                        // The response list is read by index: element 1 supplies URLs, 2 image
                        // paths, 3 object types and 4 object ids. With fewer than five elements,
                        // the previous banner lists are kept.
                        if (banners != null && banners.size() > 4) {
                            BannerBean.DataBean urls = banners.get(1);
                            bannerUrls = urls.getUrl();
                            BannerBean.DataBean paths = banners.get(2);
                            bannerPaths = paths.getPath();
                            BannerBean.DataBean objectType = banners.get(3);
                            bannerObjectTypes = objectType.getObjectType();
                            BannerBean.DataBean objectId = banners.get(4);
                            bannerObjectIds = objectId.getObjectId();
                        }
                        Message msg = new Message();
                        msg.what = 1;
                        handler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                province = aMapLocation.getProvince();
                city = aMapLocation.getCity();
                // The first fix shows "头条" instead of the city name, so the first loads request
                // that label.
                if (firstLocation) {
                    city = "头条";
                    firstLocation = false;
                } else {
                    city = aMapLocation.getCity();
                }
                if (!locationLoaded) {
                    cityName.setText(city);
                    loadBanners(cityName.getText().toString());
                    loadNewsList(cityName.getText().toString(), false);
                    locationLoaded = true;
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 from the city chooser carries the new city. The list and banners are reset
        // and reloaded, and locationLoaded is set so later location fixes do not replace the
        // choice.
        if (requestCode == 1 && resultCode == 2) {
            city = data.getStringExtra("data");
            cityName.setText(city);
            newsList.clear();
            currentPage = 1;
            if (banners != null && banners.size() > 0)
                banners.clear();
            loadNewsList(city, false);
            loadBanners(city);
            locationLoaded = true;
        }
    }
}
