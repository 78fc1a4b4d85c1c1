/*
 * Shows a fixed placeholder list of empty CollectionBean rows in a swipe layout, picking two news
 * rows when the type argument is 1 and eight road-condition rows otherwise. newInstance stores the
 * type in the arguments, and initViewsAndData reads it back, builds the lists, wires the swipe
 * listeners, then attaches an adapter over displayedItems. Each row only gets a fixed label chosen
 * by type; refresh just stops the spinner and load-more does nothing.
 */
package com.soldemex.trafficsound.frag;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.helper.SwipeLayoutHelper;
import com.soldemex.trafficsound.modle.CollectionBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyShareFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView      swipeTarget;

    private static final String TYPE_KEY = "TYPE_KEY_02";

    /**
     * Read from the arguments; 1 selects news and any other value road conditions, for both the
     * list and the row text.
     */
    private byte type;

    private CommonAdapter adapter;
    private List<CollectionBean> displayedItems;//当前显示的列表
    private List<CollectionBean> newsItems;//新闻列表
    private List<CollectionBean> roadItems;//路况列表
    @Override
    protected int getLayoutId() {
        return R.layout.frag_video_upload;
    }

    @Override
    protected void initViewsAndData(Bundle state) {
        // Needs the arguments set by newInstance; a fragment created without them gets null here.
        type = getArguments().getByte(TYPE_KEY);
        // Must run before initAdapter, which wraps the displayedItems list created here.
        initData();
        initListeners();
        initAdapter();
    }

    public static MyShareFragment newInstance(byte type) {
        Bundle args = new Bundle();
        args.putByte(TYPE_KEY, type);
        MyShareFragment fragment = new MyShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initData(){
        newsItems = new ArrayList<>();
        roadItems = new ArrayList<>();
        displayedItems = new ArrayList<>();
        newsItems.add(new CollectionBean());
        newsItems.add(new CollectionBean());
        roadItems.add(new CollectionBean());
        roadItems.add(new CollectionBean());
        roadItems.add(new CollectionBean());
        roadItems.add(new CollectionBean());
        roadItems.add(new CollectionBean());
        roadItems.add(new CollectionBean());
        roadItems.add(new CollectionBean());
        roadItems.add(new CollectionBean());
        showItems(type == 1 ? newsItems : roadItems);
    }

    /**
     * Copies into the existing displayedItems instance instead of replacing the reference an
     * adapter holds.
     */
    private void showItems(List<CollectionBean> items) {
        displayedItems.clear();
        displayedItems.addAll(items);
    }

    private void initAdapter() {
        adapter = new CommonAdapter<CollectionBean>(context, R.layout.item_frag_road_case, displayedItems) {
            @Override
            protected void convert(ViewHolder holder, CollectionBean collectionBean, int position) {
                // Every row shows the same label for its type; the bean's contents are not read.
                holder.setText(R.id.tv_msg, type == 1 ? "新闻标题" : "xx路段路况信息");
            }
        };
        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        swipeTarget.setAdapter(adapter);
    }

    private void initListeners(){
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Load-more stays off, and onLoadMore below has no body.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        SwipeLayoutHelper.apply(swipeToLoadLayout);
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        // Return false if cannot scroll down
                        !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Nothing is fetched, so the refresh indicator is turned off at once.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {

    }
}
