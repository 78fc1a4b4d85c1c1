/*
 * Lists the signed-in user's collected items of type 5 page by page, with pull-to-refresh,
 * load-more, playback on tap and per-row uncollect. fetchCollections callbacks fill the collects
 * list behind the adapter, and uncollect results trim it. Both pass a code to the handler: 0 or 2
 * rebuild the adapter, 1 drops one entry by id. Swipe load-more and a bottom-of-list scroll
 * listener share one page step, guarded by loadingMore. onResume drops the last tapped row when
 * CollectionNotifier's flag is 1.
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
import android.widget.LinearLayout;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.DirectPlayActivity;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.CollectionNotifier;
import com.soldemex.trafficsound.helper.SwipeLayoutHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.CollectBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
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

public class CollVideoFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    private String logTag = "CollVideoFragment";
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.collect_bg)
    LinearLayout collectbg;
    private String token;
    private int userId;
    /**
     * 1-based page sent as currPage. It is reset to 1 on refresh and raised by 1 before each
     * load-more request. A load-more that errors, returns a non-200 code or returns unparsable
     * JSON lowers it again.
     */
    private int currentPage = 1;
    /**
     * Page count from the latest successful response and 0 before one. For example, currentPage 1
     * becomes 2, and 2<=0 fails, so an early load-more only toasts.
     */
    private int totalPage;
    /** True while a load-more request is pending. */
    private boolean loadingMore = false;
    private int pageSize = 10;  //每页的数量
    /**
     * Null until the first successful load, then replaced on every setupAdapter call.
     */
    private CommonAdapter adapter;
    /**
     * Held so the previous listener can be detached before a new one is added on each adapter
     * rebuild.
     */
    private RecyclerView.OnScrollListener bottomScrollListener;
    List<CollectBean.DataBean.CollectsBean> collects=new ArrayList<>();

    /**
     * 记录用户点击的position
     */
    private int selectedPosition;

    @Override
    public void onResume() {
        super.onResume();
        /**
         * 用作于标示 是否该更新数据
         */
        if (CollectionNotifier.getUpdateFlag()==1){
            // The flag is reset first, so the stored tap position is removed once per flag.
            // Removal goes by index, not by id.
            CollectionNotifier.setUpdateFlag(0);
            //更新数据,在onresume方法中执行这个操作
            collects.remove(selectedPosition);
            adapter.notifyDataSetChanged();
            // An empty list swaps the swipe layout for the collect_bg placeholder; a non-empty one
            // does the reverse.
            if(collects.size()==0){
                swipeToLoadLayout.setVisibility(View.GONE);
                collectbg.setVisibility(View.VISIBLE);
            }else{
                swipeToLoadLayout.setVisibility(View.VISIBLE);
                collectbg.setVisibility(View.GONE);
            }
        }
    }
    /**
     * 在主线程中更新 UI
     */

    private Handler handler=new Handler(){
        // The Handler uses the creating thread's looper. Case 0 rebuilds after a first load or
        // refresh, 1 removes the entry whose id is in arg1 after an uncollect, and 2 rebuilds with
        // reverse true after load-more. Other codes are ignored.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==0){
                //首次加载或刷新之后设置adapter
                setupAdapter(false);
            }else if (msg.what==1){
                //取消收藏之后移除该条目
                for (int i = 0; i < collects.size(); i++) {
                    // Removes at most one entry: the first whose id equals arg1. The adapter is
                    // notified either way.
                    if (collects.get(i).getId() == msg.arg1) {
                        collects.remove(i);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                if(collects.size()==0){
                    swipeToLoadLayout.setVisibility(View.GONE);
                    collectbg.setVisibility(View.VISIBLE);
                }else{
                    swipeToLoadLayout.setVisibility(View.VISIBLE);
                    collectbg.setVisibility(View.GONE);
                }
            }else if (msg.what==2){
                //上拉加载更多之后 重新生成一遍adapter
                setupAdapter(true);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection;
    }

    @Override
    protected void initViewsAndData(Bundle savedInstanceState) {
        // No listeners are attached here; setupAdapter attaches the swipe and scroll listeners,
        // after the first successful load.
        loadUserData();
    }

    private void loadUserData() {
        // A request is sent only when a non-empty token is stored.
        if (!"".equals(SharedPrefs.getString("token"))) {
            token = SharedPrefs.getString("token");
            userId = SharedPrefs.getInt("userid");
            collects.clear();
            //首次加载不属于加载更多
            fetchCollections(false);
        }
    }
    /**
     * Called from the handler once a response has filled collects. It re-registers the listeners,
     * wraps the same collects list in a new adapter and sets a new LinearLayoutManager. reverse
     * true, used after load-more, stacks items from the end so the freshly appended rows are in
     * view.
     */
    private void setupAdapter(boolean reverse) {
        setupListeners();
        adapter = new CommonAdapter<CollectBean.DataBean.CollectsBean>(context, R.layout.item_recycleview_collection, collects) {
            @Override
            protected void convert(ViewHolder holder, CollectBean.DataBean.CollectsBean myCollectionList, final int position) {
                // id and position are fixed when the row binds. The cancel tap sends this id,
                // which the later removal matches, and stores this position.
                final int id = myCollectionList.getId();
                List<String> images = myCollectionList.getImage();
                // Only the first image is shown; an empty image list skips the Glide call for this
                // row.
                if (images.size()!=0){
                    Glide.with(context).load(images.get(0)).into((ImageView) holder.getView(R.id.iv_headerImg));
                }
                holder.setText(R.id.tv_content, myCollectionList.getName());

                holder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedPosition=position;
                        uncollect(id);
                    }
                });
            }
        };
        // Opens DirectPlayActivity with objectType 3, the entry's video URL and its id. The stored
        // position is the row onResume removes when CollectionNotifier's flag is 1 on return.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                selectedPosition=position;
                Intent intent=new Intent(context,DirectPlayActivity.class);
                intent.putExtra("videoUrl",collects.get(position).getVideoUrl());
                intent.putExtra("objectType",3);
                intent.putExtra("id",collects.get(position).getId());
                startActivity(intent);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Long presses are left unconsumed.
                return false;
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(context);
        if (reverse) {
            manager.setStackFromEnd(true);
        }
        swipeTarget.setLayoutManager(manager);
        swipeTarget.setAdapter(adapter);
    }

    /**
     * Hooks this fragment into the swipe layout's refresh and load-more callbacks and applies
     * SwipeLayoutHelper's setup, then replaces the bottom scroll listener. When scrolling stops at
     * the bottom, that listener advances the page exactly as onLoadMore does. For example, with
     * totalPage 3, currentPage 2 becomes 3 and is fetched, while currentPage 3 becomes 4 and only
     * shows the no-more toast.
     */
    private void setupListeners() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        SwipeLayoutHelper.init(swipeToLoadLayout);
        swipeTarget.removeOnScrollListener(bottomScrollListener);
        bottomScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Skipped while a load-more request is pending, so one idle event cannot start a
                // second page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loadingMore) {
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        //RecycleView 到底部了
                        currentPage++;
                        if (currentPage<=totalPage){
                            fetchCollections(true);
                        }else{
                            ToastHelper.show(context,"没有更多了");
                        }
                        swipeToLoadLayout.setLoadingMore(false);//结束加载更多状态
                    }
                }
            }
        };
        swipeTarget.addOnScrollListener(bottomScrollListener);
    }

    @Override
    public void onLoadMore() {
        // A gesture during a pending load-more only closes the footer.
        if (loadingMore) {
            swipeToLoadLayout.setLoadingMore(false);
            return;
        }
        // 加载更多
        currentPage++;
        if (currentPage<=totalPage){
            fetchCollections(true);
        }else{
            ToastHelper.show(context,"没有更多了");
        }
        // Closed as soon as the request is started, not when its response arrives.
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        // Old rows are cleared and shown as gone before page 1 is requested again.
        collects.clear();
        adapter.notifyDataSetChanged();
        currentPage = 1;
        fetchCollections(false);
        // The refresh indicator closes immediately, not on response.
        swipeToLoadLayout.setRefreshing(false);
    }

    /**
     * 分页获取收藏列表
     *
     * @param isLoadMore 是否为上拉加载更多
     */
    private void fetchCollections(final boolean isLoadMore) {
        // Sends user id, token, type 5, page and page size as a JSON body, with a 10-second
        // connect timeout. loadingMore covers a load-more from this point until onFinished.
        if (isLoadMore) {
            loadingMore = true;
        }
        String url = ApiConfig.BASE_URL+ "v1/account/collection";
        RequestParams params = new RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("userToken", token);
            jsonObject.put("type", 5);
            jsonObject.put("currPage",currentPage); //当前页码
            jsonObject.put("pageSize", pageSize); //每页的数量
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setConnectTimeout(10000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are logged, and a load-more page number is rolled back.
                Log.d(logTag, "onError: " + ex.getMessage());
                if (isLoadMore) {
                    currentPage--;
                }
            }
            @Override
            public void onCancelled(Callback.CancelledException cancelledException) {
                Log.d(logTag, "onCancelled: " + cancelledException.getMessage());

            }
            @Override
            public void onFinished() {
                // Only a load-more clears the guard, because only a load-more set it.
                if (isLoadMore) {
                    loadingMore = false;
                }
            }
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString coerces a numeric code, so "200" matches either form. Other codes
                    // show the server's result text and roll back a load-more page number.
                    String code = jsonObject.getString("code");
                    if (code.equals("200")) {//200请求成功
                        Gson gson = new Gson();
                        CollectBean collectListBean = gson.fromJson(result,CollectBean.class);
                        CollectBean.DataBean dataBean = collectListBean.getData();
                        // Updated on every success, so later page checks use the server's latest
                        // count.
                        totalPage=dataBean.getTotalPage();
                        List<CollectBean.DataBean.CollectsBean> myCollectionList = dataBean.getCollects();
                        // Appended before the message is queued, so the adapter the handler builds
                        // already includes this page.
                        collects.addAll(myCollectionList);
                        int sign=1;
                        Message message=new Message();
                        if (isLoadMore){
                            //表示执行了上拉加载更多,适应于二次调用 setupAdapter
                            sign=2;
                            //适配recycleview的数据
                            message.what=sign;
                        }else{
                            //表示首次加载或刷新
                            message.what=0;
                        }

                        if(collects.size()==0){
                            swipeToLoadLayout.setVisibility(View.GONE);
                            collectbg.setVisibility(View.VISIBLE);
                        }else{
                            swipeToLoadLayout.setVisibility(View.VISIBLE);
                            collectbg.setVisibility(View.GONE);
                        }
                        // Message 0 leads to setupAdapter(false) and message 2 to
                        // setupAdapter(true); the rebuild runs when the handler processes the
                        // message.
                        handler.sendMessage(message);
                    } else {
                        if (isLoadMore) {
                            currentPage--;
                        }
                        ToastHelper.show(context, jsonObject.optString("result"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that cannot be read as JSON also rolls back a load-more page.
                    if (isLoadMore) {
                        currentPage--;
                    }
                }
            }
        });
    }


    /**
     * Posts the entry id with type 5 to the uncollection endpoint. The server's result text is
     * toasted for every code.
     */
    private void uncollect(final int id) {
        String url = ApiConfig.BASE_URL + "v1/account/uncollection";
        RequestParams params = new RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("userToken", token);
            jsonObject.put("type", 5);
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setConnectTimeout(10000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(logTag, "onError: " + ex.getMessage());

            }
            @Override
            public void onCancelled(Callback.CancelledException cancelledException) {
                Log.d(logTag, "onCancelled: " + cancelledException.getMessage());
            }

            @Override
            public void onFinished() {

            }
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String resultInfo = jsonObject.getString("result");
                    ToastHelper.show(context,resultInfo);
                    String code = jsonObject.getString("code");
                    // Only code 200 queues message 1 with the id in arg1, which removes that entry
                    // from collects.
                    if (code.equals("200")) {//200请求成功
                        Message message=new Message();
                        message.what=1;
                        message.arg1=id;
                        handler.sendMessage(message);
                    }
                    if(collects.size()==0){
                        swipeToLoadLayout.setVisibility(View.GONE);
                        collectbg.setVisibility(View.VISIBLE);
                    }else{
                        swipeToLoadLayout.setVisibility(View.VISIBLE);
                        collectbg.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
