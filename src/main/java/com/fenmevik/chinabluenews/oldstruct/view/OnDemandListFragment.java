/*
 * Lists the replay channels of one parent channel in a pull-to-refresh RecyclerView and opens a
 * channel's video list on tap. bindData loads only while no data is held, with pull refresh and
 * load more disabled. loadData requests the list for the channelId argument and hands the reply to
 * setList(DataBean). setList builds the adapter and reports the first channel's name through the
 * onGetTitle callback. Becoming visible again reloads the list once data exists.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenmevik.chinabluenews.base.BaseSwipeListFragment;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.adapter.OnDemandViewListAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.contract.CommomListContract;
import com.fenmevik.chinabluenews.oldstruct.datamodel.OnDemandListItem;
import com.fenmevik.chinabluenews.oldstruct.model.tv.TvDemandChannelBean;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.LogUtils;
import com.soldemex.trafficsound.R;

import java.util.List;

/**
 * 点播tab列表界面
 */
public class OnDemandListFragment extends BaseSwipeListFragment implements CommomListContract.View<OnDemandListItem>, BaseRecycleQuickAdapter.OnItemClickListener<TvDemandChannelBean.DataBean.TvRadioReplayListBean> {

    private OnDemandViewListAdapter adapter;
    /**
     * loadData and onRefresh set this to 1. At 1, setList drops the current adapter and builds a
     * new one from the reply.
     */
    private int page = 1;
    private String mChannelId = "";
    private List<TvDemandChannelBean.DataBean.TvRadioReplayListBean> mDataList;
    /**
     * Keeps rebuilt adapters from stacking spacing decorations. initView resets it because a newly
     * inflated layout starts with none.
     */
    private boolean mDecorationAdded = false;

    LayoutInflater mInflater;

    public static OnDemandListFragment newInstance(String channelId) {
        OnDemandListFragment fragment = new OnDemandListFragment();
        Bundle args = new Bundle();
        args.putString("channelId", channelId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setList(List<OnDemandListItem> list) {

    }

    @Override
    public void setList(OnDemandListItem item) {

    }

    public void setList(TvDemandChannelBean.DataBean list) {
        if (page == 1) {
            adapter = null;
        }
        // A null or empty reply leaves the current list and title untouched.
        if (list != null && list.getTvRadioReplayList() != null) {
            if (list.getTvRadioReplayList().size() == 0) {
                return;
            }
            mDataList = list.getTvRadioReplayList();
            if(null != this.setTitle){
                setTitle.setTitle(list.getTvRadioReplayList().get(0).getChannelName());
            }
            if (adapter == null) {
                adapter = new OnDemandViewListAdapter(getActivity(), mDataList);
                adapter.setOnItemClickListener(this);
                if (!mDecorationAdded) {
                    addItemDecoration(new SpaceItemDecoration(10));
                    mDecorationAdded = true;
                }
                setAdapter(adapter);//注意要先addDecoration
            } else {
                adapter.addMoreData(mDataList);
                notifyDataSetChanged(true, list.getTvRadioReplayList().size());
            }
        }
    }

    /**
     * Adds the same gap in pixels on all four sides of each item. With 10, two neighbouring items
     * sit 20 pixels apart and the list edges get 10.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;//item之间间隔

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            outRect.top = space;

        }
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mDecorationAdded = false;
        ButterKnife.bind(this, view);
        return view;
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
        // No paging here: a load-more gesture just ends the refresh animation.
        onRefreshComplete();
    }

    @Override
    public void addToList(OnDemandListItem item) {
        notifyDataSetChanged(true, item.getNodes().size());
    }

    @Override
    public void bindData() {
        LogUtils.d("bindData start");
        // Loads only while no data is held; once a list exists this returns before touching the
        // refresh controls.
        if (mDataList == null || mDataList.size() <= 0) {
            mPullToRefreshRecyclerView.postDelayed(() -> {
            }, 200);
        } else {
            return;
        }
        mPullToRefreshRecyclerView.setEnableLoadMore(false);
        mPullToRefreshRecyclerView.setEnableRefresh(false);
        loadData();
    }

    @Override
    public void retry() {
        loadData();
    }

    @Override
    public void showNoNetwork() {

    }

    @Override
    public void showNoData() {

        onRefreshComplete();
    }

    private void loadData() {
        this.page = 1;
        // The channelId argument is read once and cached; later calls reuse the field.
        if (TextUtils.isEmpty(mChannelId)) {
            mChannelId = getArguments().getString("channelId");
        }

        CztvHttpRequest.getTvDemandChannelList(mChannelId, new JsonCallback<TvDemandChannelBean>() {

            @Override
            public void onSuccess(Response<TvDemandChannelBean> response) {
                // A reply without a body is ignored here.
                if (response.body() != null) {
                    setList(response.body().getData());
                }
            }

        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
    }

    @Override
    public void showView() {
        if (page == 1) {
            // A first-page result scrolls back to the top before the refresh state ends.
            mLinearLayoutManager.scrollToPosition(0);
        }
        onRefreshComplete();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The first load comes from bindData. This reloads only when a list is already shown,
            // so returning to the tab refreshes it.
            if (mDataList != null && mDataList.size() > 0) {
                loadData();
            }
        }
    }

    @Override
    public void onItemClick(View view, int position, TvDemandChannelBean.DataBean.TvRadioReplayListBean data) {
        // Opens the tapped channel's video list using the channel id and name from its row.
        DispatchActivity.launchToChannelNodeVideoList(
                data.getChannelId(), data.getChannelName(),
                data.getChannelId(), null,
                false, view.getContext());
    }

    /**
     * Implemented by the host to show the name of the first channel in each loaded list.
     */
    public interface onGetTitle {
        void setTitle(String root);
    }

    onGetTitle setTitle;

    public void setSetTitle(onGetTitle setTitle) {
        this.setTitle = setTitle;
    }
}
