/*
 * Abstract base for list screens. Once the view exists, it finds a SmartRefreshLayout and a
 * RecyclerView in the layout and gives the list a vertical LinearLayoutManager. It routes
 * pull-to-refresh and load-more gestures to the subclass's doRefresh and doLoadMore. Each
 * scroll-state change records the first visible item and its top offset, so scrollToPosition can
 * restore them later. A subclass must supply a layout holding both view ids, call setAdapter
 * before any notify method, and call onRefreshComplete when a request ends.
 */
package com.fenmevik.chinabluenews.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.ui.DividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soldemex.trafficsound.R;

/**
 * 列表Fragment基类
 */

public abstract class CommSwipeListFragment extends BaseFragment {
    protected Activity mBaseActivity;
    protected NewsApplication mBaseApp;

    protected SmartRefreshLayout mPullToRefreshRecyclerView;
    protected RecyclerView mRecyclerView;

    protected RecyclerView.Adapter mAdapter;

    protected int position = -1;
    /**
     * The value -1 means nothing has been recorded yet; scrollToPosition does nothing until a
     * scroll-state change stores a real position here.
     */
    protected int lastPosition = -1;
    protected int lastOffset = -1;
    /**
     * Set by the first addItemDecoration call of either overload, so later calls add nothing,
     * whatever they pass.
     */
    private boolean AddItemDecoration = false;
    protected LinearLayoutManager mLinearLayoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached here because onViewCreated uses it as the Context for the layout manager and
        // dividers, and onCreate runs before onViewCreated.
        mBaseActivity = getActivity();
    }

    private void initEvents() {
        mPullToRefreshRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                doRefresh();
            }
        });
        mPullToRefreshRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                doLoadMore();
            }
        });
    }

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);

    }

    public void onRefresh() {

    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mPullToRefreshRecyclerView = view.findViewById(R.id.main_act_recyclerview);
        // Must come after the lookup above, because initEvents dereferences
        // mPullToRefreshRecyclerView; it throws if the layout lacks main_act_recyclerview.
        initEvents();
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mLinearLayoutManager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setFocusableInTouchMode(true);

        // Stops the refresh layout's children, including the list, from taking focus.
        mPullToRefreshRecyclerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mRecyclerView.setOverScrollMode(android.view.View.OVER_SCROLL_NEVER);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        mRecyclerView.setItemAnimator(itemAnimator);

        // 滚动状态变化时记录当前位置与偏移量
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // getPositionAndOffset casts the layout manager without checking it, so this guard
                // keeps it from running without one.
                if (recyclerView.getLayoutManager() == null) return;
                getPositionAndOffset();
            }
        });
    }

    /**
     * Child 0 is the first laid-out row, and getTop is measured from the list's top edge. For
     * example, item 7 with 40px scrolled out of view stores lastPosition 7 and lastOffset -40.
     * With no children, both fields keep their old values.
     */
    protected void getPositionAndOffset() {
        LinearLayoutManager layoutManager  = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        //获取可视的第一个view
        View topView = layoutManager.getChildAt(0);
        if(topView != null){
            //获取与该view的顶部的偏移量
             lastOffset = topView.getTop();
            //得到该View的数组位置
             lastPosition = layoutManager.getPosition(topView);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Must run after onViewCreated, since mRecyclerView is only set there; the stored adapter is
     * what every notify method below uses.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        mRecyclerView.setAdapter(mAdapter);
    }

    public abstract void doRefresh();

    public abstract void doLoadMore();

    /**
     * A null decoration gets the default DividerItemDecoration built with argument 1.
     */
    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        if (AddItemDecoration == false) {
            if (itemDecoration == null) {
                mRecyclerView.addItemDecoration(new DividerItemDecoration(mBaseActivity, 1));
            } else {
                mRecyclerView.addItemDecoration(itemDecoration);
            }
        }
        AddItemDecoration = true;
    }

    /**
     * The divider is built from drawable alone, with the same argument 1 as the default divider
     * above.
     */
    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration, Drawable drawable) {
        if (AddItemDecoration == false) {
            mRecyclerView.addItemDecoration(new DividerItemDecoration(mBaseActivity, 1, drawable));
        }
        AddItemDecoration = true;
    }

    /**
     * @param useRangeChange 为true时只刷新从positionStart开始的范围
     */
    @SuppressWarnings("unchecked")
    public void notifyDataSetChanged(boolean useRangeChange, int positionStart) {
        // The range runs from positionStart to the end of the list. With 20 items and
        // positionStart 15, this sends notifyItemRangeChanged(15, 5).
        if (useRangeChange) {
            mAdapter.notifyItemRangeChanged(positionStart, mAdapter.getItemCount() - positionStart);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void notifyItemRemoved(int position) {
        mAdapter.notifyItemRemoved(position);
    }

    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        mAdapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    /**
     * 请求完成数据后 认可主动调用该方法，停止上拉加载与下拉刷新的动作
     */
    public void onRefreshComplete() {
        // Both states are finished whichever gesture started the request, so one call covers
        // refresh and load-more.
        mPullToRefreshRecyclerView.finishLoadMore();
        mPullToRefreshRecyclerView.finishRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Replays the offset saved by getPositionAndOffset: position 7 with offset -40 puts item 7's
     * top 40px above the list's top.
     */
    public void scrollToPosition() {

       if(mRecyclerView.getLayoutManager() == null) return;
         if(lastPosition >= 0){
             //滚动到记忆位置（第二个参数是：与顶部的偏移量）
             mLinearLayoutManager.scrollToPositionWithOffset(lastPosition, lastOffset);
           }
    }

    public  void addHeaderView (View header){

    }

    /**
     * 用于返回请求的URL
     *
     * @return 请求地址
     */
    public String getRequestUrl() {
        return "";
    }

}
