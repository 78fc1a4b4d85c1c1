/*
 * Shows a scrollable list of collection entries with pull-to-refresh and a load-more trigger tied
 * to reaching the bottom of the list. Setup runs in a fixed order: the list data is filled with
 * seven default beans, the swipe listeners are attached, then the adapter is built over that same
 * list. Refresh ends its spinner at once without reloading anything.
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

public class CollectionFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener{
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    private List<CollectionBean> beans;
    private CommonAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection;
    }

    @Override
    protected void initViewsAndData(Bundle savedInstanceState) {
        // fillBeans must run before initAdapter, since the adapter is built over the beans list
        // and would otherwise receive null.
        fillBeans();
        initListeners();
        initAdapter();
    }
    private void fillBeans() {
        // Seven default beans give the list seven rows; each row shows the item layout as
        // inflated, because convert sets nothing on the holder.
        beans = new ArrayList<CollectionBean>();
        beans.add(new CollectionBean());
        beans.add(new CollectionBean());
        beans.add(new CollectionBean());
        beans.add(new CollectionBean());
        beans.add(new CollectionBean());
        beans.add(new CollectionBean());
        beans.add(new CollectionBean());

    }

    private void initAdapter() {
        adapter = new
                CommonAdapter<CollectionBean>(context, R.layout.item_recycleview_collection, beans) {
            @Override
            protected void convert(ViewHolder holder, final CollectionBean bean, int position) {

            }
        };
        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        swipeTarget.setAdapter(adapter);
    }
    private void initListeners() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // The layout's own load-more gesture is switched off; the scroll listener below still
        // calls setLoadingMore when the list comes to rest at its bottom.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        SwipeLayoutHelper.init(swipeToLoadLayout);

        // start loading more once the list stops at its bottom
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // canScrollVertically with direction 1 asks whether the list can move further
                // down; false together with the idle state means the last row is in view.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }

            }
        });
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // Nothing is reloaded on refresh, so the spinner is stopped straight away.
        swipeToLoadLayout.setRefreshing(false);
    }
}
