/*
 * Shows the signed-in user's praised items of type 1 as a list that grows by pull-to-load-more. A
 * tap opens a details screen with the item's id and the user id. Setup reads the saved token and
 * user id, resets to page 1 and sends a request. Each successful response appends to the praises
 * list and sends a handler message that builds a new adapter over that list. onLoadMore advances
 * currPage within totalPage, and any failed or non-200 response moves it back.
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

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.BaseActivity;
import com.soldemex.trafficsound.activity.NewsDetailsActivity;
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
 * 已点赞的新闻列表
 */

public class ZNewsFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener {


    /**
     * Both views are set by ZNewsFragment_ViewBinding; they are null before binding and after
     * unbind.
     */
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    private String logTag = "ZNewsFragment";
    /**
     * 1-based page for the next request; it is moved back on error or on any code other than 200.
     */
    private int currPage = 1;
    private int pageSize = 5;
    /**
     * totalPage is 0 until a successful response sets it.
     */
    private int userId, totalPage;
    private String token;
    private com.zhy.adapter.recyclerview.CommonAdapter<PraisedBean.DataBean.PraisesBean> adapter;
    /**
     * Holds all pages loaded since the last initViewsAndData; clicks read ids from it by position.
     */
    private List<PraisedBean.DataBean.PraisesBean> praises = new ArrayList<>();
    /**
     * Message 0 follows each appended page and makes setupRecycler run on this handler's Looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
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
        // An empty saved token skips loading, so the list stays empty.
        if (!"".equals(SharedPrefs.getString("token"))) {
            token = SharedPrefs.getString("token");
            userId = SharedPrefs.getInt("userid");
            // The reset keeps a re-created view from appending page 1 again to old items.
            praises.clear();
            currPage = 1;
            loadPraises();
        }
    }

    /**
     * Builds a new adapter and layout manager after every successful page. Each new adapter wraps
     * the same praises list, so earlier pages stay visible and the list is redrawn in full.
     */
    private void setupRecycler() {
        // Listeners are attached here, so load-more is wired only after the first page has
        // arrived.
        setupRefresh();
        adapter = new com.zhy.adapter.recyclerview.CommonAdapter<PraisedBean.DataBean.PraisesBean>(context, R.layout.item_frg_zan_news,
                praises) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, PraisedBean.DataBean.PraisesBean praiseBean, int position) {
                holder.setText(R.id.tv_author, praiseBean.getAuthor());
                // tv_title shows the praise's content.
                holder.setText(R.id.tv_title, praiseBean.getContent());
            }
        };
        adapter.setOnItemClickListener(new com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position matches praises because the adapter wraps that same list.
                int myid = praises.get(position).getId();
                // The Intent carries only extras; the target class is given to openActivity
                // separately.
                Intent intent = new Intent();
                intent.putExtra("id", myid);
                intent.putExtra("userid", userId);
                // province and city are sent as empty strings.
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

    private void setupRefresh() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(false);
    }

    @Override
    public void onRefresh() {
        // Refresh is disabled, so this only stops the spinner.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        // currPage advances before the check and is not stepped back when no page remains. With totalPage 3, the pull
        // for page 4 only shows the toast, and the next pull tests 5.
        currPage++;
        if (currPage <= totalPage) {
            loadPraises();
        } else {
            ToastHelper.show(context, "没有更多了");
        }
        // Hides the indicator at once, before the request returns.
        swipeToLoadLayout.setLoadingMore(false);
    }

    private void loadPraises() {
        String url = ApiConfig.BASE_URL + "v1/account/Praise";
        RequestParams mreq = new RequestParams(url);
        JSONObject par = new JSONObject();
        try {
            par.put("userId", userId);
            par.put("userToken", token);
            // type 1 selects this list's category of praised items.
            par.put("type", 1);
            par.put("currPage", currPage);
            par.put("pageSize", pageSize);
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
                        PraisedBean pb = gson.fromJson(s, PraisedBean.class);
                        PraisedBean.DataBean data = pb.getData();
                        // Each page overwrites totalPage, so onLoadMore's bound follows the newest
                        // response.
                        totalPage = data.getTotalPage();
                        List<PraisedBean.DataBean.PraisesBean> pbs = data.getPraises();
                        // Appends: two pages of 5 leave 10 items.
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
                    // Any code other than 200, including 600 and 800, moves back the page that
                    // onLoadMore advanced. A failed page 3 leaves currPage at 2, so the next pull
                    // asks for 3 again; page 1 stays 1.
                    if(!json.getString("code").equals("200") && currPage > 1){
                        currPage--;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.d(logTag, "onError: " + throwable.getMessage());
                // A transport error moves the page back the same way, never below 1.
                if (currPage > 1) {
                    currPage--;
                }
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {
                // Cancellation leaves currPage advanced.
                Log.d(logTag, "onCancelled: " + e.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
