/*
 * Shows a paged list of shared videos fetched from the account share endpoint, and opens a player
 * for the tapped item. initViewsAndData turns on load-more only and, when a token is stored,
 * resets paging and asks for page 1. requestShares posts the user id, token and page as JSON; on
 * code 200 it appends the page to shares, raises currPage, switches between the empty background
 * and the list, and then sends a handler message that rebuilds the adapter. onLoadMore sends
 * another request only while currPage has not passed totalPage.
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
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.MySharedBean;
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

public class OutSideVideoFragment extends BaseFragment implements OnLoadMoreListener{
    private static String logTag = "OutSideVideo";
    //下拉刷新布局
    @BindView(R.id.swipeToLoadLayout) SwipeToLoadLayout swipeToLoadLayout;
    //列表
    @BindView(R.id.swipe_target) RecyclerView swipeTarget;
    @BindView(R.id.share_bg)
    LinearLayout sharebg;
    private CommonAdapter adapter;
    /**
     * Page index starting at 1, sent as currPage. It is raised only after a page loads, so it
     * always names the next page to request.
     */
    private int currPage = 1;
    private int pageSize = 10;
    /**
     * Holds 0 until the first successful response. Each code-200 reply then overwrites it with the
     * server's page count, which onLoadMore compares against currPage.
     */
    private int totalPage;
    private String token;
    private int userId;
    /**
     * Backs the adapter directly and only grows through addAll. It is cleared only in
     * initViewsAndData, so pages pile up in the order they arrive.
     */
    private List<MySharedBean.DataBean.SharesBean> shares = new ArrayList<>();
    /**
     * Only message what 0 is handled: it rebuilds the adapter from shares. Any other value is
     * ignored.
     */
    private Handler handler = new Handler(){
        public void handleMessage(android.os.Message msg){
            if(msg.what==0){
                setupAdapter();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initViewsAndData(Bundle savedInstanceState) {
        initSwipeLayout();
        // A request starts only when a non-empty token is stored. Otherwise the list stays as the
        // layout inflated it.
        if(!"".equals(SharedPrefs.getString("token"))){
            token = SharedPrefs.getString("token");
            userId = SharedPrefs.getInt("userid");
            // Resets paging and drops old rows, so a repeated init asks for page 1 again and does
            // not append duplicates.
            currPage = 1;
            totalPage = 0;
            shares.clear();
            requestShares();
        }
    }
    //请求分享
    private void requestShares() {
        String shareurl = ApiConfig.BASE_URL+"v1/account/share";
        RequestParams entity = new RequestParams(shareurl);
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("userToken", token);
            object.put("type", 6);
            object.put("currPage",currPage);
            object.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        entity.setBodyContent(object.toString());
        // Connect timeout in milliseconds, so 10 seconds.
        entity.setConnectTimeout(10000);
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    String code = json.getString("code");
                    if (code.equals("200")) {
                        MySharedBean bean = new Gson().fromJson(result, MySharedBean.class);
                        MySharedBean.DataBean data = bean.getData();
                        // currPage is raised only here, after a code-200 reply. A failed or
                        // unparsed request leaves it unchanged, so the next load-more asks for the
                        // same page again.
                        totalPage = data.getTotalPage();
                        currPage += 1;
                        List<MySharedBean.DataBean.SharesBean> moreShare = data.getShares();
                        shares.addAll(moreShare);
                        // Tests the whole accumulated list, not just this page. The background
                        // therefore shows only when nothing has loaded at all.
                        if (shares.size() == 0){
                            swipeToLoadLayout.setVisibility(View.GONE);
                            sharebg.setVisibility(View.VISIBLE);
                        }else{
                            swipeToLoadLayout.setVisibility(View.VISIBLE);
                            sharebg.setVisibility(View.GONE);
                        }
                        // The adapter is rebuilt through the handler with a new layout manager
                        // after every page, rather than notified of the new rows.
                        Message msg = new Message();
                        msg.what = 0;
                        handler.sendMessage(msg);
                    }
                    // Checked separately from the 200 branch. Codes 600 and 800 clear the session
                    // and open the login screen, and the cast requires the host to be a
                    // BaseActivity.
                    if(json.getString("code").equals("600") || json.getString("code").equals("800")){
                        SessionUtils.clear();
                        LoginHelper.startLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors are only logged. No retry happens and the list is left as it was.
                Log.d(logTag, "onError: "+ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(logTag, "onCancelled: "+cex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }
    private void setupAdapter() {
        // The adapter wraps the shares list itself, so rows appended later show up when it is
        // rebuilt or notified.
        adapter = new CommonAdapter<MySharedBean.DataBean.SharesBean>(context, R.layout.item_frag_road_case, shares) {
            @Override
            protected void convert(ViewHolder holder, MySharedBean.DataBean.SharesBean data, int position) {
                holder.setText(R.id.tv_msg, data.getTitle());
                holder.setText(R.id.tv_time, data.getCreateTime());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(context, DirectPlayActivity.class);
                // position indexes shares directly, which lines up because the adapter draws from
                // the same list.
                intent.putExtra("videoUrl", shares.get(position).getVideoUrl());
                intent.putExtra("objectType", 1);
                intent.putExtra("id", shares.get(position).getId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        //竖向列表布局管理
        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.setAdapter(adapter);
    }

    private void initSwipeLayout() {
        //监听
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        // Refresh is turned off, so pulling up to load more is the only gesture the layout
        // handles.
        swipeToLoadLayout.setRefreshEnabled(false);
    }

    @Override
    public void onLoadMore() {
        // With totalPage 3 and currPage 4 after three loads, no request is sent and the toast shows.
        if(currPage <= totalPage){
            requestShares();
        }else{
            ToastHelper.showToast(context, "没有更多了");
        }
        // The loading indicator is stopped at once, before the asynchronous request has replied.
        swipeToLoadLayout.setLoadingMore(false);
    }
}
