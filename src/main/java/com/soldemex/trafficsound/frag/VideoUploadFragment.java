/*
 * Shows a RecyclerView of placeholder CollectionBean rows inside a SwipeToLoadLayout.
 * initViewsAndData reads a byte type from the arguments and fills two in-memory lists. It copies
 * one of them into displayList, then wires the swipe layout and builds the adapter over
 * displayList. The refresh and load-more callbacks only end their spinners; no data is fetched.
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

public class VideoUploadFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    /**
     * Read from argument key TYPE_KEY_01. The value 1 selects typeOneList; any other value selects
     * typeTwoList, including the 0 that Bundle.getByte returns for a missing key.
     */
    private byte type;

    private List<CollectionBean> typeOneList;
    private List<CollectionBean> typeTwoList;
    /**
     * The adapter holds this same list object, so it is changed in place rather than replaced.
     */
    private List<CollectionBean> displayList;

    private CommonAdapter<CollectionBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_video_upload;
    }

    @Override
    protected void initViewsAndData(Bundle savedInstanceState) {
        // getArguments() must be non-null here, so the fragment needs arguments set before its
        // view is built.
        type = getArguments().getByte("TYPE_KEY_01");

        // Must run before initAdapter, which hands displayList to the adapter and needs it already
        // created.
        loadTestData();

        initSwipeLayout();

        initAdapter();
    }

    private void loadTestData() {
        typeOneList = new ArrayList<>();
        typeTwoList = new ArrayList<>();
        displayList = new ArrayList<>();

        typeOneList.add(new CollectionBean());
        typeOneList.add(new CollectionBean());

        typeTwoList.add(new CollectionBean());
        typeTwoList.add(new CollectionBean());
        typeTwoList.add(new CollectionBean());
        typeTwoList.add(new CollectionBean());
        typeTwoList.add(new CollectionBean());
        typeTwoList.add(new CollectionBean());
        typeTwoList.add(new CollectionBean());
        typeTwoList.add(new CollectionBean());

        // Example: type 1 shows 2 rows; any other type shows 8.
        List<CollectionBean> list = (type == 1 ? typeOneList : typeTwoList);
        updateDisplayList(list);
    }

    private void updateDisplayList(List<CollectionBean> list) {
        // Clearing and then using addAll keeps the list object the adapter holds.
        displayList.clear();
        displayList.addAll(list);
    }

    private void initAdapter() {
        adapter = new CommonAdapter<CollectionBean>(
                context, R.layout.item_recycleview_zan, displayList) {
            // Binds nothing, so each row shows item_recycleview_zan exactly as inflated.
            @Override
            protected void convert(ViewHolder holder, CollectionBean bean, int position) {

            }
        };

        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        swipeTarget.setAdapter(adapter);
    }

    private void initSwipeLayout() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Load-more by pull is off; the scroll listener below is the only place in this class that
        // calls setLoadingMore(true).
        swipeToLoadLayout.setLoadMoreEnabled(false);
        SwipeLayoutHelper.init(swipeToLoadLayout);

        // start loading more once the list is scrolled to the bottom
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // canScrollVertically with direction 1 is false once the list cannot move further
                // down, that is, when the bottom is reached and scrolling has stopped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Ends the spinner at once because nothing is loaded.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        swipeToLoadLayout.setLoadingMore(false);
    }
}
