/*
 * Shows the news list of one topic in a pull-to-refresh, load-more list, with an optional advert
 * panel above it and a share button in the header. Nothing loads until a successful AMapLocation
 * event arrives over EventBus; the first such event starts the advert, banner and first-page news
 * requests with that province and city. Each xUtils POST callback stores its result in fields
 * (advertImage, advertUrl, the banner lists, topicData, newsList), and the list and banner
 * callbacks then post to messageHandler, which runs setupRecyclerView. Paging state lives in
 * currPage and clearOnLoad, shared by onRefresh, onLoadMore and loadNewsList.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.amap.api.location.AMapLocation;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.AdvertPicBean;
import com.soldemex.trafficsound.modle.BannerBean;
import com.soldemex.trafficsound.modle.ZTNewsBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.ShareCallback;
import com.soldemex.trafficsound.widget.dialog.LoadingDialog;
import com.soldemex.trafficsound.widget.HeaderBar;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * swipeToLoadLayout calls onRefresh and onLoadMore only after setupRecyclerView has registered
 * this activity as its listener.
 */
public class ZTNewsActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.hb_zt_news)
    HeaderBar                     headerBar;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout             swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView                  swipeTarget;
    @BindView(R.id.advert_panel)
    FrameLayout                   mAdvertPanel;
    /**
     * Shows the advert image; a click opens advertUrl in StartWebviewActivity.
     */
    @BindView(R.id.map_titl_back)
    ImageView                     mIvAdvert;
    @BindView(R.id.close_advert)
    ImageView                     mCloseAdvert;
    private LoadingDialog         loadingDialog;
    /**
     * Read from the "userid" intent extra, default 0; sent in every request body and passed on to
     * the details screen.
     */
    private int                   userId           = 0;
    /**
     * Passed only to ShareCallback, together with topicId.
     */
    private int                   contentType      = 8;
    private int                   topicId;
    /**
     * 1-based page number for loadNewsList; onLoadMore raises it and onRefresh lowers it, with 1
     * as the floor.
     */
    private int                   currPage         = 1;
    // 每次加载 10 条
    private int                   pageSize         = 10;
    /**
     * Backing list of the adapter: each successful page is appended, or replaces the contents when
     * clearOnLoad is set. Item clicks index into it by position.
     */
    private List<ZTNewsBean.DataBean.NewsBean> newsList = new ArrayList<ZTNewsBean.DataBean.NewsBean>();
    private                       com.zhy.adapter.recyclerview.CommonAdapter newsAdapter;
    private String logTag       = "ZTNewsActivity";
    List<String>                  bannerPaths      = new ArrayList<>();
    List<String>                  bannerUrls       = new ArrayList<>();
    /**
     * Makes only the first successful location event start the loads; later events just update
     * province and city.
     */
    boolean                       locationLoaded   = false;
    /**
     * Set by onRefresh so that the next successful list response replaces newsList instead of
     * appending; reset once consumed.
     */
    boolean                       clearOnLoad      = false;
    /**
     * Set by the close button; once true, every later setupRecyclerView run keeps the panel
     * hidden.
     */
    boolean                       advertClosed     = false;
    private String province;
    private String city;
    /**
     * Filled by loadAdverts; while it is null the advert panel stays hidden.
     */
    private String advertImage;
    private String advertUrl;
    /**
     * Data of the latest list response. Sharing and load-more do nothing until it is set; it
     * supplies allPages and the topic name.
     */
    ZTNewsBean.DataBean topicData;
    /**
     * topicId, userid and the type and data parameters are appended to this in showShareDialog.
     */
    private String shareUrlPrefix=ApiConfig.WEB_URL+"traffic/consultationDetails/consultationlist.html?id=";

    @Override
    protected int getLayoutId() {
        return R.layout.frag_zt_news;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //初始化分享所需appkey
        ShareSDK.initSDK(context, "YOUR_SHARESDK_APP_KEY");
        // Lets onLocationChanged receive AMapLocation events on the main thread, which is what
        // triggers all loading.
        EventBus.getDefault().register(this);
        // Must run before any request, because the requests read userId and topicId.
        readIntentExtras();
        initHeaderBar();
    }

    private void initHeaderBar() {
        headerBar.setRightBtnSrc(R.drawable.fx3);
        headerBar.setOnRightBtnClickListener(new HeaderBar.OnCustonClickListener() {
            @Override
            public void customClick(View v) {
                // 点击右边分享按钮
                showShareDialog();
            }
        });
    }

    private void showShareDialog() {
        // Does nothing until the first news page has loaded.
        if (topicData != null) {
            // The share link uses the userid stored in SharedPrefs, not the userId field from the
            // intent.
            int userid = SharedPrefs.getInt("userid");
            ShareSDK.initSDK(this);
            OnekeyShare oks = new OnekeyShare();
            //关闭sso授权
            oks.disableSSOWhenAuthorize();
            if (topicData != null) {
                oks.setTitle(topicData.getTopicName());
            }
            // Example: topicId 7 and userid 3 give shareUrlPrefix + "7&userid=3&type=10&data=7".
            // The same URL is used for the title URL, the URL and the site URL.
            oks.setTitleUrl(shareUrlPrefix + topicId + "&userid=" + userid + "&type=10&data=" + topicId);
            oks.setText(topicData.getTopicName());
            List<ZTNewsBean.DataBean.NewsBean> news = topicData.getNews();
            // The share image is the first image of the first news item on the current page; it is
            // skipped when the page is empty or that item has no image.
            if (news.size() != 0 && news.get(0).getNewsImg().size() > 0) {
                String imagePath = news.get(0).getNewsImg().get(0);
                // A path containing "/sdcard/" is shared as a local file, and any other non-null
                // path as a remote URL.
                if (imagePath != null && imagePath.contains("/sdcard/")) {
                    oks.setImagePath(imagePath);
                } else if (imagePath != null) {
                    oks.setImageUrl(imagePath);
                }
            }
            oks.setUrl(shareUrlPrefix + topicId + "&userid=" + userid + "&type=10&data=" + topicId);
            oks.setComment(topicData.getTopicName());
            oks.setSite(getString(R.string.app_name));
            oks.setSiteUrl(shareUrlPrefix + topicId + "&userid=" + userid + "&type=10&data=" + topicId);
            oks.setCallback(new ShareCallback(context, contentType, topicId));
            oks.show(this);
        }
    }

    private void readIntentExtras() {
        loadingDialog = new LoadingDialog(context);
        // Both values default to 0 when the extra is absent.
        userId = getIntent().getIntExtra("userid", 0);
        topicId = getIntent().getIntExtra("topicid", 0);
    }

    /**
     * Runs again on every list or banner response. Each run installs the listeners again; the
     * first run sets the adapter and later runs notify the one already set.
     */
    private void setupRecyclerView() {
        // The listeners are set here, so refresh and load-more are wired only after the first list
        // or banner response has arrived.
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // 设置 newsAdapter 数据
        newsAdapter = new com.zhy.adapter.recyclerview.CommonAdapter<ZTNewsBean.DataBean.NewsBean>(context, R.layout.item_recyclerview_ztnews, newsList) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, ZTNewsBean.DataBean.NewsBean news, int position) {
                holder.setText(R.id.news_title_tv, news.getNewsTitle());
                // Glide loads the first image URL as the thumbnail when the item has at least one
                // image.
                if (news.getNewsImg().size() > 0) {
                    Glide.with(context).load(news.getNewsImg().get(0)).into((ImageView) holder.getView(R.id.img_iv));
                }
                // Fetches each image source found in the HTML content through URL.openStream and
                // sizes it to its intrinsic bounds.
                Html.ImageGetter imgGetter = new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        Drawable drawable = null;
                        try {
                            URL url = new URL(source);
                            drawable = Drawable.createFromStream(url.openStream(), "");  // 获取网路图片
                        } catch (Exception e) {
                            // Returns null when the URL is malformed or the fetch fails.
                            return drawable;
                        }
                        drawable.setBounds(0, 0,
                                drawable.getIntrinsicWidth(),
                                drawable.getIntrinsicHeight());
                        return drawable;
                    }
                };
                if (news.getContent() != null) {
                    // String.valueOf keeps only the plain text of the parsed HTML.
                    holder.setText(R.id.tv_content, String.valueOf(Html.fromHtml(news.getContent(), imgGetter, null)));
                }
                // The label count picks the visible views: 1 label shows label_01, 2 show the
                // first two, and 3 or more show the first three, ignoring the rest. A null list
                // hides all three.
                if (news.getNewsLabel() != null) {
                    if (news.getNewsLabel().size() > 0 && news.getNewsLabel().size() < 2) {
                        holder.setText(R.id.label_01, news.getNewsLabel().get(0));
                        holder.getView(R.id.label_01).setVisibility(View.VISIBLE);
                        holder.getView(R.id.label_02).setVisibility(View.GONE);
                        holder.getView(R.id.label_03).setVisibility(View.GONE);
                    }
                    if (news.getNewsLabel().size() > 1 && news.getNewsLabel().size() < 3) {
                        holder.setText(R.id.label_01, news.getNewsLabel().get(0));
                        holder.setText(R.id.label_02, news.getNewsLabel().get(1));
                        holder.getView(R.id.label_01).setVisibility(View.VISIBLE);
                        holder.getView(R.id.label_02).setVisibility(View.VISIBLE);
                        holder.getView(R.id.label_03).setVisibility(View.GONE);
                    }
                    if (news.getNewsLabel().size() > 2) {
                        holder.setText(R.id.label_01, news.getNewsLabel().get(0));
                        holder.setText(R.id.label_02, news.getNewsLabel().get(1));
                        holder.setText(R.id.label_03, news.getNewsLabel().get(2));
                        holder.getView(R.id.label_01).setVisibility(View.VISIBLE);
                        holder.getView(R.id.label_02).setVisibility(View.VISIBLE);
                        holder.getView(R.id.label_03).setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.getView(R.id.label_01).setVisibility(View.GONE);
                    holder.getView(R.id.label_02).setVisibility(View.GONE);
                    holder.getView(R.id.label_03).setVisibility(View.GONE);
                }

                // Example: a read count of 42 is shown as "42次".
                holder.setText(R.id.read_No, news.getReadTimes() + "次");
                holder.setText(R.id.tv_news_time, news.getReleaseDate());
            }
        };

        newsAdapter.setOnItemClickListener(new com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                try {
                    // The position is used directly as an index into newsList; any exception is
                    // logged and the click ignored.
                    int newsId = newsList.get(position).getId();
                    Intent intent = new Intent();
                    intent.putExtra("id", newsId);
                    intent.putExtra("userid", userId);
                    // Province and city come from the latest location event.
                    intent.putExtra("province", province);
                    intent.putExtra("city", city);
                    navigateTo(NewsDetailsActivity.class, intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The layout manager is set only once, on the first run.
        if (swipeTarget.getLayoutManager() == null) {
            swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        }
        // No headers or footers are added to this wrapper here.
        HeaderAndFooterWrapper wrapper = new HeaderAndFooterWrapper(newsAdapter);
        // The panel is shown only when it has not been closed and advertImage has loaded. Since
        // loadAdverts posts no message, the advert appears on the next list or banner response
        // after it finishes.
        if (!advertClosed) {
            // 设置广告
            if (advertImage != null) {
                mAdvertPanel.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(advertImage)
                        .into(mIvAdvert);
                mCloseAdvert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAdvertPanel.setVisibility(View.GONE);
                        advertClosed = true;
                    }
                });
                mIvAdvert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (advertUrl != null) {
                            Intent intent = new Intent(context, StartWebviewActivity.class);
                            intent.putExtra("url", advertUrl);
                            startActivity(intent);
                        }
                    }
                });
            } else {
                mAdvertPanel.setVisibility(View.GONE);
            }
        } else {
            mAdvertPanel.setVisibility(View.GONE);
        }
        // The first run attaches the wrapper; later runs notify the adapter already attached,
        // which reads the updated newsList.
        if (swipeTarget.getAdapter() == null) {
            swipeTarget.setAdapter(wrapper);
        } else {
            swipeTarget.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore() {
        // Paging starts after a 1.5 second delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Before any list response there is no page count, so the spinner is stopped and
                // nothing is requested.
                if (topicData == null) {
                    swipeToLoadLayout.setLoadingMore(false);
                    return;
                }
                // Example: with allPages 3 and currPage 3, currPage becomes 4, which exceeds 3, so
                // a toast is shown and no request is sent.
                currPage++;
                int allPages = topicData.getAllPages();
                if (currPage <= allPages) {
                    loadNewsList(province, city);
                } else {
                    ToastHelper.show(context, "没有更多了");
                }
                // The spinner stops as soon as the request is sent, not when its response arrives.
                swipeToLoadLayout.setLoadingMore(false);
            }
        }, 1500);
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: currPage 2 becomes 1 and page 1 is loaded. From currPage 1 it drops to
                // 0, is reset to 1, page 1 is loaded and the "top" toast is shown. Both branches
                // set clearOnLoad, so the response replaces the list.
                currPage--;
                if (currPage == 0) {
                    currPage = 1;
                    clearOnLoad = true;
                    loadNewsList(province, city);
                    ToastHelper.show(context, "已经到顶了");
                    swipeToLoadLayout.setRefreshing(false);
                } else {
                    clearOnLoad = true;
                    loadNewsList(province, city);
                    swipeToLoadLayout.setRefreshing(false);
                }
            }
        }, 1500);
    }

    /**
     * 加载某专题新闻列表
     */
    private void loadNewsList(final String province, final String city) {
        // The request body holds the page, page size, topic, user, a fixed flag of "0" and the
        // location.
        String url = ApiConfig.NEWS_URL + "v1/news/list";
        RequestParams listParams = new RequestParams(url);
        JSONObject json = new JSONObject();
        try {
            json.put("currPage", currPage);
            json.put("pageSize", pageSize);
            json.put("topicId", topicId);
            json.put("userId", userId);
            json.put("flag", "0");
            json.put("province", province);
            json.put("city", city);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("listparams", json.toString());
        ((org.xutils.http.BaseParams) listParams).setBodyContent(json.toString());
        listParams.setConnectTimeout(10000);
        org.xutils.x.http().post(listParams, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    Log.e("listresult", result);
                    // 获取数据
                    if (object.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        ZTNewsBean ztNewsBean = gson.fromJson(result, ZTNewsBean.class);
                        // Each page replaces topicData, so allPages and the share data follow the
                        // latest response.
                        topicData = ztNewsBean.getData();
                        List<ZTNewsBean.DataBean.NewsBean> news = topicData.getNews();
                        // Clearing before the append is what lets a refresh replace the list
                        // instead of extending it.
                        if (clearOnLoad) {
                            newsList.clear();
                            clearOnLoad = false;

                        }
                        newsList.addAll(news);
                        // 内部数据设置完毕后，设置标题
                        headerBar.setTitle(topicData.getTopicName());
                        // 通知更新列表
                        Message message = new Message();
                        message.what = 0;
                        // messageHandler handles what 0 by running setupRecyclerView.
                        messageHandler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.d(logTag, "onError: " + throwable.getMessage());
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {
                Log.d(logTag, "onCancelled: " + e.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void loadBanners(String province, String city) {
        String url = ApiConfig.API_URL + "v1/carousel";
        RequestParams params = new RequestParams(url);
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("userToken", "");
            json.put("type", "5");
            json.put("provice", province);
            json.put("city", city);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((org.xutils.http.BaseParams) params).setBodyContent(json.toString());
        params.setConnectTimeout(10000);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    Log.e("result", result);
                    JSONObject object = new JSONObject(result);
                    if (object.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        BannerBean bannerBean = gson.fromJson(result, BannerBean.class);
                        List<BannerBean.DataBean> data = bannerBean.getData();
                        // The response must hold at least three entries: URLs come from index 1
                        // and paths from index 2.
                        BannerBean.DataBean bannerBean1 = data.get(1);
                        bannerUrls = bannerBean1.getUrl();
                        BannerBean.DataBean dataBean = data.get(2);
                        bannerPaths = dataBean.getPath();
                        // 通知更新轮播
                        Message message = new Message();
                        // what 1 is handled the same way as 0, so a banner response also rebuilds
                        // the list.
                        message.what = 1;
                        messageHandler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.d(logTag, "onError: " + throwable.getMessage());
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {
                Log.d(logTag, "onCancelled: " + e.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * EventBus 的监听事件
     *
     * @param event 传递过来的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(AMapLocation event) {
        // Only successful fixes count; each one updates province and city, which later paging
        // requests reuse.
        if (event != null && event.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            // 获取地区信息
            province = event.getProvince();
            city = event.getCity();
            // The three requests run independently, so their results can arrive in any order.
            if (!locationLoaded) {
                loadAdverts(province, city);
                loadBanners(province, city);
                loadNewsList(province, city);
                locationLoaded = true;
            }
        }
    }

    /**
     * 设置广告的URL
     *
     * @param province
     * @param city
     */
    private void loadAdverts(String province, String city) {
        String url = ApiConfig.API_URL + "v1/pics";
        RequestParams params = new RequestParams(url);
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            // userToken is read from SharedPrefs.
            json.put("userToken", SharedPrefs.getString("token"));
            json.put("type", "6");
            json.put("provice", province);
            json.put("city", city);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((org.xutils.http.BaseParams) params).setBodyContent(json.toString());
        params.setConnectTimeout(10000);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        AdvertPicBean advertPicBean = gson.fromJson(result, AdvertPicBean.class);
                        List<AdvertPicBean.DataBean> images = advertPicBean.getData();
                        // Only the first entry is used, for both the image and its click URL.
                        AdvertPicBean.DataBean dataBean = images.get(0);
                        // No message is posted, so the advert shows at the next setupRecyclerView
                        // run.
                        advertImage = dataBean.getImage();
                        advertUrl = dataBean.getImageUrl();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.d(logTag, "onError: " + throwable.getMessage());
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {
                Log.d(logTag, "onCancelled: " + e.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Runs on the thread the activity was created on. Codes 0 and 1 both lead to
     * setupRecyclerView, and any other code is ignored.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                case 1:
                    setupRecyclerView();
                    break;
            }
        }
    };
}
