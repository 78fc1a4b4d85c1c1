/*
 * Shows a paged list of activities (request type 2) with pull-to-refresh and load-more, and opens
 * a vote detail screen when an item is tapped. initViewsAndData resets the page, reads the stored
 * token and user id, sends the first page request and builds the adapter over the shared activitys
 * list. Each accepted reply appends its page to that list and notifies the adapter. Refresh clears
 * the list, returns to page 1 and bumps requestGeneration so replies to older requests are
 * dropped. Load-more advances currPage after a short delay and requests only while it does not
 * pass totalPage from the last reply.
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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.BaseActivity;
import com.soldemex.trafficsound.activity.HDVoteDetailActivity;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.SwipeLayoutHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.modle.HDListBean;
import com.soldemex.trafficsound.utils.SessionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class HDTPFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener {
    /**
     * Log tag for the request callbacks.
     */
    private String TAG = HDTPFragment.class.getSimpleName();
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private String token;
    private int userId;

    /**
     * Created in setupRecyclerView over the activitys list and replaced each time that method
     * runs; onRefresh and onSuccess notify it.
     */
    com.zhy.adapter.recyclerview.CommonAdapter<HDListBean.DataBean.ActivitysBean> adapter;
    /**
     * 1-based page sent with each request: onRefresh sets it to 1, onLoadMore raises it, and
     * onError may step it back.
     */
    private int currPage = 1;
    /**
     * Items per page asked of the server.
     */
    private int pageSize = 5;
    /**
     * Page count from the latest accepted reply. It stays 0 until a reply arrives, so a load-more
     * before then raises currPage to 2, finds 2 > 0 and shows the no-more toast.
     */
    private int totalPage;

    /**
     * Bumped by each refresh so that answers to requests sent before it are ignored.
     */
    private int requestGeneration;

    /**
     * The adapter is given this same list reference, so items are added or cleared here and then
     * announced with notifyDataSetChanged.
     */
    private List<HDListBean.DataBean.ActivitysBean> activitys = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.frag_hd;
    }

    @Override
    protected void initViewsAndData(Bundle savedInstanceState) {
        currPage = 1;

        // The request is only sent here; its reply is handled in a callback, by which time
        // setupRecyclerView below has created the adapter that onSuccess notifies.
        initData();

        setupRecyclerView();
    }


    private void initData() {
        token = SharedPrefs.getString("token");
        userId = SharedPrefs.getInt("userid");
        // Emptied first so that running init again does not keep old items in front of page 1.
        activitys.clear();

        requestActivityList();
    }

    /**
     * A message with what 0 rebuilds the swipe layout and adapter setup.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    setupRecyclerView();
                    break;
            }
        }
    };

    void setupRecyclerView() {

        initSwipeLayout();

        adapter = new com.zhy.adapter.recyclerview.CommonAdapter<HDListBean.DataBean.ActivitysBean>(context, R.layout.item_huod, activitys) {

            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, HDListBean.DataBean.ActivitysBean activitys, int position) {
                // An empty image string skips the Glide load for this row.
                if (!"".equals(activitys.getImage())) {
                    Glide.with(context).load(activitys.getImage()).into((ImageView) holder.getView(R.id.iv_img));
                }
                // Statuses 1, 2 and 3 pick the prepare, in-progress and ended badges; any other
                // value sets no badge here.
                int statues = activitys.getStatues();
                if (statues == 1) {
                    holder.setImageDrawable(R.id.hd_statu, getResources().getDrawable(R.drawable.hd_prepare));
                } else if (statues == 2) {
                    holder.setImageDrawable(R.id.hd_statu, getResources().getDrawable(R.drawable.hd_ing));
                } else if (statues == 3) {
                    holder.setImageDrawable(R.id.hd_statu, getResources().getDrawable(R.drawable.hd_end));
                }
                holder.setText(R.id.tv_title, activitys.getTitle());
                holder.setText(R.id.tv_time, activitys.getShelfTime());
            }
        };
        // A tap looks up the item at the adapter position in activitys and passes its id and the
        // stored user id as extras to HDVoteDetailActivity.
        adapter.setOnItemClickListener(new com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                int id = activitys.get(position).getId();
                Intent intent = new Intent();
                intent.putExtra("userid", userId);
                intent.putExtra("activityId", id);
                HDTPFragment.this.openActivity(HDVoteDetailActivity.class, intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });


        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.setAdapter(adapter);
    }


    private void initSwipeLayout() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);

        SwipeLayoutHelper.init(swipeToLoadLayout);

        // When scrolling stops and the list cannot scroll further down, this starts the load-more
        // spinner, which the layout reports to the onLoadMore listener set above.
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        swipeToLoadLayout.setLoadingMore(true);
                    }
            }
        });
    }

    @Override
    public void onRefresh() {
        //刷新
        activitys.clear();
        // Notified at once so the cleared rows disappear before the new first page arrives.
        adapter.notifyDataSetChanged();
        currPage = 1;
        // Any reply to a request sent before this point now carries an older generation and is
        // ignored in onSuccess and onError.
        requestGeneration++;
        requestActivityList();
        // The spinner is stopped straight away; the reply fills the list later.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        // Runs after 500 ms. Example: with totalPage 3 and currPage 3, currPage becomes 4, 4 > 3,
        // so the toast shows and no request is sent.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //加载
                currPage++;
                if (currPage <= totalPage)
                    requestActivityList();
                else
                    ToastHelper.show(context, "没有更多了");

                // The spinner is stopped whether or not a request went out.
                swipeToLoadLayout.setLoadingMore(false);
            }
        }, 500);
    }


    private void requestActivityList() {
        String url = ApiConfig.BASE_URL + "v1/activity/list";
        // Page and generation are captured at send time so the callbacks can tell whether refresh
        // or load-more has moved on since.
        final int page = currPage;
        final int generation = requestGeneration;
        RequestParams params = new RequestParams(url);

        JSONObject obj = new JSONObject();
        try {
            // Type 2 selects this list; the survey fragment sends type 3 to the same endpoint.
            obj.put("type", 2);
            obj.put("currPage", currPage);
            obj.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((org.xutils.http.BaseParams) params).setBodyContent(obj.toString());
        // Connection attempts give up after 10 seconds and end in onError.
        params.setConnectTimeout(10000);

        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Drops stale replies. Example: page 2 sent at generation 0, then a refresh makes
                // it 1; the page 2 reply is discarded instead of being appended to the freshly
                // cleared list.
                if (generation != requestGeneration) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getString returns the code as text, so it is compared with string literals.
                    if (jsonObject.getString("code").equals("200")) {
                        HDListBean bean = new Gson().fromJson(s, HDListBean.class);
                        HDListBean.DataBean data = bean.getData();
                        // totalPage is refreshed from every accepted reply, so load-more limits
                        // follow the server's latest count.
                        totalPage = data.getTotalPage();
                        List<HDListBean.DataBean.ActivitysBean> pageActivitys = data.getActivitys();
                        activitys.addAll(pageActivitys);

                        adapter.notifyDataSetChanged();

                    } else if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
                        ToastHelper.show(context, jsonObject.getString("result"));
                        SessionUtils.clearUserData();
                        LoginHelper.goToLogin((BaseActivity) context);
                    }


                } catch (JSONException e) {
                    // A reply that is not valid JSON or lacks a code only logs the error; the list
                    // is unchanged.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Failures are logged; a failed later page steps currPage back so it is asked for
                // again on the next load-more.
                Log.d(TAG, "onError: " + throwable.getMessage());
                // Steps back only if no refresh has happened, currPage still equals the page sent,
                // and that page is past 1. Example: page 3 fails while currPage is 3, so currPage
                // becomes 2 and the next load-more asks for page 3 again.
                if (generation == requestGeneration && currPage == page && page > 1) {
                    currPage--;
                }
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cancelledException) {
                Log.d(TAG, "onCancelled: " + cancelledException.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }


}
