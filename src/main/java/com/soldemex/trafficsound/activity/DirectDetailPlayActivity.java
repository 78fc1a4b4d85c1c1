/*
 * Shows a paged list of playback videos fetched through AdvertApi.requestPlayback, with
 * pull-to-refresh and load-more through SwipeToLoadLayout. initView reads the "type" extra, which
 * picks the title and is sent with every request. loadVideos parses each reply with Gson and
 * appends its videos to the list the adapter shows. onRefresh and onResume set reloading so that
 * the next good reply replaces the list instead of extending it, and page, totalPage and
 * targetPage track paging. Tapping an item opens DirectPlayActivity and records a play; on return,
 * onResume reloads everything loaded so far in one request.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.adapter.DirectAdapter;
import com.soldemex.trafficsound.animate.AnimationAdapter;
import com.soldemex.trafficsound.api.AdvertApi;
import com.soldemex.trafficsound.helper.SwipeLayoutHelper;
import com.soldemex.trafficsound.listener.OnItemClickListener2;
import com.soldemex.trafficsound.modle.BackPlayBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.ToastUtils;
import com.soldemex.trafficsound.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 程序精彩视频回放的activity
 */
public class DirectDetailPlayActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, OnItemClickListener2 {
    @BindView(R.id.title)
    HeaderBar title;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * 1-based page last requested: onLoadMore increments it, onRefresh resets it to 1, and
     * onResume restores it after its one-page reload.
     */
    int page = 1;
    int totalPage;   //总得页面
    /**
     * When nonzero, the next good reply takes this as totalPage instead of the server's count and
     * then resets it to 0, so onResume's single large reload keeps the page count from before.
     */
    int targetPage = 0;
    int pageSize = 5;
    private DirectAdapter videoAdapter;
    /**
     * When true, the next good reply clears videos before appending and then resets this flag.
     */
    boolean reloading = false;
    private BackPlayBean backPlayBean;
    private List<BackPlayBean.DataBean.VideosBean> videos;
    private AnimationAdapter animationAdapter;
    private int type;
    /**
     * Set to 1 in onItemClick; onResume reloads only while it is 1, then sets it back to 0.
     */
    private int returnedFromPlay = 0; //从播放页面回来
    /**
     * Read once, when the activity instance is created.
     */
    int userId = SharedPrefs.getInt("userid");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Defaults to 0 when the extra is missing; the same value goes into every playback request
        // and the play record.
        type = getIntent().getIntExtra("type", 0);
        updateTitle();
        setupList();
    }

    private void setupList() {
        setListeners();
        loadVideos();
        videos = new ArrayList<>();
        videoAdapter = new DirectAdapter(context, videos);
        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        animationAdapter = new AnimationAdapter(videoAdapter);
        animationAdapter.setMode(2);
        swipeTarget.setAdapter(animationAdapter);
        videoAdapter.setOnItemClickListener(this);
    }

    private void loadVideos() {
        int objtype = 2;
        AdvertApi.requestPlayback(page, pageSize, type, objtype, new AdvertApi.PlaybackCallback() {
            @Override
            public void onResult(String json) {
                try {
                    JSONObject obj = new JSONObject(json);
                    // Only code "200" changes the list or totalPage; any other code still stops
                    // the load-more indicator and redraws unchanged data.
                    if (obj.getString("code").equals("200")){
                        Gson gson = new Gson();
                         backPlayBean = gson.fromJson(json,BackPlayBean.class);
                        if (reloading) {
                            videos.clear();
                            reloading = false;
                        }
                        // Example: if onResume set targetPage to 4, this reply keeps totalPage at
                        // 4 whatever the server says, and clears targetPage for later loads.
                        if (targetPage == 0) {
                            totalPage = backPlayBean.getData().getTotalPage();
                        } else {
                            totalPage = targetPage;
                            targetPage = 0;
                        }
                        videos.addAll(backPlayBean.getData().getVideos());
                    }
                    swipeToLoadLayout.setLoadingMore(false);
                    videoAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }
        });
    }

    private void updateTitle() {
        title.setTitle("精彩视频");
        // The default title is set first and replaced only for type 3.
        if (type == 3) {
            title.setTitle("直播回放");
        }
    }

    void setListeners() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        SwipeLayoutHelper.apply(swipeToLoadLayout);
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // A false canScrollVertically(…, 1) means the list can't move further down, so it
                // is at its end; the layout is then put into load-more state.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {//(1)是向下滑动,并且滑到底部
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        // The list restarts at page 1, and reloading makes the reply replace the list rather than
        // extend it.
        page = 1;
        reloading = true;
        loadVideos();
        // The refresh spinner is hidden at once, without waiting for the reply.
        swipeToLoadLayout.setRefreshing(false);
    }
    @Override
    protected void onResume() {
        super.onResume();

        // Example: with page 3 and 15 videos loaded, totalPage 4, this asks for page 1 with
        // pageSize 15 and keeps totalPage 4 through targetPage; later load-more continues at page
        // 4 with size 5.
        if(returnedFromPlay==1) {
            reloading = true;
            returnedFromPlay=0;
            targetPage = totalPage;
            int oldPage = page;
            page = 1;
            // One page as large as the current list fetches all loaded items in one reply; an
            // empty list gives pageSize 0.
            pageSize = videos.size();
            loadVideos();
            swipeToLoadLayout.setRefreshing(false);
            // page and pageSize were passed by value into requestPlayback, so restoring them here
            // leaves the request already made unchanged.
            page = oldPage;
            pageSize = 5;
        }
    }

    // 上拉加载更多
    @Override
    public void onLoadMore() {
        // At or past the last known page only the indicator is stopped and a "no more" toast is
        // shown; no request is sent.
        if (page >= totalPage) {
            swipeToLoadLayout.setLoadingMore(false);
            ToastUtils.show(context, "没有更多了");
        } else {
            page++;
            if (page == totalPage) {
                // On the last page any pending reloading flag is cleared, so that reply appends
                // instead of replacing.
                reloading = false;
            }
            loadVideos();
        }
    }


    @Override
    public void onItemClick(int position, View view) {
        // position indexes videos directly, so it must match the adapter's order, which is this
        // same list.
        int id = videos.get(position).getId();
        String url = videos.get(position).getUrl();
        Intent intent = new Intent(context, DirectPlayActivity.class);
        intent.putExtra("videoUrl", url);
        intent.putExtra("objectType",type);
        intent.putExtra("id",id);
        startActivity(intent);
        // Marks the return path so onResume reloads the list when the user comes back from
        // playback.
        returnedFromPlay=1;
        // Only types 2 and 3 record a play, and the two calls differ only in their last argument;
        // other types record nothing.
        if (type==2){
            AdvertApi.recordPlay(userId, id, 4, 4);
        }else if (type==3){
            AdvertApi.recordPlay(userId, id, 4, 6);
        }
    }
}
