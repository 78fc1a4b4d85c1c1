/*
 * Shows a paged list of user activities in a pull-to-refresh list, fed through the
 * CommomListContract.View callbacks. page decides whether results replace the list (page 1) or are
 * appended. LoadingLayout switches between content, empty and no-network states, and each of these
 * ends the refresh indicator. Tapping an item opens its URL through DispatchActivity.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmevik.chinabluenews.base.CommSwipeListFragment;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.adapter.UserActivityListAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.contract.CommomListContract;
import com.fenmevik.chinabluenews.oldstruct.datamodel.UserActivityItems;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.xinlan.utilstools.LogUtils;
import com.soldemex.trafficsound.R;

import java.util.List;

public class UserActivityListFragment extends CommSwipeListFragment
                                implements CommomListContract.View<UserActivityItems>,
                                BaseRecycleQuickAdapter.OnItemClickListener<UserActivityItems.ActivityListBean> {
    private List<UserActivityItems.ActivityListBean> mDataList;
    /**
     * 1-based page number: onRefresh resets it to 1, doLoadMore increments it, and setList and
     * showView treat page 1 as a fresh list.
     */
    private int page = 1;
    private UserActivityListAdapter adapter;

    LayoutInflater mInflater;

    @BindView(R.id.loading_layout)
    public LoadingLayout mLoadingLayout;


    public UserActivityListFragment() {

    }

    public static UserActivityListFragment newInstance() {
        return new UserActivityListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doRefresh() {
        onRefresh();
    }

    @Override
    public void doLoadMore() {
        page++;
        loadData();
    }

    @Override
    public void bindData() {
        LogUtils.d("bindData start");
        // Does nothing once items are loaded, so returning to the page keeps the current list.
        if (mDataList != null && mDataList.size() > 0) {
            return;
        }
        // After 200 ms the list shows its refresh indicator and starts a load; the retry button
        // also comes through here.
        mPullToRefreshRecyclerView.postDelayed(() -> {
            mPullToRefreshRecyclerView.autoRefresh();
            loadData();
        }, 200);
    }

    @Override
    protected View initView(LayoutInflater mInflater, ViewGroup container, Bundle savedInstanceState) {
        final View root = mInflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, root);
        mLoadingLayout.setEmptyImage(R.mipmap.theme_empty_activity);
        mLoadingLayout.setOnRetryClickListener(v -> bindData());
        return root;
    }

    @Override
    public void retry() {
        loadData();
    }

    @Override
    public void setList(List<UserActivityItems> newDataEntity) {

    }

    @Override
    public void setList(final UserActivityItems newDataEntity) {
        // On page 1 the old adapter is dropped, so a new one replaces the list; a refresh after
        // three pages shows only the first page's items.
        if (page == 1) {
            adapter = null;
        }

        // mDataList is replaced by the latest page rather than added to.
        mDataList = newDataEntity.getActivityList();


        if (adapter == null) {
            adapter = new UserActivityListAdapter(getActivity(), mDataList);
            adapter.setOnItemClickListener(this);
            addItemDecoration(new SpaceItemDecoration(10));
            setAdapter(adapter);
        } else {
            // On later pages the new items are appended, and their count is passed on so only that
            // range is refreshed.
            adapter.addMoreData(mDataList);
            int count = newDataEntity.getActivityList().size();
            notifyDataSetChanged(true, count);
        }
    }
    @Override
    public void addToList(final UserActivityItems newDataEntity) {
        // Appends the page to both the adapter and mDataList.
        adapter.addMoreData(newDataEntity.getActivityList());
        mDataList.addAll(newDataEntity.getActivityList());
        int count = newDataEntity.getActivityList().size();
        notifyDataSetChanged(true, count);
    }


    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showNoData() {
        mLoadingLayout.showEmpty();
        onRefreshComplete();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        loadData();
    }

    private void loadData() {

    }
    @Override
    public void showView() {
        if (page == 1) {
            // A fresh first page scrolls back to the top.
            mLinearLayoutManager.scrollToPosition(0);
        }
        mLoadingLayout.showContent();
        onRefreshComplete();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_detail;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause keep the visibility hint in step with whether the page is on screen.
        setUserVisibleHint(true);
    }
    @Override
    public void onPause() {
        super.onPause();
        setUserVisibleHint(false);
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onItemClick(View view, int position, UserActivityItems.ActivityListBean item) {
        DispatchActivity.launchToActivityDetail(item.getUrl(), view.getContext());
    }


    /**
     * Adds space pixels (not dp) above, below and to the right of each item, and none to the left;
     * with 10, stacked items end up 20 px apart.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            outRect.right = space;
            outRect.bottom = space;
            outRect.top = space;
        }
    }

    @Override
    public void showNoNetwork() {
        // The no-network image is set before showError, so the error state shows it.
        mLoadingLayout.setErrorImage(R.mipmap.no_network);
        mLoadingLayout.showError();
        onRefreshComplete();
    }
}
