/*
 * Base fragment that inflates the shared category layout, wraps a RecyclerView in a
 * pull-to-refresh layout, and sends refresh and load-more gestures to the abstract doRefresh and
 * doLoadMore that subclasses implement. initView takes the refresh layout, list and loading root
 * from the binding and adds an optional fixed header view. It then calls setFreshView, which
 * installs the listeners and picks either a two-column staggered grid or a vertical linear layout
 * manager. lastPosition and lastOffset hold a scroll anchor that scrollToPosition restores in
 * linear mode.
 */
package com.fenmevik.chinabluenews.base;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zenbefen.android.chinablue.databinding.BlueFragmentCategoryBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldemex.trafficsound.R;


public abstract class RefreshBaseBindFragmentBlue extends BlueAppBaseFragment<BlueFragmentCategoryBinding> {
    //layout manager

    protected LinearLayoutManager mLinearLayoutManager;
    protected StaggeredGridLayoutManager mStaggeredGridLayoutManager;

    /**
     * -1 means no anchor has been recorded, and scrollToPosition does nothing while lastPosition
     * is negative.
     */
    protected int lastPosition = -1;
    protected int lastOffset = -1;
    private int mDy;

    protected SmartRefreshLayout mPullToRefreshRecyclerView;
    protected RecyclerView mRecyclerView;


    @Override
    protected void initView() {
        // setFreshView below reads mRecyclerView and the refresh layout, so these fields must be
        // assigned before it runs.
        mRootLayout = mDataBinding.baseLoadingView;
        mPullToRefreshRecyclerView = mDataBinding.refreshLayout;
        mRecyclerView = mDataBinding.recyclerView;
        super.initView();
        //init refresh, fixed and child View
        FrameLayout frameLayout = new FrameLayout(getContext());
        View child_contentView = getChildContentView();
        if (child_contentView != null) {
            frameLayout.addView(child_contentView);
        }
        View fixedView = getFixedView();
        // A view returned by a subclass from getFixedView goes into the layout's topFixedView
        // container; null leaves that container empty.
        if (fixedView != null) {
            mDataBinding.topFixedView.addView(fixedView);
        }
        setFreshView(mPullToRefreshRecyclerView);

    }

    protected View getChildContentView() {
        return null;
    }

    protected View getFixedView() {
        return null;
    }

    /**
     * Throws if the binding has no refresh layout. isStaggeredGrid checks the manager the
     * RecyclerView already has, unless a subclass overrides it, so with no manager set the linear
     * branch runs.
     */
    protected void setFreshView(SmartRefreshLayout pullToRefreshRecyclerView) {
        if (pullToRefreshRecyclerView == null) {
            throw new RuntimeException("please set the PullToRefreshRecyclerView");
        }
        mPullToRefreshRecyclerView = pullToRefreshRecyclerView;
        initEvents();//添加接口方法
        if (isStaggeredGrid()) {
            mStaggeredGridLayoutManager =
                    new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            // Two vertical spans; GAP_HANDLING_NONE stops the grid from moving items between spans
            // to close gaps.
            mStaggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            mRecyclerView.setLayoutManager(mStaggeredGridLayoutManager);
        } else {
            mLinearLayoutManager = new LinearLayoutManager(getActivity(),
                    LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(mLinearLayoutManager);
        }
        mRecyclerView.setNestedScrollingEnabled(true);
    }

    private void initEvents() {
        //refresh layout interface callback
        mPullToRefreshRecyclerView.setOnRefreshListener(refreshLayout -> doRefresh());
        mPullToRefreshRecyclerView.setOnLoadMoreListener(refreshLayout -> doLoadMore());
    }

    protected void scrollToUp() {
    }

    protected void scrollToDown() {
    }

    private void getPositionAndOffset() {
        if (!isStaggeredGrid()) {
            LinearLayoutManager layoutManager =
                    (LinearLayoutManager) mRecyclerView.getLayoutManager();
            //获取可视的第一个view
            View topView = layoutManager.getChildAt(0);
            if (topView != null) {
                //获取与该view的顶部的偏移量
                lastOffset = topView.getTop();
                //得到该View的数组位置
                lastPosition = layoutManager.getPosition(topView);
            }
        }
    }

    public void scrollToPosition() {
        // Needs a recorded anchor and linear mode, and it uses mLinearLayoutManager, which exists
        // only if setFreshView took the linear branch. For example, lastPosition 4 and lastOffset
        // -30 scroll item 5 so that its top sits 30 px above the list's top.
        if ((mRecyclerView.getLayoutManager() != null) && (lastPosition >= 0)) {
            if (!isStaggeredGrid()) {
                mLinearLayoutManager.scrollToPositionWithOffset(lastPosition + 1, lastOffset);
            }
        }
    }

    /**
     * Subclasses may override this to choose the grid; the default inspects the RecyclerView's
     * current layout manager.
     */
    protected boolean isStaggeredGrid() {
        return (mRecyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager);
    }

    public abstract void doRefresh();

    public abstract void doLoadMore();

    @Override
    protected int getLayoutId() {
        return R.layout.blue_fragment_category;
    }
}
