/*
 * Shows a paged list of the signed-in user's followed entries and lets the user unfollow one after
 * a confirmation dialog. Each request sends type 2 to the attention endpoint, and pages load
 * through pull-to-refresh, a load-more gesture or by scrolling to the bottom. fetchAttentions
 * posts the current page, appends the returned entries to the shared attentions list and sends a
 * message to handler. handler then rebuilds the adapter (message 0 for a first page, 1 for a
 * further page) or, after a successful unfollow (message 2), resets to page 1 and reloads.
 * currPage, totalPage, loadingMore and dataLoaded are shared between the gesture listeners, the
 * network callbacks and onResume.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.AnchorDetailActivity;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.SwipeLayoutHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.OurAttentionBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.widget.OvalCornerImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.BaseParams;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LiveShowFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    /**
     * Tag for the log lines written by both request callbacks.
     */
    private static String TAG = "LiveShowFragment";
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.rl_no_gz)
    RelativeLayout rl_no_gz;
    @BindView(R.id.tv_no_gz)
    TextView tv_no_gz;

    /**
     * Replaced by a new adapter each time handler shows a page; null until the first page arrives,
     * which is why onRefresh, onResume and handler's paths check or rely on it.
     */
    private CommonAdapter adapter;
    private String token;
    private int userId;
    /**
     * 1-based page number sent with each request; advanced before a load-more request and moved
     * back by one if that request fails.
     */
    private int currPage = 1;
    private int pageSize = 10;
    /**
     * Page count from the last successful response; 0 until one arrives, so a load-more before
     * that finds currPage above totalPage and only shows the toast.
     */
    private int totalPage = 0;
    /**
     * Total entry count from the last successful response; handler uses 0 to choose the empty view
     * over the list.
     */
    private int totalSize;
    /**
     * Backing list handed to every adapter; each successful fetch appends to it, so every path
     * that reloads page 1 clears it first.
     */
    private List<OurAttentionBean.DataBean.AttentionsBean> attentions = new ArrayList<>();
    /**
     * Set only when a fetch succeeds and cleared when a new one starts, so onResume issues no
     * request while a fetch is pending or before any has succeeded.
     */
    private boolean dataLoaded = false;
    /** True while a load-more request is pending. */
    private boolean loadingMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_live_show;
    }

    @Override
    protected void initViewsAndData(Bundle savedInstanceState) {
        // Resets to page 1 when the kept page has reached the last known page, e.g. currPage 3
        // with totalPage 3 becomes 1; while totalPage is still 0 the page is left as it is.
        if (totalPage != 0) {
            if (currPage >= totalPage) {
                currPage = 1;
            }
        }
        loadUserData();
        setupSwipeLayout();
    }

    private void loadUserData() {
        // Without a stored non-empty token no request is made and token and userId keep their
        // defaults.
        if (!"".equals(SharedPrefs.getString("token"))) {
            token = SharedPrefs.getString("token");
            userId = SharedPrefs.getInt("userid");
            attentions.clear();
            fetchAttentions(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 from scratch on each return to the fragment once a fetch has completed;
        // the adapter is notified right after clearing so it never shows rows no longer in
        // attentions.
        if (dataLoaded) {
            currPage = 1;
            attentions.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            fetchAttentions(false);
        }
    }

    /**
     * Builds a new adapter over attentions and attaches it with a fresh LinearLayoutManager; when
     * isLoadMore is true the manager stacks from the end, so the rebuilt list shows its last,
     * newly appended rows rather than starting at the top.
     */
    private void setupRecyclerView(boolean isLoadMore) {
        adapter = new CommonAdapter<OurAttentionBean.DataBean.AttentionsBean>(context, R.layout.item_frag_live, attentions) {
            @Override
            protected void convert(ViewHolder holder, final OurAttentionBean.DataBean.AttentionsBean attention, final int position) {
                String headImg = attention.getImage();
                final int attentionId = attention.getId();

                // Image loading is skipped for an empty image string.
                if (!"".equals(headImg)) {
                    Glide.with(context).load(headImg).into((OvalCornerImageView) holder.getView(R.id.iv_live_header));
                }

                holder.setText(R.id.tv_user_name, attention.getName());

                // Only the dialog's confirm button sends cancelAttention, whose success reloads
                // the list through handler message 2.
                holder.getView(R.id.tv_attention).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastHelper.showConfirmDialog(context, "确定不再关注【" + attention.getName() + "】？", getString(R.string.sure), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancelAttention(attentionId);
                            }
                        });
                    }
                });
            }
        };

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder viewHolder, int position) {
                // position indexes attentions directly, which matches because the adapter was
                // built on that same list.
                int id = attentions.get(position).getId();
                Intent intent = new Intent();
                // The id reaches AnchorDetailActivity as a string under the key "hostid".
                intent.putExtra("hostid", String.valueOf(id));
                intent.setClass(context, AnchorDetailActivity.class);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder viewHolder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        if (isLoadMore) {
            linearLayoutManager.setStackFromEnd(true);
        }

        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeTarget.setAdapter(adapter);
    }

    /**
     * Wires both swipe gestures to this fragment and adds a scroll listener that acts like
     * onLoadMore when the list comes to rest at its bottom.
     */
    private void setupSwipeLayout() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        SwipeLayoutHelper.configure(swipeToLoadLayout);

        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // canScrollVertically with direction 1 is false once the bottom is reached;
                    // checking loadingMore keeps a second request from starting while one is
                    // pending.
                    if (!ViewCompat.canScrollVertically(recyclerView, 1) && !loadingMore) {
                        // The page is advanced before the check, e.g. with totalPage 3 and
                        // currPage 3 it becomes 4, no request is sent and the toast is shown.
                        currPage++;
                        if (currPage <= totalPage) {
                            fetchAttentions(true);
                        } else {
                            ToastHelper.showToast(context, "没有更多了");
                        }
                        // The footer indicator stops at once; the rows arrive later through
                        // handler.
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // A pending request only closes the load-more indicator, leaving the page unchanged.
        if (loadingMore) {
            swipeToLoadLayout.setLoadingMore(false);
            return;
        }
        currPage++;
        if (currPage <= totalPage) {
            fetchAttentions(true);
        } else {
            ToastHelper.showToast(context, "没有更多了");
        }

        // Stops the indicator right after the request is sent rather than when the response
        // arrives.
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        // Clearing and notifying before the request makes the old rows vanish at once; the spinner
        // is then stopped without waiting for the response.
        attentions.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        currPage = 1;
        fetchAttentions(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    /**
     * Posts the current page; on code "200" it updates totalPage and totalSize, appends the
     * entries and posts message 1 for a further page or 0 otherwise, while other codes and JSON
     * errors post nothing, so the list is not rebuilt.
     */
    private void fetchAttentions(final boolean isLoadMore) {
        // Cleared here so onResume starts no reload until this request succeeds.
        dataLoaded = false;
        if (isLoadMore) {
            loadingMore = true;
        }
        String url = ApiConfig.BASE_URL + "v1/account/attention";

        RequestParams params = new RequestParams(url);
        JSONObject par = new JSONObject();
        try {
            par.put("userId", userId);
            par.put("userToken", token);
            // Same type value as cancelAttention sends.
            par.put("type", "2");
            par.put("currPage", currPage);
            par.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ((BaseParams) params).setBodyContent(par.toString());
        // Connect timeout in milliseconds, i.e. 10 seconds.
        params.setConnectTimeout(10000);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");

                    if (code.equals("200")) {
                        OurAttentionBean ourAttentionBean = new Gson().fromJson(result, OurAttentionBean.class);
                        OurAttentionBean.DataBean dataBean = ourAttentionBean.getData();
                        totalPage = dataBean.getTotalPage();
                        totalSize = dataBean.getTotalSize();
                        List<OurAttentionBean.DataBean.AttentionsBean> attentionsBeanList = dataBean.getAttentions();
                        // Appended, not replaced; callers clear the list when they start again
                        // from page 1.
                        attentions.addAll(attentionsBeanList);

                        Message msg = new Message();
                        if (isLoadMore) {
                            msg.what = 1;
                        } else {
                            msg.what = 0;
                        }

                        // Set before the message is posted, so by the time handler runs a later
                        // onResume may reload.
                        dataLoaded = true;
                        handler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "onError: " + ex.getMessage());
                if (isLoadMore) {
                    // Moves back the page the load-more path advanced, so the same page is asked
                    // for next time, e.g. 2 becomes 3, the request fails and it is 2 again.
                    currPage--;
                }
                ToastHelper.showToast(context, "加载失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(TAG, "onCancelled: " + cex.getMessage());
            }

            @Override
            public void onFinished() {
                // Clears the flag set at the start of a load-more request, letting the next one
                // through.
                if (isLoadMore) {
                    loadingMore = false;
                }
            }
        });
    }

    /**
     * Posts an unfollow for the given id; the server's result text is shown as a toast before the
     * code is checked, and code "200" posts message 2 so handler reloads page 1.
     */
    private void cancelAttention(final int id) {
        String url = ApiConfig.BASE_URL + "v1/account/unattention";

        RequestParams params = new RequestParams(url);
        JSONObject par = new JSONObject();
        try {
            par.put("userId", userId);
            par.put("userToken", token);
            par.put("type", "2");
            par.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ((BaseParams) params).setBodyContent(par.toString());
        params.setConnectTimeout(10000);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String msg = jsonObject.getString("result");
                    ToastHelper.showToast(context, msg);

                    String code = jsonObject.getString("code");

                    if (code.equals("200")) {
                        Message msg2 = new Message();
                        msg2.what = 2;
                        handler.sendMessage(msg2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "onError: " + ex.getMessage());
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

    /**
     * Created with the constructing thread's Looper; the network callbacks post here so that the
     * view changes and adapter rebuilds run in handleMessage.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // For a first page, a non-zero totalSize shows the list; zero hides it and shows
                // the empty view with its text.
                if (totalSize!=0) {
                    rl_no_gz.setVisibility(View.GONE);
                    swipeToLoadLayout.setVisibility(View.VISIBLE);
                    setupRecyclerView(false);
                } else {
                    rl_no_gz.setVisibility(View.VISIBLE);
                    tv_no_gz.setText("您还没有关注任何主播");
                    swipeToLoadLayout.setVisibility(View.GONE);
                }
            } else if (msg.what == 1) {
                // A further page only rebuilds the adapter with stack-from-end; visibility is left
                // as it was.
                setupRecyclerView(true);
            } else if(msg.what == 2){
                // After an unfollow the list restarts from an empty page 1.
                currPage=1;
                attentions.clear();
                adapter.notifyDataSetChanged();
                fetchAttentions(false);
            }


        }
    };
}
