/*
 * Lists the user's collected activities in pages, opens an activity's detail page on tap and
 * cancels a collection from a row button. loadCollects posts a page request; on code 200 it sets
 * totalPage, appends to collects and sends handler message 0 for a first page or 2 for a later
 * one, and each of those builds a new adapter over collects. Later pages are requested both by the
 * layout's load-more and by a scroll listener at the list's bottom, and loadingMore stops either
 * from starting a request while a load-more is pending. Pull-to-refresh clears collects and
 * reloads page 1. A cancel removes the row by id through handler message 1, and onResume removes
 * the row at selectedPosition when CollectionNotifier reports state 1.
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
import android.widget.LinearLayout;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.HDBMDetailActivity;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.CollectionNotifier;
import com.soldemex.trafficsound.helper.SwipeLayoutHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.CollectBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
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

public class CollActivityFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    private static String logTag = "CollActivityFragment";
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Empty-state view, shown instead of the list when collects is empty.
     */
    @BindView(R.id.collect_bg)
    LinearLayout collectbg;
    //分页请求
    private int page = 1;
    /**
     * Sent as pageSize, so each request asks for up to 10 rows.
     */
    private int pageSize = 10;
    /**
     * Set by each successful response and 0 until the first one, so a load-more before then finds
     * page 2 beyond it and only shows "no more".
     */
    private int totalPage;
    /** True while a load-more request is pending. */
    private boolean loadingMore = false;
    private String token;
    private int userId;
    /**
     * Shared by every adapter built here; rows are added to and removed from this list and the
     * adapter is only notified.
     */
    private List<CollectBean.DataBean.CollectsBean> collects = new ArrayList<>();
    private CommonAdapter adapter;
    /**
     * Row last tapped or cancelled. It decides which item onResume removes. A cancel here removes
     * the item with the cancelled id.
     */
    private int selectedPosition;

    //标识为1时 从集合中移除选中的条目并刷新页面
    @Override
    public void onResume() {
        super.onResume();
        int state = CollectionNotifier.getState();
        // The state is put back to 0 before removing, so each report removes only one row.
        if (state == 1) {
            CollectionNotifier.setState(0);
            // Removes by position, not by id, so collects must keep the same order as when
            // selectedPosition was set; an index past the end throws IndexOutOfBoundsException.
            collects.remove(selectedPosition);
            adapter.notifyDataSetChanged();
            if (collects.size() == 0) {
                swipeToLoadLayout.setVisibility(View.GONE);
                collectbg.setVisibility(View.VISIBLE);
            } else {
                swipeToLoadLayout.setVisibility(View.VISIBLE);
                collectbg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must provide collect_bg, swipeToLoadLayout and swipe_target, since the
        // binding requires all three.
        return R.layout.fragment_collection;
    }

    @Override
    protected void initViewsAndData(Bundle savedInstanceState) {
        // The first page is requested only when a token is stored, while refresh and load-more are
        // set up in either case.
        loadPrefs();
        setupRefresh();
    }

    /**
     * Message 0 shows the first page, 1 removes the row whose id is in arg1, and 2 shows a later
     * page.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 0) { //网络请求数据
                setupAdapter(false);
            } else if (message.what == 1) { //取消收藏
                // Linear search for the id carried in arg1. Only the first match is removed, and
                // with no match the list stays unchanged but is still notified.
                for (int i = 0; i < collects.size(); i++) {
                    if (collects.get(i).getId() == message.arg1) {
                        collects.remove(i);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                // Runs after the removal, so cancelling the last row switches the view to
                // collect_bg.
                if (collects.size() == 0) {
                    swipeToLoadLayout.setVisibility(View.GONE);
                    collectbg.setVisibility(View.VISIBLE);
                } else {
                    swipeToLoadLayout.setVisibility(View.VISIBLE);
                    collectbg.setVisibility(View.GONE);
                }
            } else if (message.what == 2) { //上拉加载
                setupAdapter(true);
            }
        }
    };

    //创建适配器并设置到列表
    private void setupAdapter(final boolean flag) {
        // Each call makes a new adapter and layout manager, so the list is rebuilt instead of
        // notified.
        adapter = new CommonAdapter<CollectBean.DataBean.CollectsBean>(context, R.layout.item_recycleview_collection, collects) {
            @Override
            protected void convert(ViewHolder viewHolder, CollectBean.DataBean.CollectsBean item, final int position) {
                // id and position are captured for this bind so the cancel click can use them
                // later.
                final int id = item.getId();

                List<String> image = item.getImage();
                // Only the first image is loaded, and rows with an empty image list skip loading.
                if(image.size()!=0){
                    //加载图片
                    Glide.with(context).load(image.get(0)).into((ImageView) viewHolder.getView(R.id.iv_headerImg));
                }

                viewHolder.setText(R.id.tv_content, item.getName());
                viewHolder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Handler case 1 removes the row with this id once the server confirms
                        // the cancel.
                        selectedPosition = position;
                        cancelCollect(id);
                    }
                });


            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //1.获取活动id
                selectedPosition = position;
                // position indexes collects, the list the adapter was built over; the detail page
                // receives userid and activityId.
                int id = collects.get(position).getId();
                //2.跳转到活动详情页面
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
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        if (flag) {
            // Stacking from the end lays rows out from the bottom, so after a later page the newly
            // added last rows are in view instead of the top of the list.
            linearLayoutManager.setStackFromEnd(true);
        }
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeTarget.setAdapter(adapter);
    }

    private void setupRefresh() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        SwipeLayoutHelper.setup(swipeToLoadLayout);

        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires when scrolling stops and the list cannot scroll further down (direction
                // 1), unless a load-more is pending. With totalPage 2 after page 1, the first stop
                // at the bottom loads page 2, and the next one makes page 3 and only shows "no
                // more".
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && !ViewCompat.canScrollVertically(recyclerView, 1) && !loadingMore) {
                    page++;
                    if (page <= totalPage) {
                        loadCollects(true);
                    } else {
                        ToastHelper.show(context, "没有更多了");
                    }
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }
        });
    }

    //显示列表
    private void loadPrefs() {
        // With an empty stored token nothing is requested, and the list and collect_bg keep their
        // layout defaults.
        if (!"".equals(SharedPrefs.getString("token"))) {
            token = SharedPrefs.getString("token");
            userId = SharedPrefs.getInt("userid");
            // collects belongs to the fragment, so rows from an earlier view are dropped before
            // the first page is requested.
            collects.clear();
            loadCollects(false);
        }
    }

    //上拉加载数据
    @Override
    public void onLoadMore() {
        // A request from the scroll listener or from an earlier pull is still pending, so this
        // pull only ends its indicator.
        if (loadingMore) {
            swipeToLoadLayout.setLoadingMore(false);
            return;
        }
        page++;
        if (page <= totalPage) {
            loadCollects(true);
        } else {
            ToastHelper.show(context, "没有更多了");
        }
        swipeToLoadLayout.setLoadingMore(false);
    }

    //下拉刷新数据
    @Override
    public void onRefresh() {
        // Rows are cleared and the adapter notified before the request, so the list stays empty
        // until page 1 arrives.
        collects.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        page = 1;
        loadCollects(false);
        // The indicator ends at once, not when the response arrives.
        swipeToLoadLayout.setRefreshing(false);
    }

    //网络数据的请求
    private void loadCollects(final boolean flag) {
        // loadingMore is set only for later pages and cleared in onFinished, so a refresh never
        // blocks load-more.
        if (flag) {
            loadingMore = true;
        }
        String url = ApiConfig.baseUrl + "v1/account/collection";

        RequestParams params = new RequestParams(url);
        //封装请求参数
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("userId", userId);
            jsonObject1.put("userToken", token);
            // Type 2, the same value that cancelCollect sends.
            jsonObject1.put("type", 2);
            jsonObject1.put("currPage", page);
            jsonObject1.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject1.toString());
        //设置超时时间
        params.setConnectTimeout(10000);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Other codes leave collects, totalPage and the views as they were.
                    if (jsonObject.getString("code").equals("200")) {
                        CollectBean collectBean = new Gson().fromJson(result, CollectBean.class);
                        CollectBean.DataBean dataBean = collectBean.getData();
                        totalPage = dataBean.getTotalPage();
                        List<CollectBean.DataBean.CollectsBean> collectsList = dataBean.getCollects();
                        collects.addAll(collectsList);
                        Message message = new Message();
                        // Message 2 for a later page makes setupAdapter stack from the end, while
                        // 0 for page 1 or a refresh does not.
                        if (flag)
                            message.what = 2;
                        else
                            message.what = 0;
                        // Visibility is decided on the whole list after appending, before the
                        // handler rebuilds the adapter.
                        if (collects.size() == 0) {
                            swipeToLoadLayout.setVisibility(View.GONE);
                            collectbg.setVisibility(View.VISIBLE);
                        } else {
                            swipeToLoadLayout.setVisibility(View.VISIBLE);
                            collectbg.setVisibility(View.GONE);
                        }
                        handler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only logged; page keeps the value this request used.
                Log.d(logTag, "onError: " + ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(logTag, "onCancelled: " + cex.getMessage());
            }

            @Override
            public void onFinished() {
                // onFinished ends every request, whether it succeeded, failed or was cancelled, so
                // loadingMore is reset to false here.
                if (flag) {
                    loadingMore = false;
                }
            }
        });
    }

    //请求接口 取消收藏
    private void cancelCollect(final int id) {
        // Asks the server to remove collection id; the row is removed only after code 200, through
        // handler message 1.
        String url = ApiConfig.baseUrl + "v1/account/uncollection";

        RequestParams params = new RequestParams(url);
        //封装请求参数
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("userId", userId);
            jsonObject1.put("userToken", token);
            jsonObject1.put("type", 2);
            jsonObject1.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject1.toString());
        //设置超时时间
        params.setConnectTimeout(10000);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The server's result text is shown as a toast whatever the code.
                    String op_msg = jsonObject.getString("result");
                    ToastHelper.show(context, op_msg);
                    if (jsonObject.getString("code").equals("200")) {
                        Message message = new Message();
                        message.what = 1;
                        message.arg1 = id;
                        handler.sendMessage(message);
                    }
                    // This check runs before handler case 1 has removed the row, because that
                    // message is handled later; case 1 checks again after the removal.
                    if (collects.size() == 0) {
                        swipeToLoadLayout.setVisibility(View.GONE);
                        collectbg.setVisibility(View.VISIBLE);
                    } else {
                        swipeToLoadLayout.setVisibility(View.VISIBLE);
                        collectbg.setVisibility(View.GONE);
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
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(logTag, "onCancelled: " + cex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
