/*
 * Shows live previews in a pull-to-refresh list built on the base fragment's
 * mPullToRefreshRecyclerView and mRecyclerView. initView creates a LivePreViewModel, sends its
 * errors and no-data events to the empty view, starts a load and observes the result. Each result
 * ends the refresh and fills the adapter with the first module's node list. Pulling down and
 * resuming while visible both reload through the same model.
 */
package com.fenmevik.chinabluenews.newslive;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.BlueAppCommonListFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soldemex.trafficsound.R;

public class LivePreListFragment extends BlueAppCommonListFragment {

    protected BaseActivity mBaseActivity;

    private LivePreAdapter mAdapter;
    private LivePreViewModel model;

    /**
     * Packs the two strings into the arguments under key_str1 and key_str2.
     */
    public static LivePreListFragment newInstance(String str1, String str2) {
        Bundle args = new Bundle();
        args.putString("key_str1", str1);
        args.putString("key_str2", str2);
        LivePreListFragment fragment = new LivePreListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Gives the fragment an empty arguments bundle; the activity uses this form.
     */
    public static LivePreListFragment newInstance() {
        Bundle args = new Bundle();
        LivePreListFragment fragment = new LivePreListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null checks skip reloading until initView has set up the list and the model.
        if (getUserVisibleHint() && mPullToRefreshRecyclerView != null) {
            if (model != null) {
                model.loadData();
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setEmptyImage(R.mipmap.theme_error_default);

        mPullToRefreshRecyclerView.setRefreshHeader(new ClassicsHeader(mRootLayout.getContext()));
        // Load-more is off; each request returns the whole list, so only refresh is offered.
        mPullToRefreshRecyclerView.setEnableLoadMore(false);
        mPullToRefreshRecyclerView.setEnableRefresh(true);
        mPullToRefreshRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                model.loadData();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Calling the factory's create directly makes a new instance that no ViewModelStore holds,
        // so this fragment's field is its only owner.
        model = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(LivePreViewModel.class);
        model.setErrorListener(new LivePreViewModel.ErrorListener() {
            @Override
            public void onError() {
                showEmpty();
            }

            @Override
            public void noData() {
                showEmpty();
            }
        });
        // Loading before observing loses nothing, because LiveData hands its latest value to an
        // observer once it becomes active.
        model.loadData();
        model.getData().observe(this, livePreBean -> {
            mPullToRefreshRecyclerView.finishRefresh();

            // Only the first module is shown; a null or empty module list shows the empty view
            // instead.
            if (livePreBean.getData().getModuleList() != null && livePreBean.getData().getModuleList().size() > 0) {
                if (mAdapter == null) {
                    // The first result creates the adapter; later results refill the list returned
                    // by getmData in place and notify, keeping the same adapter.
                    mAdapter = new LivePreAdapter(getActivity(), livePreBean.getData().getModuleList().get(0).getNodeList());
                    mRecyclerView.setAdapter(mAdapter);
                } else {
                    mAdapter.getmData().clear();
                    mAdapter.getmData().addAll(livePreBean.getData().getModuleList().get(0).getNodeList());
                    mAdapter.notifyDataSetChanged();
                }

                showContent();
            } else {
                showEmpty();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

}
