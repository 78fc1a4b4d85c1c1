/*
 * Loads the signed-in user's shares from the server page by page and lists each one's title and
 * time; tapping a row opens a detail screen with that share's id. Loading starts only when a token
 * is stored in preferences, and each later page is requested when the swipe layout asks for more.
 * Every successful page is appended to the shares list, the empty-state view is toggled, and a
 * handler message then creates or refreshes the adapter. Session-expired codes clear the session
 * and open login.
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
import com.soldemex.trafficsound.activity.PMDetailActivity;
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
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class FMFragment extends BaseFragment implements OnLoadMoreListener {
    private final static String TAG = "FMFragment";

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.share_bg)
    LinearLayout sharebg;

    private String token;
    private int userId;
    private CommonAdapter adapter;
    /**
     * One-based page number sent to the server; raised before each load-more request and lowered
     * again when a later page fails.
     */
    private int currPage = 1;
    private int pageSize = 10;
    /**
     * Page count from the last successful response; it stays 0 until one arrives, so a load-more
     * before that shows the toast instead of requesting.
     */
    private int totalPage;
    /**
     * Holds all loaded pages; the adapter is built over this same list object, so rows appended
     * here show after notifyDataSetChanged.
     */
    private List<MySharedBean.DataBean.SharesBean> shares = new ArrayList<>();
    /**
     * Tied to the looper of the thread that creates the fragment; message 0 shows shares in the
     * list after each successful page.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                initAdapter();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    private void initAdapter() {
        // When the adapter exists and is the one attached to the list, the rows appended to shares
        // only need a redraw; otherwise a fresh adapter is built and attached, as on the first
        // page.
        if (adapter != null && swipeTarget.getAdapter() == adapter) {
            adapter.notifyDataSetChanged();
            return;
        }
        adapter = new CommonAdapter<MySharedBean.DataBean.SharesBean>
                (context, R.layout.item_frag_road_case, shares) {
            @Override
            protected void convert(ViewHolder holder1, final
                             MySharedBean.DataBean.SharesBean bean, int position) {

                holder1.setText(R.id.tv_msg, bean.getTitle());
                holder1.setText(R.id.tv_time, bean.getCreateTime());

            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes shares directly, since the adapter shows that list with no
                // header rows.
                int situationId = shares.get(position).getId();
                Intent intent = new Intent(context, PMDetailActivity.class);
                intent.putExtra("id", situationId);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.setAdapter(adapter);
    }

    private void initListeners() {
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Only the load-more gesture is active; refresh is turned off, so new data arrives only
        // through paging.
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(false);
    }

    @Override
    protected void initViewsAndData(Bundle savedInstanceState) {
        initListeners();
        // A stored token that is not the empty string is taken as a signed-in user; otherwise
        // nothing is loaded and the list gets no adapter.
        if (!"".equals(SharedPrefs.getString("token"))) {
            token = SharedPrefs.getString("token");
            userId = SharedPrefs.getInt("userid");
            // Reset to page one with an empty list so a re-created view does not append onto rows
            // from an earlier load.
            shares.clear();
            currPage = 1;
            loadShares();
        }
    }


    @Override
    public void onLoadMore() {
        // Example: with totalPage 3 and currPage 3, the increment gives 4, which fails the check,
        // so a toast is shown instead of a request; currPage stays at 4 afterwards.
        currPage++;
        if (currPage <= totalPage) {
            loadShares();
        } else {
            ToastHelper.show(context, "没有更多了");
        }
        // The spinner is stopped at once, before the request returns; the new rows appear later
        // through the handler.
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * 我的分享
     */
    private void loadShares() {
        String url = ApiConfig.BASE_URL + "v1/account/share";
        RequestParams params = new RequestParams(url);
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("userId", userId);
            jsonObj.put("userToken", token);
            jsonObj.put("type", 2);
            jsonObj.put("currPage", currPage);
            jsonObj.put("pageSize", pageSize);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The parameters travel as a JSON body of the POST, with a ten-second connect timeout.
        params.setBodyContent(jsonObj.toString());
        params.setConnectTimeout(10000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json_res = new JSONObject(result);
                    // Only code 200 parses the body into MySharedBean and appends its shares;
                    // other codes leave the list as it is.
                    if ((json_res.getString("code")).equals("200")) {
                        Gson gson = new Gson();
                        MySharedBean jsonBean = gson.fromJson(result, MySharedBean.class);
                        MySharedBean.DataBean dataBean = jsonBean.getData();
                        totalPage = dataBean.getTotalPage();
                        List<MySharedBean.DataBean.SharesBean> shareList = dataBean.getShares();
                        shares.addAll(shareList);

                        // Size is checked after appending, so the empty view shows only when no
                        // page so far has returned any share.
                        if (shares.size() == 0) {
                            swipeToLoadLayout.setVisibility(View.GONE);
                            sharebg.setVisibility(View.VISIBLE);
                        } else {
                            swipeToLoadLayout.setVisibility(View.VISIBLE);
                            sharebg.setVisibility(View.GONE);
                        }
                        // The adapter update is queued on the handler rather than run inside this
                        // callback.
                        Message msg = new Message();
                        msg.what = 0;
                        handler.sendMessage(msg);
                    }
                    // Codes 600 and 800 are handled as an ended session: stored session data is
                    // cleared and login is started, which requires the context to be a
                    // BaseActivity.
                    if ((json_res.getString("code")).equals("600") || (json_res.getString("code")).equals("800")) {
                        SessionUtils.clear();
                        LoginHelper.startLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures are logged and a load-more page is stepped back; no toast is shown.
                Log.d(TAG, "onError: " + ex.getMessage());
                // Example: page 3 fails, currPage goes back to 2, so the next load-more asks for
                // page 3 again; page 1 is left at 1.
                if (currPage > 1) {
                    currPage--;
                }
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
}
