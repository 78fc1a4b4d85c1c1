/*
 * Shows one tab's list inside the pager built by MineAllChainListFragment. The parent passes a
 * ready ChainListBean through setList before this fragment's view exists, and setList keeps only
 * the data list. bindData then shows that list in a ChainListAdapter, or shows the empty state
 * when nothing was passed. The recycler, layout manager and pull-to-refresh view come from
 * CommSwipeListFragment. Tapping an item opens its detail route.
 */
package com.fenmevik.chinabluenews.msgchain;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.CommSwipeListFragment;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.msgchain.adapter.ChainListAdapter;
import com.fenmevik.chinabluenews.msgchain.adapter.ChainListController;
import com.fenmevik.chinabluenews.msgchain.bean.ChainListBean;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.contract.CommomListContract;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.LogUtils;
import com.xinlan.utilstools.SystemNetUtils;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.util.List;

public class MineChainListFragment extends CommSwipeListFragment implements CommomListContract.View<ChainListBean.DataDTO>, BaseRecycleQuickAdapter.OnItemClickListener<ChainListBean.DataDTO> {

    @BindView(R.id.loading_layout)
    public LoadingLayout mLoadingLayout;
    @BindView(R.id.empty_view)
    public RelativeLayout mLoadingLayoutEmptyView;
    /**
     * doRefresh resets this to 1 and doLoadMore increments it. showView scrolls to the top only
     * when it is 1.
     */
    private int page = 1;
    ChainListController chainListController;
    /**
     * The list reference passed in through setList; the adapter is built on this same list.
     */
    private List<ChainListBean.DataDTO> mDataList;
    private ChainListAdapter adapter;
    private Context mContext;

    public MineChainListFragment() {
        // Required empty public constructor
    }

    public static MineChainListFragment newInstance() {

        return new MineChainListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void doRefresh() {
        // Starts again from the first page before running the base class's refresh.
        page = 1;
        onRefresh();
    }

    @Override
    public void doLoadMore() {
        page++;
    }

    @Override
    public void bindData() {
        LogUtils.d("bindData start");
        // A held list switches the loading layout to content before the refresh setup below.
        if (mDataList != null && mDataList.size() > 0) {
            showView();
        }
        mPullToRefreshRecyclerView.setEnableOverScrollDrag(true);
            // 进入界面自动刷新
            mPullToRefreshRecyclerView.postDelayed(() -> mPullToRefreshRecyclerView.autoRefresh(), 200);
        mPullToRefreshRecyclerView.setEnableRefresh(false);
        mPullToRefreshRecyclerView.setEnableLoadMore(false);
        // With no list passed in, the fragment shows the empty state and builds no adapter or
        // controller.
        if (mDataList == null || mDataList.size() == 0) {
            showNoData();
            return;
        }
        // The first bind creates the adapter with this fragment as the click listener. Later
        // binds, such as a retry, replace the contents and notify the list from position 0.
        if (adapter == null) {
            adapter = new ChainListAdapter(mContext, mDataList, true);
            adapter.setOnItemClickListener(this);
            setAdapter(adapter);
        } else {
            //重设列表
            adapter.replaceAll(mDataList);
            notifyDataSetChanged(true, 0);
        }
        // A new controller is attached to the recycler on each bind that has data.
        chainListController = new ChainListController();
        chainListController.setRecyclerView(mRecyclerView);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_medal_list;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // Retry only runs bindData on the list already held; it starts no request.
        mLoadingLayout.setOnRetryClickListener(v -> bindData());
        mLoadingLayoutEmptyView.setBackgroundColor(getResources().getColor(com.crtg.emojikeyboard.R.color.trans));
        mLoadingLayout.setEmptyImage(R.mipmap.tip_no_medal);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void retry() {
    }

    @Override
    public void showNoData() {
        // Also ends the refresh indicator so the spinner does not stay visible over the empty
        // state.
        mLoadingLayout.showEmpty();
        onRefreshComplete();
    }

    @Override
    public void showNoNetwork() {
        // Swaps in the no-network image before showing the error state.
        mLoadingLayout.setErrorImage(R.mipmap.no_network);
        mLoadingLayout.showError();
        onRefreshComplete();
    }

    @Override
    public void setPresenter(Object presenter) {
    }

    private void loadData() {
        CztvHttpRequest.getCreditList(String.valueOf(page), new JsonCallback<ChainListBean>() {
            @Override
            public void onSuccess(Response<ChainListBean> response) {
                if (response == null) return;
                if (page == 1) {
                    showView();
                    setList(response.body());
                } else {
                    mPullToRefreshRecyclerView.finishLoadMore();
                    if (response.body() != null) {
                        if (response.body().getData() != null) {
                            addMore(response.body());
                        } else {
                            ToastUtils.show("已加载全部内容", mLoadingLayout.getContext());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<ChainListBean> response) {
                super.onError(response);
                if (!SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
                    showNoNetwork();
                    ToastUtils.noConnectToast(NewsApplication.getAppContext());
                } else {
                    showNoData();
                }
            }
        });
    }

    private void addMore(ChainListBean item) {

        // When a later page has items, they are appended and the list is notified from the old
        // count. For example, 20 shown items plus 10 new ones notify from position 20.
        if (item.getData().size() == 0) {
            ToastUtils.show("已加载全部内容", mLoadingLayout.getContext());
        } else {
            int itemCount = adapter.getItemCount();
            adapter.addMoreData(item.getData());
            notifyDataSetChanged(true, itemCount);
        }
    }

    public void setList(ChainListBean item) {
        // showNoData uses mLoadingLayout, which is only set once the view is bound, so this path
        // needs the view to exist.
        if (item == null || item.getData() == null || item.getData().size() == 0) {
            showNoData();
            return;
        }
        // Only the reference is kept; nothing is drawn until bindData runs.
        mDataList = item.getData();
    }

    @Override
    public void setList(ChainListBean.DataDTO item) {

    }

    @Override
    public void setList(List<ChainListBean.DataDTO> list) {
    }

    @Override
    public void addToList(ChainListBean.DataDTO item) {

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public void showView() {
        // Only a first-page load jumps back to the top; later pages keep the scroll position.
        if (page == 1) {
            mLinearLayoutManager.scrollToPosition(0);
        }
        mLoadingLayout.showContent();
        onRefreshComplete();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 点击勋章列表
     */
    @Override
    public void onItemClick(View view, int position,  ChainListBean.DataDTO itemBean) {
        // Uses the same detail route and extras as MineAllChainListFragment.onItemClick.
        ARouter.getInstance().build("/interaction/chain_detail__activity").withString("id", itemBean.getId()).withBoolean("needUser", true).navigation(view.getContext());

    }
}
