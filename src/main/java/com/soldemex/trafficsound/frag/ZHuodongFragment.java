/*
 * Shows the signed-in user's praised items of type 3 as a load-more list that does not respond to
 * clicks. Setup reads the saved token and user id, resets to page 1 and sends a request. Each
 * successful response appends to the shared praises list, and a handler message makes
 * setupRecycler bind or refresh the RecyclerView. onLoadMore asks for the next page while currPage
 * is within totalPage, and a failed request moves the page back.
 */
package com.soldemex.trafficsound.frag;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.BaseActivity;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.PraisedBean;
import com.soldemex.trafficsound.utils.SessionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 已点赞的活动列表
 */

public class ZHuodongFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener {


    /**
     * Both views are set by ZHuodongFragment_ViewBinding and are null before binding and after
     * unbind.
     */
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    private String logTag = "ZHuodongFragment";
    /**
     * 1-based page for the next request; it starts at 1 and is changed by initViewsAndData,
     * onLoadMore and onError.
     */
    private int currPage = 1;
    private int pageSize = 5;
    /**
     * totalPage is 0 until the first successful response sets it; userId is read from the saved
     * prefs.
     */
    private int userId,totalPage;
    private String token;
    private com.zhy.adapter.recyclerview.CommonAdapter<PraisedBean.DataBean.PraisesBean> adapter;
    /**
     * Grows by one page per successful response and is cleared only in initViewsAndData.
     */
    List<PraisedBean.DataBean.PraisesBean> praises = new ArrayList<>();
    /**
     * Message 0 is sent after a page is appended. The no-argument Handler runs it on the Looper of
     * the thread that created the fragment.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 0){
                setupRecycler();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_praise;
    }

    @Override
    protected void initViewsAndData(Bundle savedInstanceState) {
        // With an empty saved token no request is sent and the list stays empty.
        if(!"".equals(SharedPrefs.getString("token"))){
            token = SharedPrefs.getString("token");
            userId = SharedPrefs.getInt("userid");
            // Resetting the list and page stops a re-created view from stacking page 1 on top of
            // old pages.
            praises.clear();
            currPage = 1;
            loadPraises();
        }
    }
    /**
     * Runs after every successful page. Builds the adapter once per view over the praises list, which
     * holds all pages loaded so far, and afterwards only refreshes it.
     */
    private void setupRecycler(){
        // Load-more is wired only once a page has arrived, because the listeners are attached
        // here.
        setupRefresh();
        // A re-created view has a new RecyclerView without this adapter, so the check fails and a
        // new adapter is built over the same list.
        if (adapter != null && swipeTarget.getAdapter() == adapter) {
            adapter.notifyDataSetChanged();
            return;
        }
        adapter = new com.zhy.adapter.recyclerview.CommonAdapter<PraisedBean.DataBean.PraisesBean>(context, R.layout.item_frg_zan_fm,
                praises) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, PraisedBean.DataBean.PraisesBean praiseBean, int position) {
                holder.setText(R.id.tv_author, praiseBean.getAuthor());
                // tv_title shows the praise's type.
                holder.setText(R.id.tv_title, praiseBean.getType());
                holder.setText(R.id.tv_content, praiseBean.getContent());
                holder.setText(R.id.tv_time, praiseBean.getTime());
            }
        };
        // The layout manager is set only together with a new adapter.
        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.setAdapter(adapter);
    }
    private void setupRefresh() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(false);
    }
    private void loadPraises(){
        String url = ApiConfig.BASE_URL+"v1/account/Praise";
        RequestParams mreq = new RequestParams(url);
        JSONObject par = new JSONObject();
        try {
            par.put("userId", userId);
            par.put("userToken", token);
            // type 3 selects this list's category of praised items.
            par.put("type", 3);
            par.put("currPage",currPage);
            par.put("pageSize",pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((org.xutils.http.BaseParams) mreq).setBodyContent(par.toString());
        // Connect timeout of 10000 ms.
        mreq.setConnectTimeout(10000);
        org.xutils.x.http().post(mreq, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject json = new JSONObject(s);
                    if(json.getString("code").equals("200")){
                        Gson gson = new Gson();
                        PraisedBean pb = gson.fromJson(s,PraisedBean.class);
                        PraisedBean.DataBean data = pb.getData();
                        // Each page overwrites totalPage, so onLoadMore tests against the newest
                        // value.
                        totalPage = data.getTotalPage();
                        List<PraisedBean.DataBean.PraisesBean> pbs = data.getPraises();
                        // Appends: two pages of 5 leave 10 items in praises.
                        praises.addAll(pbs);
                        Message msg = new Message();
                        msg.what = 0;
                        handler.sendMessage(msg);
                    }
                    // Codes 600 and 800 clear the session and open login; the cast needs the host
                    // activity to be a BaseActivity.
                    if(json.getString("code").equals("600") || json.getString("code").equals("800")){
                        SessionUtils.clear();
                        LoginHelper.toLogin((BaseActivity)context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.d(logTag,"onError: "+throwable.getMessage());
                // Moves back the page that onLoadMore advanced so the next pull retries it; page 1
                // stays 1.
                if (currPage > 1) {
                    currPage--;
                }
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {
                // Cancellation leaves currPage advanced.
                Log.d(logTag,"onCancelled: "+e.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onRefresh() {
        // Refresh is disabled in setupRefresh; this only stops the spinner.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        // currPage grows before the check and steps back only when a request fails. With totalPage 2, the pull for
        // page 3 only shows the toast.
        currPage++;
        if (currPage <= totalPage) {
            loadPraises();
        } else {
            ToastHelper.show(context, "没有更多了");
        }
        // Hides the load-more indicator before the started request returns.
        swipeToLoadLayout.setLoadingMore(false);
    }
}
