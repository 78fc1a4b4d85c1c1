/*
 * Shows the signed-in user's shared topics as a paged list that grows each time the user loads
 * more. If a token is stored, initViewsAndData clears the list, resets to page 1 and calls
 * requestShares. requestShares posts the user id, token, page number and page size as a JSON body.
 * A "200" reply records the total page count and appends that page's items to `shares`, then
 * messages the handler, which builds or refreshes the adapter. onLoadMore advances the page and
 * requests it while it is within the total; a failed request moves the page back.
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
import com.soldemex.trafficsound.activity.ZTNewsActivity;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.MySharedBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class TopicFragment extends BaseFragment implements OnLoadMoreListener {

    private static String TAG = "Topic";
    @BindView(R.id.share_bg)
    LinearLayout sharebg;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private String token;
    private CommonAdapter adapter;
    /**
     * 1-based number of the page requested most recently.
     */
    private int currentPage = 1;
    /**
     * Set from each successful reply and 0 until the first one, so a load-more before any reply
     * only shows the toast.
     */
    private int totalPages;
    private int pageSize = 10;
    private int userId;
    private List<MySharedBean.DataBean.SharesBean> shares = new ArrayList<>();
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment. The
     * adapter is therefore built or refreshed on that thread, not on the network callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only onSuccess sends a message, and it always uses what == 0.
            if (msg.what == 0) {
                // A null adapter means no page has succeeded yet for this view.
                if (swipeTarget.getAdapter() == null) {
                    setupRecyclerView();
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };


    /**
     * Builds the adapter over the shared `shares` list once per view; later pages only refresh it.
     * Because the list only grows, every loaded page stays visible.
     */
    private void setupRecyclerView() {
        adapter = new CommonAdapter<MySharedBean.DataBean.SharesBean>(context, R.layout.item_frag_road_case, shares) {
            @Override
            protected void convert(ViewHolder holder, MySharedBean.DataBean.SharesBean item, int position) {
                holder.setText(R.id.tv_msg, item.getTitle());
                holder.setText(R.id.tv_time, item.getCreateTime());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent();
                intent.putExtra("userid", userId);
                // The position indexes `shares`, the same list the adapter shows, so the tapped
                // row and the topic id match.
                intent.putExtra("topicid", shares.get(position).getId());
                openActivity(ZTNewsActivity.class, intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.setAdapter(adapter);
    }

    /**
     * Only load-more is turned on; pull-to-refresh is off, so new data arrives only by paging.
     */
    private void setupSwipeLayout() {
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(false);
    }

    @Override
    public void onLoadMore() {
        // Example: with totalPages 3 and currentPage 3, the counter becomes 4, 4 > 3, and the
        // toast shows with no request.
        currentPage++;
        if (currentPage <= totalPages) {
            requestShares();
        } else {
            ToastHelper.show(context, "没有更多了");
        }
        // The spinner stops at once; results arrive later through onSuccess and the handler.
        swipeToLoadLayout.setLoadingMore(false);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }


    @Override
    protected void initViewsAndData(Bundle savedInstanceState) {

        setupSwipeLayout();

        // Without a saved token nothing is requested, so both the list and the empty background
        // keep their layout defaults.
        if (!"".equals(SharedPrefs.getString("token"))) {
            token = SharedPrefs.getString("token");
            userId = SharedPrefs.getInt("userid");
            // Resetting here lets a repeated init start again from page 1 without appending the
            // old entries a second time.
            shares.clear();
            currentPage = 1;
            requestShares();
        }
    }

    private void requestShares() {
        String requesturl = ApiConfig.BASE_URL + "v1/account/share";
        org.xutils.http.RequestParams postRequest = new RequestParams(requesturl);
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("userToken", token);
            object.put("type", 8);
            object.put("currPage", currentPage);
            object.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((org.xutils.http.BaseParams) postRequest).setBodyContent(object.toString());
        postRequest.setConnectTimeout(10000);
        org.xutils.x.http().post(postRequest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    // getString turns a numeric "code" into text as well, so 200 and "200" both
                    // match.
                    if (json.getString("code").equals("200")) {
                        MySharedBean bean = new Gson().fromJson(result, MySharedBean.class);
                        MySharedBean.DataBean data = bean.getData();
                        totalPages = data.getTotalPage();
                        List<MySharedBean.DataBean.SharesBean> shareBeanList = data.getShares();
                        shares.addAll(shareBeanList);
                        // This checks the list built up over all pages, so the empty background
                        // shows only while no page has returned any item.
                        if (shares.size() == 0) {
                            swipeToLoadLayout.setVisibility(View.GONE);
                            sharebg.setVisibility(View.VISIBLE);
                        } else {
                            swipeToLoadLayout.setVisibility(View.VISIBLE);
                            sharebg.setVisibility(View.GONE);
                        }
                        // The adapter work is passed to the handler instead of being done in this
                        // callback.
                        Message msg = new Message();
                        msg.what = 0;
                        handler.sendMessage(msg);
                    }
                    // A separate check from the 200 branch: code 600 or 800 clears the session and
                    // opens the login screen.
                    if (json.getString("code").equals("600") || json.getString("code").equals("800")) {
                        SessionUtils.clear();
                        LoginHelper.startLogin((BaseActivity) context);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "onError: " + ex.getMessage());
                // Moving back one page makes the next load-more retry the failed page. Page 1 is
                // never decremented, so the counter stays at 1 or above.
                if (currentPage > 1) {
                    currentPage--;
                }
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                Log.d(TAG, "onCancelled: " + cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

}
