/*
 * Shows the signed-in user's shared clips as a paged list and opens a tapped clip for playback. On
 * view setup it reads the stored token and user id, resets the list and posts page 1 to the share
 * endpoint; each later page is requested when the swipe layout's load-more fires. Each successful
 * response is appended to shares, and the handler then builds or refreshes the adapter. currPage,
 * totalPage and shares are shared between the loader, the load-more listener and the item-click
 * handler, so item positions index directly into shares.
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
import com.soldemex.trafficsound.activity.DirectPlayActivity;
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

public class PlayBackFragment extends BaseFragment implements OnLoadMoreListener {
    private static String LOG_TAG = "PlayBack";
    @BindView(R.id.share_bg)
    LinearLayout sharebg;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    private int userId;
    private String token;
    private CommonAdapter adapter;
    /**
     * currPage is 1-based and is sent as-is in the request; totalPage stays 0 until the first
     * successful response, so a load-more before then only shows the no-more toast.
     */
    private int currPage = 1;
    private int pageSize = 10;
    /**
     * Backing list for the adapter: pages are appended in arrival order, and it is cleared only
     * when the view is set up again.
     */
    private List<MySharedBean.DataBean.SharesBean> shares = new ArrayList<>();
    private int totalPage;
    /**
     * Message 0 builds the adapter over shares when the list has none (first page, or a new view);
     * it is sent after every successful page, and later pages only refresh the existing adapter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (swipeTarget.getAdapter() == null) {
                    initAdapter();
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    private void initAdapter() {
        // The adapter is given shares itself; later pages rely on notifyDataSetChanged from the
        // handler rather than a new adapter.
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
                // The clicked position indexes shares directly, the same list the adapter renders.
                Intent intent = new Intent(context, DirectPlayActivity.class);
                intent.putExtra("objectType", 3);
                intent.putExtra("videoUrl", shares.get(position).getVideoUrl());
                intent.putExtra("id", shares.get(position).getId());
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

    private void initSwipeLayout() {
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        // Only pull-up loading is enabled; with pull-to-refresh off, the list is reset only
        // through initViewsAndData.
        swipeToLoadLayout.setRefreshEnabled(false);
    }

    @Override
    public void onLoadMore() {
        // The counter advances only when a request is sent; a failed page request rolls it back.
        if (currPage < totalPage) {
            currPage++;
            requestShares();
        } else {
            ToastHelper.show(context, "没有更多了");

        }
        // The loading indicator is dismissed at once, before the page request returns; the
        // response updates the list later.
        swipeToLoadLayout.setLoadingMore(false);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initViewsAndData(Bundle savedInstanceState) {
        initSwipeLayout();

        // Loads only when a non-empty token is stored; otherwise no request is sent and the list
        // stays empty.
        if (!"".equals(SharedPrefs.getString("token"))) {
            token = SharedPrefs.getString("token");
            userId = SharedPrefs.getInt("userid");
            // Reset before the first request so a recreated view does not append page 1 onto
            // previously loaded items.
            shares.clear();
            currPage = 1;
            requestShares();

        }

    }

    private void requestShares() {
        String url = ApiConfig.baseUrl + "v1/account/share";
        RequestParams params = new RequestParams(url);
        // The request is a JSON body with the credentials, a fixed type value and the paging
        // fields; a JSONException while building it is only logged and the post still goes out.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("userToken", token);
            jsonObject.put("type", 7);
            jsonObject.put("currPage", currPage);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        // 10000 ms connect timeout; a timeout reaches onError, leaving pageAdded false so
        // onFinished rolls the page back.
        params.setConnectTimeout(10000);

        x.http().post(params, new Callback.CommonCallback<String>() {
            // Set only after a page is appended; each request gets a fresh callback, so the flag
            // is per page.
            private boolean pageAdded;

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        MySharedBean bean = gson.fromJson(s, MySharedBean.class);
                        MySharedBean.DataBean data = bean.getData();
                        // totalPage is overwritten by every successful response, so the load-more
                        // bound follows the server's latest count.
                        totalPage = data.getTotalPage();
                        List<MySharedBean.DataBean.SharesBean> sharesBean = data.getShares();
                        shares.addAll(sharesBean);
                        pageAdded = true;
                        // Example: page 1 returns no shares, so the list is hidden and the
                        // share_bg panel shown; once any share is loaded the list is shown
                        // instead.
                        if (shares.size() == 0) {
                            swipeToLoadLayout.setVisibility(View.GONE);
                            sharebg.setVisibility(View.VISIBLE);
                        } else {
                            swipeToLoadLayout.setVisibility(View.VISIBLE);
                            sharebg.setVisibility(View.GONE);
                        }
                        Message msg = new Message();
                        msg.what = 0;
                        handler.sendMessage(msg);
                    }

                    // Codes 600 or 800 clear the session and send the user to login; this needs
                    // context to be a BaseActivity, or the cast throws.
                    if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
                        SessionUtils.clear();
                        LoginHelper.goToLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.d(LOG_TAG, "onError: " + throwable.getMessage());

            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                Log.d(LOG_TAG, "onCancelled: " + e.getMessage());

            }

            @Override
            public void onFinished() {
                // Rolls back the counter when nothing was appended (network error, cancel, non-200
                // code or bad JSON), so the next load-more retries the same page; page 1 is never
                // decremented.
                if (!pageAdded && currPage > 1) {
                    currPage--;
                }
            }
        });
    }

}
