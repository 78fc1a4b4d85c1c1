/*
 * Shows the signed-in user's saved items of collection type 3 as a paged, pull-to-refresh list,
 * where tapping a row opens the video player and a cancel control removes the save.
 * requestCollections posts the stored user id, token and page number, appends each answered page
 * to the shared collects list, and sends messageHandler a message. The handler then rebuilds the
 * adapter through setupAdapter, or drops a cancelled row. currentPage, totalPage and loadingMore
 * are shared by the scroll listener, onLoadMore and the request callbacks, so pages are fetched
 * one request at a time. The list and its empty-state panel swap visibility whenever collects
 * becomes empty or non-empty.
 */
package com.soldemex.trafficsound.frag;

import android.annotation.SuppressLint;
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
import android.widget.LinearLayout;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.VedioPlayerActivity;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.helper.CollectionNotifier;
import com.soldemex.trafficsound.helper.SwipeLayoutHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.CollectBean;
import com.soldemex.trafficsound.utils.ToastUtils;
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

/**
 * Collection Fragments
 * 我的收藏 Fragment
 */

public class CollFMFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener{

    /**
     * Log tag for the request callbacks. Failed or cancelled requests are logged here and the
     * list is left as it was.
     */
    private static String TAG = "CollFMFragment";

    /**
     * Empty-state panel, shown in place of the swipe layout whenever collects holds no entries.
     */
    @BindView(R.id.collect_bg)
    LinearLayout collectbg;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;


    /**
     * Replaced by every setupAdapter call over the same collects list, so all loaded pages appear
     * in one adapter.
     */
    private CommonAdapter adapter;


    /**
     * Read from SharedPrefs by loadUser and sent with every list and cancel request.
     */
    private String token;
    private int userId;

    /**
     * Page to request next: it starts at 1, onRefresh resets it, each load-more attempt raises it,
     * and a failed load-more lowers it again.
     */
    private int currentPage = 1; //当前页
    private int pageSize = 10;	//每页显示的数量
    private List<CollectBean.DataBean.CollectsBean> collects = new ArrayList<>();
    /**
     * Page count from the latest 200 answer; while it is still 0, any load-more attempt only shows
     * the no-more toast, because page 2 already exceeds it.
     */
    private int totalPage;	//总页数
    /** True while a load-more request is pending. */
    private boolean loadingMore = false;

    /**
     * Index into collects of the last item tapped or cancelled. onResume removes the entry at this
     * index. The message-1 handler removes the entry with the cancelled id.
     */
    private int selectedPosition;

    /**
     * 回到此界面时，若收藏已被取消，则从列表中移除对应条目
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the removal so that a later resume does not remove a second
        // row.
        if(CollectionNotifier.getFlag() == 1){
            CollectionNotifier.setFlag(0);
            collects.remove(selectedPosition);
            adapter.notifyDataSetChanged();
            if(collects.size() == 0){
                swipeToLoadLayout.setVisibility(View.GONE);
                collectbg.setVisibility(View.VISIBLE);
            }else {
                swipeToLoadLayout.setVisibility(View.VISIBLE);
                collectbg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection;
    }

    /**
     * Called by the handler after each successful page, so the adapter and layout manager are
     * created anew rather than notified of the appended rows.
     */
    private void setupAdapter(boolean isLoadmore) {

        // Listeners are installed here rather than at start-up, so pull-to-refresh and load-more
        // only respond once a first page has arrived.
        setupListeners();

        adapter = new CommonAdapter<CollectBean.DataBean.CollectsBean>(context, R.layout.item_recycleview_collection, collects) {

            @Override
            protected void convert(ViewHolder holder, CollectBean.DataBean.CollectsBean bean, final int position) {

                final int id = bean.getId();
                final List<String> image = bean.getImage();
                // Only the first image is loaded, and only when the list has one.
                if (image.size() != 0){
                    Glide.with(context).load(image.get(0)).into((ImageView) holder.getView(R.id.iv_headerImg));
                }
                holder.setText(R.id.tv_content, bean.getName());
                holder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On a 200 answer, the message-1 handler removes the row with this id.
                        selectedPosition = position;
                        uncollect(id);
                    }
                });
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                selectedPosition = position;
                // A delStatus of 2 marks a removed programme; the tap then only shows a toast
                // saying it was deleted, and the player is not opened.
                if(collects.get(position).getDelStatus() == 2){
                    ToastUtils.show(context, "该精选节目已删除");
                }else{
                    Intent intent = new Intent();
                    // The player receives the item's video URL under the key uri.
                    intent.putExtra("uri",collects.get(position).getVideoUrl());
                    intent.setClass(context , VedioPlayerActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context);
        // After a load-more the new layout manager fills from the bottom, so the end of the list,
        // where the new page was appended, stays on screen.
        if(isLoadmore){
            manager.setStackFromEnd(true);
        }
        swipeTarget.setLayoutManager(manager);
        swipeTarget.setAdapter(adapter);


    }

    @Override
    protected void initViewsAndData(Bundle savedInstanceState) {
        loadUser();
    }

    //判断是否登录
    // 如果登录，请求数据
    private void loadUser() {
        // Only a non-empty stored token counts as signed in; without one nothing is requested, no
        // adapter is built and the list stays empty.
        if (!"".equals(SharedPrefs.getString("token"))) {

            token = SharedPrefs.getString("token");
            userId = SharedPrefs.getInt("userid");
            // Clearing first keeps a repeated call from appending page 1 onto rows already shown.
            collects.clear();
            requestCollections(false);

        }
    }

    private void setupListeners() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        SwipeLayoutHelper.setup(swipeToLoadLayout);

        // setupAdapter runs after every page, so earlier scroll listeners are removed first;
        // otherwise each page would add one more listener and a single scroll would start several
        // requests.
        swipeTarget.clearOnScrollListeners();
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires when scrolling stops, the list cannot move further down and no load-more
                // is pending. Example: with totalPage 3 and two pages shown, this requests page 3;
                // the next stop at the bottom raises currentPage to 4 and only shows the no-more
                // toast.
                if (newState==RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1) && !loadingMore){
                    currentPage++;
                    if (currentPage<=totalPage){
                        requestCollections(true);
                    }else {
                        ToastHelper.show(context,"没有更多了");
                    }
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }
        });
    }



    //加载更多
    @Override
    public void onLoadMore() {
        // A pull while a page request is pending is dropped and its indicator closed, so the same
        // page is not requested twice at once.
        if (loadingMore){
            swipeToLoadLayout.setLoadingMore(false);
            return;
        }
        currentPage++;
        if (currentPage<=totalPage){
            requestCollections(true);
        }else {
            ToastHelper.show(context,"没有更多了");
        }
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        // The list is emptied before page 1 is requested so the answer replaces the old rows, and
        // the refresh indicator closes at once rather than when the answer arrives.
        collects.clear();
        adapter.notifyDataSetChanged();
        currentPage = 1;
        requestCollections(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    private void requestCollections(final boolean isLoadMore) {
        // Only load-more requests set loadingMore, and onFinished clears it again.
        if (isLoadMore){
            loadingMore = true;
        }

        String url = ApiConfig.BASE_URL + "v1/account/collection";
        RequestParams request = new RequestParams(url);

        // The body is JSON holding the user id, token, type 3, page number and a page size of 10.
        JSONObject object = new JSONObject();
        try {
            object.put("userId",userId);
            object.put("userToken",token);
            object.put("type",3);
            object.put("currPage",currentPage);
            object.put("pageSize",pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        request.setBodyContent(object.toString());
        request.setConnectTimeout(10 * 1000);

        x.http().post(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    JSONObject resultObject = new JSONObject(result);
                    // getString throws when code is absent; the catch below then leaves the list
                    // unchanged.
                    String code = resultObject.getString("code");
                    // Any other code is ignored, so no rows are added and no message is sent.
                    if (code.equals("200")) {

                        Gson gson = new Gson();
                        CollectBean collectBean = gson.fromJson(result, CollectBean.class);
                        final CollectBean.DataBean data = collectBean.getData();
                        totalPage = data.getTotalPage();
                        // This local list shadows the field, hence the qualified
                        // CollFMFragment.this.collects on the next line.
                        List<CollectBean.DataBean.CollectsBean> collects = data.getCollects();
                        CollFMFragment.this.collects.addAll(collects);

                        // Message 2 follows a load-more and 0 follows a first or refreshed load;
                        // both make the handler rebuild the adapter.
                        Message message = new Message();
                        if (isLoadMore){
                            message.what = 2;
                        }else {
                            message.what = 0;
                        }

                        if(CollFMFragment.this.collects.size() == 0){
                            swipeToLoadLayout.setVisibility(View.GONE);
                            collectbg.setVisibility(View.VISIBLE);
                        }else {
                            swipeToLoadLayout.setVisibility(View.VISIBLE);
                            collectbg.setVisibility(View.GONE);
                        }
                        messageHandler.sendMessage(message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {

                Log.d(TAG, "onError: " +throwable.getMessage());
                // Undoes the increment made before the request so the next attempt asks for the
                // same page; for example, a failed page 3 sets currentPage back to 2.
                if (isLoadMore){
                    currentPage--;
                }

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

                Log.d(TAG, "onCancelled: "+ cex.getMessage());

            }

            @Override
            public void onFinished() {
                if (isLoadMore){
                    loadingMore = false;
                }
            }


        });
    }

    // 0: 首次加载列表, 1: 取消收藏后移除条目, 2: 加载更多后刷新列表
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler(){
        // Built with no Looper argument, so messages run on the looper of the thread that
        // constructs the fragment, and the request callbacks reach the adapter only through these
        // messages.
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 0){
                setupAdapter(false);
            }else if (msg.what == 1){
                // Removes the row whose id is in arg1.
                for (int i = 0; i < collects.size(); i++) {
                    // Only the first row with a matching id is removed; when none matches, the
                    // list is left as it is but still redrawn.
                    if (collects.get(i).getId() == msg.arg1) {
                        collects.remove(i);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                if (collects.size() == 0){
                    swipeToLoadLayout.setVisibility(View.GONE);
                    collectbg.setVisibility(View.VISIBLE);
                }else {
                    swipeToLoadLayout.setVisibility(View.VISIBLE);
                    collectbg.setVisibility(View.GONE);
                }
            }else if (msg.what == 2){
                setupAdapter(true);
            }
        }
    };

    /**
     * Asks the server to drop the saved item with this id, sending type as the string 3; the
     * server's result text is shown as a toast whatever code comes back.
     */
    private void uncollect(final int id){

        String url = ApiConfig.BASE_URL + "v1/account/uncollection";
        RequestParams request = new RequestParams(url);

        JSONObject object = new JSONObject();
        try {
            object.put("userId",userId);
            object.put("userToken",token);
            object.put("type","3");
            object.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        request.setBodyContent(object.toString());
        request.setConnectTimeout(10 * 1000);

        x.http().post(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    JSONObject resultObject = new JSONObject(result);
                    String resultInfo = resultObject.getString("result");
                    ToastHelper.show(context,resultInfo);
                    String code = resultObject.getString("code");
                    // Any other code leaves the row in place, with only the toast above to report
                    // the answer.
                    if (code.equals("200")){
                        Message message = new Message();
                        message.what = 1;
                        message.arg1 = id;
                        messageHandler.sendMessage(message);
                    }
                    // This runs before the handler has removed the row, so it sees the count from
                    // before the removal; the handler checks the count again afterwards.
                    if(collects.size() == 0){
                        swipeToLoadLayout.setVisibility(View.GONE);
                        collectbg.setVisibility(View.VISIBLE);
                    }else {
                        swipeToLoadLayout.setVisibility(View.VISIBLE);
                        collectbg.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {

                Log.d(TAG, "onError: " +throwable.getMessage());

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

                Log.d(TAG, "onCancelled: "+ cex.getMessage());

            }

            @Override
            public void onFinished() {

            }


        });
    }

}
