/*
 * Shows the signed-in user's praise records of type 5 in a paged list with pull-to-load-more.
 * initViewsAndData reads the stored token and user id and requests page 1. On a "200" reply,
 * loadPraises appends that page to the shared praises list and posts message 0, and the handler
 * answers it by calling setupAdapter. onLoadMore moves currentPage forward and requests again
 * while it is within totalPage, and a failed request steps currentPage back. Refresh is turned
 * off, and load-more only works after the first successful page.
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
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.PraisedBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.SessionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class ZVideoFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener {

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    private String tag = "ZVideoFragment";
    private int userId;//用户ID
    private String userToken;//用户token
    /**
     * One-based page index sent as currPage; it moves forward before a request and back after a
     * failure.
     */
    private int currentPage = 1;
    private int pageSize = 5;
    private com.zhy.adapter.recyclerview.CommonAdapter<PraisedBean.DataBean.PraisesBean> adapter;
    private List<PraisedBean.DataBean.PraisesBean> praises = new ArrayList<>(); //点赞列表
    /**
     * Page count from the last successful reply; it stays 0 until one arrives.
     */
    private int totalPage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_praise;
    }

    @Override
    protected void initViewsAndData(Bundle savedInstanceState) {

        //判断是否已登录
        if (!"".equals(SharedPrefs.getString("token"))) {
            userToken = SharedPrefs.getString("token");//用户Token
            userId = SharedPrefs.getInt("userid");//用户ID
            // Clearing the list and resetting to page 1 keeps a repeated init from appending page
            // 1 onto earlier rows.
            praises.clear();
            currentPage = 1;
            loadPraises();
        }
    }

    private void loadPraises() {
        final String url = ApiConfig.BASE_URL + "v1/account/Praise"; //地址
        final RequestParams request = new RequestParams(url);
        final JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("userToken", userToken);
            object.put("type", 5);
            object.put("currPage", currentPage);
            object.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //设置请求体
        ((org.xutils.http.BaseParams) request).setBodyContent(object.toString());
        //设置超时时间
        request.setConnectTimeout(1000 * 10);
        org.xutils.x.http()
                .post(request, new org.xutils.common.Callback.CommonCallback<String>() {
                            @Override
                            public void onFinished() {

                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                Log.d(tag, "onError: " + ex.getMessage());
                                // Undoes the increment from onLoadMore so the next pull asks for
                                // the same page; the guard keeps the index at 1 or more.
                                if (currentPage > 1) currentPage--;
                            }

                            @Override
                            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                                Log.d(tag, "onCancelled: " + cex.getMessage());
                            }

                            @Override
                            public void onSuccess(String s) {
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    // A missing "code" key or an unparsable body jumps to the
                                    // catch below, which also steps the page back.
                                    if (jsonObject.getString("code").equals("200")){
                                        PraisedBean bean = new Gson().fromJson(s,PraisedBean.class);
                                        PraisedBean.DataBean data = bean.getData();
                                        totalPage = data.getTotalPage();

                                        List<PraisedBean.DataBean.PraisesBean> praises = data.getPraises();
                                        // Appends rather than replaces, so after pages 1 and 2 the
                                        // list holds up to 10 rows.
                                        ZVideoFragment.this.praises.addAll(praises);

                                        Message message = new Message();
                                        message.what = 0;
                                        messageHandler.sendMessage(message);
                                    }
                                    // Codes 600 and 800 drop the local session and send the user
                                    // to login; no rows are added.
                                    if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
                                        SessionUtils.clearSession();
                                        LoginHelper.startLogin(((BaseActivity) context));
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    if (currentPage > 1) currentPage--;
                                }

                            }

                        }

                );
    }

    /**
     * Built with no looper argument, so its messages run on the looper of the thread that
     * constructs the fragment; setupAdapter touches views and must run there.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                setupAdapter();
            }
        }
    };


    private void setListeners() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(false);
    }

    private void setupAdapter() {

        // Listeners are attached here rather than at init, so load-more only starts working once a
        // page has arrived.
        setListeners();

        // A new adapter over the same praises list is made on every successful page, so all rows
        // gathered so far are bound again.
        adapter = new com.zhy.adapter.recyclerview.CommonAdapter<PraisedBean.DataBean.PraisesBean>(context, R.layout.item_frg_zan_fm, praises) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, PraisedBean.DataBean.PraisesBean item, int position) {
                holder.setText(R.id.tv_author, item.getAuthor());
                holder.setText(R.id.tv_title,item.getType());
                holder.setText(R.id.tv_content,item.getContent());
                holder.setText(R.id.tv_time,item.getTime());
            }

        };
        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {


        // Refresh is disabled in setListeners, so this only clears the indicator.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {

        currentPage++;
        // Example: with totalPage 3 and currentPage 2, the pull makes it 3 and loads; the next
        // pull makes it 4, shows the no-more toast and sends nothing.
        if (currentPage <= totalPage) {
            loadPraises();
        } else {
            ToastHelper.show(context, "没有更多了");
        }
        // Clears the load-more spinner at once, before the request started above has replied.
        swipeToLoadLayout.setLoadingMore(false);
    }



}
