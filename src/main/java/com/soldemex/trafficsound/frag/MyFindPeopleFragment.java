/*
 * Lists the user's own tracing posts with pull-to-refresh and paging, and opens a post's detail
 * when tapped. requestList appends each page of results to items and redraws the single adapter
 * built over that list. Refresh, the first load and an EventBus message "over" all reset to page 1
 * and clear items first. initViewsAndData sends the first request before building the adapter and
 * registers for events, and onDestroy unregisters.
 */
package com.soldemex.trafficsound.frag;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.BaseActivity;
import com.soldemex.trafficsound.activity.FindDetailActivity;
import com.soldemex.trafficsound.adapter.FindThingAdapter;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.SwipeLayoutHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.listener.OnItemClickListener2;
import com.soldemex.trafficsound.modle.FindThingBean;
import com.soldemex.trafficsound.modle.MyFindEventBusBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.SessionUtils;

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

public class MyFindPeopleFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Built once in setupRecyclerView over items; later updates change items and notify it.
     */
    private FindThingAdapter adapter;
    private List<FindThingBean.DataBean.LostsBean> items;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    /**
     * Passed to the detail screen as type; the request body sends the literal 1.
     */
    int type = 1;
    /**
     * 1-based page index sent in the request; onLoadMore advances it and every reset sets it back
     * to 1.
     */
    int page = 1;
    int pageSize = 10;
    @BindView(R.id.people_bg)
    LinearLayout ll_people;
    @BindView(R.id.myfind_people_list)
    LinearLayout peoListbg;
    /**
     * Page count from the last successful response, 0 before the first one.
     */
    int totalPages;
    int userId;

    /**
     * Cleared when a request starts and set once a 200 response has been appended.
     */
    boolean isLoaded = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_find_people;
    }

    @Override
    protected void initViewsAndData(Bundle savedInstanceState) {
        // A new list on each view setup, so rows from an earlier view are dropped.
        items = new ArrayList<>();
        if (totalPages != 0) {
            if (page >= totalPages) {
                page = 1;
            }
        }
        // page is set to 1 unconditionally, so the check above never changes the outcome.
        page = 1;
        // The request goes out before initViews creates the adapter, and onSuccess calls
        // adapter.notifyDataSetChanged, so the adapter must exist by the time the response is
        // handled.
        loadUserData();
        initViews();
        // Because the subscription is sticky, an "over" event posted before this registration can
        // still be delivered.
        EventBus.getDefault().register(this);

    }

    private void loadUserData() {
        // Without a stored token nothing is requested and userId stays 0.
        if (!"".equals(SharedPrefs.getString("token"))) {
            userId = SharedPrefs.getInt("userid");
            items.clear();
            requestList();
        }
    }

    private void initViews() {


        setupRecyclerView();
    }

    void setupRecyclerView() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        SwipeLayoutHelper.setup(swipeToLoadLayout);


        //上拉加载更多
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When an idle list cannot scroll further down, this starts the
                // load-more indicator and so triggers onLoadMore.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
        adapter = new FindThingAdapter(context, items);
        swipeTarget.setLayoutManager(new LinearLayoutManager(context));

        swipeTarget.setAdapter(adapter);

        // Opens the detail screen with the item's id, the type field and fromMy set to 1.
        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(int position, View v) {
                int id = items.get(position).getId();
                Intent intent = new Intent(getContext(), FindDetailActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                intent.putExtra("fromMy", 1);
                startActivity(intent);
            }
        });
    }

    /**
     * Runs on the main thread; only the message "over" reloads from page 1, and the adapter is
     * notified right after clearing so old rows vanish before the new page arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getMsgFromJieshu(MyFindEventBusBean myFindEventBusBean) {
        if (myFindEventBusBean.getMsg().equals("over")) {
            page = 1;
            items.clear();
            requestList();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: with totalPages 2 and page 2, page becomes 3, nothing is sent and the
                // no-more toast shows.
                page++;
                if (page <= totalPages) {
                    requestList();
                } else {
                    ToastHelper.show(context, "没有更多了");
                }
                swipeToLoadLayout.setLoadingMore(false);
            }
        }, 500);
    }

    @Override
    public void onRefresh() {
        page = 1;
        items.clear();
        // Old rows are cleared before page 1 is requested, and the indicator is hidden without
        // waiting for the response.
        adapter.notifyDataSetChanged();
        requestList();
        swipeToLoadLayout.setRefreshing(false);
    }

    private void requestList() {
        isLoaded = false;
        String url = ApiConfig.BASE_URL + "v1/account/myTracing";
        RequestParams request = new RequestParams(url);
        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", userId);
            obj.put("type", 1);
            obj.put("page", page);
            obj.put("size", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((BaseParams) request).setBodyContent(obj.toString());
        // Body holds userId, type 1, page and size 10; the connection attempt is given 10 seconds.
        request.setConnectTimeout(10000);
        org.xutils.x.http().post(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject object = null;
                try {
                    object = new JSONObject(result);
                    if (object.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        FindThingBean findThingBean = gson.fromJson(result, FindThingBean.class);
                        totalPages = findThingBean.getData().getTotalPage();
                        // The placeholder depends on this response's page alone: an empty page
                        // shows the placeholder and hides the list even when earlier items are
                        // loaded.
                        if(findThingBean.getData().getLosts().size()==0){
                            ll_people.setVisibility(View.VISIBLE);
                            peoListbg.setVisibility(View.GONE);
                        }else{
                            peoListbg.setVisibility(View.VISIBLE);
                            ll_people.setVisibility(View.GONE);
                        }
                        List<FindThingBean.DataBean.LostsBean> losts = findThingBean.getData().getLosts();
                        items.addAll(losts);
                        adapter.notifyDataSetChanged();
                        isLoaded = true;
                    }
                    // Codes 600 and 800 wipe the stored user info and start login, without a
                    // toast.
                    if (object.getString("code").equals("600") || object.getString("code").equals("800")) {
                        SessionUtils.clearUserInfo();
                        LoginHelper.startLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors and cancellations only print a marker line; items and page are left as
                // they are.
                System.out.println("---");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                System.out.println("---");
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initViewsAndData.
        EventBus.getDefault().unregister(this);
    }
}
