/*
 * Shows a paged list of shared items from the account share endpoint and loads the next page when
 * the user pulls up at the bottom while pages remain. initViewsAndData reads the saved token and
 * user id and starts the first request. requestShares appends each returned page to shares and
 * sends message 0, and the handler then builds the adapter or redraws the existing one. currPage,
 * totalPage and loading are shared between the pull-up listener and the network callback, and they
 * decide whether another request may start.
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
import com.soldemex.trafficsound.activity.NewsDetailsActivity;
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
import org.xutils.http.BaseParams;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 新闻
 */
public class NewsFragment extends BaseFragment implements OnLoadMoreListener {

    /**
     * Shown instead of the list while shares is still empty after a successful response;
     * requestShares switches between this view and swipeToLoadLayout.
     */
    @BindView(R.id.share_bg)
    LinearLayout sharebg;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    /**
     * Stays null until the first successful page; the handler checks it to choose between building
     * a new adapter and redrawing this one.
     */
    private CommonAdapter adapter;

    /**
     * Pages start at 1. This holds the next page to request and moves up by one only after that
     * page has loaded.
     */
    private int currPage = 1;
    /**
     * Set when requestShares starts and cleared in its onFinished. onLoadMore ignores pulls while
     * it is set, so the same page is not requested twice.
     */
    private boolean loading;
    private String token;
    private int userId;
    private int pageSize = 10;
    private List<MySharedBean.DataBean.SharesBean> shares = new ArrayList<>();
    /**
     * Page count from the last successful response, and 0 before any. Example: with no saved token
     * nothing is requested, so a pull tests 1 <= 0, which fails, and the no-more toast appears.
     */
    private int totalPage;
    private static String LOG_TAG = "NewsFragment";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    private void initRecyclerView() {
            // A new adapter is built when the handler gets message 0 and the list does not show
            // this fragment's adapter yet, always over the same shares list. Because pages are
            // appended to that list, the new adapter shows every row loaded so far.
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
                    // position comes from the adapter, whose data list is shares itself, so it
                    // picks the tapped row; province and city are sent blank from this list.
                    int id = shares.get(position).getId();
                    Intent intent = new Intent();
                    intent.putExtra("id", id);
                    intent.putExtra("userid", userId);
                    intent.putExtra("province", "");
                    intent.putExtra("city", "");
                    openActivity(NewsDetailsActivity.class, intent);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            swipeTarget.setLayoutManager(new LinearLayoutManager(context));
            swipeTarget.setAdapter(adapter);

    }

    @Override
    protected void initViewsAndData(Bundle savedInstanceState) {
        initSwipeLayout();
        // Without a saved token nothing is requested, so the list and the empty-state view keep
        // their layout defaults.
        if (!"".equals(SharedPrefs.getString("token"))){
            token = SharedPrefs.getString("token");
            userId = SharedPrefs.getInt("userid");
            // Clearing and rewinding here makes a re-created view reload from page 1 instead of
            // appending to rows still held in the fragment's fields.
            shares.clear();
            currPage = 1;
            requestShares();
        }

    }

    private void initSwipeLayout() {
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        // Pull-down refresh is off, so onLoadMore is the only trigger for later pages.
        swipeToLoadLayout.setRefreshEnabled(false);
    }

    /**
     * Message 0 is the only one handled. The list is built or refreshed here, through the handler,
     * instead of directly inside the network callback.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0){
                // The identity check covers a re-created view: its new RecyclerView has no
                // adapter, so a fresh adapter is built and attached even though the field is not
                // null.
                if (adapter != null && swipeTarget.getAdapter() == adapter) {
                    adapter.notifyDataSetChanged();
                } else {
                    initRecyclerView();
                }
            }
        }
    };

    @Override
    public void onLoadMore() {
        // Example: after both pages of a two-page result have loaded, currPage is 3, so 3 <= 2
        // fails and the toast appears.
        if (loading) {
            // The previous page has not arrived yet.
        } else if (currPage <= totalPage) {
            requestShares();
        } else {
            ToastHelper.show(context,"没有更多了");
        }
        // The spinner is stopped at once in every branch; new rows arrive later through the
        // handler.
        swipeToLoadLayout.setLoadingMore(false);

    }

    /**
     * Posts one page request as a JSON body with type 1, currPage and pageSize. Code 200 appends
     * the page and advances currPage, and 600 or 800 ends the session. Any other code leaves the
     * list and the page unchanged.
     */
    private void requestShares() {
        loading = true;
        String url = ApiConfig.BASE_URL + "v1/account/share";
        RequestParams params = new RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("userToken",token);
            jsonObject.put("type",1);
            jsonObject.put("currPage",currPage);
            jsonObject.put("pageSize",pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((BaseParams) params).setBodyContent(jsonObject.toString());
        params.setConnectTimeout(10000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("200")){
                        Gson gson = new Gson();
                        MySharedBean shareBean = gson.fromJson(result, MySharedBean.class);
                        MySharedBean.DataBean data = shareBean.getData();
                        totalPage = data.getTotalPage();
                        List<MySharedBean.DataBean.SharesBean> sharesBeen = data.getShares();
                        shares.addAll(sharesBeen);
                        // Advanced only after the rows are stored, so a failed or rejected request
                        // asks for the same page on the next pull.
                        currPage++;
                        // shares accumulates every page, so it is empty only when no page loaded
                        // so far has brought rows.
                        if (shares.size() == 0){
                            swipeToLoadLayout.setVisibility(View.GONE);
                            sharebg.setVisibility(View.VISIBLE);
                        }else {
                            swipeToLoadLayout.setVisibility(View.VISIBLE);
                            sharebg.setVisibility(View.GONE);
                        }
                        Message msg = new Message();
                        msg.what = 0;
                        handler.sendMessage(msg);

                    }
                    // Either code clears the session and opens login; context is cast to
                    // BaseActivity, so the host activity must be one.
                    if (code.equals("600") || code.equals("800")) {
                        SessionUtils.clear();
                        LoginHelper.goToLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(LOG_TAG, "onError: " + ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(LOG_TAG, "onCancelled: " + cex.getMessage());
            }

            @Override
            public void onFinished() {
                // Clears the flag set at the start of requestShares once the request has finished.
                loading = false;
            }
        });
    }
}
