/*
 * Shows one unpaged list of replay channels fetched with CztvHttpRequest.getFixedRadioReplay.
 * bindData turns off pull-to-refresh and load-more and then requests the list, but only while no
 * list is held. A non-null response first shows the content view and then goes to setView, which
 * creates the adapter or replaces its contents. A null response shows the empty view. Tapping a
 * channel posts false under the "broadcast" LiveEventBus key and opens the detail activity for
 * that channel's id and name with an empty vid.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmevik.chinabluenews.base.BaseSwipeListFragment;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.adapter.BroadcastOnDemandListAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.contract.CommomListContract;
import com.fenmevik.chinabluenews.oldstruct.datamodel.OnDemandListItem;
import com.fenmevik.chinabluenews.oldstruct.model.tv.TvDemandChannelBean;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.LogUtils;
import com.soldemex.trafficsound.R;

import java.util.List;

/**
 * 点播列表
 *
 */
public class BroadcastOnDemandListFragment extends BaseSwipeListFragment implements CommomListContract.View<OnDemandListItem>,
        BaseRecycleQuickAdapter.OnItemClickListener<TvDemandChannelBean.DataBean.TvRadioReplayListBean> {
    private BroadcastOnDemandListAdapter adapter;
    /**
     * Last list received; bindData skips the request while it is non-empty.
     */
    private List<TvDemandChannelBean.DataBean.TvRadioReplayListBean> mDataList;


    /**
     * Set to 1 before each request, and doLoadMore does nothing, so it stays 1 and showView
     * scrolls to the top on every response.
     */
    private int page = 1;
    LayoutInflater mInflater;
    @BindView(R.id.loading_layout)
    public LoadingLayout mLoadingLayout;
    public static BroadcastOnDemandListFragment newInstance(String param1) {
        Bundle args = new Bundle();
        args.putString("url", param1);
        BroadcastOnDemandListFragment fragment = new BroadcastOnDemandListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public BroadcastOnDemandListFragment() {

    }

    public static BroadcastOnDemandListFragment newInstance() {
        BroadcastOnDemandListFragment fragment = new BroadcastOnDemandListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_detail;
    }

    @Override
    public void setPresenter(Object presenter) {


    }


    @Override
    public void doRefresh() {
        onRefresh();
    }

    @Override
    public void doLoadMore() {
    }



    public void addToList(TvDemandChannelBean.DataBean obj) {


    }
    @Override
    public void addToList(OnDemandListItem obj) {


    }

    @Override
    public void setList(OnDemandListItem obj) {


    }

    @Override
    public void setList(List<OnDemandListItem> objList) {


    }

    @Override
    public void bindData() {
        LogUtils.d( "bindData start");
        if (mDataList != null && mDataList.size() > 0) {
            return;
        }
        // Both pull gestures are disabled before the first request.
        mPullToRefreshRecyclerView.setEnableLoadMore(false);
        mPullToRefreshRecyclerView.setEnableRefresh(false);
        loadData();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // Unlike the detail list's retry, this goes through bindData, which skips the request when
        // a list is already held.
        mLoadingLayout.setOnRetryClickListener(view1 -> bindData());
        return view;
    }

    @Override
    public void retry() {
        loadData();
    }

    @Override

    public void showNoData() {
        // Empty data shows the empty view here, while the detail list uses the error view.
        mLoadingLayout.showEmpty();
        onRefreshComplete();

    }

    private void loadData() {
        page = 1;
        getListData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        getListData();
    }

    @Override
    public void showView() {
        if (page == 1) {
            mLinearLayoutManager.scrollToPosition(0);
        }
        mLoadingLayout.showContent();

        onRefreshComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
        setUserVisibleHint(true);    //  调用   setUserVisibleHint 函数
    }

    // 程序不可见时调用的函数
    @Override
    public void onPause() {
        super.onPause();//   用户不可见
        setUserVisibleHint(false);
    }

    // 程序回掉操作, 用户是否可见，   isVisibleToUser  释义可见的
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public void onItemClick(View view, int position, TvDemandChannelBean.DataBean.TvRadioReplayListBean obj) {
        LiveEventBus.get("broadcast").post(false);
        // An empty string is passed in the vid position.
        DispatchActivity.launchToBroadcastOnDemandDetailActivity(obj.getChannelId(), "", obj.getChannelName(), view.getContext());
    }

    @Override
    public void showNoNetwork() {
        mLoadingLayout.setErrorImage(R.mipmap.no_network);
        mLoadingLayout.showError();
        onRefreshComplete();
    }

    private void getListData() {
        CztvHttpRequest.getFixedRadioReplay(new JsonCallback<TvDemandChannelBean>() {
            @Override
            public void onSuccess(Response<TvDemandChannelBean> response) {
                if (null != response) {
                    // showView runs before setView, so the content view appears first; if setView
                    // then finds the list empty, it switches to the empty view.
                    showView();
                    setView(response.body().getData());
                } else {
                    showNoData();
                }
            }
        });

    }

    private void setView(TvDemandChannelBean.DataBean bean) {
        // getTvRadioReplayList must be non-null. An empty list shows the empty view and keeps the
        // previous mDataList.
        if (bean == null || bean.getTvRadioReplayList().size() <= 0) {
            showNoData();
            return;
        }
        mDataList = bean.getTvRadioReplayList();
        // The first result creates the adapter and attaches it; later results replace its contents
        // and pass the new count to the base class's refresh helper.
        if (adapter == null) {
            adapter = new BroadcastOnDemandListAdapter(getActivity(), mDataList);
            adapter.setOnItemClickListener(this);
            setAdapter(adapter);
        } else {
            adapter.replaceAll(mDataList);
            notifyDataSetChanged(true, bean.getTvRadioReplayList().size());

        }

    }

}
