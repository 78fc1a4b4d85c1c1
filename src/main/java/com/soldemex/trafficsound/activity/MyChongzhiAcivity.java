/*
 * Pages through type-2 reward records from the server and lists them under a header showing the
 * balance, loading the next page when the user scrolls to the bottom. initView sets the title and,
 * when a token is stored, fetches page 1. Each successful reply appends to records, saves
 * totalPage and balance, and posts message 0 to the handler, which rebuilds the swipe setup and
 * the list. Without a stored token, nothing is fetched and the list is never set up.
 */
package com.soldemex.trafficsound.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.SwipeLayoutHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.RewardBean;
import com.soldemex.trafficsound.modle.RewardBean.DataBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.widget.HeaderBar;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 充值记录
 */
public class MyChongzhiAcivity extends BaseActivity implements OnLoadMoreListener,
        OnRefreshListener {
    // 标题
    @BindView(R.id.hb_registration)
    HeaderBar headerBar;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    private int userId;
    private String token;
    /**
     * Pages are counted from 1, so the first request asks for page 1.
     */
    private int currentPage = 1;
    /**
     * Each request asks for 5 records.
     */
    private int pageSize = 5;
    private static String logTag = MyChongzhiAcivity.class.getSimpleName();;
    private int totalPage;
    private int balance;
    private CommonAdapter adapter;
    private List<DataBean.DetailBean> records = new ArrayList<>();
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity. Message
     * 0 is the only one it acts on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // Both setup steps run again after every page, so the adapter and the balance
                // header are rebuilt over the whole accumulated records list each time.
                setupSwipeLayout();
                setupList();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_integration;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initHeader();
        loadCredentials();
    }

    private void loadCredentials() {
        if (!"".equals(SharedPrefs.getString("token"))) {
            token = SharedPrefs.getString("token");
            userId = SharedPrefs.getInt("userid");

            fetchRewards();
        }
    }

    private void setupList() {
        // The adapter reads the shared records list, so records appended by later replies are
        // included when the list is rebuilt. Each row shows type, score and creation time.
        adapter = new CommonAdapter<DataBean.DetailBean>(context, R.layout.item_recycleview_jifen, records) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, DataBean.DetailBean detailBean, int position) {
                holder.setText(R.id.name, detailBean.getType());

                holder.setText(R.id.content, String.valueOf(detailBean.getScord()));

                holder.setText(R.id.time, detailBean.getCreateTime());
            }
        };

        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        HeaderAndFooterWrapper mHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(adapter);
        View inflate = LayoutInflater.from(context).inflate(R.layout.header_chong, null);
        TextView yueTV = (TextView) inflate.findViewById(R.id.yue_tv);
        // The header shows the balance from the most recent reply.
        yueTV.setText(String.valueOf(balance));
        mHeaderAndFooterWrapper.addHeaderView(inflate);
        swipeTarget.setAdapter(mHeaderAndFooterWrapper);
    }

    /**
     * 设置页面标题
     * <p>
     * 费逻辑方法.
     */
    private void initHeader() {
        headerBar.setTitle(getString(R.string.jilu));
    }

    private void setupSwipeLayout() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        // Pull-to-refresh is turned off, so only load-more can trigger a fetch.
        swipeToLoadLayout.setRefreshEnabled(false);

        SwipeLayoutHelper.setup(swipeToLoadLayout);

        // 滑动到底部时触发加载更多
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Direction 1 means downward. When scrolling stops and the list cannot scroll
                // further down, the layout is put into its loading-more state.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Example with totalPage 3: the first pull raises currentPage to 2 and fetches, the next
        // raises it to 3 and fetches, and the one after that reaches 4 and shows "没有更多了".
        // currentPage keeps increasing on later pulls.
        currentPage++;
        if (currentPage <= totalPage) {
            fetchRewards();
        } else {
            ToastHelper.showToast(context, "没有更多了");
        }
        // The loading indicator is cleared right away, before the requested page arrives.
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        // Refresh does no work and only stops the indicator.
        swipeToLoadLayout.setRefreshing(false);
    }


    /**
     * 获取积分记录
     */
    private void fetchRewards() {
        String uri = ApiConfig.baseUrl + "v1/account/reward";

        RequestParams params = new RequestParams(uri);
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("userToken", token);
            // Asks for records of type 2, together with the current page and page size.
            json.put("type", 2);
            json.put("currPage", currentPage);
            json.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.setBodyContent(json.toString());

        params.setConnectTimeout(10 * 1000);

        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    // Replies with any code other than 200 are ignored here, and no session check
                    // is made.
                    if (json.getString("code").equals("200")) {
                        RewardBean rewardBean = new Gson().fromJson(result, RewardBean.class);
                        DataBean data = rewardBean.getData();
                        totalPage = data.getTotalPage();
                        balance = data.getCount();
                        List<DataBean.DetailBean> detail = data.getDetail();
                        // New records are appended rather than replacing the old ones, so the list
                        // grows page by page.
                        records.addAll(detail);
                        Message msg = new Message();
                        msg.what = 0;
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
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                Log.d(logTag, "onCancelled: " + cex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }


}
