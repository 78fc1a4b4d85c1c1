/*
 * Shows a paged list of items in a pull-to-refresh list, using an adapter and a controller
 * attached to the recycler view. A page counter drives each request: doRefresh resets it to 1 and
 * doLoadMore advances it. loadData fetches the page the counter holds. Its success callback stores
 * the first page as mDataList or appends later pages to the adapter; errors switch the loading
 * layout to a no-network or empty state. bindData turns the stored list into adapter contents, and
 * tapping a row opens its detail screen by route with the item id.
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

public class ChainListFragment extends CommSwipeListFragment implements CommomListContract.View<ChainListBean.DataDTO>, BaseRecycleQuickAdapter.OnItemClickListener<ChainListBean.DataDTO> {
    /**
     * Captured in onAttach and handed to the adapter when bindData first builds it.
     */
    private Context mContext;

    public static ChainListFragment newInstance() {
        return new ChainListFragment();
    }

    @BindView(R.id.loading_layout)
    public LoadingLayout mLoadingLayout;

    @BindView(R.id.empty_view)
    public RelativeLayout mLoadingLayoutEmptyView;

    /**
     * Written by either setList overload and read by bindData to choose between the empty view and
     * the adapter; null until a list is stored.
     */
    private List<ChainListBean.DataDTO> mDataList;
    private ChainListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * 1-based page number sent with each request; page 1 means a fresh load that replaces the
     * list, and any higher value appends.
     */
    private int page = 1 ;

    @Override
    public void doRefresh() {
       // Resetting before onRefresh makes the next response be handled as a first page: scroll to
       // top and replace the stored list.
       page = 1;
       onRefresh();
    }

    @Override
    public void doLoadMore() {
        // Only advances the counter; the next loadData call requests this page and appends its
        // rows.
        page++;
    }

    @Override
    public void retry() {
    }
    @Override
    public void bindData() {
        LogUtils.d("bindData start");
        if (mDataList != null && mDataList.size() > 0) {
            showView();
        }
        mPullToRefreshRecyclerView.setEnableOverScrollDrag(true);
        // The auto refresh is posted with a 200 ms delay, so it runs after the enable flags below
        // have already been set.
        mPullToRefreshRecyclerView.postDelayed(() -> mPullToRefreshRecyclerView.autoRefresh(), 200);
        mPullToRefreshRecyclerView.setEnableRefresh(false);
        mPullToRefreshRecyclerView.setEnableLoadMore(false);

        if (mDataList == null || mDataList.size() == 0) {
            showNoData();
        } else {
            // The first non-empty bind builds the adapter and registers this fragment for clicks.
            // Later binds reuse it, replacing all rows and notifying from position 0.
            if(adapter == null) {
                adapter = new ChainListAdapter(mContext, mDataList);
                adapter.setOnItemClickListener(this);
                setAdapter(adapter);
            } else {
                adapter.replaceAll(mDataList);
                notifyDataSetChanged(true,0);
            }

            // A new controller is created on every non-empty bind and pointed at the same recycler
            // view.
            chainListController = new ChainListController();
            chainListController.setRecyclerView(mRecyclerView);
        }

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, mRootView);
        // Retry re-runs bindData against whatever list is already stored and sends no new request.
        mLoadingLayout.setOnRetryClickListener(v -> bindData());
        int mColor = getResources().getColor(com.crtg.emojikeyboard.R.color.trans);
        mLoadingLayoutEmptyView.setBackgroundColor(mColor);
        mLoadingLayout.setEmptyImage(R.mipmap.tip_no_medal);
        return mRootView;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_medal_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void setList(List<ChainListBean.DataDTO> list) {
        this.mDataList = list;
    }

    @Override
    public void setList(ChainListBean.DataDTO item) {
    }

    @Override
    public void addToList(ChainListBean.DataDTO item) {

    }

    @Override
    public void setPresenter(Object securityPresenter) {
    }


    /**
     * Both showNoData and showNoNetwork end the refresh indicator, so an empty or failed load does
     * not leave it running.
     */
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
     * Sends the current page as a string. The callback reads page again to choose between
     * replacing and appending: page 1 shows content and stores the list, while page 3 stops the
     * load-more indicator, then appends or shows the all-loaded toast.
     */
    private void loadData(){
        CztvHttpRequest.getCreditNotGetList(String.valueOf(page), new JsonCallback<ChainListBean>() {
            @Override
            public void onSuccess(Response<ChainListBean> response) {
                if (response != null) {
                    if (page == 1) {
                        showView();
                        // This stores only the body's data list; the adapter changes when bindData
                        // runs next.
                        setList(response.body());
                    } else {
                        // Load-more is finished before the body is checked, so it ends on every
                        // later-page response.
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
            }
            @Override
            public void onError(Response<ChainListBean> response) {
                super.onError(response);
                // Offline failures get the no-network image and a toast; failures while connected
                // fall back to the empty view.
                if (!SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
                    showNoNetwork();
                    ToastUtils.noConnectToast(NewsApplication.getAppContext());
                } else {
                    showNoData();
                }
            }
        });

    }

    /**
     * An empty page also counts as the end of the data. Otherwise the old count is captured before
     * appending, so with 20 rows and 10 new ones the notification starts at position 20.
     */
    private void addMore(ChainListBean data) {
        if (data.getData().size() == 0) {
            ToastUtils.show("已加载全部内容",mLoadingLayout.getContext());
            return;
        }
        int before = adapter.getItemCount();
        adapter.addMoreData(data.getData());
        notifyDataSetChanged(true,before);
    }

    /**
     * Unlike setList(List), this overload unwraps the response body's data list.
     */
    public void setList(ChainListBean data) {
        this.mDataList = data.getData();

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    ChainListController chainListController;


    @Override
    public void showView() {
        // Only a first page scrolls back to the top, so appended pages keep the reader's position.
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
    public void onItemClick(View view, int position, ChainListBean.DataDTO item) {
        // The route receives the item id and needUser false, and navigation uses the clicked
        // view's context.
        ARouter.getInstance().build("/interaction/chain_detail__activity")
                .withString("id", item.getId())
                .withBoolean("needUser", false)
                .navigation(view.getContext());
    }
}
