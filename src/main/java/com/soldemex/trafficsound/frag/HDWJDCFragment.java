/*
 * Shows a paged list of surveys (request type 3) with pull-to-refresh and load-more, opening the
 * survey answer screen when an item is tapped. initViewsAndData resets the page, reads the stored
 * token and user id, sends the first page request and builds the adapter over the shared surveys
 * list. Each successful reply appends its page to that list and notifies the adapter. Refresh
 * clears the list and asks for page 1 again; load-more advances currPage after a short delay and
 * requests only while it does not pass totalPage. Only requests sent from load-more step currPage
 * back when they fail.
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
import com.soldemex.trafficsound.activity.HDWJDCommitActivity;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.SwipeLayoutHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.modle.WjdcListBean;
import com.soldemex.trafficsound.utils.SessionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class HDWJDCFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener {
    private String TAG = HDWJDCFragment.class.getSimpleName();

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private String token;
    private int userId;
    /**
     * Created in setupAdapter over surveys and replaced each time that method runs.
     */
    private com.zhy.adapter.recyclerview.CommonAdapter<WjdcListBean.DataBean.ActivitysBean> adapter;
    /**
     * 1-based page sent with each request; onRefresh sets it to 1, onLoadMore raises it, and a
     * failed load-more lowers it again.
     */
    private int currPage = 1;
    private int pageSize = 5;
    /**
     * Page count from the latest successful reply; 0 until one arrives, so an early load-more
     * shows the no-more toast.
     */
    private int totalPage;

    /**
     * Shared with the adapter by reference; changes here are announced with notifyDataSetChanged.
     */
    private List<WjdcListBean.DataBean.ActivitysBean> surveys = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.frag_hd;
    }

    @Override
    protected void initViewsAndData(Bundle savedInstanceState) {
        currPage = 1;
        initData();
        setupAdapter(false);
    }

    private void initData() {
        token = SharedPrefs.getString("token");
        userId = SharedPrefs.getInt("userid");
        surveys.clear();
        // Sent as not load-more, so a failure leaves currPage at 1.
        requestSurveyList(false);
    }

    /**
     * Messages 0 and 1 both rebuild the swipe layout and adapter setup.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    setupAdapter(false);
                    break;
                case 1:
                    setupAdapter(true);
                    break;
            }
        }
    };

    void setupAdapter(boolean isLoadMore) {

        initSwipeLayout();
        adapter = new com.zhy.adapter.recyclerview.CommonAdapter<WjdcListBean.DataBean.ActivitysBean>(context, R.layout.item_huod, surveys) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, WjdcListBean.DataBean.ActivitysBean activityListBean, int position) {
                // Rows with an empty image string skip loading; others show a placeholder drawable
                // until the image loads.
                if (!"".equals(activityListBean.getImage())) {
                    Glide.with(context)
                            .load(activityListBean.getImage())
                            .apply(com.bumptech.glide.request.RequestOptions.placeholderOf(R.drawable.img_loading_default_big))
                            .into((ImageView) holder.getView(R.id.iv_img));
                }
                holder.setText(R.id.tv_title, activityListBean.getTitle());
                holder.setText(R.id.tv_time, activityListBean.getShelfTime());
            }
        };
        adapter.setOnItemClickListener(new com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // A tap passes the tapped survey's id and the stored user id to
                // HDWJDCommitActivity under the same extra keys the vote list uses.
                int id = surveys.get(position).getId();
                Intent intent = new Intent();
                intent.putExtra("userid", userId);
                intent.putExtra("activityId", id);
                HDWJDCFragment.this.openActivity(HDWJDCommitActivity.class, intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(context);
        swipeTarget.setLayoutManager(manager);
        swipeTarget.setAdapter(adapter);


    }

    private void initSwipeLayout() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);

        SwipeLayoutHelper.init(swipeToLoadLayout);

        // When scrolling stops at the bottom, this starts the load-more spinner, which the layout
        // reports to onLoadMore.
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
        surveys.clear();
        // Notified at once so the cleared rows disappear before page 1 returns.
        adapter.notifyDataSetChanged();
        currPage = 1;
        // Sent as not load-more, so a failed refresh leaves currPage at 1.
        requestSurveyList(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        // Runs after 500 ms. Example: with totalPage 2 and currPage 2, currPage becomes 3, 3 > 2,
        // so the toast shows and no request is sent.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //加载
                currPage++;
                if (currPage <= totalPage)
                    requestSurveyList(true);
                else
                    ToastHelper.show(context, "没有更多了");

                // The spinner is stopped whether or not a request went out.
                swipeToLoadLayout.setLoadingMore(false);
            }
        }, 500);

    }

    private void requestSurveyList(final boolean isLoadMore) {
        String url = ApiConfig.BASE_URL + "v1/activity/list";
        RequestParams params = new RequestParams(url);

        JSONObject obj = new JSONObject();
        try {
            // Type 3 selects surveys; the vote list sends type 2 to the same endpoint.
            obj.put("type", 3);
            obj.put("currPage", currPage);
            obj.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((org.xutils.http.BaseParams) params).setBodyContent(obj.toString());
        params.setConnectTimeout(10000);

        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The code is read as text and compared with string literals; on 200 the reply
                    // is parsed again with Gson into the list bean.
                    if (jsonObject.getString("code").equals("200")) {
                        WjdcListBean bean = new Gson().fromJson(s, WjdcListBean.class);
                        WjdcListBean.DataBean data = bean.getData();
                        // totalPage follows the latest successful reply.
                        totalPage = data.getTotalPage();
                        List<WjdcListBean.DataBean.ActivitysBean> pageSurveys = data.getActivitys();
                        surveys.addAll(pageSurveys);
                        adapter.notifyDataSetChanged();

                    } else if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
                        // Codes 600 and 800 end the session: the result text is shown, user data
                        // is cleared and the login screen opens from the host BaseActivity.
                        ToastHelper.show(context, jsonObject.getString("result"));
                        SessionUtils.clearUserData();
                        LoginHelper.goToLogin((BaseActivity) context);
                    }

                } catch (JSONException e) {
                    // Malformed replies are only logged; the list is unchanged.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Logged; a failed load-more steps currPage back so the same page is asked again.
                Log.d(TAG, "onError: " + throwable.getMessage());
                // Example: a load-more for page 2 fails, currPage goes from 2 back to 1, and the
                // next load-more asks for page 2 again.
                if (isLoadMore)
                    currPage--;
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
