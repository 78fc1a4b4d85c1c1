/*
 * Shows a paged list of the signed-in user's shares from the server, and loads more pages when the
 * user pulls up at the bottom. On setup it reads the token and user id from SharedPrefs. If a
 * token is stored, it requests page 1. Each successful response adds its items to the `shares`
 * list, stores totalPage and sends message 0 to the handler, which builds the adapter the first
 * time and refreshes it after that. onLoadMore raises currPage and asks for the next page only
 * while it stays within totalPage. Tapping a row opens DirectPlayActivity with that share's video
 * URL and id.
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
import org.xutils.http.RequestParams;

public class RecordVideoFragment extends BaseFragment implements OnLoadMoreListener {
    /**
     * Tag used by Log.d in the request callbacks.
     */
    private static String logTag = "NewsFragment";
    /**
     * Built lazily by initAdapter. The handler compares it with the RecyclerView's current adapter
     * to decide between rebuilding and refreshing.
     */
    private CommonAdapter adapter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    /**
     * One-based page number sent with every request. onLoadMore raises it before the request goes
     * out, and onError lowers it again (never below 1) so the next pull asks for the same page.
     */
    private int currPage = 1;
    private int pageSize = 10;
    /**
     * Stays 0 until a successful response sets it. While it is 0, onLoadMore never sends a
     * request, because currPage is already at least 2 by then.
     */
    private int totalPage;
    /**
     * Handed to the adapter by reference. Items added in onSuccess therefore show up after
     * notifyDataSetChanged without building a new adapter.
     */
    private List<MySharedBean.DataBean.SharesBean> shares = new ArrayList<>();
    private int userId;
    private String token;
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what ==0){
                // For the first page the adapter is null, so initAdapter runs. For page 2 the same
                // adapter is already attached, so only notifyDataSetChanged is called.
                if (adapter == null || swipeTarget.getAdapter() != adapter) {
                    initAdapter();
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };
    @BindView(R.id.share_bg)
    LinearLayout sharebg;

    /**
     * Binds each share's title and create time into an item_frag_road_case row, wires row taps,
     * and attaches the adapter with a vertical LinearLayoutManager.
     */
    private void initAdapter() {
        adapter = new CommonAdapter<MySharedBean.DataBean.SharesBean>(context, R.layout.item_frag_road_case, shares) {

            @Override
            protected void convert(ViewHolder holder, MySharedBean.DataBean.SharesBean bean, int position) {
                holder.setText(R.id.tv_msg, bean.getTitle());
                holder.setText(R.id.tv_time, bean.getCreateTime());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(context, DirectPlayActivity.class);
                intent.putExtra("objectType",2);
                // position indexes `shares` directly. This works because the adapter displays that
                // same list.
                intent.putExtra("videoUrl",shares.get(position).getVideoUrl());
                intent.putExtra("id",shares.get(position).getId());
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

    /**
     * Only load-more is enabled and pull-to-refresh is off, so the list only grows until the view
     * is set up again.
     */
    private void initLoadMore() {
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initViewsAndData(Bundle savedInstanceState) {
        initLoadMore();
        // Requests are sent only when a non-empty token is stored. Otherwise the list stays empty
        // and neither view's visibility is changed.
        if (!"".equals(SharedPrefs.getString("token"))){
            token = SharedPrefs.getString("token");
            userId = SharedPrefs.getInt("userid");
            // Resetting the list and page lets a re-created view start from page 1 instead of
            // adding to old items.
            shares.clear();
            currPage = 1;
            requestShares();
        }
    }

    @Override
    public void onLoadMore() {
        currPage++;
        if (currPage <= totalPage) {
            requestShares();
        } else {
            ToastHelper.showToast(context, "没有更多了");
        }
        // The loading indicator is stopped right away, without waiting for the response.
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * Posts a JSON body with userId, userToken, type 4, the current currPage and pageSize to
     * v1/account/share, with a 10-second connect timeout. The page number is read when the call is
     * made.
     */
    private void requestShares() {
        String url = ApiConfig.BASE_URL + "v1/account/share";
        RequestParams params = new RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("userToken", token);
            jsonObject.put("type", 4);
            jsonObject.put("currPage", currPage);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setConnectTimeout(10000);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    // Code "200" means success: the page's items are added and totalPage is
                    // updated.
                    if (jsonObject.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        MySharedBean bean = gson.fromJson(result, MySharedBean.class);
                        MySharedBean.DataBean data = bean.getData();
                        totalPage = data.getTotalPage();
                        List<MySharedBean.DataBean.SharesBean> tempShare = data.getShares();
                        shares.addAll(tempShare);
                        // The check covers the combined list. For example, if page 1 comes back
                        // empty, the list layout is hidden and share_bg is shown instead.
                        if(shares.size() == 0){
                            swipeToLoadLayout.setVisibility(View.GONE);
                            sharebg.setVisibility(View.VISIBLE);
                        }
                        else{
                            swipeToLoadLayout.setVisibility(View.VISIBLE);
                            sharebg.setVisibility(View.GONE);
                        }
                        // The adapter work is sent through the handler instead of being done
                        // inline in the callback.
                        Message message = new Message();
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                    // Codes 600 and 800 clear the session and send the user to login. The context
                    // is cast to BaseActivity, so the host must be one.
                    if(jsonObject.getString("code").equals("600")||jsonObject.getString("code").equals("800")){
                        SessionUtils.clearUserData();
                        LoginHelper.startLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(logTag, "onError: " + ex.getMessage());
                // Steps back the page that onLoadMore advanced, so the next pull retries it. A
                // failure on page 1 leaves currPage at 1.
                if (currPage > 1) {
                    currPage--;
                }
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                Log.d(logTag, "onCancelled: " + cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
