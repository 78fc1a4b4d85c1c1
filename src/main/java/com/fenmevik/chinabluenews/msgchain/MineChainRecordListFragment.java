/*
 * Loads the current user's chain records over HTTP and shows them in the base class's
 * pull-to-refresh list, with a LoadingLayout switching between content, empty and error states. A
 * request starts when the fragment attaches, and bindData posts an autoRefresh on the list view.
 * The page field decides how each response is used: page 1 replaces the whole list through
 * setList, and any other page is appended through addMore. Tapping a record opens the chain detail
 * screen by router path, passing the record's id.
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
import com.fenmevik.chinabluenews.msgchain.adapter.ChainRecordListAdapter;
import com.fenmevik.chinabluenews.msgchain.bean.ChainRecordBean;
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

public class MineChainRecordListFragment extends CommSwipeListFragment
    implements CommomListContract.View<ChainRecordBean.DataDTO>,
    BaseRecycleQuickAdapter.OnItemClickListener<ChainRecordBean.DataDTO> {

    /**
     * Filled by ButterKnife.bind in initView. The retry listener and the empty and error states
     * are set on it.
     */
    @BindView(R.id.loading_layout)
    public LoadingLayout mLoadingLayout;
    @BindView(R.id.empty_view)
    public RelativeLayout mLoadingLayoutEmptyView;

    /**
     * Holds the last non-empty list given to setList. bindData uses it to show content right away
     * when a previous load left data.
     */
    private List<ChainRecordBean.DataDTO> mDataList;//数据源

    /**
     * A 1-based page counter. The record request sends no page, so this value only selects replace
     * (1) or append (other) handling of each response.
     */
    private int page = 1;
    /**
     * Captured in onAttach and later used to build the adapter.
     */
    private Context mContext;
    /**
     * Created on the first non-empty setList. Later full loads reuse it through replaceAll.
     */
    private ChainRecordListAdapter adapter;

    public static MineChainRecordListFragment newInstance() {
        return new MineChainRecordListFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doRefresh() {
        // Resets to page 1 so the next response replaces the list and showView scrolls back to the
        // top.
        page = 1;
        onRefresh();
    }

    @Override
    public void doLoadMore() {
        // Only advances the counter and issues no request. The next loadData response is then
        // handled as an appended page.
        page = page + 1;
    }

    @Override
    public void bindData() {
        LogUtils.d("bindData start");
        if (mDataList != null && mDataList.size() > 0) {//有缓存就显示
            showView();
        }
        mPullToRefreshRecyclerView.setEnableOverScrollDrag(true);
        // The post runs 200 ms later, after the two enable flags below have already been applied.
        mPullToRefreshRecyclerView.postDelayed(() -> {
            mPullToRefreshRecyclerView.autoRefresh();
        }, 200);
        mPullToRefreshRecyclerView.setEnableRefresh(false);//禁用下拉刷新
        mPullToRefreshRecyclerView.setEnableLoadMore(false);//禁用加载更多
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_medal_record;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Must run before the lines below, which use the bound mLoadingLayout and
        // mLoadingLayoutEmptyView fields.
        ButterKnife.bind(this, view);
        //emptyview
        mLoadingLayout.setOnRetryClickListener(v -> loadData());
        mLoadingLayoutEmptyView.setBackgroundColor(getResources().getColor(com.crtg.emojikeyboard.R.color.trans));
        mLoadingLayout.setEmptyImage(R.mipmap.tip_no_medal);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;

        // Starts fetching at attach time. page is still 1 here, so this response goes through
        // showView and setList.
        loadData();

    }
    @Override
    public void showNoData() {
        mLoadingLayout.showEmpty();
        onRefreshComplete();
    }

    @Override
    public void showNoNetwork() {
        mLoadingLayout.setErrorImage(R.mipmap.no_network);
        mLoadingLayout.showError();
        onRefreshComplete();
    }
    /**
     * Routes each response by page. On page 1 the list is replaced or the empty state is shown. On
     * later pages the load-more indicator stops and rows are appended or an "all loaded" toast
     * appears.
     */
    private void loadData() {
        CztvHttpRequest.getMyCreditRecords(new JsonCallback<ChainRecordBean>() {
            @Override
            public void onSuccess(Response<ChainRecordBean> response) {
                // A null response changes nothing, so the refresh indicator is not stopped on this
                // path.
                if (response == null) {
                    return;
                }
                if (page == 1) {
                    // showView runs first, so an empty or null body shows content briefly before
                    // setList switches to the empty state.
                    showView();
                    setList(response.body());
                }else {
                    mPullToRefreshRecyclerView.finishLoadMore();
                    // A null body on a later page only stops the load-more indicator. A body with
                    // null data shows the "all loaded" toast.
                    if (response.body() != null ) {
                        if (response.body().getData() != null ) {
                            addMore(response.body());
                        }else {
                            ToastUtils.show("已加载全部内容", mLoadingLayout.getContext());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<ChainRecordBean> response) {
                super.onError(response);
                // A failure while connected is shown as the empty state, and a failure while
                // offline as the no-network error plus a toast.
                if (SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
                    showNoData();
                } else {
                    showNoNetwork();
                    ToastUtils.noConnectToast(NewsApplication.getAppContext());
                }
            }
        });
    }
    /**
     * The caller has already checked that getData() is non-null.
     */
    private void addMore(ChainRecordBean body) {
        if (body.getData().size() == 0) {
            ToastUtils.show("已加载全部内容", mLoadingLayout.getContext());
        }else {
            // The count is taken before appending so it marks where new rows begin. For example,
            // with 10 rows and 5 more, notifyDataSetChanged receives 10.
            int count = adapter.getItemCount();
            adapter.addMoreData(body.getData());
            notifyDataSetChanged(true,count);
        }
    }

    /**
     * 设置记录列表内容
     */
    public void setList(ChainRecordBean list) {
        // A null bean, null data or an empty list all lead to the empty state, and mDataList is
        // left as it was.
        if (list == null || list.getData() == null || list.getData().size() == 0) {
            showNoData();
            return;
        }
        mDataList = list.getData();
        if (mDataList == null || mDataList.size() == 0) {
            showNoData();
            return;
        }
        // The first non-empty load attaches a new adapter. Later loads swap its contents and
        // notify from position 0.
        if (adapter == null) {
            adapter = new ChainRecordListAdapter(mContext, mDataList);
            setAdapter(adapter);
        } else {
            adapter.replaceAll(mDataList);
            notifyDataSetChanged(true, 0);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A refresh reloads with the current page value. Only doRefresh resets that value to 1.
        loadData();
    }

    @Override
    public void showView() {
        // Scrolls back to the top only for the first page, so appended pages keep the scroll
        // position.
        if (page ==1){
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
     * This does nothing, so the list changes only through setList(ChainRecordBean) and addMore.
     */
    @Override
    public void addToList(ChainRecordBean.DataDTO data) {

    }

    @Override
    public void onItemClick(View view, int position, ChainRecordBean.DataDTO data) {
        // Uses the record's id as the detail key, and needUser is always true.
        ARouter.getInstance().build("/interaction/chain_detail__activity")
            .withString("id", data.getId())
            .withBoolean("needUser", true)
            .navigation(view.getContext());
    }

    @Override
    public void retry() {

    }

    @Override
    public void setList(ChainRecordBean.DataDTO chainListBean) {

    }

    /**
     * This overload from the list contract does nothing. Callers must use setList(ChainRecordBean)
     * to fill the list.
     */
    @Override
    public void setList(List<ChainRecordBean.DataDTO> list) {

    }

    @Override
    public void setPresenter(Object presenter) {

    }
}
