/*
 * Shows the user's shares as a paged RecyclerView list that grows by one page per load-more swipe.
 * initViewsAndData reads the stored token and user id and fetches page 1. Each successful response
 * is appended to shares, and a message 0 to the handler creates or refreshes the adapter. Tapping
 * a row opens one of three detail screens chosen by the share's activityType. Server codes 600 and
 * 800 clear the session and start the login flow.
 */
package com.soldemex.trafficsound.frag;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.BaseActivity;
import com.soldemex.trafficsound.activity.HDBMDetailActivity;
import com.soldemex.trafficsound.activity.HDVoteDetailActivity;
import com.soldemex.trafficsound.activity.HDWJDCommitActivity;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.MySharedBean;
import com.soldemex.trafficsound.modle.MySharedBean.DataBean.SharesBean;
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
import org.xutils.http.BaseParams;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityFragment extends BaseFragment implements OnLoadMoreListener {

    private static String TAG = "NewsFragment";
    /**
     * Read from SharedPrefs and sent with every page request.
     */
    private int userId;
    private String token;

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private CommonAdapter<SharesBean> adapter;
    @BindView(R.id.share_bg)
    LinearLayout sharebg;


    /**
     * Pages are 1-based. totalPage stays 0 until a response sets it, so a load-more before the
     * first success only shows the no-more toast.
     */
    private int currentPage = 1;
    private int totalPage;
    private int pageSize = 10;
    /**
     * Accumulates every loaded page. It is the same list the adapter displays, so its indices are
     * the row positions.
     */
    private List<SharesBean> shares = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initViewsAndData(Bundle savedInstanceState) {
        setupLoadMore();
        // Without a stored token nothing is fetched and the list is never given an adapter.
        if (!"".equals(SharedPrefs.getString("token"))) {
            token = SharedPrefs.getString("token");
            userId = SharedPrefs.getInt("userid");
            // The field outlives the view, so the list and page are reset before refetching.
            // Otherwise a recreated view would append page 1 a second time.
            shares.clear();
            currentPage = 1;
            loadShares();
        }
    }

    /**
     * Message 0 builds the list adapter, or refreshes the attached one, on the looper of the thread that created this fragment.
     */
    private Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    // A recreated view gets a fresh RecyclerView with no adapter; this check
                    // catches that and rebuilds the adapter.
                    if (adapter == null || swipeTarget.getAdapter() != adapter) {
                        setupRecyclerView();
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    private void setupRecyclerView() {

        // Binds title and creation time into each row. The adapter keeps the shares list, so later
        // additions appear after notifyDataSetChanged.
        adapter = new CommonAdapter<SharesBean>(context, R.layout.item_frag_road_case, shares) {

            @Override
            protected void convert(ViewHolder holder, SharesBean o, int position) {
                holder.setText(R.id.tv_msg, o.getTitle());
                holder.setText(R.id.tv_time, o.getCreateTime());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                SharesBean sharesBean = shares.get(position);
                int id = sharesBean.getId();
                int activityType = sharesBean.getActivityType();
                Intent intent = new Intent();

                // Types 1, 2 and 3 each open a different detail screen with the same userid and
                // activityId extras. Any other type does nothing.
                if (activityType == 1) {
                    intent.putExtra("userid", userId);
                    intent.putExtra("activityId", id);
                    openActivity(HDBMDetailActivity.class, intent);
                } else if (activityType == 2) {
                    intent.putExtra("userid", userId);
                    intent.putExtra("activityId", id);
                    openActivity(HDVoteDetailActivity.class, intent);
                } else if (activityType == 3) {
                    intent.putExtra("userid", userId);
                    intent.putExtra("activityId", id);
                    openActivity(HDWJDCommitActivity.class, intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.setAdapter(adapter);
    }

    private void setupLoadMore() {
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(false);
    }

    @Override
    public void onLoadMore() {
        // Example: with totalPage 3 and currentPage 3, the page becomes 4, which exceeds 3, so
        // only the toast shows.
        currentPage++;
        if (currentPage <= totalPage) {
            loadShares();
        } else {
            ToastHelper.show(context, "没有更多了");
        }
        // The loading indicator is stopped at once, without waiting for the request to finish.
        swipeToLoadLayout.setLoadingMore(false);
    }

    private void loadShares() {
        String url = ApiConfig.BASE_URL + "v1/account/share";

        // Sends the credentials and paging fields as a JSON POST body, set through the BaseParams
        // cast below.
        RequestParams entity = new RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("userToken", token);
            jsonObject.put("type", 5);
            jsonObject.put("currPage", currentPage);
            jsonObject.put("pageSize", pageSize);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((BaseParams) entity).setBodyContent(jsonObject.toString());
        // Connection attempts time out after 10000 ms.
        entity.setConnectTimeout(10000);

        x.http().post(entity, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The code is compared as a string, and only "200" appends data.
                    String code = jsonObject.getString("code");
                    if (code.equals("200")) {
                        Gson gson = new Gson();
                        MySharedBean bean = gson.fromJson(result, MySharedBean.class);
                        MySharedBean.DataBean data = bean.getData();
                        // totalPage is refreshed on every successful page, so onLoadMore checks
                        // against the latest count.
                        totalPage = data.getTotalPage();
                        List<SharesBean> shares = data.getShares();
                        ActivityFragment.this.shares.addAll(shares);
                        // The empty background replaces the list only when no page so far has
                        // returned any share.
                        if (ActivityFragment.this.shares.size() == 0) {
                            swipeToLoadLayout.setVisibility(View.GONE);
                            sharebg.setVisibility(View.VISIBLE);
                        } else {
                            swipeToLoadLayout.setVisibility(View.VISIBLE);
                            sharebg.setVisibility(View.GONE);
                        }
                        Message message = new Message();
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                    // These codes end the session. The context must be a BaseActivity, or this
                    // cast throws.
                    if (code.equals("600") || code.equals("800")) {
                        SessionUtils.clearSession();
                        LoginHelper.startLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    // A response that is not valid JSON or has no code field is printed and
                    // otherwise ignored.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors are logged, the list keeps what it had, and the page number steps back.
                Log.d(TAG, "onError: " + ex.getMessage());
                if (currentPage > 1) {
                    currentPage--;
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(TAG, "onCancelled: " + cex.getMessage());
                // As on error, the page number steps back so the next load-more asks for the same
                // page again. Page 1 is never stepped below.
                if (currentPage > 1) {
                    currentPage--;
                }
            }

            @Override
            public void onFinished() {

            }
        });

    }
}
