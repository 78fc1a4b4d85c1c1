/*
 * Base fragment for pull-to-refresh lists. onViewCreated finds the SmartRefreshLayout and
 * RecyclerView, routes pull and load-more gestures to the subclass's doRefresh and doLoadMore, and
 * installs a vertical linear layout. Subclass adapters are wrapped in a WrapAdapter so header
 * views can be added, and each notify method here goes through that wrapper. An optional header
 * search view is scrolled away after scrolling stops, and again five seconds after a refresh
 * completes. setAdapter must run after onViewCreated, and addHeaderView after setAdapter, because
 * each uses state the earlier step creates.
 */
package com.fenmevik.chinabluenews.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.oldstruct.adapter.base.WrapAdapter;
import com.fenmevik.chinabluenews.ui.DividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xinlan.utilstools.TaskProxy;
import com.soldemex.trafficsound.R;

/**
 * 所有下拉刷新基类
 */
public abstract class BaseSwipeListFragment extends BaseFragment {
    public String getRequestUrl() {
        return "";
    }

    /**
     * Becomes true after the first addItemDecoration call, even when nothing was added because the
     * RecyclerView was null, so later calls add nothing.
     */
    private boolean AddItemDecoration = false;

    protected BaseActivity mBaseActivity;

    protected SmartRefreshLayout mPullToRefreshRecyclerView;

    protected RecyclerView.Adapter mAdapter;

    private WrapAdapter<RecyclerView.Adapter> mWrapAdapter;

    protected LinearLayoutManager mLinearLayoutManager;

    protected RecyclerView mRecyclerView;

    protected int position = -1;

    /**
     * Header used as a search box. While it is null, both scroll-away behaviors stay off.
     */
    private View mSearhView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a BaseActivity, or this cast throws. The activity is later used as the
        // context for the layout manager and the default divider.
        mBaseActivity = (BaseActivity) getActivity();
    }

    public void refreshWithPullAnim() {
        if (mPullToRefreshRecyclerView != null) {
            mPullToRefreshRecyclerView.autoRefresh();
        }
    }

    public void initEvents() {
        mPullToRefreshRecyclerView
                .setOnRefreshListener(new OnRefreshListener() {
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

    public void onRefresh() {

    }

    @Override
    public void onInflate(Context context,
                          AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mPullToRefreshRecyclerView = view.findViewById(R.id.main_act_recyclerview);
        // Both layout ids must exist in the subclass layout, or the calls on the found views fail
        // on null.
        initEvents();
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mLinearLayoutManager = new LinearLayoutManager(mBaseActivity, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
                    // When the list settles at its first item with more than half the search
                    // header above the top edge, it scrolls by the header's bottom to hide it
                    // fully. For example, a 100 px header with top -60 passes the -50 test and
                    // scrolls 40 px more.
                    if (mSearhView != null && firstPosition == 0 && mSearhView.getTop() < -mSearhView.getHeight() / 2) {
                        //滚动隐藏搜索框
                        mRecyclerView.scrollBy(0, mSearhView.getBottom());
                    }
                }
            }
        });
    }

    public View getSearhView() {
        return mSearhView;
    }

    protected void addHeaderSearchView(View headerView) {
        this.mSearhView = headerView;
        addHeaderView(headerView);
    }

    // ====================================子类必须实现的

    public abstract void doRefresh();

    public abstract void doLoadMore();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected View initView(LayoutInflater inflater,
                            ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Each call builds a new WrapAdapter around the given adapter, so headers are added through
     * addHeaderView after the adapter is set.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
        mWrapAdapter = new WrapAdapter<RecyclerView.Adapter>(mAdapter);
        mRecyclerView.setAdapter(mWrapAdapter);

    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        if (!AddItemDecoration) {
            if (mRecyclerView != null) {
                // A null decor means a default vertical divider.
                if (decor == null) {
                    mRecyclerView.addItemDecoration(new DividerItemDecoration(mBaseActivity, LinearLayoutManager.VERTICAL));

                } else {
                    mRecyclerView.addItemDecoration(decor);
                }
            }
        }
        AddItemDecoration = true;
    }

    public void addHeaderView(View v) {
        mWrapAdapter.addHeaderView(v);
    }

    /**
     * 导航页面 传入true 刷新某项之后的数据
     *
     * @param flag
     * @param pos
     */
    public void notifyDataSetChanged(boolean flag, int pos) {
        Log.e("refresh", "refresh" + flag);
        if (flag) {
            // With flag true, items from pos onward are redrawn, and the count is the inner
            // adapter's full item count. For example, pos 3 with 10 items notifies wrapper
            // positions 3 to 12.
            mWrapAdapter.notifyItemRangeChanged(pos, mAdapter.getItemCount());
        } else {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void notifyItemRemoved(int pos) {
        // These positions are in the wrapper's position space, which includes its header views
        // (see getHeadCount).
        mWrapAdapter.notifyItemRemoved(pos);
    }

    // 刷新数据

    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        mWrapAdapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    /**
     * 刷新某一项
     *
     * @param index
     */
    public void notifyItemChanged(int index) {
        mWrapAdapter.notifyItemChanged(index);
    }

    public void onRefreshComplete() {
        // Five seconds later, if a search header exists and the first visible item is still
        // position 0, the list scrolls the header out of view.
        TaskProxy.postDelayed(() -> {
            if (mSearhView != null) {
                if (mLinearLayoutManager.findFirstVisibleItemPosition() == 0) {
                    mRecyclerView.scrollBy(0, mSearhView.getBottom());//置搜索框消失
                }
            }
        }, 5000);

        // Both the refresh and the load-more indicators are finished, whichever one was running.
        mPullToRefreshRecyclerView.finishRefresh();
        mPullToRefreshRecyclerView.finishLoadMore();
    }

    /**
     * Reads the wrapper, so setAdapter must have run first.
     */
    public int getHeadCount() {
        return mWrapAdapter.getHeadersCount();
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

}
