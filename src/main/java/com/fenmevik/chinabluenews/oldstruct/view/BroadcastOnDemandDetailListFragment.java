/*
 * Shows a paged list of on-demand replay items for one channel and tracks which item is selected
 * for playback. loadData requests the page in `page` through CztvHttpRequest.getradioReplayDetail.
 * Page 1 goes to setList, which replaces the list, and later pages go to setMore, which appends.
 * On the first fill, setList picks the starting item and reports it once through the
 * onFinishLoadData listener. Clicks move the selection and report it the same way. showView asks
 * the host activity to play the selected item's url the first time it runs. The public getters
 * read fields of the item at curr_position, so they need a loaded mDataList.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmevik.chinabluenews.base.BaseSwipeListFragment;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.activity.BroadcastOnDemandDetailActivity;
import com.fenmevik.chinabluenews.oldstruct.adapter.BroadcastOnDemandDetailListAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.contract.CommomListContract;
import com.fenmevik.chinabluenews.oldstruct.datamodel.ChannelNodeVideoListItems;
import com.fenmevik.chinabluenews.oldstruct.model.tv.RadioDemandDetailBean;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.LogUtils;
import com.soldemex.trafficsound.R;

import java.util.List;

/**
 * 子播放列表
 *
 */
public class BroadcastOnDemandDetailListFragment extends BaseSwipeListFragment implements CommomListContract.View<ChannelNodeVideoListItems>,
        BaseRecycleQuickAdapter.OnItemClickListener<RadioDemandDetailBean.DataBean.TvReplayOrderListBean> {
    /**
     * Channel id sent with every replay-detail request; it comes from the "url" argument in
     * onCreate and is replaced by resetFragmentData.
     */
    private String mChannelId;
    private String mPlayUrl;
    /**
     * Index into mDataList of the selected item; every getter below reads mDataList at this index,
     * so it must stay within the list's bounds.
     */
    private int curr_position = 0;
    private BroadcastOnDemandDetailListAdapter adapter;
    /**
     * Makes sure the listener hears about the starting selection only on the first adapter
     * creation.
     */
    private boolean isFirst = true;
    private BroadcastOnDemandDetailActivity mActivity;
    /**
     * Pub id from the "vid" argument; when non-empty, it wins over the player's current item when
     * the starting selection is chosen.
     */
    private String mVid;
    private onFinishLoadData mOnFinishLoadData;
    @BindView(R.id.loading_layout)
    public LoadingLayout mLoadingLayout;


    /**
     * 1-based page number: 1 means the response replaces the list, and anything larger means it is
     * appended; onRefresh resets it and doLoadMore increments it.
     */
    private int page = 1;

    private List<RadioDemandDetailBean.DataBean.TvReplayOrderListBean> mDataList;

    /**
     * The activity goes into this instance; onAttach replaces it with the current host.
     */
    public static BroadcastOnDemandDetailListFragment newInstance(String param1, String vid,
                                                                  BroadcastOnDemandDetailActivity activity1) {
        Bundle args = new Bundle();
        // The "url" key carries the channel id that onCreate reads into mChannelId.
        args.putString("url", param1);
        args.putString("vid", vid);

        BroadcastOnDemandDetailListFragment fragment = new BroadcastOnDemandDetailListFragment();
        fragment.setArguments(args);
        fragment.mActivity = activity1;

        return fragment;
    }

    public BroadcastOnDemandDetailListFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BroadcastOnDemandDetailActivity) {
            mActivity = (BroadcastOnDemandDetailActivity) context;
        }
    }

    /**
     * Changes the channel used by later requests and starts the base class's animated refresh; an
     * existing adapter is kept, so setList later takes its replace branch and curr_position
     * carries over.
     */
    public void resetFragmentData(String id) {
        this.mChannelId = id;
        refreshWithPullAnim();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is used without a check, so the fragment has to be built through
        // newInstance.
        mChannelId = getArguments().getString("url");
        mVid = getArguments().getString("vid");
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
        // The page is raised before the request, so loadData sees page > 1 and routes the response
        // to setMore.
        page++;
        loadData();

    }


    @Override
    public void addToList(ChannelNodeVideoListItems obj) {


    }

    @Override
    public void setList(ChannelNodeVideoListItems obj) {


    }

    @Override
    public void setList(List<ChannelNodeVideoListItems> objList) {
    }

    /**
     * Does nothing while a list is held; the retry button calls retry() and always refetches.
     */
    @Override
    public void bindData() {
        LogUtils.d("bindData start");
        if (mDataList != null && mDataList.size() > 0) {
            return;
        }
        loadData();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        mLoadingLayout.setOnRetryClickListener(view1 -> retry());
        // The no-network picture is used as the empty image; showNoNetwork later swaps the error
        // image too.
        mLoadingLayout.setEmptyImage(R.mipmap.blue_no_network);
        mLoadingLayout.setErrorImage(R.mipmap.theme_error_default);
        return view;
    }

    @Override
    public void retry() {
        loadData();
    }

    @Override
    public void showNoData() {
        // An empty or missing result is shown through the error view, not the empty view, and any
        // running refresh animation is stopped.
        mLoadingLayout.showError();
        onRefreshComplete();
    }

    private void loadData() {
        // A null response shows the no-data state; otherwise page 1 replaces the list and ends the
        // refresh animation, while later pages append and end the load-more animation.
        CztvHttpRequest.getradioReplayDetail(mChannelId, String.valueOf(page), new JsonCallback<RadioDemandDetailBean>() {
            @Override
            public void onSuccess(Response<RadioDemandDetailBean> response) {
                if (response != null) {
                    if (page == 1) {
                        setList(response.body().getData());
                        mPullToRefreshRecyclerView.finishRefresh();
                    } else {
                        setMore(response.body().getData());
                        mPullToRefreshRecyclerView.finishLoadMore();
                    }
                } else {
                    showNoData();
                }
            }
        });

    }

    private void setMore(RadioDemandDetailBean.DataBean data) {
        // Adds the page to both the adapter and mDataList so the getters that index by
        // curr_position see the appended items.
        adapter.addMoreData(data.getTvReplayOrderList());
        mDataList.addAll(data.getTvReplayOrderList());
        notifyDataSetChanged(true, data.getTvReplayOrderList().size());
    }

    private void setList(RadioDemandDetailBean.DataBean data) {
        // A null data object, a null list or an empty list all go to showNoData and leave
        // mDataList and the adapter as they were.
        if (data == null || data.getTvReplayOrderList() == null || data.getTvReplayOrderList().size() == 0) {
            showNoData();
            return;
        }
        mLoadingLayout.showContent();
        // 20 px top padding with clipToPadding off leaves a gap above the first row that scrolls
        // away with the content.
        mRecyclerView.setPadding(0, 20, 0, 0);
        mRecyclerView.setClipToPadding(false);
        mDataList = data.getTvReplayOrderList();
        // First fill: choose the starting index before the adapter exists. Example: if the player
        // is on the item at index 3 and mVid matches index 5, curr_position ends at 5, because the
        // mVid loop runs second; if neither matches, it stays 0.
        if (adapter == null) {
            //查询当前正在播放的那一项
            if (AppPlayerManager.getInstance().getPlayDemandInfo() != null) {
                for (int i = 0; i < data.getTvReplayOrderList().size(); i++) {
                    if (data.getTvReplayOrderList().get(i).getPubId().equals(AppPlayerManager.getInstance().getPlayDemandInfo().getPubId())) {
                        curr_position = i;
                        break;
                    }
                }
            }

            if (!TextUtils.isEmpty(mVid)) {
                for (int i = 0; i < data.getTvReplayOrderList().size(); i++) {
                    if (data.getTvReplayOrderList().get(i).getPubId().equals(mVid)) {
                        curr_position = i;
                        break;
                    }
                }
            }


            adapter = new BroadcastOnDemandDetailListAdapter(getActivity(), mDataList);
            adapter.setOnItemClickListener(this);
            adapter.setmLastPos(curr_position);
            setAdapter(adapter);// 设置适配器
            // Passes the starting item and its index to the listener only on the first fill,
            // provided a listener has been set.
            if (isFirst) {
                if (mOnFinishLoadData != null) {
                    mOnFinishLoadData.onFinishLoadData(data.getTvReplayOrderList().get(curr_position), curr_position);
                }
                isFirst = false;
            }
        } else {
            // curr_position keeps its index in the new list, moved back to the last item when the
            // new list is shorter.
            if (curr_position >= mDataList.size()) {
                // Example: with curr_position 6 and a new list of 4 items, it becomes 3.
                curr_position = mDataList.size() - 1;
            }
            adapter.replaceAll(mDataList);
            notifyDataSetChanged(true, data.getTvReplayOrderList().size());
        }

    }

    @Override
    public void onRefresh() {
        // Resetting page to 1 makes the response replace the list instead of appending to it.
        super.onRefresh();
        page = 1;
        loadData();
    }

    @Override
    public void showView() {

        if (page == 1) {
            mLinearLayoutManager.scrollToPosition(0);
        }
        mLoadingLayout.showContent();
        // mPlayUrl is filled once. The first call takes the selected item's first video path url,
        // highlights that row and asks the host activity to play it, and later calls leave
        // playback alone. This needs mDataList, the adapter and mActivity to be set.
        if (TextUtils.isEmpty(mPlayUrl)) {
            mPlayUrl = mDataList.get(curr_position).getVideo().getVideoPath().get(0).getPlayUrl();
            adapter.setClickList(curr_position);
            notifyItemChanged(curr_position);

            mActivity.PlayUrl(mPlayUrl);
        }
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
    public void onItemClick(View view, int position, RadioDemandDetailBean.DataBean.TvReplayOrderListBean bean) {
        mPlayUrl = bean.getVideo().getVideoPath().get(0).getPlayUrl();
        adapter.setClickList(position);

        // Redraws the previously selected row before curr_position is overwritten, then redraws
        // the clicked row.
        notifyItemChanged(curr_position);
        notifyItemChanged(position);

        curr_position = position;

        // setmOnFinishLoadData must have been called before any click arrives, since the listener
        // is used directly here.
        mOnFinishLoadData.onFinishLoadData(bean, position);

    }

    @Override
    public void showNoNetwork() {
        // The no-network image stays set as the error image afterwards, so a later showNoData
        // error view uses it too.
        mLoadingLayout.setErrorImage(R.mipmap.no_network);
        mLoadingLayout.showError();
        onRefreshComplete();
    }

    /**
     * Like every getter below, reads the item at curr_position and so needs a loaded mDataList.
     */
    public String getVideoID() {
        return mDataList.get(curr_position).getNewsId();

    }

    public String getPubId() {
        return mDataList.get(curr_position).getPubId();

    }

    public String getChannelId() {
        return mDataList.get(curr_position).getNewsChannelId();

    }

    public String getSiteId() {
        return mDataList.get(curr_position).getSiteId();

    }

    public String getPublishTime() {
        return mDataList.get(curr_position).getPublishTime();
    }

    public String getShareIconUrl() {
        return mDataList.get(curr_position).getShareIconUrl();
    }

    public String getShareUrl() {
        return mDataList.get(curr_position).getShareUrl();
    }

    public String getSharePic() {
        return mDataList.get(curr_position).getSharePic();
    }

    public String getSharePreText() {
        return mDataList.get(curr_position).getSharePretext();

    }

    public String getWeiboShareText() {
        // Returns the same share pretext as getSharePreText.
        return mDataList.get(curr_position).getSharePretext();

    }

    public String getName() {
        return mDataList.get(curr_position).getTitle();
    }

    /**
     * Receives the selected item and its index, both for the starting selection and for each
     * click.
     */
    public interface onFinishLoadData {
        void onFinishLoadData(RadioDemandDetailBean.DataBean.TvReplayOrderListBean bean, int position);

    }

    public void setmOnFinishLoadData(onFinishLoadData onFinishLoadData) {
        mOnFinishLoadData = onFinishLoadData;
    }

    /**
     * Null until showView or a click stores a play url.
     */
    public String getmPlayUrl() {
        return mPlayUrl;
    }
}
