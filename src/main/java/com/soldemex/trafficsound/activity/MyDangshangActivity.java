/*
 * Shows a paged list of reward records for the stored user, fetched from the "v1/account/reward"
 * endpoint. initView sets the title and, when the stored token is not empty, requests page 1. Each
 * successful response appends its records to details, switches between the list and the empty
 * background, and posts a message to the handler, which rebuilds the adapter through showList.
 * Reaching the bottom of the list triggers onLoadMore, which advances currentPage and requests the
 * next page while it stays within totalPage. Codes 600 or 800 clear the session and open login.
 */
package com.soldemex.trafficsound.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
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
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.SwipeLayoutHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.RewardBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.widget.HeaderBar;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.BaseParams;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * <p>
 *     我的打赏
 * </p>
 */

public class MyDangshangActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener{

    private String tag = "MyDangshangActivity";
    /**
     * Read from SharedPrefs in initUser and sent with every reward request.
     */
    private int userId;
    private String token;

    /**
     * Pages are counted from 1. currentPage is sent as currPage, is raised in onLoadMore and is
     * lowered again when that load fails.
     */
    private int currentPage = 1;
    /**
     * Sent as pageSize, so each page asks for up to 10 records.
     */
    private int pageSize = 10;

    /**
     * Set from the most recent successful response; it stays 0 until then, so an early onLoadMore
     * moves currentPage to 2, finds 2 > 0 and only shows the toast.
     */
    private int totalPage;
    /**
     * Server-side record count shown in tvcount by showList.
     */
    private int totalCount;
    /**
     * Guards setListeners so the scroll listener is added once; without it every response would
     * add another listener and fire load-more several times.
     */
    private boolean listenersSet;

    /**
     * Accumulates records from every page loaded; nothing clears it, and each new adapter is built
     * over this whole list.
     */
    private List<RewardBean.DataBean.DetailBean> details = new ArrayList<>();
    private CommonAdapter adapter;

    @BindView(R.id.hb_registration)
    HeaderBar headerBar;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.dashang_bg)
    LinearLayout dashangbg;


    @BindView(R.id.tv_my_count)
    TextView tvcount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_dashang;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitle();
        initUser();
    }

    //初始化用户
    private void initUser(){
        // The request runs only when a non-empty token is stored; otherwise showList never runs,
        // so the refresh and load-more listeners are never set.
        if (!("".equals(SharedPrefs.getString("token")))){
            token = SharedPrefs.getString("token");
            userId = SharedPrefs.getInt("userid");

            // false marks the first page, so the response posts message 0 and the list lays out
            // from the top.
            requestRewards(false);
        }
    }

    /**
     * Created during field initialisation on the activity's main thread, so handleMessage runs
     * there. The HTTP callback posts to it: what 0 is a first load and what 1 is a load-more.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 0){
                showList(false);
            }else if(msg.what == 1){
                //加载更多时
                showList(true);
            }
        }
    };

    /**
     * Replaces the adapter on every call instead of notifying the old one, so the whole
     * accumulated details list is redrawn. After a load-more, stackFromEnd lays out from the end
     * of the list, keeping the newly appended rows in view.
     */
    private void showList(boolean isLoadMore){

        if (!listenersSet) {
            setListeners();
            listenersSet = true;
        }
        adapter = new CommonAdapter<RewardBean.DataBean.DetailBean>(context,R.layout.item_recycleview_jifen,details) {
            @Override
            protected void convert(ViewHolder holder, RewardBean.DataBean.DetailBean item, int position) {
                //打赏类型
                holder.setText(R.id.name,item.getType());
                //打赏时间
                holder.setText(R.id.time,item.getCreateTime());
                //金额
                holder.setText(R.id.content,String.valueOf(item.getScord()));
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        if(isLoadMore){
            layoutManager.setStackFromEnd(true);
        }
        swipeTarget.setLayoutManager(layoutManager);
        // Set here, after the response has stored totalCount, so the label matches the latest
        // page.
        tvcount.setText(String.valueOf(totalCount));
        swipeTarget.setAdapter(adapter);
    }

    private void initTitle(){
        headerBar.setTitle(getString(R.string.mine_dashang));
    }

    /**
     * Hooks this activity up for refresh and load-more, applies the shared swipe setup, and adds a
     * scroll listener that starts a load-more once scrolling stops at the bottom.
     */
    private void setListeners() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        SwipeLayoutHelper.init(swipeToLoadLayout);
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // canScrollVertically with a positive direction is false only when the list
                    // cannot move any further down, that is, when its last row is showing.
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {//1:向上滑动
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }

        });
    }

    /**
     * Example: with totalPage 3 after page 1, a pull moves currentPage to 2 and requests it. With
     * currentPage at 3, the next pull makes it 4, shows the toast and sends no request.
     */
    @Override
    public void onLoadMore() {
        currentPage++;
        if(currentPage<=totalPage) {
            requestRewards(true);
        }else{
            ToastHelper.show(context,"没有更多了");
        }
        // Runs as soon as the request is issued, not when the response arrives, because
        // requestRewards returns before the asynchronous callback.
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * Only stops the refresh indicator; nothing is reloaded and details is left as it is.
     */
    @Override
    public void onRefresh() {
        swipeToLoadLayout.setRefreshing(false);
    }

    //获取打赏积分
    private void requestRewards(final boolean isLoadMore){
        final String url = ApiConfig.BASE_URL+ "v1/account/reward";
        RequestParams request = new RequestParams(url);
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("userToken", token);
            // type is fixed at 1 in the request body.
            object.put("type", 1);
            object.put("currPage",currentPage);
            object.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((BaseParams) request).setBodyContent(object.toString());
        // 10 000 ms connect timeout.
        request.setConnectTimeout(10000);
        x.http().post(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The code is compared as a string; only "200" updates totals, the list and
                    // the views.
                    if (jsonObject.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        RewardBean rewardBean = gson.fromJson(result,RewardBean.class);

                        RewardBean.DataBean data = rewardBean.getData();
                        //总页数
                        totalPage = data.getTotalPage();
                        totalCount = data.getCount();
                        List<RewardBean.DataBean.DetailBean> listDetails = data.getDetail();
                        // Appending keeps pages in arrival order; the same page loaded twice would
                        // add its records twice.
                        details.addAll(listDetails);
                        //判断打赏记录是否为0
                        if(details.size()==0){
                            swipeToLoadLayout.setVisibility(View.GONE);
                            dashangbg.setVisibility(View.VISIBLE);
                        }else{
                            swipeToLoadLayout.setVisibility(View.VISIBLE);
                            dashangbg.setVisibility(View.GONE);
                        }

                        // The list is rebuilt through the handler; isLoadMore picks message 1 or 0
                        // so showList knows whether to lay out from the end.
                        Message message = new Message();
                        if(isLoadMore){
                            message.what = 1;
                        }else {
                            message.what = 0;
                        }
                        handler.sendMessage(message);
                }
                    // Checked separately from the 200 branch; these codes clear the stored login
                    // and send the user to the login screen.
                    if (jsonObject.getString("code").equals("600")
                            || jsonObject.getString("code").equals("800")) {
                        SessionUtils.clearLogin();
                        LoginHelper.startLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are logged. A failed load-more lowers currentPage, so that page is
                // asked for again on the next pull.
                if (isLoadMore) {
                    currentPage--;
                }
                Log.d(tag, "onError: " + ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // A cancelled request is only logged and does not lower currentPage.
                Log.d(tag, "onCancelled: " + cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
