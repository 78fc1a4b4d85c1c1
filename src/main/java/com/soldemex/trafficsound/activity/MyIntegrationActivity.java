/*
 * Shows the signed-in user's paged list of reward entries and a total, fetched from the account
 * reward endpoint. initView sets the title and, only when a non-empty token is stored, requests
 * page 1. Each successful response appends its entries to rewardList and posts a message to the
 * handler, which rebuilds the adapter and layout manager on the handler's thread. Pull-to-refresh
 * resets to page 1 and clears the list before refetching, while load-more advances currentPage and
 * fetches only while it stays within totalPage. currentPage, totalPage, totalCount and rewardList
 * are shared by the swipe callbacks, the network callback and the handler.
 */
package com.soldemex.trafficsound.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.SwipeLayoutHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.RewardBean;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.widget.HeaderBar;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class MyIntegrationActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.jifen_bg)
    LinearLayout jifenbg;
    @BindView(R.id.hb_registration)
    HeaderBar headerBar;
    @BindView(R.id.total_my_jifen)
    TextView totaljifen;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    private static String logTag = "MyIntegrationActivity";
    private CommonAdapter adapter;
    private String token;
    private int userId;
    private int totalPage;
    private int totalCount;
    /**
     * Backing list handed to every adapter that setupAdapter builds; pages are appended here, and
     * it is emptied only by onRefresh.
     */
    private List<RewardBean.DataBean.DetailBean> rewardList = new ArrayList<>();
    /**
     * 1-based page number sent as currPage. It is incremented before a load-more request and
     * rolled back when that request fails or returns a code other than "200".
     */
    private int currentPage = 1;
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_integration;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        initTitle();
        loadData();
    }

    /**
     * With an empty stored token nothing is requested, so the list, the total and the swipe
     * listeners stay unset, since initSwipeLayout runs only from setupAdapter.
     */
    private void loadData() {
        if (!"".equals(SharedPrefs.getString("token"))) {
            token = SharedPrefs.getString("token");
            userId = SharedPrefs.getInt("userid");
            fetchRewards(token, userId, false);
        }
    }

    /**
     * Called from the handler after each successful page. It attaches the swipe listeners, creates
     * a fresh adapter over the whole rewardList and, for load-more, stacks the layout from the end
     * so the newly appended rows are in view instead of the list showing from the top.
     */
    private void setupAdapter(boolean isLoadMore) {
        initSwipeLayout();
        adapter = new CommonAdapter<RewardBean.DataBean.DetailBean>(context, R.layout.item_recycleview_jifen, rewardList) {

            @Override
            protected void convert(ViewHolder holder, RewardBean.DataBean.DetailBean detailBean, int i) {

                holder.setText(R.id.name, detailBean.getType());
                holder.setText(R.id.content, String.valueOf(detailBean.getScord()));
                holder.setText(R.id.time, detailBean.getCreateTime());

            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        if (isLoadMore) {
            layoutManager.setStackFromEnd(true);
        }
        swipeTarget.setLayoutManager(layoutManager);
        // Shows the count field from the latest response, not a sum of the listed scores.
        totaljifen.setText(String.valueOf(totalCount));
        swipeTarget.setAdapter(adapter);

    }

    /**
     * 初始化头部标题
     */
    private void initTitle() {
        headerBar.setTitle(getString(R.string.mine_jifen));
    }

    private void initSwipeLayout() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        SwipeLayoutHelper.apply(swipeToLoadLayout);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 and empties the shared list first, so the next response
        // replaces the rows instead of adding to them. The adapter is notified at once so the
        // RecyclerView stops showing rows for removed items.
        currentPage = 1;
        rewardList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        fetchRewards(token, userId, false);
        // The spinner is stopped right away; the request finishes asynchronously, and this call
        // does not wait for it.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        // Example: with totalPage 3 and currentPage 3 this gives 4, the check fails, and only the
        // "no more" toast is shown.
        currentPage++;
        if (currentPage <= totalPage) {
            fetchRewards(token, userId, true);
        } else {
            ToastHelper.show(context, "没有更多了");
        }
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * 请求奖励
     */
    private void fetchRewards(String token, int userId, final boolean isLoadMore) {
        // The request is a JSON body posted with a 10 s connect timeout. currPage is read from the
        // field at call time, so callers must set currentPage before calling.
        String url = ApiConfig.baseUrl + "v1/account/reward";
        RequestParams params = new RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("userToken", token);
            jsonObject.put("type", 3);
            jsonObject.put("currPage", currentPage);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setConnectTimeout(10 * 1000);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only a "200" code is parsed into RewardBean; totalPage and totalCount are
                    // overwritten by every page's response.
                    if (jsonObject.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        RewardBean rewardBean = gson.fromJson(result, RewardBean.class);
                        RewardBean.DataBean data = rewardBean.getData();
                        totalPage = data.getTotalPage();
                        totalCount = data.getCount();
                        List<RewardBean.DataBean.DetailBean> detailBeen = data.getDetail();
                        rewardList.addAll(detailBeen);
                        // The empty placeholder replaces the list only when the accumulated list,
                        // not just this page, has no entries.
                        if (rewardList.size() == 0) {
                            swipeToLoadLayout.setVisibility(View.GONE);
                            jifenbg.setVisibility(View.VISIBLE);
                        } else {
                            swipeToLoadLayout.setVisibility(View.VISIBLE);
                            jifenbg.setVisibility(View.GONE);

                        }
                        // The UI rebuild is posted through the handler. what 1 marks a load-more
                        // page so that setupAdapter stacks the layout from the end.
                        Message msg = new Message();
                        if (isLoadMore) {
                            msg.what = 1;
                        } else {
                            msg.what = 0;
                        }

                        handler.sendMessage(msg);
                    } else if (isLoadMore) {
                        currentPage--;
                    }
                    /**
                     * 退出登录并跳转登录
                     */
                    if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
                        SessionUtils.logout();
                        LoginHelper.startLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(logTag, "onError: " + ex.getMessage());
                // Only load-more rolls back currentPage on a network failure; initial and refresh
                // requests keep page 1.
                if (isLoadMore) {
                    currentPage--;
                }
                ToastHelper.show(context, "网络异常，请稍后重试");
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
     * what 0 and 1 run setupAdapter with a plain or an end-stacked layout; any other value is
     * ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                setupAdapter(false);
            } else if (msg.what == 1) {
                setupAdapter(true);
            }
        }
    };
}
