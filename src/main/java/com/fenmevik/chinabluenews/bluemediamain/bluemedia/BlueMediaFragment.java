/*
 * Shows a source's header list and news list, acting as the View that BlueMediaColumnPresenter
 * reports to. ARouter injects source before bindData builds the presenter. bindData wires both
 * RecyclerViews, the retry button and pull-to-refresh to presenter.refresh, then starts a first
 * refresh. Presenter callbacks switch LoadingLayout states and stop the refresh indicator.
 * showHeaderContent posts autoRefresh so the pull-to-refresh listener runs the follow-up news
 * load.
 */
package com.fenmevik.chinabluenews.bluemediamain.bluemedia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldemex.trafficsound.R;

public class BlueMediaFragment extends BaseFragment implements NewsColumnContract.View {


    private LoadingLayout loadingLayout;

    private RecyclerView headerRecyclerView;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

    private BlueMediaColumnPresenter presenter;

    /**
     * Filled by ARouter.inject in initView. It must be set before bindData, because the
     * presenter's constructor switches on it.
     */
    @Autowired
    String source;


    @Override
    protected int getLayoutId() {
        return R.layout.blue_media_fragment;
    }


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        View view = inflater.inflate(getLayoutId(), container, false);
        return view;
    }

    @Override
    public void bindData() {

        // The presenter is kept across bindData calls, so its adapters and loaded data survive.
        // The views are looked up and rebound each time.
        if (null == presenter) {
            presenter = new BlueMediaColumnPresenter(this, getActivity(), source);
        }
        headerRecyclerView = (RecyclerView) findViewById(R.id.headerRecyclerView);
        headerRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        presenter.setAdapter(headerRecyclerView, recyclerView);

        loadingLayout = (LoadingLayout) findViewById(R.id.base_loading_view);
        loadingLayout.setBackgroundResource(R.color.theme_white_with_1d1e20);
        loadingLayout.setEmptyImage(R.drawable.empty_data_img);
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingLayout.showLoading();
                presenter.refresh();

            }
        });
        loadingLayout.setErrorImage(R.mipmap.theme_error_default);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // Runs only while the fragment is attached and bindData has set loadingLayout.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (isAdded() && getContext() != null && loadingLayout != null) {
                if (null != presenter) {
                    presenter.refresh();
                }
            }
        });
        if (null != presenter) {
            presenter.refresh();
        }
    }

    /**
     * Shares the pull-to-refresh guard. A non-null loadingLayout means bindData has run and the
     * presenter exists.
     */
    public void doRefresh() {
        if (isAdded() && getContext() != null && loadingLayout != null) {
            if (null != presenter) {
                presenter.refresh();
            }
        }
    }


    @Override
    public void finishRefresh() {
        if (refreshLayout != null)
            refreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        if (refreshLayout != null)
            refreshLayout.finishLoadMore();
    }


    @Override
    public void getDataFail() {
        // The error page's retry button shows loading and calls presenter.refresh.
        loadingLayout.showError();
        finishRefresh();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showContent() {
        loadingLayout.showContent();
    }

    @Override
    public void showEmpty() {
        loadingLayout.showEmpty();
        finishRefresh();
    }

    @Override
    public void showError(int errorResId) {
        loadingLayout.setErrorImage(errorResId);
        loadingLayout.showError();
    }

    @Override
    public void showHeaderContent() {
        if (refreshLayout != null) {
            // autoRefresh fires the refresh listener set in bindData, which calls
            // presenter.refresh. Posting runs it on a later pass of the view's message queue, not
            // inside the presenter's callback.
            refreshLayout.post(() -> {
                refreshLayout.autoRefresh();
            });

        }

    }

    /**
     * Each resume and each time the fragment becomes visible triggers a refresh. The presenter's
     * isLoading check drops a news load while another is running.
     */
    @Override
    public void onResume() {
        super.onResume();
        doRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            doRefresh();
        }
    }
}
