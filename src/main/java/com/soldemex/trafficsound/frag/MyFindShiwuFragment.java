/*
 * Shows the signed-in user's own posted items of type 2 as a paged list fetched from the myTracing
 * endpoint, with pull-to-refresh and load-more. initViewsAndData starts the first fetch, builds
 * the list, then registers for sticky bus events that force a reload. Refresh, load-more and the
 * bus handler all adjust page and losts and then call loadFindings, which posts a JSON body and
 * appends each successful page to losts, the list the adapter renders. listGeneration lets a new
 * first-page load discard replies from earlier loads, and reply codes 600 or 800 send the user to
 * login.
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
import com.soldemex.trafficsound.activity.FindThing2Activity;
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

public class MyFindShiwuFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.swipe_target)
    RecyclerView        swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout   swipeToLoadLayout;
    @BindView(R.id.shiwu_bg)
    LinearLayout        shiwuBg;
    @BindView(R.id.shiwu_list)
    LinearLayout        shiwuList;

    private FindThingAdapter adapter;
    /**
     * Shared list behind the adapter; loads append to it and resets clear it in place, so the
     * adapter keeps the same instance.
     */
    private List<FindThingBean.DataBean.LostsBean> losts;
    /**
     * Passed to the detail screen on item click; the request body sends the literal 2 instead.
     */
    int type      = 2;
    int page      = 1;
    int pageSize  = 10;
    /**
     * Page count from the last successful reply; it stays 0 until one arrives, so a load-more
     * before then moves page to 2, finds it above 0 and only shows the end message.
     */
    int totalPages;
    int userId;
    private boolean loaded = false;
    /** Bumped whenever a first-page load starts; responses from older loads are ignored. */
    private int listGeneration;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_find_shiwu;
    }

    @Override
    protected void initViewsAndData(Bundle state) {
        losts = new ArrayList<>();
        if(totalPages!=0 && page>=totalPages){
            page = 1;
        }
        // Each view setup starts from the first page.
        page=1;
        // The fetch is asynchronous, so its reply uses the adapter after initViews below has
        // created it.
        loadIfLoggedIn();
        initViews();
        // Registered after initViews because a sticky event is delivered on registration and its
        // handler calls adapter.notifyDataSetChanged.
        EventBus.getDefault().register(this);
    }

    private void loadIfLoggedIn() {
        // Skips loading when the stored token is empty; userId is read here so the request names
        // the current user.
        if (!"".equals(SharedPrefs.getString("token"))) {
            userId = SharedPrefs.getInt("userid");
            losts.clear();
            loadFindings();
        }
    }

    private void initViews() {
        setupList();
    }

    void setupList() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        SwipeLayoutHelper.apply(swipeToLoadLayout);
        // Coming to rest at the bottom of the list puts the layout into its load-more state, which
        // leads to onLoadMore.
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        // Return false if cannot scroll down
                                !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
        adapter = new FindThingAdapter(context,losts);
        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Opens the detail screen for the tapped row with its id, the type and fromMy set to 1.
        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(int pos, View view) {
                int id = losts.get(pos).getId();
                Intent intent = new Intent(getContext(), FindThing2Activity.class);
                intent.putExtra("id", id);
                intent.putExtra("type",type);
                intent.putExtra("fromMy",1);
                startActivity(intent);
            }
        });
    }

    /**
     * Sticky, so a matching event posted before this fragment registered is still delivered on
     * registration; a "findthing" message reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getMsgFromStop(MyFindEventBusBean event) {
        if (event.getMsg().equals("findthing")) {
            page = 1;
            losts.clear();
            loadFindings();
            // Redraws the now-empty list at once; fetched items appear when the reply is appended.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore() {
        // Waits 500 ms before advancing. Example: with totalPages 3 and page 3, page becomes 4, no
        // request is made and the end toast shows; the loading indicator is cleared either way.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                page++;
                if (page <= totalPages) {
                    loadFindings();
                } else {
                    ToastHelper.show(context, "没有更多了");
                }
                swipeToLoadLayout.setLoadingMore(false);
            }
        }, 500);
    }


    @Override
    public void onRefresh() {
        // Clears and refetches page 1; the spinner is stopped right away, not when the reply
        // arrives.
        page = 1;
        losts.clear();
        loadFindings();
        swipeToLoadLayout.setRefreshing(false);
    }

    private void loadFindings() {
        // Cleared for each request and set only after a code 200 reply has been applied.
        loaded = false;
        // Only first-page loads start a new generation. Example: page 2 is in flight with
        // generation 1, the user refreshes, generation becomes 2, so the page 2 reply is dropped
        // instead of being appended to the fresh list.
        if (page == 1) {
            listGeneration++;
        }
        final int generation = listGeneration;
        String path = ApiConfig.BASE_URL + "v1/account/myTracing";
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(path);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("type", 2);
            jsonObject.put("page", page);
            jsonObject.put("size", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ((org.xutils.http.BaseParams) params).setBodyContent(jsonObject.toString());
        params.setConnectTimeout(10000);
        org.xutils.x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Drops replies that belong to a superseded load.
                if (generation != listGeneration) {
                    return;
                }
                JSONObject response;
                try {
                    //返回结果解析
                    response = new JSONObject(result);
                    if (response.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        FindThingBean bean = gson.fromJson(result, FindThingBean.class);
                        totalPages = bean.getData().getTotalPage();
                        // Visibility follows the size of the page just returned, not of the
                        // accumulated list.
                        if(bean.getData().getLosts().size() == 0){
                            shiwuList.setVisibility(View.GONE);
                            shiwuBg.setVisibility(View.VISIBLE);
                        }else{
                            shiwuBg.setVisibility(View.GONE);
                            shiwuList.setVisibility(View.VISIBLE);
                        }
                        List<FindThingBean.DataBean.LostsBean> losts_load = bean.getData().getLosts();
                        losts.addAll(losts_load);
                        adapter.notifyDataSetChanged();
                        loaded = true;
                    }
                    // Session-ending codes clear the stored session and open login; the cast needs
                    // the host activity to be a BaseActivity.
                    if(response.getString("code").equals("600")||response.getString("code").equals("800")){
                        SessionUtils.clear();
                        LoginHelper.jumpToLogin((BaseActivity) context);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                System.out.println("---");
                // Any request failure shows a toast and leaves loaded false.
                ToastHelper.show(context, "加载失败，请检查网络");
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
        // Balances the register in initViewsAndData so the bus no longer holds this fragment.
        EventBus.getDefault().unregister(this);
    }
}
