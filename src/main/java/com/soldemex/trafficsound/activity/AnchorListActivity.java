/*
 * Lists the hosts for one station type and lets the user open a host or follow and unfollow one.
 * The list is fetched by a JSON POST to the host-list endpoint, sending the stored user id.
 * loadAnchors is the single loader: setup, pull-to-refresh, scroll-to-bottom load-more, the header
 * button, follow results and onRestart all call it with the current pmType and a mode that decides
 * which swipe indicator to stop. The shared hosts list is cleared and refilled in place, then the
 * adapter is notified. Reply codes 600 and 800 clear the session and send the user to login.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.adapter.AnchorListAdapter;
import com.soldemex.trafficsound.animate.AnimationAdapter;
import com.soldemex.trafficsound.api.FollowApi;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.SwipeLayoutHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.listener.OnItemClickListener2;
import com.soldemex.trafficsound.modle.AnchorBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.utils.ToastUtils;
import com.soldemex.trafficsound.widget.DividerTop;
import com.soldemex.trafficsound.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Registers itself as the swipe layout's refresh and load-more listener and as the adapter's
 * row-click and follow listener.
 */
public class AnchorListActivity extends BaseActivity
        implements OnRefreshListener, OnLoadMoreListener, AnchorListAdapter.OnAnchorFollowListener, OnItemClickListener2 {

    @BindView(R.id.title)
    HeaderBar title;

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * 电台类型 1、2、3 对应不同的标题
     */
    int pmType;
    /**
     * 1是搜索页面  2是筛选页面
     */
    int listType;

    /**
     * Last parsed host-list reply, replaced on each successful load.
     */
    private AnchorBean anchorBean;
    AnchorListAdapter adapter;
    private AnimationAdapter animAdapter;
    /**
     * Backing list handed to the adapter by reference, so loads must clear and add to this same
     * list rather than assign a new one.
     */
    List<AnchorBean.DataBean.HostsBean> hosts;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_detail;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both values are read through getExtras, so the launching intent must carry a bundle.
        // pmType picks the title and the request type; listType picks what the header button does.
        pmType = getIntent().getExtras().getInt("pmTypeKey");
        listType = getIntent().getExtras().getInt("type");
        setupTitle();
        setupList();
    }


    /**
     * Maps pmType 1, 2 or 3 to a title string, then sets the right button: a search icon by
     * default, replaced by the filter icon when listType is 2. It is called again after each
     * toggle so the title follows the new pmType.
     */
    void setupTitle(){
        int titleId = 0;
        switch (pmType) {
            case 1:
                titleId = R.string.anchorfm93_title;
                break;
            case 2:
                titleId = R.string.anchorfm104_5_title;
                break;
            case 3:
                titleId = R.string.anchorfmall_title;
                break;
            default:
                break;
        }

        title.setTitle(getResources().getString(titleId));
        title.setRightBtnSrc(R.drawable.search);
        if (listType == 2) {
            title.setRightBtnSrc(R.drawable.shuaixuan);
        }
        title.setOnRightBtnClickListener(new HeaderBar.OnCustonClickListener() {
            @Override
            public void customClick(View v) {
                // Search mode opens EsaySearch with type 2 and the current station type; any other
                // listType toggles the station in place.
                if (listType == 1) {

                    Intent intent = new Intent(AnchorListActivity.this, EsaySearch.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("radiotype", pmType);
                    startActivity(intent);
                } else {
                    // Toggles only between types 1 and 2: 1 becomes 2, while 2 or 3 becomes 1.
                    if (pmType == 1) {
                        pmType = 2;
                    } else {
                        pmType = 1;
                    }
                    //切换电台后重新加载主播并刷新标题
                    loadAnchors(pmType, 0);

                    setupTitle();
                }
            }
        });
    }


    /**
     * The request started here is asynchronous; its success handler uses hosts and adapter, which
     * are assigned just below.
     */
    void setupList() {

        setupRefresh();

        loadAnchors(pmType, 0);

        hosts = new ArrayList<>();

        adapter = new AnchorListAdapter(this.context,hosts);
        //设置RecyclerView的布局管理器
        LinearLayoutManager layoutManager=new LinearLayoutManager(this.context);

        swipeTarget.setLayoutManager(layoutManager);
        // The RecyclerView gets the animating wrapper, while loadAnchors notifies the inner
        // adapter directly.
        animAdapter = new AnimationAdapter(adapter);
        animAdapter.setMode(2);
        swipeTarget.setAdapter(animAdapter);
        DividerTop dividerTop = new DividerTop(this);
        dividerTop.setHeight(8f);
        swipeTarget.addItemDecoration(dividerTop);
        adapter.setOnItemClickListener(this);
        adapter.setOnAnchorFollowListener(this);

    }


    /**
     * Posts userId and type as a JSON body and rebuilds hosts from the reply. mode tells which
     * caller started it: 0 for setup or reload, 1 for load-more, 2 for pull-to-refresh. On error,
     * mode 1 stops the load-more indicator and every other mode stops the refresh indicator.
     */
    private void loadAnchors(int type, final int mode) {

        int userId = SharedPrefs.getInt("userid");
        String url = ApiConfig.baseUrl + "v1/host/hostList";

        RequestParams params = new RequestParams(url);
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("type",type);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((org.xutils.http.BaseParams) params).setBodyContent(object.toString());
        // 10 000 ms connect timeout; a timeout is reported through onError.
        params.setConnectTimeout(10000);
        // onCancelled is empty. A failed request stops the refresh or load-more indicator and
        // shows a message.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                if (mode == 1) {
                    swipeToLoadLayout.setLoadingMore(false);
                } else {
                    swipeToLoadLayout.setRefreshing(false);
                }
                ToastUtils.show(context, "加载失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onSuccess(String result) {

                try {

                    JSONObject object = new JSONObject(result);
                    // The code field is compared as a string; a reply without it throws
                    // JSONException, which is only logged.
                    if (object.getString("code").equals("200")){
                        Gson gson = new Gson();
                        anchorBean = gson.fromJson(result, AnchorBean.class);

                        // Every mode clears first, so a load-more replaces the list with the full
                        // reply instead of appending a page.
                        hosts.clear();
                        if (anchorBean.getData().getHosts().size()>0){
                            for (int i=0;i<anchorBean.getData().getHosts().size();i++){
                                int hodtId = anchorBean.getData().getHosts().get(i).getHodtId();
                                String hostIntroduction = anchorBean.getData().getHosts().get(i).getHostIntroduction();
                                String hostName = anchorBean.getData().getHosts().get(i).getHostName();
                                String image = anchorBean.getData().getHosts().get(i).getImage();
                                int isFollow = anchorBean.getData().getHosts().get(i).getIsFollow();
                                int followCount = anchorBean.getData().getHosts().get(i).getFollowCount();
                                String programName = anchorBean.getData().getHosts().get(i).getProgramName();
                                // Copies each parsed host into a new HostsBean holding the seven
                                // fields the adapter uses.
                                hosts.add(new AnchorBean.DataBean.HostsBean(hodtId,hostIntroduction,hostName,image,isFollow,programName,followCount));
                            }

                        }

                        if (mode == 1) {
                            swipeToLoadLayout.setLoadingMore(false);
                        } else if (mode == 0 || mode == 2) {
                            swipeToLoadLayout.setRefreshing(false);
                        }

                        adapter.notifyDataSetChanged();

                    } else if (object.getString("code").equals("600") || object.getString("code").equals("800")) {
                        ToastHelper.show(context, object.getString("result"));
                        SessionUtils.clear();
                        LoginHelper.goLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {

            }
        });
    }

    void setupRefresh() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        SwipeLayoutHelper.setup(swipeToLoadLayout);

        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // canScrollVertically with direction 1 returns false once the last item is fully
                // shown, so this fires only at the bottom and only when scrolling has stopped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    //the recyclerView reached the bottom, start loading more
                    swipeToLoadLayout.setLoadingMore(true);

                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Mode 2 makes loadAnchors stop the refresh indicator when the request finishes.
        loadAnchors(pmType, 2);
    }

    @Override
    public void onLoadMore() {
        // Mode 1 stops the load-more indicator; the request is the same full-list request a
        // refresh makes.
        loadAnchors(pmType,1);
    }

    @Override
    public void onItemClick(int position, View view) {
        // position indexes hosts directly, so it must match the adapter's order; the host id is
        // passed on as a string extra.
        String hostid = String.valueOf(hosts.get(position).getHodtId());
        Intent intent = new Intent();
        intent.putExtra("hostid", hostid);
        intent.setClass(this, AnchorDetailActivity.class);
        startActivity(intent);
    }


    /**
     * 参数 state: 0 时关注, 1 时取消关注
     */
    @Override
    public void onFollowClick(int position, int state) {
        int anchorId = hosts.get(position).getHodtId();
        String userId = String.valueOf(SharedPrefs.getInt("userid"));
        String userToken = SharedPrefs.getString("token");
        // follow and unfollow take the anchor id and the constant 2 in opposite argument order. A
        // 200 reply reloads the list with mode 0 so follow state and counts come from the server.
        if (state == 0) {
            FollowApi.follow(userId, userToken, anchorId, 2, new FollowApi.FollowCallback2() {
                @Override
                public void onResult(String result) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getString("code").equals("200")){

                            Toast toast = Toast.makeText(AnchorListActivity.this, "您已关注当前主播，该主播假如有新的作品会在第一时间通知您；您也可以在主播圈看到该主播发布的动态。", Toast.LENGTH_LONG);
                            // Keeps the long message visible for about 6000 ms by showing it
                            // again, see showTimedToast.
                            showTimedToast(toast, 6000);
                            loadAnchors(pmType, 0);
                        }else if (object.getString("code").equals("600")||object.getString("code").equals("800")){
                            ToastHelper.show(context,object.getString("result"));
                            SessionUtils.clear();
                            LoginHelper.goLogin((BaseActivity) context);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
        } else if (state == 1) {
            FollowApi.unfollow(userId, userToken, 2, anchorId, new FollowApi.UnfollowCallback() {
                @Override
                public void onResult(String result) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getString("code").equals("200")){
                            ToastUtils.show(context, "已取消关注");
                            loadAnchors(pmType, 0);
                        }else if (object.getString("code").equals("600")||object.getString("code").equals("800")){
                            ToastHelper.show(context,object.getString("result"));
                            SessionUtils.clear();
                            LoginHelper.goLogin((BaseActivity) context);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    /**
     * Shows the toast at once and again every 3500 ms on a Timer thread, while a second timer
     * cancels the toast and both timers after cnt ms. With cnt 6000, the toast is shown at 0 ms
     * and 3500 ms and cancelled at 6000 ms.
     */
    public void showTimedToast(final Toast toast, int cnt) {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.show();
            }
        }, 0, 3500);
        final Timer stopper = new Timer();
        stopper.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.cancel();
                timer.cancel();
                stopper.cancel();
            }
        }, cnt);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads whenever the user returns to this screen, so follow changes made on another
        // screen show up here.
        loadAnchors(pmType, 0);
    }
}
