/*
 * Lists the programs the user follows in pages, opens a program's detail on tap, and unfollows a
 * program after a confirm dialog. requestAttentions posts the user id, token and page as JSON. On
 * code 200 it appends the page to attentions, records totalPage and totalSize, and sends handler
 * message 0 for a first page or 1 for an appended one. Load-more can be triggered by the pull
 * gesture or by scrolling to the bottom, and the loadingMore flag keeps the two from starting
 * overlapping requests. Refresh, resume after a successful load, and a finished unfollow (message
 * 2) all reset to page 1 and clear the list before requesting again.
 */
package com.soldemex.trafficsound.frag;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.PMDetailActivity;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.helper.SwipeLayoutHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.OurAttentionBean;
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

public class PMFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener{
    private static String logTag = "PMFragment";
    //下拉刷新布局
    @BindView(R.id.swipeToLoadLayout) SwipeToLoadLayout swipeToLoadLayout;
    //列表
    @BindView(R.id.swipe_target) RecyclerView swipeTarget;
    //未关注时显示背景/文字
    @BindView(R.id.rl_no_gz) RelativeLayout rl_no_gz;
    @BindView(R.id.tv_no_gz) TextView tv_no_gz;
    private CommonAdapter adapter;
    /**
     * Unlike a counter raised after success, this is raised before each load-more request and is
     * never rolled back. It therefore names the page last asked for: with currPage 1, a load-more
     * sets it to 2 and requests page 2.
     */
    private int currPage = 1;
    private int pageSize = 10;
    private List<OurAttentionBean.DataBean.AttentionsBean> attentions = new ArrayList<>();
    private int totalPage;
    private String token;
    private int userId;
    /**
     * Set from each code-200 reply. Message 0 uses it alone to choose between the empty notice and
     * the list.
     */
    private int totalSize;
    /**
     * False while a request is pending or after one failed, and true only once a code-200 reply
     * has been stored. onResume reloads only when it is true.
     */
    private boolean dataLoaded = false;
    /** True while a load-more request is pending. */
    private boolean loadingMore = false;
    /**
     * Message 0 shows either the list or the empty notice for a first page. Message 1 rebuilds the
     * list after an appended page, and message 2 restarts from page 1 after an unfollow.
     */
    private Handler handler = new Handler(){
        public void handleMessage(android.os.Message msg){
            if(msg.what==0){
                // totalSize 0 hides the list and shows the "not following anything" text. Any
                // other value rebuilds the adapter with normal top-down layout.
                if(totalSize!=0){
                    rl_no_gz.setVisibility(View.GONE);
                    swipeToLoadLayout.setVisibility(View.VISIBLE);
                    setupAdapter(false);
                }else{
                    rl_no_gz.setVisibility(View.VISIBLE);
                    tv_no_gz.setText("您还没有关注任何节目");
                    swipeToLoadLayout.setVisibility(View.GONE);
                }
            }else if(msg.what==1){
                setupAdapter(true);
            }else if(msg.what==2){
                // Sent by cancelAttention. Clearing the list before requesting keeps the removed
                // program from staying on screen among the reloaded rows.
                currPage = 1;
                attentions.clear();
                requestAttentions(false);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.frag_live_show;
    }

    @Override
    protected void initViewsAndData(Bundle savedInstanceState) {
        //加载完上拉加载更多后又到第一页直接执行请求数据
        if(totalPage!=0){
            // currPage is reset here once it has reached totalPage. loadFirstPage resets it in any
            // case.
            if(currPage >= totalPage){
                currPage = 1;
            }
        }
        // Loads data before wiring the listeners, so a gesture cannot trigger load-more before the
        // first request has set currPage back to 1.
        loadFirstPage();
        initListeners();
    }

    private void loadFirstPage() {
        // Nothing is requested without a stored non-empty token. The list then keeps its inflated
        // state.
        if(!"".equals(SharedPrefs.getString("token"))){
            token = SharedPrefs.getString("token");
            userId = SharedPrefs.getInt("userid");
            currPage = 1;
            attentions.clear();
            requestAttentions(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A reload happens only after the last request succeeded. A pending or failed request
        // leaves dataLoaded false, so no extra request stacks on top of it.
        if(dataLoaded){
            currPage = 1;
            attentions.clear();
            requestAttentions(false);
        }
    }

    private void setupAdapter(boolean loadMore) {
        //列表
        adapter = new CommonAdapter<OurAttentionBean.DataBean.AttentionsBean>(context, R.layout.item_frag_pm, attentions) {
            @Override
            protected void convert(ViewHolder holder, final OurAttentionBean.DataBean.AttentionsBean attention, int position) {
                String image = attention.getImage();
                // Captured as final so the nested confirm listener can unfollow this exact program
                // even after the row is reused.
                final int id = attention.getId();
                // Glide is called only when the image string is non-empty.
                if(!"".equals(image)){
                    Glide.with(context).load(image).into((ImageView) holder.getView(R.id.iv_live_header));
                }
                holder.setText(R.id.tv_user_name, attention.getName());
                holder.getView(R.id.tv_attention).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The unfollow request is sent only from the dialog's confirm button, not
                        // from the first tap.
                        ToastHelper.showConfirmDialog(context, "确定不再关注【"+attention.getName()+"】？", getString(R.string.sure), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancelAttention(id);
                            }
                        });
                    }
                });
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes attentions directly, which lines up because the adapter draws
                // from the same list.
                int programId = attentions.get(position).getId();
                Intent intent = new Intent(context, PMDetailActivity.class);
                intent.putExtra("id", programId);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        //竖向列表布局管理
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // After an appended page the rebuilt list is laid out from its end, so the view sits at
        // the bottom near the new rows instead of jumping to the first row.
        if (loadMore) {
            manager.setStackFromEnd(true);
        }
        swipeTarget.setLayoutManager(manager);
        swipeTarget.setAdapter(adapter);
    }

    //初始化监听对象
    private void initListeners() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        SwipeLayoutHelper.setup(swipeToLoadLayout);
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //不能再此向上滑动,即到了最底部
                if(newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1) && !loadingMore)
                {
                    // Raised before the range check. With totalPage 2 and currPage 2 it becomes 3
                    // and the toast shows; a later attempt makes it 4 and the toast shows again.
                    currPage += 1;
                    if(currPage <= totalPage){
                        requestAttentions(true);
                    }else{
                        ToastHelper.showToast(context, "没有更多了");
                    }
                    //设置上拉加载控件为非加载更多
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Skips a second load-more while the scroll listener's request is still pending, and only
        // stops the indicator.
        if(loadingMore){
            swipeToLoadLayout.setLoadingMore(false);
            return;
        }
        // Same raise-then-check as the scroll listener, so both triggers move through pages in the
        // same order.
        currPage += 1;
        if(currPage <= totalPage){
            requestAttentions(true);
        }else{
            ToastHelper.showToast(context, "没有更多了");
        }
        //设置上拉加载控件为非加载更多
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        currPage = 1;
        attentions.clear();
        // Notifies at once so the emptied list shows before the reply arrives. The adapter is null
        // before the first rebuild.
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
        requestAttentions(false);
        //设置下拉刷新控件为非刷新
        swipeToLoadLayout.setRefreshing(false);
    }

    private void requestAttentions(final boolean loadMore) {
        // Cleared at the start of every request, so onResume cannot trigger a reload while this
        // one is pending.
        dataLoaded = false;
        // Only load-more requests set the guard. First-page, refresh and resume requests leave it
        // alone.
        if(loadMore){
            loadingMore = true;
        }
        String attentionurl = ApiConfig.BASE_URL +"v1/account/attention";
        RequestParams entity = new RequestParams(attentionurl);
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("userToken", token);
            object.put("type", "1");
            object.put("currPage",currPage);
            object.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        entity.setBodyContent(object.toString());
        entity.setConnectTimeout(10000);
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    String code = json.getString("code");
                    if (code.equals("200")) {
                        OurAttentionBean bean = new Gson().fromJson(result, OurAttentionBean.class);
                        OurAttentionBean.DataBean data = bean.getData();
                        totalPage = data.getTotalPage();
                        totalSize = data.getTotalSize();
                        List<OurAttentionBean.DataBean.AttentionsBean> moreAttention = data.getAttentions();
                        // Appends to the list the adapter wraps. First-page callers must have
                        // cleared it beforehand, or rows would duplicate.
                        attentions.addAll(moreAttention);
                        Message msg = new Message();
                        if(loadMore){
                            msg.what = 1;
                        }else{
                            msg.what = 0;
                        }
                        // Set before the message is sent, so a resume handled after the rebuild
                        // sees a completed load.
                        dataLoaded = true;
                        handler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(logTag, "onError: "+ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(logTag, "onCancelled: "+cex.getMessage());
            }

            @Override
            public void onFinished() {
                // The guard is cleared here rather than in onSuccess, so an error or cancel also
                // frees later load-more attempts.
                if(loadMore){
                    loadingMore = false;
                }
            }
        });
    }

    /**
     * Posts an unfollow for the given program id with the same user id and token as the list
     * request. Any parsed reply then reloads page 1 through the handler.
     */
    private void cancelAttention(int id) {
        String attentionurl = ApiConfig.BASE_URL+"v1/account/unattention";
        RequestParams entity = new RequestParams(attentionurl);
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("userToken", token);
            object.put("type", "1");
            object.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        entity.setBodyContent(object.toString());
        entity.setConnectTimeout(10000);
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    String code =  json.getString("code");
                    if(code.equals("200")){
                        // Codes 200 and 400 both show the server's "result" text. Other codes show
                        // nothing but still reload.
                        String data = json.getString("result");
                        ToastHelper.showToast(context, data);
                    }
                    if(code.equals("400")){
                        String data = json.getString("result");
                        ToastHelper.showToast(context, data);
                    }
                    //重新加载该fragment刷新列表
                    Message msg = new Message();
                    msg.what = 2;
                    handler.sendMessage(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors are only logged and send no reload message, so the list keeps the
                // unfollowed program.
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
}
