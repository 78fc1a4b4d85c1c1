/*
 * Lists activities fetched from the server in pages of five, each row showing an image, a status
 * badge, a title and a shelf time; tapping a row opens the detail screen with the user id and
 * activity id. The first page is requested before the adapter is created, and the adapter is built
 * over the same activities list that the response later fills and notifies. Pull-to-refresh clears
 * the list and asks for page one again; load more, delayed by half a second, asks for the next
 * page until totalPage is reached. Session-expired codes clear the session and open login.
 */
package com.soldemex.trafficsound.frag;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.BaseActivity;
import com.soldemex.trafficsound.activity.HDBMDetailActivity;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.SwipeLayoutHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.HDListBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 *  活动报名页面
 */

public class HDBMFragment extends BaseFragment implements
        OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private CommonAdapter
            <HDListBean.DataBean.ActivitysBean> adapter;
    private String TAG = "HDBMFragment";
    private String token;
    private int userId;
    private int currPage = 1;
    /**
     * Five activities per page; currPage is one-based and totalPage stays 0 until the first
     * successful response arrives.
     */
    private int pageSize = 5;
    private int totalPage;
    /**
     * Single list shared by the adapter and the response handler; it is cleared and appended in
     * place so the adapter keeps seeing it.
     */
    private List<HDListBean.DataBean.ActivitysBean> activities = new ArrayList<>();
    /**
     * Message 0 rebuilds the adapter through initAdapter; loadActivities notifies the adapter
     * directly instead.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                initAdapter();
            }
        }
    };
    @Override
    protected int getLayoutId() {
        return R.layout.frag_hd;
    }

    @Override
    protected void initViewsAndData(Bundle savedInstanceState) {
        // Page one is set before the load so a re-created view starts from the first page; the
        // request is sent first and the adapter is built right after, over the list the response
        // will fill.
        currPage = 1;
        initUserAndLoad();
        initAdapter();
    }
    private void initUserAndLoad() {
        // Token and user id are read from preferences; the list request body does not carry them,
        // while the user id is passed on to the detail screen.
        token = SharedPrefs.getString("token");
        userId = SharedPrefs.getInt("userid");
        activities.clear();
        loadActivities();
    }
    void initAdapter() {
        // Listeners are attached as part of building the adapter, so the swipe callbacks are in
        // place before rows appear.
        initListeners();
        adapter = new CommonAdapter<HDListBean.DataBean.ActivitysBean>
                (context, R.layout.item_huod, activities) {
            @Override
            protected void convert(ViewHolder holder1, final HDListBean.DataBean.ActivitysBean bean, int position) {
                // An empty image string skips the Glide load for that row.
                if (!"".equals(bean.getImage())) {
                    ImageView img = holder1.getView(R.id.iv_img);
                    Glide.with(context).load(bean.getImage()).into(img);
                }
                // Status 1, 2 and 3 pick the hd_prepare, hd_ing and hd_end drawables respectively;
                // any other value leaves the badge untouched.
                int statues = bean.getStatues();
                if (statues == 1) {
                    holder1.setImageDrawable(R.id.hd_statu, getResources().getDrawable(R.drawable.hd_prepare));
                } else if (statues == 2) {
                    holder1.setImageDrawable(R.id.hd_statu, getResources().getDrawable(R.drawable.hd_ing));
                } else if (statues == 3) {
                    holder1.setImageDrawable(R.id.hd_statu, getResources().getDrawable(R.drawable.hd_end));
                }
                holder1.setText(R.id.tv_title, bean.getTitle());
                holder1.setText(R.id.tv_time, bean.getShelfTime());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes activities directly; the activity id and user id travel to
                // HDBMDetailActivity as extras through openActivity.
                int id = activities.get(position).getId();
                Intent intent = new Intent();
                intent.putExtra("userid", userId);
                intent.putExtra("activityId", id);
                openActivity(HDBMDetailActivity.class, intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.setAdapter(adapter);
    }

    private void initListeners() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        SwipeLayoutHelper.init(swipeToLoadLayout);
        // start loading more once the list stops at its bottom
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Direction 1 asks whether the list can scroll further down; idle and unable means
                // the bottom is reached, so load more is triggered by hand.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }

            }
        });
    }
    @Override
    public void onRefresh() {
        // The list is cleared and the adapter told before the request, so old rows vanish at once;
        // the spinner is stopped without waiting for the response.
        activities.clear();
        adapter.notifyDataSetChanged();
        currPage = 1;
        loadActivities();
        swipeToLoadLayout.setRefreshing(false);
    }
    @Override
    public void onLoadMore() {
        // After a 500 ms delay the page number is raised; for example totalPage 2 and currPage 2
        // give 3, which exceeds the limit, so a toast is shown and no request is sent.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                currPage++;
                if (currPage <= totalPage) {
                    loadActivities();
                } else {
                    ToastHelper.show(context, "没有更多了");
                }
                swipeToLoadLayout.setLoadingMore(false);
            }
        }, 500);
    }
    /**
     * 活动列表
     */
    private void loadActivities() {
        String url = ApiConfig.BASE_URL + "v1/activity/list";
        RequestParams params = new RequestParams(url);
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("type", 1);
            jsonObj.put("currPage", currPage);
            jsonObj.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObj.toString());
        params.setConnectTimeout(10000);
        // The page this request asked for is captured so a later failure can tell whether currPage
        // still points at it.
        final int requestedPage = currPage;
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json_res = new JSONObject(result);
                    // Code 200 appends the page to activities and redraws; totalPage is refreshed
                    // from every such response.
                    if ((json_res.getString("code")).equals("200")) {
                        Gson gson = new Gson();
                        HDListBean jsonBean = gson.fromJson(result, HDListBean.class);
                        HDListBean.DataBean dataBean = jsonBean.getData();
                        totalPage = dataBean.getTotalPage();
                        List<HDListBean.DataBean.ActivitysBean> activityList = dataBean.getActivitys();
                        activities.addAll(activityList);
                        adapter.notifyDataSetChanged();
                    } else if ((json_res.getString("code")).equals("600") ||
                            (json_res.getString("code")).equals("800")) {
                        ToastHelper.show(context, json_res.getString("result"));
                        SessionUtils.clear();
                        LoginHelper.startLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are logged and a failed later page is stepped back; the list keeps what it had.
                Log.d(TAG, "onError: " + ex.getMessage());
                // Example: page 3 fails while currPage is 3, giving 2; but if a refresh has reset
                // currPage to 1 before the failure arrives, the mismatch leaves it alone.
                if (requestedPage > 1 && currPage == requestedPage) {
                    currPage--;
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(TAG, "onCancelled: " + cex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
