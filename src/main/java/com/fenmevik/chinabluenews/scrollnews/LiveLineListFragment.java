/*
 * Shows one paged list of live-line entries that LiveLineListModel fetches for the URL passed to
 * newInstance. initView connects pull-to-refresh and load-more to model.loadData. Each result
 * arrives through the model's LiveData observer, which either replaces the adapter contents (page
 * 1) or appends to them. mPageNum is the shared state: the refresh and load-more listeners set it
 * before a request, the error listener rolls it back, and the observer reads it to choose between
 * replace and append.
 */
package com.fenmevik.chinabluenews.scrollnews;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.BlueAppCommonListFragment;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.soldemex.trafficsound.R;

public class LiveLineListFragment extends BlueAppCommonListFragment {
    /**
     * Created on the first data delivery and reused afterwards, so it stays null until the model
     * first emits.
     */
    private ImageTextLiveListAdapter mAdapter;
    private LiveLineListModel model;
    public String path;
    protected BaseActivity mBaseActivity;
    /**
     * One-based index of the last requested page; 1 means a fresh load.
     */
    private int mPageNum = 1;

    @Override
    protected void loadData() {
    }

    /**
     * The url argument becomes path in initView and is sent with every page request.
     */
    public static LiveLineListFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        LiveLineListFragment childFragment = new LiveLineListFragment();
        childFragment.setArguments(bundle);
        return childFragment;
    }

    /**
     * No "url" is stored, so path is null when initView reads it.
     */
    public static LiveLineListFragment newInstance() {
        Bundle bundle = new Bundle();
        LiveLineListFragment childFragment = new LiveLineListFragment();
        childFragment.setArguments(bundle);
        return childFragment;
    }

    @Override
    protected void initView() {
        super.initView();

        // If the layout has its own header view, that view is removed and a ClassicsHeader is set
        // on the refresh layout in its place.
        View fresh_header = mRootLayout.findViewById(R.id.fresh_header);
        if (fresh_header != null) {
            mRootLayout.removeView(fresh_header);
            mPullToRefreshRecyclerView
                    .setRefreshHeader(new ClassicsHeader(mRootLayout.getContext()));
        }
        setEmptyImage(R.mipmap.theme_error_default);
        mPullToRefreshRecyclerView.setEnableRefresh(true);//启用下拉刷新
        // Load-more asks for the next page, e.g. after pages 1 and 2 it requests page 3.
        mPullToRefreshRecyclerView.setOnLoadMoreListener(refreshLayout -> {
            mPageNum++;
            model.loadData(path, mPageNum);
        });
        // Refresh restarts at page 1, so the observer clears the list before adding the results.
        mPullToRefreshRecyclerView.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
            model.loadData(path, mPageNum);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ViewModelProvider.AndroidViewModelFactory androidViewModelFactory;
        // Factory.create builds a new model each time initView runs; the instance is not kept in a
        // ViewModelStore.
        androidViewModelFactory = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication());
        model = androidViewModelFactory.create(LiveLineListModel.class);
        model.setErrorListener(new LiveLineListModel.ErrorListener() {
            @Override
            public void onError() {
                // A failed load-more steps the counter back, so the next load-more asks for the
                // same page again, e.g. a failing page 3 leaves mPageNum at 2.
                if (mPageNum > 1) {
                    mPageNum--;
                    mPullToRefreshRecyclerView.finishLoadMore();
                } else {
                    mPullToRefreshRecyclerView.finishRefresh();
                }
                showEmpty();
            }

            @Override
            public void noData() {
                showEmpty();

            }
        });

        // path has to be read before the first loadData call below, which sends it.
        path = getFragmentBundle().getString("url");

        model.loadData(path, mPageNum);

        model.getData().observe(this, foundData -> {
            // Only an empty first page counts as no content; an empty later page appends nothing
            // and leaves load-more enabled.
            boolean isNull = foundData.size() == 0 && mPageNum == 1;
            mPullToRefreshRecyclerView.setEnableLoadMore(!isNull);
            if (isNull) {
                // One placeholder item with column type "2" is added, so the adapter has a single
                // row to show for the empty case.
                LiveLineListModel.LiveLineList.DataBean.ScrollListBean.NodeListBean nodeListBean =
                        new LiveLineListModel.LiveLineList.DataBean.ScrollListBean.NodeListBean();
                nodeListBean.setColumnType("2");
                foundData.add(nodeListBean);
            }

            // The first delivery only sets the adapter and does not end a refresh or load-more
            // animation.
            if (mAdapter == null) {
                mAdapter = new ImageTextLiveListAdapter(this, getActivity(), foundData);
                mRecyclerView.setAdapter(mAdapter);
            } else {
                if (mPageNum == 1) {
                    mPullToRefreshRecyclerView.finishRefresh();//结束下拉刷新动画
                    // Page 1 replaces the old rows; later pages go through addMoreData and are
                    // appended.
                    mAdapter.getmData().clear();
                    mAdapter.addAll(foundData);
                } else {
                    mPullToRefreshRecyclerView.finishLoadMore();//指定结束上拉加载动画
                    mAdapter.addMoreData(foundData);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onDestroy() {
        // Lets the adapter release its own resources before the fragment is torn down.
        if (mAdapter != null) {
            mAdapter.ondestroy();
        }
        super.onDestroy();

    }
}
