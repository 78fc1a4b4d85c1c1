/*
 * Shows one paged list of activities from a path given at creation. The path is read from the
 * "url" argument in onViewCreated. A refresh resets page to 1, a load-more increments it, and
 * loadData requests that page and sends the result to the empty, error or content state. A first
 * page replaces the adapter's items, or creates the adapter on first use, while later pages are
 * appended. A login refresh event and the loading layout's retry button both reload, and tapping
 * an item opens its detail screen.
 */
package com.fenmevik.chinabluenews.interaction.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmevik.chinabluenews.base.CommSwipeListFragment;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.adapter.ActivityListAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.contract.CommomListContract;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.utils.MultipleHttpHandlerUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.xinlan.utilstools.LogUtils;
import com.xinlan.utilstools.SystemNetUtils;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.util.List;

public class ActivityListFragment extends CommSwipeListFragment implements CommomListContract.View<ActivityListItems>,
        BaseRecycleQuickAdapter.OnItemClickListener<ActivityBean.DataBean.ActivityListBean> {

    /**
     * Set from the url argument in onViewCreated; a load started before that sends a null path.
     */
    private String mRequestPath;
    private ActivityListPresenter mPresenter;
    /**
     * 1-based number of the page being or last requested, shared by loadData, its callbacks and
     * showView.
     */
    private int page = 1;
    private Context mContext;
    private ActivityListAdapter adapter;

    @BindView(R.id.loading_layout)
    public LoadingLayout mLoadingLayout;
    /**
     * Items of the latest first page; bindData uses it to choose between showing content and
     * refreshing.
     */
    private List<ActivityBean.DataBean.ActivityListBean> mDataList;

    public static ActivityListFragment newInstance(String path) {
        ActivityListFragment fragment = new ActivityListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", path);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doRefresh() {
        // Going back to page 1 makes the result replace the list; onRefresh then starts the
        // request.
        page = 1;
        this.onRefresh();
    }

    @Override
    public void doLoadMore() {
        // Advances before loading, and onError steps back if that page fails. Example: with pages
        // 1 and 2 shown, load-more requests page 3.
        page++;
        loadData();
    }

    @Override
    public void bindData() {
        LogUtils.d( "bindData start");
        // Items already loaded are shown without a request; otherwise the first page is fetched.
        if (mDataList != null && mDataList.size() > 0) {
            showView();
        } else {
            doRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_detail;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // Retry goes through bindData, so it reloads from page 1 when nothing has been loaded.
        mLoadingLayout.setOnRetryClickListener(v -> bindData());
        mLoadingLayout.setEmptyImage(R.mipmap.theme_empty_activity1);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for creating the adapter in setList.
        mContext = context;
    }

    @Override
    public void retry() {
        // Repeats the request for the current page without resetting it.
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

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observer is tied to the view's lifecycle, so events stop once the view is destroyed;
        // each event reloads from page 1.
        LiveEventBus.get("login_refresh_two_level", Object.class).observe(getViewLifecycleOwner(), o-> {
            doRefresh();
        });

        if (getArguments() != null) {
            mRequestPath = getArguments().getString("url");
        }

    }


    private void loadData() {

        MultipleHttpHandlerUtils.getActivityAndIsJoin(mRequestPath, String.valueOf(page), new MultipleHttpHandlerUtils.Callback<ActivityBean>() {
            @Override
            public void onSuccess(ActivityBean moduleBean) {
                if (isDetached() || getContext() == null) {
                    //fragment has finished
                    return;
                }

                // The first page decides between the empty view and content; later pages end the
                // load-more state and append, and an empty later page adds nothing.
                if (page == 1) {
                    if (moduleBean.getData() == null || moduleBean.getData().getActivityList() == null || moduleBean.getData().getActivityList().size() == 0) {
                        showNoData();
                    } else {
                        showView();
                        setList(moduleBean.getData());
                    }
                } else {
                    mPullToRefreshRecyclerView.finishLoadMore();
                    addMore(moduleBean.getData());
                }

            }

            @Override
            public void onError(String errorMsg) {
                if (isDetached() || getContext() == null) {
                    //fragment has finished
                    return;
                }
                boolean loadingMore = page > 1;
                if (loadingMore) {
                    // The same page is asked for again on the next load-more.
                    page--;
                }
                // With a connection, a failed first page is shown as empty and a failed later page
                // only ends the load-more state. Without one, the no-network view and a toast are shown.
                if (SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
                    if (loadingMore) {
                        mPullToRefreshRecyclerView.finishLoadMore();
                    } else {
                        showNoData();
                    }
                } else {
                    showNoNetwork();
                    ToastUtils.noConnectToast(NewsApplication.getAppContext());
                }
            }
        });

    }


    @Override
    public void addToList(ActivityListItems lists) {

    }

    private void addMore(ActivityBean.DataBean list) {
        if (list == null || list.getActivityList() == null || list.getActivityList().size() == 0) {

            return;
        }
        // Notifying starts at the old item count. Example: 20 items plus 10 new ones gives
        // startPos 20.
        int startPos = adapter.getItemCount();
        adapter.addMoreData(list.getActivityList());
        this.notifyDataSetChanged(true, startPos);

    }

    /**
     * Left empty, like addToList and the List overload; results come in through the private
     * setList and addMore instead.
     */
    @Override
    public void setList(ActivityListItems data) {

    }

    @Override
    public void setList(List<ActivityListItems> data) {

    }

    private void setList(ActivityBean.DataBean activityBean) {
        if (activityBean == null) {
            return;
        }
        mDataList = activityBean.getActivityList();
        // The adapter is created once with this list and wired to item clicks; later first pages
        // replace its items and notify from position 0.
        if (adapter == null) {
            adapter = new ActivityListAdapter(mContext, mDataList);
            adapter.setOnItemClickListener(this);
            setAdapter(adapter);
        } else {
            adapter.replaceAll(mDataList);
            this.notifyDataSetChanged(true, 0);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadData();
    }

    @Override
    public void showView() {
        // Only when page is 1 does the list jump to the top.
        if (page == 1) {
            mLinearLayoutManager.scrollToPosition(0);
        }
        mLoadingLayout.showContent();
        onRefreshComplete();
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onItemClick(View view, int position, ActivityBean.DataBean.ActivityListBean data) {
        // Opens the detail screen for the tapped item's activity id, using the clicked view's
        // context.
        DispatchActivity.launchToActivityDetail(data.getActivityId(), view.getContext());
    }
}
