/*
 * Shows the signed-in user's paged list of sign-ups from the account sign endpoint, and each row
 * opens its activity's detail screen. initView sets the title and, only when a non-empty token is
 * stored, fetches page 1. Each successful response appends to signList and posts to the handler,
 * which attaches the swipe listeners, builds the adapter once and only notifies it for later
 * pages. Load-more advances currentPage and fetches while it stays within totalPage; refresh only
 * stops the spinner and does not reload. currentPage, totalPage and signList are shared by the
 * swipe callbacks, the network callback and the handler.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.MyRegistrationBean;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.widget.HeaderBar;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class MyRegistrationActivity extends BaseActivity implements OnRefreshListener,
        OnLoadMoreListener {


    @BindView(R.id.signup_bg)
    LinearLayout signup;
    @BindView(R.id.hb_registration)
    HeaderBar headerBar;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    private String logTag = "MyRegistrationActivity";
    private int currentPage = 1;
    /**
     * Five entries per page, sent as pageSize.
     */
    private int pageSize = 5;
    private int totalPage;
    private String token;
    private int userId;
    /**
     * Single list shared with the adapter. Pages are appended in order and this class never clears
     * it, so adapter positions match list indices.
     */
    private List<MyRegistrationBean.DataBean.SignsBean> signList = new ArrayList<>();
    CommonAdapter<MyRegistrationBean.DataBean.SignsBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_registration;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitle();
        loadData();
    }

    /**
     * Without a stored token no request is made, so the swipe listeners are never attached,
     * because they are set only from the handler.
     */
    private void loadData() {
        if (!"".equals(SharedPrefs.getString("token"))) {
            token = SharedPrefs.getString("token");
            userId = SharedPrefs.getInt("userid");
            fetchSigns();
        }
    }

    /**
     * Runs after the first successful page. It builds the adapter and a plain layout manager; later
     * pages only notify the adapter.
     */
    private void setupAdapter() {
        adapter = new CommonAdapter<MyRegistrationBean.DataBean.SignsBean>(context,
                R.layout.item_recycleview_registration, signList) {

            @Override
            protected void convert(ViewHolder holder, MyRegistrationBean.DataBean.SignsBean signsBean, int position) {

                // When the image URL is empty, the Glide load is skipped and the image is cleared.
                if (!"".equals(signsBean.getImg())) {
                    String img = signsBean.getImg();
                    Glide.with(context).load(img).into((ImageView) holder.getView(R.id.iv_img));
                } else {
                    Glide.with(context).clear((ImageView) holder.getView(R.id.iv_img));
                }
                holder.setText(R.id.tv_title, signsBean.getActivityTitle());
                holder.setText(R.id.tv_time, signsBean.getCreateTime());

            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                // The position indexes signList directly, which holds because the adapter wraps
                // that same list.
                int activityId = signList.get(position).getActivityId();
                Intent intent = new Intent();
                // Passes the stored user id and the tapped row's activity id on to
                // HDBMDetailActivity.
                intent.putExtra("userid", userId);
                intent.putExtra("activityId", activityId);
                navigateTo(HDBMDetailActivity.class, intent);
            }

            @Override
            public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.setAdapter(adapter);
    }

    /**
     * 初始化头部标题
     */
    private void initTitle() {
        headerBar.setTitle(getString(R.string.registration));
    }

    /**
     * 初始化swipe
     */
    private void initSwipeLayout() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
    }

    @Override
    public void onLoadMore() {
        // Example: with totalPage 2 and currentPage 2 this gives 3, no request is sent, and only
        // the "no more" toast is shown.
        currentPage++;
        if (currentPage <= totalPage) {
            fetchSigns();
        } else {
            ToastHelper.show(context, "没有更多了");
        }
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        // Refresh only stops the indicator; the list is neither cleared nor fetched again.
        swipeToLoadLayout.setRefreshing(false);
    }

    private void fetchSigns() {
        // The request is a JSON body posted with a 10 s connect timeout, and currPage is read from
        // the field at call time.
        String url = ApiConfig.baseUrl + "v1/account/sign";
        RequestParams params = new RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("userToken", token);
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
                    // Only a "200" code is parsed; totalPage is overwritten by every page's
                    // response.
                    if (jsonObject.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        MyRegistrationBean myRegistrationBean = gson.fromJson(result, MyRegistrationBean.class);
                        MyRegistrationBean.DataBean data = myRegistrationBean.getData();
                        totalPage = data.getTotalPage();
                        List<MyRegistrationBean.DataBean.SignsBean> signs = data.getSigns();
                        signList.addAll(signs);
                        // The placeholder is shown only when the accumulated list, not just this
                        // page, is empty.
                        if (signList.size() == 0) {
                            swipeToLoadLayout.setVisibility(View.GONE);
                            signup.setVisibility(View.VISIBLE);
                        } else {
                            swipeToLoadLayout.setVisibility(View.VISIBLE);
                            signup.setVisibility(View.GONE);

                        }
                        // what 0 is the only message sent. The handler chooses between building
                        // and notifying by whether the adapter exists yet.
                        Message msg = new Message();
                        msg.what = 0;
                        handler.sendMessage(msg);
                    }
                    /**
                     * 退出登录并跳转登录
                     */
                    if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
                        ToastHelper.show(context, jsonObject.getString("result"));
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
                // On a network error the page number is rolled back but never below 1, and no
                // toast is shown.
                if (currentPage > 1) {
                    currentPage--;
                }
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
     * The first message builds the adapter. Later messages only notify it, because new items are
     * appended to the same signList the adapter already wraps.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                initSwipeLayout();
                if (adapter == null) {
                    setupAdapter();
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };
}
