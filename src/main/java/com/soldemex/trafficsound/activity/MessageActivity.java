/*
 * Shows the signed-in user's messages as a paged list fetched by POST from the server. Pages are
 * appended to the shared messages list. Swipe refresh resets to page 1, while load-more or
 * scrolling to the bottom requests the next page until totalPage. requestSeq tags each request so
 * that only the latest response fills the list and clears isLoading. The header's clear action
 * asks for confirmation, posts a delete, then uses handler message 1 to clear and reload. Codes
 * 600 and 800 clear the session and open login.
 */
package com.soldemex.trafficsound.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.adapter.MessageAdapter;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.SwipeLayoutHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.UserMessageBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MessageActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {
    private String logTag = "MessageActivity";

    @BindView(R.id.hb_message)
    HeaderBar headerBar;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.msg_bg)
    LinearLayout msgbg;
    private MessageAdapter adapter;
    private String userToken;
    private int userId;
    /**
     * Comes from the last successful response and is 0 before any, so a load-more then moves
     * currPage to 2, which is greater than 0, and only shows the "no more" toast.
     */
    private int totalPage;
    /**
     * One-based page number, incremented before the bounds check. With totalPage 3 and currPage 3,
     * reaching the bottom makes it 4, which is greater than 3, so the toast shows and the counter
     * stays past the end until a refresh resets it.
     */
    private int currPage = 1;
    private int pageSize = 10;
    List<UserMessageBean.DataBean.MessageBean> messages = new ArrayList<>();
    List<Boolean> checkedStates = new ArrayList<>();
    /**
     * False while a request is pending, true once a successful page has been added.
     */
    boolean isDataLoaded = false;
    private boolean isLoading = false;
    /**
     * Incremented by each requestMessages call; callbacks compare against it to drop stale
     * responses.
     */
    private int requestSeq = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initHeader();
        // The request starts here, but setupRecyclerView runs later in this same call, so the
        // adapter exists before the asynchronous response touches it.
        loadUserInfo();
        initRefresh();
        setupRecyclerView(false);
    }

    //标题栏显示
    private void initHeader() {
        headerBar.setTitle(getString(R.string.message));
        headerBar.setAndShowRightTitle(getString(R.string.clear));
        headerBar.setOnRightTextClickListsner(new HeaderBar.OnCustonClickListener() {
            @Override
            public void customClick(View view) {
                ToastHelper.showDialog(context,"是否清空数据？", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteMessages();//方法：删除列表所有消息
                    }
                });
            }
        });
    }

    /**
     * 读取用户信息(userid,token)
     */
    private void loadUserInfo() {
        // Without a stored token, no request is made and the list stays empty.
        if(!"".equals(SharedPrefs.getString("token"))){
            userToken = SharedPrefs.getString("token");
            userId = SharedPrefs.getInt("userid");
            requestMessages(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null){
            adapter.notifyDataSetChanged();
            System.out.println("messageBean---"+"   adapter");
        }
    }

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // what 1 is sent by deleteMessages after a successful delete: clear the list, then
            // fetch the current page again.
            if(msg.what==0){
                setupRecyclerView(false);
            }else if(msg.what==1){
                messages.clear();
                requestMessages(false);
            }else if(msg.what==2){
                setupRecyclerView(true);
            }
        }
    };

    private void setupRecyclerView(boolean isDelete){
        // A fresh adapter wraps the shared messages list, so later additions show once
        // notifyDataSetChanged is called on it.
        adapter = new MessageAdapter(context, messages);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        swipeTarget.setHasFixedSize(true);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeTarget.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        swipeTarget.setAdapter(adapter);
        adapter.setOnItemClickListener(new MessageAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int postion) { //暂不响应消息点击
            }
        });
    }

    private void initRefresh() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        SwipeLayoutHelper.init(swipeToLoadLayout);
        //Listener for the RecyclerView
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // A false result for direction 1 means the list cannot scroll further down,
                    // i.e. it is at the bottom; isLoading blocks a second page request while one
                    // is in flight.
                    if (!ViewCompat.canScrollVertically(recyclerView, 1) && !isLoading) {// 已经到最底部了
                        currPage++;
                        if(currPage<=totalPage){
                            requestMessages(true);
                        }else{
                            ToastHelper.showToast(context, "没有更多了");
                        }
                        // The load-more indicator stops at once, not when the response arrives.
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Same guard as the scroll listener, so a swipe-up during a pending request does not
        // advance currPage.
        if (isLoading) {
            swipeToLoadLayout.setLoadingMore(false);
            return;
        }
        currPage++;
        if(currPage<=totalPage){
            requestMessages(true);
        }else{
            ToastHelper.showToast(context, "没有更多了");
        }
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        // Refresh does not check isLoading; instead the new request bumps requestSeq, so an older
        // page still in flight is discarded rather than appended to the refreshed list.
        messages.clear();
        adapter.notifyDataSetChanged();
        currPage = 1;
        requestMessages(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    /**
     * 消息列表读取
     */
    private void requestMessages(boolean isLoadMore) {
        isDataLoaded = false;
        isLoading = true;
        // Example: page 2 is requested with seq 2, then a refresh takes seq 3; when page 2's
        // response arrives, 2 is not 3, so it returns without touching the list.
        final int seq = ++requestSeq;
        String url = ApiConfig.BASE_URL + "v1/account/message/list";

        RequestParams request = new RequestParams(url);

        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
            params.put("userToken", userToken);
            params.put("messageId", "");
            params.put("currPage", currPage);
            params.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        request.setBodyContent(params.toString());
        // Connection timeout of 10 seconds, in milliseconds.
        request.setConnectTimeout(10 * 1000);

        x.http().post(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (seq != requestSeq) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException when a key is missing; the catch below leaves
                    // the list unchanged.
                    String msg = jsonObject.getString("result");
                    if (jsonObject.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        UserMessageBean messageBean = gson.fromJson(result, UserMessageBean.class);
                        UserMessageBean.DataBean data = messageBean.getData();
                        totalPage = data.getTotalPage();
                        List<UserMessageBean.DataBean.MessageBean> messageBeanList = data.getMessage();
                        // Pages are appended in arrival order; refresh and handler message 1 clear
                        // the list beforehand so page 1 is not duplicated.
                        messages.addAll(messageBeanList);
                        // An empty total hides the list and shows the msg_bg placeholder instead.
                        if (messages.size() == 0) {
                            swipeToLoadLayout.setVisibility(View.GONE);
                            msgbg.setVisibility(View.VISIBLE);
                        } else {
                            swipeToLoadLayout.setVisibility(View.VISIBLE);
                            msgbg.setVisibility(View.GONE);
                        }
                        isDataLoaded = true;
                        adapter.notifyDataSetChanged();
                    }
                    // These codes end the session: local user info is cleared and login is opened.
                    if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
                        ToastHelper.showToast(context, msg);
                        SessionUtils.clearUserInfo();
                        LoginHelper.toLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                // Only the latest request clears isLoading, so a superseded request finishing
                // cannot reopen loading while a newer one is pending.
                if (seq == requestSeq) {
                    isLoading = false;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors are only logged; onFinished still resets isLoading for the latest
                // request.
                Log.d(logTag, "onError: " + ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(logTag, "onCancelled: " + cex.getMessage());
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        System.out.println("messageBean---"+"   onRestart");
    }

    /**
     * 删除消息列表
     */
    private void deleteMessages(){
        // Deletes all of the user's messages in one request, with an empty messageId; it has no
        // sequence guard, unlike requestMessages.
        String url = ApiConfig.BASE_URL + "v1/account/message/delete";

        RequestParams request = new RequestParams(url);

        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
            params.put("userToken", userToken);
            params.put("messageId", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        request.setBodyContent(params.toString());
        request.setConnectTimeout(10 * 1000);

        x.http().post(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String msg = jsonObject.getString("result");
                    // The server's result text is shown for every code, so for 600 and 800 it
                    // appears twice.
                    ToastHelper.showToast(context, msg);
                    if (jsonObject.getString("code").equals("200")) {
                        // The reload goes through the handler as message 1 rather than calling
                        // requestMessages here.
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                    if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
                        ToastHelper.showToast(context, msg);
                        SessionUtils.clearUserInfo();
                        LoginHelper.toLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(logTag, "onError: " + ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(logTag, "onCancelled: " + cex.getMessage());
            }
        });
    }

}
