/*
 * Lists the signed-in user's collected items of type 4 and lets the user page through them,
 * refresh, open one in DirectPlayActivity, or uncollect it. Requests are xUtils POSTs that carry
 * the user id and token read from SharedPrefs. Their callbacks fill collects and post a code to
 * the handler, which either builds a fresh adapter or drops one entry by id. Swipe load-more and a
 * bottom-of-list scroll listener share the same page step, guarded by loadingMore. onResume drops
 * the last tapped row when CollectionNotifier's flag is 1.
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

/**
 * Shows the user's collected items of type 4 page by page, with pull-to-refresh, load-more and
 * per-item uncollect. collects is the single list behind the adapter: every load appends to it and
 * every uncollect removes the entry with the matching id from it.
 */
public class CollVideoForChoiceFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    private String logTag = "CollVideoForChoice";
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private String token;
    private int userId;
    /**
     * 1-based page number sent as currPage. Refresh resets it to 1, each load-more step adds 1
     * before the request, and a failed load-more subtracts it again.
     */
    private int currentPage = 1;
    /**
     * Page count from the latest successful response. It is 0 until then, so a load-more before
     * the first load moves currentPage from 1 to 2, fails 2<=0, and only shows the no-more toast.
     */
    private int totalPage;
    /** True while a load-more request is pending. */
    private boolean loadingMore = false;
    /**
     * Sent as pageSize with every page request.
     */
    private int pageSize = 10; //每页的数量
    private List<CollectBean.DataBean.CollectsBean> collects=new ArrayList<>();
    /**
     * Replaced on every setupAdapter call and null until the first successful load, which is why
     * onRefresh checks it.
     */
    private CommonAdapter adapter;
    /**
     * Kept so setupListeners can detach the previous listener first. Without that, each adapter
     * rebuild would stack another listener on the same RecyclerView.
     */
    private RecyclerView.OnScrollListener scrollListener;
    @BindView(R.id.collect_bg)
    LinearLayout collectbg;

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
            // The flag is reset before the removal so that the removal happens once per flag. The
            // row is removed by the index stored at the last tap, not by id.
            CollectionNotifier.setUpdateFlag(0);
            //更新数据,在onresume方法中执行这个操作
            collects.remove(selectedPosition);
            adapter.notifyDataSetChanged();
            // An empty list hides the swipe layout and shows the collect_bg placeholder; otherwise
            // the reverse. The same toggle follows every change to collects.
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
        // The no-argument Handler binds to the looper of the thread that creates the fragment.
        // Case 0 rebuilds the adapter after a first load or refresh, 1 removes the entry whose id
        // is in arg1 after an uncollect, and 2 rebuilds with flag true after load-more. Any other code is
        // ignored.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==0){
                //首次加载或刷新之后设置adapter
                setupAdapter(false);
            }else if (msg.what==1){
                //取消收藏之后移除该条目
                for (int i = 0; i < collects.size(); i++) {
                    // Only the first entry with a matching id is removed. If none matches, the
                    // list is unchanged, but the adapter is still notified.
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

    /**
     * Reached only through the handler, after a response has filled collects. It re-registers the
     * swipe and scroll listeners, builds a new adapter over the same collects list, and installs a
     * new LinearLayoutManager. flag true (load-more) stacks items from the end, so the view opens
     * at the bottom where the new page was appended.
     */
    private void setupAdapter(boolean flag) {

        setupListeners();
        adapter = new CommonAdapter<CollectBean.DataBean.CollectsBean>(context, R.layout.item_recycleview_collection, collects) {
            @Override
            protected void convert(ViewHolder holder, CollectBean.DataBean.CollectsBean collectsBean, final int position) {
                // id and position are captured at bind time. The cancel tap sends this id, which
                // the later removal matches, and stores this position.
                final int id = collectsBean.getId();
                // Only the first image URL is loaded into the header; with an empty image list
                // Glide is not called for this row.
                List<String> images = collectsBean.getImage();
                if (images.size()!=0){
                    Glide.with(context).load(images.get(0)).into((ImageView) holder.getView(R.id.iv_headerImg));
                }
                holder.setText(R.id.tv_content, collectsBean.getName());
                holder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedPosition=position;
                        uncollect(id);
                    }
                });
            }
        };
        // Opens DirectPlayActivity with objectType 2, the entry's video URL and its id. The
        // recorded position is what onResume removes if CollectionNotifier's flag is 1 on return.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                selectedPosition=position;
                Intent intent=new Intent(context,DirectPlayActivity.class);
                intent.putExtra("objectType",2);
                intent.putExtra("videoUrl",collects.get(position).getVideoUrl());
                intent.putExtra("id",collects.get(position).getId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(context);
        if (flag) {
            manager.setStackFromEnd(true);
        }
        swipeTarget.setLayoutManager(manager);
        swipeTarget.setAdapter(adapter);
    }

    @Override
    protected void initViewsAndData(Bundle savedInstanceState) {
        // Listeners are wired here as well as in setupAdapter, so refresh and load-more are
        // registered before any response arrives.
        loadUserData();
        setupListeners();
    }

    /**
     * Registers this fragment for the layout's refresh and load-more gestures and applies
     * SwipeLayoutHelper's setup, then swaps in a fresh scroll listener. That listener acts when
     * scrolling stops and the list cannot scroll further down. For example, with currentPage 2 and
     * totalPage 3 it moves to page 3 and fetches it, while at currentPage 3 it moves to 4 and only
     * shows the no-more toast.
     */
    private void setupListeners() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        SwipeLayoutHelper.init(swipeToLoadLayout);
        if (scrollListener != null) {
            swipeTarget.removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // loadingMore stops a second idle event from starting another page while one is
                // still pending.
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
        swipeTarget.addOnScrollListener(scrollListener);
    }

    /**
     * Loads only when a non-empty token is stored; otherwise no request is sent and the list stays
     * empty.
     */
    private void loadUserData() {
        if (!"".equals(SharedPrefs.getString("token"))) {
            token = SharedPrefs.getString("token");
            userId = SharedPrefs.getInt("userid");
            // Cleared so the first page is not appended to entries from an earlier run.
            collects.clear();
            fetchCollections(false);
        }
    }

    @Override
    public void onLoadMore() {
        // While a load-more is pending, a further gesture only closes the footer. Otherwise the
        // page step matches the scroll listener's.
        if (loadingMore) {
            swipeToLoadLayout.setLoadingMore(false);
            return;
        }
        currentPage++;
        if (currentPage<=totalPage){
            fetchCollections(true);
        }else{
            ToastHelper.show(context,"没有更多了");
        }
        // Runs right after the request is started, so the footer closes without waiting for the
        // response.
        swipeToLoadLayout.setLoadingMore(false);//结束加载更多状态
    }

    @Override
    public void onRefresh() {
        //当刷新的时候重新清空数据
        collects.clear();
        // Clearing and notifying before the request makes the old rows vanish at once. The null
        // check covers a refresh before any adapter exists.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        //刷新时从第一页重新加载
        currentPage=1;
        fetchCollections(false);
        // The refreshing indicator is closed as soon as page 1 is requested, not when it arrives.
        swipeToLoadLayout.setRefreshing(false);
    }

    /**
     * 分页获取收藏列表
     *
     * @param isLoadMore 是否为上拉加载更多
     */
    private void fetchCollections(final boolean isLoadMore) {
        // Posts a JSON body with the user id, token, type 4, page and page size, with a 10-second
        // connect timeout. loadingMore is set before the post and cleared in onFinished, so the
        // guard spans the whole load-more request; first loads and refreshes leave it alone.
        if (isLoadMore) {
            loadingMore = true;
        }
        String url = ApiConfig.BASE_URL + "v1/account/collection";
        RequestParams params = new RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("userToken", token);
            jsonObject.put("type", 4);
            jsonObject.put("currPage", currentPage); //当前页码
            jsonObject.put("pageSize", pageSize); //每页的数量
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setConnectTimeout(10000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(logTag, "onError: " + ex.getMessage());
                // Only a load-more failure rolls currentPage back, so the same page is asked for
                // next time. A failed first load or refresh stays on page 1.
                if (isLoadMore) {
                    currentPage--;
                    ToastHelper.show(context, "加载失败");
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cancelledException) {
                Log.d(logTag, "onCancelled: " + cancelledException.getMessage());
            }

            @Override
            public void onFinished() {
                // Clears the guard only for the request that set it.
                if (isLoadMore) {
                    loadingMore = false;
                }
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // Only code 200 is parsed into CollectBean. Any other code, or a body that is
                    // not JSON, leaves collects and the views as they were.
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("200")) {//200请求成功
                        Gson gson = new Gson();
                        CollectBean collectBean = gson.fromJson(result, CollectBean.class);
                        CollectBean.DataBean data=collectBean.getData();
                        // Refreshed on every success, so the page limit follows the server's
                        // latest count.
                        totalPage=data.getTotalPage();
                        List<CollectBean.DataBean.CollectsBean> collectsbean = data.getCollects();
                        // Appended before the message is sent, so the adapter built in
                        // handleMessage already sees the new entries.
                        collects.addAll(collectsbean);
                        int sign=1;
                        Message message=new Message();
                        // Code 2 for load-more, 0 for a first load or refresh; code 1 is never
                        // sent from here.
                        if (isLoadMore){
                            //表示执行了上拉加载更多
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
                        // The adapter rebuild is queued on the handler rather than done inside
                        // this callback.
                        handler.sendMessage(message);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 取消收藏
     */
    private void uncollect(final int id) {
        // Posts the entry id with type 4 to the uncollection endpoint. The server's result text is
        // shown as a toast for any code, but only code 200 sends message 1 with the id in arg1,
        // and the handler then removes that entry.
        String url = ApiConfig.BASE_URL + "v1/account/uncollection";
        RequestParams params = new RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("userToken", token);
            jsonObject.put("type", 4);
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
                    ToastHelper.show(context, resultInfo);
                    String code = jsonObject.getString("code");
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
