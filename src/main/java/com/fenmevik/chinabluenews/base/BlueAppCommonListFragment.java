/*
 * Generic list fragment that implements the shared list view contract on top of
 * RefreshBaseBindFragmentBlue and forwards refresh and load-more to an optional presenter.
 * loadData starts the presenter and then asks the refresh layout to auto-refresh. Results come
 * back through stopRefresh, stopLoadMore and the state methods, which map onto the loading layout.
 * A listener set with setOnDoRefreshListener replaces the presenter's onRefresh, but only while a
 * presenter is set.
 */
package com.fenmevik.chinabluenews.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.bluemediamain.map.mvp.BasePresenter;
import com.fenmevik.chinabluenews.ui.CustomClassicsHeader;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.utils.ViewUtil;

public class BlueAppCommonListFragment<T extends BasePresenter> extends RefreshBaseBindFragmentBlue implements AppCommonContract.View {
    /**
     * May stay null; each presenter call in this class checks for null first.
     */
    T mPresenter;
    RecyclerView.Adapter mAdapter;
    private View.OnClickListener mPullRefreshListener;

    public void setOnDoRefreshListener(View.OnClickListener onDoRefreshListener){
        mPullRefreshListener = onDoRefreshListener;
    }

    public void setPresenter(T presenter) {
        mPresenter = presenter;
    }

    @Override
    public Bundle getFragmentBundle() {
        return getArguments();
    }

    @Override
    public void setRecyclerViewAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        // Stable ids are turned on for every adapter passed in, so it must return unique,
        // consistent ids from getItemId. setHasStableIds also throws if the adapter already has
        // observers.
        mAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 列表页预留左右间距，长度dp
     *
     * @param marginPx
     */
    @Override
    public void setRecycleViewMargin(int marginPx) {
        // The argument is converted from dp, so 12 becomes 36 px on a 3x screen. The margin is
        // applied to left and right only, and the RecyclerView's parent must be a LinearLayout for
        // the cast.
        float dip2px = ViewUtil.dip2px(getActivity(), marginPx);
        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        llp.setMargins((int) dip2px, 0, (int) dip2px, 0);
        mRecyclerView.setLayoutParams(llp);
    }

    @Override
    public void setToolbarTitle(String title) {

    }

    @Override
    protected void onTry() {
        // Retry shows the loading state and then refreshes the same way a pull would.
        showLoading();
        doRefresh();
    }

    @Override
    public void stopLoadMore() {
        mPullToRefreshRecyclerView.finishLoadMore();
    }

    @Override
    public void setEnableLoadMore(boolean flag) {
        mPullToRefreshRecyclerView.setEnableLoadMore(flag);
    }

    @Override
    public void stopRefresh( int addNum) {
        // The tip text depends on the outcome code. A positive count gives an "updated N items for
        // you" message, -2 a network-failure message and -3 a data-error message, while -1 or any
        // other value clears the text. For example, 5 reports five updated items.
        try {
            RefreshHeader refreshHeader = mPullToRefreshRecyclerView.getRefreshHeader();
            CustomClassicsHeader customClassicsHeader;
            if (refreshHeader instanceof CustomClassicsHeader) {
                customClassicsHeader = (CustomClassicsHeader) refreshHeader;
            } else {
                // Falls back to finding the fresh_header view when the registered header is
                // another type. If neither is found, no tip is set.
                customClassicsHeader = mPullToRefreshRecyclerView.findViewById(R.id.fresh_header);
            }
            if (customClassicsHeader != null) {
                if (addNum > 0) {
                    customClassicsHeader.setTipTextContent("已为您更新" + addNum + "条", addNum);
                } else if (addNum == -1) {
                    customClassicsHeader.setTipTextContent("", addNum);
                } else if (addNum == -2) {
                    customClassicsHeader.setTipTextContent("网络故障，请检查网络", addNum);
                } else if (addNum == -3) {
                    customClassicsHeader.setTipTextContent("数据异常，请重试", addNum);
                } else {
                    customClassicsHeader.setTipTextContent("", addNum);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        // The refresh is finished even when setting the tip throws, because the catch ends before
        // this call.
        mPullToRefreshRecyclerView.finishRefresh();
    }

    @Override
    public void scrollRecyclerViewToPos(int pos) {
        // Uses whichever inherited layout manager matches the list mode.
        if (!isStaggeredGrid())
            mLinearLayoutManager.scrollToPosition(pos);
        else
            mStaggeredGridLayoutManager.scrollToPosition(pos);
    }

    @Override
    protected void loadData() {
        if (mPresenter != null) {
            mPresenter.start();
        }
        autoRefresh();
    }

    @Override
    public void removeSelf() {

    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void doLoadMore() {
        if (mPresenter != null)
            mPresenter.onLoadMore();
    }

    @Override
    public void autoRefresh() {
        // Posted so the auto-refresh runs as a later message; a null refresh layout makes this a
        // no-op.
        if (mPullToRefreshRecyclerView != null)
            mPullToRefreshRecyclerView.post(() -> mPullToRefreshRecyclerView.autoRefresh());
    }

    @Override
    public void getDataFail() {
        // Shows the error state with whatever image it last had, unlike showError, which sets one
        // first.
        mRootLayout.showError();
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void doRefresh() {
        if (mPresenter != null) {
            if (mPullRefreshListener != null) {
                // The custom listener is called with a null view.
                mPullRefreshListener.onClick(null);
            } else {
                mPresenter.onRefresh();
            }
        }
    }

    @Override
    public void showContent() {
        showContentView();
    }

    @Override
    public void showEmpty() {
        showEmptyView();
    }

    @Override
    public void showError(int resId) {
        showErrorView(resId);
    }

    public void setSubscribeView(ImageView subscribeView){

    }



}
