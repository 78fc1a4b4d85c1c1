/*
 * Shows the signed-in user's circle list, fetched page by page from the group list endpoint, with
 * pull-to-refresh and load-more. loadGroupList posts a JSON body with the stored token, user id,
 * currPage and pageSize. On a 200 response it merges the group entries into groupList and posts a
 * message to handler. The handler switches between the empty and list layouts and rebuilds the
 * RecyclerView adapter over that same list. The refresh, load-more and scroll-to-bottom paths
 * share currPage and totalPage, and each sets currPage before calling loadGroupList. Tapping a row
 * opens AnchorDynmicsActivity for that entry.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.SwipeLayoutHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.MyCircleBean;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.widget.HeaderBar;
import com.soldemex.trafficsound.widget.OvalCornerImageView;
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
 * @function 我的圈子
 */
public class MyCircleActivity extends BaseActivity
        implements OnLoadMoreListener, OnRefreshListener {

    private static String logTag = MyCircleActivity.class.getSimpleName();

    @BindView(R.id.hb_circle)
    HeaderBar headerBar;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.no_gz)
    LinearLayout no_gz;
    @BindView(R.id.gz)
    LinearLayout gz;
    /**
     * Set only by loadUserData, and only when a non-empty token is stored; every list request
     * sends both values.
     */
    private String token;
    private int userId;

    /**
     * One-based page index sent as currPage. Refresh and restart reset it to 1, and load-more
     * raises it before checking it against totalPage, so it can run past totalPage once the last
     * page is reached.
     */
    private int currPage = 1;
    /**
     * Page count from the latest 200 response; a page above it is never requested. It starts at 0,
     * so no further page is fetched before the first reply.
     */
    private int totalPage;
    private int totalSize;
    /**
     * Rows requested per page.
     */
    private int pageSize = 10;

    /**
     * A new adapter replaces this one each time the handler reacts to a non-empty response.
     */
    private CommonAdapter adapter;
    /**
     * Kept so setupSwipeLayout can detach the previous listener before adding a new one. Otherwise
     * each adapter rebuild would add one more listener, and a single scroll would start several
     * loads.
     */
    private RecyclerView.OnScrollListener loadMoreScrollListener;
    /**
     * Backing list shared by every adapter instance. The network callback fills it and the item
     * click reads it by position.
     */
    private List<MyCircleBean.DataBean.GroupBean> groupList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_circle;
    }

    /**
     * Opens AnchorListActivity with pmTypeKey 1 and type 2; Joinmore sends the same extras from
     * the second button.
     */
    @OnClick(R.id.join_bt)
    public void Join() {
        Intent intent = new Intent();
        intent.putExtra("pmTypeKey", 1);
        intent.putExtra("type", 2);
        navigateTo(AnchorListActivity.class, intent);
    }

    @OnClick(R.id.gz_more_tv)
    public void Joinmore() {
        Intent intent = new Intent();
        intent.putExtra("pmTypeKey", 1);
        intent.putExtra("type", 2);
        navigateTo(AnchorListActivity.class, intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setupHeader();
        loadUserData();
    }

    private void loadUserData() {
        // No request is made unless a non-empty token is stored, so the layout stays as inflated.
        if (!"".equals(SharedPrefs.getString("token"))) {
            token = SharedPrefs.getString("token");
            userId = SharedPrefs.getInt("userid");
            loadGroupList(false);
        }
    }

    /**
     * Rebinds the swipe listeners and builds a fresh adapter over groupList. needAdd is true only
     * for a load-more result; it makes the layout manager stack from the end, so the list opens at
     * the bottom where the appended rows are.
     */
    private void setupRecyclerView(boolean needAdd) {

        setupSwipeLayout();

        adapter = new CommonAdapter<MyCircleBean.DataBean.GroupBean>(
                context, R.layout.item_recyclerview_circle, groupList) {
            @Override
            protected void convert(ViewHolder holder, MyCircleBean.DataBean.GroupBean groupBean, int position) {
                //头像
                String hostImg = groupBean.getHostImg();
                // Glide is called only for a non-empty image URL.
                if (!"".equals(hostImg)) {
                    Glide.with(context).load(hostImg).into((OvalCornerImageView) holder.getView(R.id.iv_circle_headerImg));
                }
                //名字
                holder.setText(R.id.tv_name, groupBean.getHostName());
                //粉丝数量
                holder.setText(R.id.tv_fans_number, String.valueOf(groupBean.getLovesNum()));
            }
        };

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {

                // position indexes groupList directly, which matches the adapter because both use
                // the same list.
                MyCircleBean.DataBean.GroupBean groupBean = groupList.get(position);
                int programId = groupBean.getId();
                int ismy = groupBean.getIsMy();
                Intent intent = new Intent(context, AnchorDynmicsActivity.class);
                intent.putExtra("programId", programId);
                intent.putExtra("ismy", ismy);
                startActivity(intent);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context);
        if (needAdd) {
            manager.setStackFromEnd(true);
        }
        swipeTarget.setLayoutManager(manager);
        swipeTarget.setAdapter(adapter);
    }

    /**
     * Runs on every adapter rebuild, so the listeners and enabled flags are applied again each
     * time.
     */
    private void setupSwipeLayout() {

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);

        SwipeLayoutHelper.setup(swipeToLoadLayout);

        if (loadMoreScrollListener != null) {
            swipeTarget.removeOnScrollListener(loadMoreScrollListener);
        }
        loadMoreScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //适配RecyclerView到底自动加载更多
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Direction 1 means downward, so false means the list sits at its bottom.
                    // currPage rises even when no page is left: with totalPage 2 and currPage 2 it
                    // becomes 3 and no request is sent.
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        currPage++;
                        if (currPage <= totalPage) {
                            loadGroupList(true);
                        }
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                }
            }

        };
        swipeTarget.addOnScrollListener(loadMoreScrollListener);
    }

    private void setupHeader() {
        headerBar.setTitle(getString(R.string.my_circle));
    }

    /**
     * Example: with totalPage 3 and currPage 3, currPage becomes 4, which is above 3, so only the
     * toast shows. The indicator closes at once in both branches while any request runs on.
     */
    @Override
    public void onLoadMore() {
        currPage++;
        if (currPage <= totalPage) {
            loadGroupList(true);
        } else {
            ToastHelper.show(context, "没有更多了");
        }
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * Empties the shared list and notifies the current adapter so the old rows disappear before
     * the page 1 reload. adapter is still null if no reply has arrived yet.
     */
    @Override
    public void onRefresh() {
        groupList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        currPage = 1;
        loadGroupList(false);
        // The indicator stops immediately; the request completes asynchronously.
        swipeToLoadLayout.setRefreshing(false);
    }

    /**
     * 获取圈子列表
     */
    private void loadGroupList(final boolean needAdd) {
        // currPage is read when the body is built, so each caller sets it before calling.
        String groupURL = ApiConfig.BASE_URL + "v1/account/group/list";
        RequestParams params = new RequestParams(groupURL);
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("userToken", token);
            object.put("currPage", currPage);
            object.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(object.toString());
        // Connect timeout of 10000 ms.
        params.setConnectTimeout(10000);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String content) {
                JSONObject dataObj = null;
                try {
                    dataObj = new JSONObject(content);
                    // Only code "200" changes the list. A totalSize of 0 sends message 1, which
                    // shows the empty layout.
                    if (dataObj.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        MyCircleBean myCircleBean = gson.fromJson(content, MyCircleBean.class);
                        MyCircleBean.DataBean dataBean = myCircleBean.getData();

                        totalPage = dataBean.getTotalPage();
                        totalSize = dataBean.getTotalSize();
                        if (totalSize != 0) {

                            List<MyCircleBean.DataBean.GroupBean> group = dataBean.getGroup();
                            //初次加载和下拉刷新的数据
                            if (currPage == 1) {
                                groupList.clear();
                            }
                            groupList.addAll(group);

                            Message msg = new Message();
                            // needAdd selects message 2, which stacks the list from the end,
                            // instead of 0; both rebuild the adapter.
                            if (needAdd) {
                                msg.what = 2;
                            } else {
                                msg.what = 0;
                            }

                            handler.sendMessage(msg);
                        } else {
                            Message msg = new Message();
                            msg.what = 1;
                            handler.sendMessage(msg);
                        }
                    }

                    // Codes 600 and 800 clear the session and open login; any other non-200 code
                    // is dropped without feedback.
                    if (dataObj.getString("code").equals("600") || dataObj.getString("code").equals("800")) {
                        SessionUtils.clearSession();
                        LoginHelper.toLogin((BaseActivity) context);
                    }

                } catch (JSONException e) {
                    // A reply that is not JSON, or has no code field, is only printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures are only logged, and the list keeps its current rows.
                Log.d(logTag, "onError: " + ex.getMessage());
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
     * Built in a field initializer, so it binds to the thread that creates the activity, and
     * handleMessage runs on that thread. Messages 0 and 2 show the list and rebuild the adapter;
     * message 1 shows the empty layout.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {

            if (msg.what == 0) {//初次加载和下拉刷新的数据
                no_gz.setVisibility(View.GONE);
                gz.setVisibility(View.VISIBLE);
                setupRecyclerView(false);
            } else if (msg.what == 1) {//展示空页面
                no_gz.setVisibility(View.VISIBLE);
                gz.setVisibility(View.GONE);
            } else if (msg.what == 2) {//上拉更多
                no_gz.setVisibility(View.GONE);
                gz.setVisibility(View.VISIBLE);
                setupRecyclerView(true);
            }
        }

    };

    /**
     * 重新加载数据并刷新
     */
    @Override
    protected void onRestart() {
        // Each return to this activity fetches page 1 again, and that reply replaces groupList.
        super.onRestart();
        // This reloads from page 1 with needAdd false.
        currPage = 1;
        loadGroupList(false);
    }
}
