/*
 * Shows a channel's replay videos as a refreshable list, either one date's list or a paged full
 * list, and picks which video plays. loadData is the single entry point. When a vid was passed in
 * and not yet used, loadDetailData first fetches that video's detail and then calls loadData again
 * for the list. List responses go to setView on page 1 or in date mode, and to setMore for later
 * pages, and then to showView; these choose curr_position and may call onItemClick to start a
 * video. onItemClick updates the selection, notifies the onFinishLoadData listener and may load
 * the next page automatically. The public getters read either the detail bean or the selected list
 * item, as isUsingDetailData decides.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmevik.chinabluenews.base.BaseSwipeListFragment;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.activity.ChannelNodeVideoListActivity;
import com.fenmevik.chinabluenews.oldstruct.adapter.ChannelNodeVideoListAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.contract.CommomListContract;
import com.fenmevik.chinabluenews.oldstruct.datamodel.ChannelNodeVideoListItems;
import com.fenmevik.chinabluenews.oldstruct.model.tv.TvChannelVideoBean;
import com.fenmevik.chinabluenews.oldstruct.model.tv.TvReplayDetailBean;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.utils.ScrollSpeedLinearLayoutManger;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.util.List;

public class ChannelNodeVideoListFragment extends BaseSwipeListFragment  implements CommomListContract.View<ChannelNodeVideoListItems>, BaseRecycleQuickAdapter.OnItemClickListener<TvChannelVideoBean.DataBean.TvReplayOrderListBean> {


    /**
     * Channel id from the arguments, sent with every list, detail and click-count request.
     */
    private String mChannelId;
    /**
     * True selects the paged full-list request and enables load-more; false loads only the list
     * for mSelectedDate.
     */
    private boolean mShowAll;
    private String mSelectedDate;
    private List<TvChannelVideoBean.DataBean.TvReplayOrderListBean> mDataList;
    /**
     * Vid passed in at creation. While it is non-empty and isUserVid is false, loadData fetches
     * its detail first; onItemClick and resetFragmentData clear it.
     */
    private String mVid;
    /**
     * PubId of the detail video, set only when its detail has a play URL; isContainSelectedVid
     * looks for it in the list.
     */
    private String mSelectedVId;
    /**
     * isUserVid is set as soon as the detail request starts, so later loadData calls go straight
     * to the list. isPlayingVidVideo stays true while the detail video is playing, which stops
     * setView from starting the list item at curr_position.
     */
    protected boolean isUserVid, isPlayingVidVideo;
    TvReplayDetailBean mDetailBean;
    /**
     * Play URL of the current video; while it is empty, showView selects curr_position and may
     * start that item.
     */
    private String mPlayUrl;
    /**
     * Publisher id sent only with the full-list request.
     */
    private String mByPubId;

    protected int getLayoutId() {
        return R.layout.fragment_news_detail;
    }

    private ChannelNodeVideoListAdapter adapter;
    /**
     * Index of the selected item in mDataList and in the adapter; resetFragmentData sets it back
     * to 0.
     */
    private int curr_position;
    ScrollSpeedLinearLayoutManger manager;

    @BindView(R.id.loading_layout)
    public LoadingLayout mLoadingLayout;

    /**
     * One-based page of the full list: page 1 builds a fresh list and higher pages are appended.
     */
    private int page = 1;
    private onFinishLoadData mOnFinishLoadData;
    private setTitle mSetTitle;

    /**
     * The host context must implement ICallback, otherwise this cast throws ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mCallback = (ICallback) context;
    }

    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Packs the arguments into a Bundle that onCreate reads back under the same keys; the activity
     * parameter is not stored.
     */
    public static ChannelNodeVideoListFragment newInstance(String date, boolean showAll,
                                                           String channelId, ChannelNodeVideoListActivity activity, String vid, String byPup) {

        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        bundle.putBoolean("all", showAll);
        bundle.putString("date", date);
        bundle.putString("vid", vid);
        bundle.putString("byPubId", byPup);
        ChannelNodeVideoListFragment fragment = new ChannelNodeVideoListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Switches the date or mode and reloads from page 1. Clearing mVid and mSelectedVId drops the
     * passed-in video, so the reload goes straight to the list. Load-more stays on only for the
     * full list.
     */
    public void resetFragmentData(String date, boolean all) {
        mSelectedDate = date;
        mShowAll = all;
        page = 1;
        curr_position = 0;
        mVid = null;
        mSelectedVId = null;
        retry();
        if (mPullToRefreshRecyclerView != null)
            mPullToRefreshRecyclerView.setEnableLoadMore(all);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mChannelId = getArguments().getString("channelId");
        mShowAll = getArguments().getBoolean("all");
        mSelectedDate = getArguments().getString("date");
        mVid = getArguments().getString("vid");
        mByPubId = getArguments().getString("byPubId");

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initEvents runs only after the pull-to-refresh container has been found.
        mPullToRefreshRecyclerView = view.findViewById(R.id.main_act_recyclerview);
        initEvents();
        mRecyclerView = view.findViewById(R.id.recyclerView);
        manager = new ScrollSpeedLinearLayoutManger(mBaseActivity);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void doRefresh() {
        onRefresh();
    }

    /**
     * The page number is raised before loadData, so the request asks for the next page and its
     * result goes through setMore.
     */
    @Override
    public void doLoadMore() {
        page++;
        loadData();
    }

    /**
     * Does nothing once data is loaded. Otherwise it starts an automatic refresh 200 ms later.
     */
    @Override
    public void bindData() {
        if (mDataList != null && mDataList.size() > 0)
            return;

        mPullToRefreshRecyclerView.postDelayed(() -> {
            mPullToRefreshRecyclerView.autoRefresh();
        }, 200);
        if (mPullToRefreshRecyclerView != null)
            mPullToRefreshRecyclerView.setEnableLoadMore(mShowAll);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, inflate);
        mLoadingLayout.setEmptyImage(R.drawable.empty_data_img);
        // The retry button shows the loading state and then requests again with the current page
        // and mode.
        mLoadingLayout.setOnRetryClickListener(v -> {
            retry();
        });
        return inflate;
    }

    @Override
    public void retry() {
        mLoadingLayout.showLoading();
        loadData();
    }

    /**
     * Handles only an empty result: page 1 shows the empty state, later pages show a toast. Items
     * in a non-empty list are ignored.
     */
    @Override
    public void setList(List<ChannelNodeVideoListItems> people) {
        onRefreshComplete();
        if (people == null || people.size() == 0) {
            if (page == 1) {
                showNoData();
            } else {
                ToastUtils.show("当日暂无数据", getActivity());
            }
        }
    }

    public void showNoData() {
        mLoadingLayout.showEmpty();
        onRefreshComplete();
    }


    /**
     * Also clears mDataList and, when the response has ext info, passes its cover to the listener
     * so the host can show it.
     */
    public void showNoData(TvChannelVideoBean.DataBean data) {
        onRefreshComplete();
        mLoadingLayout.showEmpty();
        if (mDataList != null)
            mDataList.clear();
        if (mOnFinishLoadData != null && data != null && data.getExtInfo()!=null) {
            mOnFinishLoadData.onEmptyLoadData(data.getExtInfo().getCover());
        }
    }


    @Override
    public void addToList(ChannelNodeVideoListItems newsPerson) {

    }

    @Override
    public void setList(ChannelNodeVideoListItems items) {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showNoNetwork() {

    }

    /**
     * Set by onItemClick just before an automatic load-more. It suppresses the no-more-data toast
     * and blocks a second automatic load until setMore resets it.
     */
    boolean isAutoLoadingMore;

    /**
     * An empty or missing list shows the empty state. Otherwise mDataList is replaced and, on page
     * 1, the adapter is rebuilt; with an existing adapter the new items are appended instead.
     */
    private void setView(TvChannelVideoBean.DataBean data) {

        if (data == null || data.getTvReplayOrderList() == null || data.getTvReplayOrderList().size() == 0) {
            showNoData(data);
        } else {
            mLoadingLayout.showContent();
            if (page == 1)
                adapter = null;
            mDataList = data.getTvReplayOrderList();


            if (mOnFinishLoadData != null) {
                mOnFinishLoadData.onFinishLoadDataDetail(data);
            }

            if (adapter == null) {
                adapter = new ChannelNodeVideoListAdapter(getActivity(), mDataList);
                // The ext info of the response must be present here, otherwise this call throws.
                adapter.needThumbnail(data.getExtInfo().showThumbnail());
                adapter.setOnItemClickListener(this);
                setAdapter(adapter);
                // Moves the highlight to the detail video when it is in the list; on page 1
                // without such a video, the row at curr_position is highlighted.
                if (isContainSelectedVid(adapter.getmData())) {
                    adapter.setClickList(curr_position);
                }
                // 没有加载过视频时，主动更新第一集视频数据
                if (!isPlayingVidVideo && mDataList.size() > curr_position) {

                    // mPlayUrl is set first so that showView does not start the same item a second
                    // time.
                    mPlayUrl = getFirstPlayUrl(mDataList.get(curr_position));
                    onItemClick(null, curr_position, data.getTvReplayOrderList().get(curr_position));

                }
            } else {
                // Appends the list and notifies the adapter only about the range of new items.
                adapter.addMoreData(mDataList);
                if (isContainSelectedVid(adapter.getmData())) {
                    adapter.setClickList(curr_position);
                }
                notifyDataSetChanged(true, data.getTvReplayOrderList().size());
            }

        }


    }

    /**
     * When both mVid and mSelectedVId are set, it searches by pubId, moves curr_position to the
     * first match and returns whether one was found. Otherwise it returns true only on page 1.
     * Example: mSelectedVId matches the item at index 3, so curr_position becomes 3 and the result
     * is true.
     */
    public boolean isContainSelectedVid(List<TvChannelVideoBean.DataBean.TvReplayOrderListBean> data) {
        //不包含指定vid 或者包含指定vid的条件下保持选中
        if (!StringUtil.isEmpty(mVid) && !StringUtil.isEmpty(mSelectedVId)) {
            boolean isContain = false;
            for (int i = 0; i < data.size(); i++) {
                if (TextUtils.equals(data.get(i).getPubId(), mSelectedVId)) {
                    isContain = true;
                    curr_position = i;
                    break;
                }
            }
            return isContain;
        }

        return page == 1;

    }

    /**
     * The isAutoLoadingMore flag suppresses the toast when an automatic load-more gets no items.
     */
    private void setMore(TvChannelVideoBean.DataBean data) {

        // An empty page ends an automatic load quietly, while a manual load shows a toast. The
        // flag is cleared on both paths.
        if (data == null || data.getTvReplayOrderList() == null || data.getTvReplayOrderList().size() == 0) {
            if (!isAutoLoadingMore)
                ToastUtils.show("没有更多数据了", getActivity());
            isAutoLoadingMore = false;
        } else {
            // New items go both to the adapter and to mDataList, which the getters and the
            // auto-load check index by curr_position.
            adapter.addMoreData(data.getTvReplayOrderList());
            mDataList.addAll(data.getTvReplayOrderList());
            if (isContainSelectedVid(adapter.getmData())) {
                adapter.setClickList(curr_position);
            }
            notifyDataSetChanged(true, data.getTvReplayOrderList().size());
            isAutoLoadingMore = false;
        }

    }

    /**
     * 刷新视图信息
     */
    private void loadData() {
        // The detail step runs at most once, because loadDetailData sets isUserVid before its
        // request.
        if (StringUtil.isNotEmpty(mVid) && !isUserVid) {
            loadDetailData();
            return;
        }

        if (mShowAll) {
            CztvHttpRequest
                    .getChannelVideoList(mByPubId, mChannelId, String.valueOf(page), new JsonCallback<TvChannelVideoBean>() {
                        @Override
                        public void onSuccess(Response<TvChannelVideoBean> response) {
                            TvChannelVideoBean newsDetailBean = response.body();
                            // Only status "0" counts as success. Page 1 reports the channel name
                            // to mCallback, which must be non-null, and builds the list.
                            if (newsDetailBean != null && "0".equals(newsDetailBean.getStatus())) {
                                if (page == 1) {
                                    mCallback.getTitle(newsDetailBean.getData().getExtInfo().getName());
                                    setView(newsDetailBean.getData());
                                } else {
                                    setMore(newsDetailBean.getData());
                                }
                                showView();
                            } else {
                                // A failed later page leaves the current list as it is; only page
                                // 1 shows the empty state.
                                if (page == 1)
                                    showNoData(newsDetailBean != null ? newsDetailBean.getData() : null);
                            }
                        }

                        @Override
                        public void onError(Response<TvChannelVideoBean> response) {
                            super.onError(response);
                            if (page == 1)
                                showNoData(null);
                        }
                    });
        } else {
            // The by-date request has no paging, so every response replaces the list through
            // setView.
            CztvHttpRequest
                    .getChannelVideoListByDate(mChannelId, mSelectedDate, new JsonCallback<TvChannelVideoBean>() {
                        @Override
                        public void onSuccess(Response<TvChannelVideoBean> response) {
                            TvChannelVideoBean newsDetailBean = response.body();
                            if (newsDetailBean != null && "0".equals(newsDetailBean.getStatus())) {
                                // getData() and getExtInfo() must be non-null here, otherwise
                                // reading the name throws.
                                if (mCallback != null)
                                    mCallback.getTitle(newsDetailBean.getData().getExtInfo().getName());
                                setView(newsDetailBean.getData());
                                showView();
                            } else {
                                showNoData(newsDetailBean != null ? newsDetailBean.getData() : null);
                            }
                        }

                        @Override
                        public void onError(Response<TvChannelVideoBean> response) {
                            super.onError(response);
                            showNoData(null);
                        }
                    });
        }
    }


    /**
     * Both callbacks end in loadData; isUserVid is already true by then, so that call requests the
     * list and does not repeat the detail request.
     */
    private void loadDetailData() {
        isUserVid = true;
        CztvHttpRequest.getChannelVideoDetail(mChannelId, mVid, new JsonCallback<TvReplayDetailBean>() {
            @Override
            public void onSuccess(Response<TvReplayDetailBean> response) {

                // With no response, or no body, the detail step is skipped and only the list is
                // loaded.
                if (response == null || response.body() == null) {
                    loadData();
                    return;
                }

                TvReplayDetailBean detailBean = response.body();
                mDetailBean = detailBean;

                // Only a detail with a pubId and a non-empty first play URL becomes the selected
                // video. Otherwise the list's own selection decides what plays.
                if (detailBean.getData() != null && detailBean.getData().getPubId() != null
                        && detailBean.getData().getVideo() != null
                        && detailBean.getData().getVideo().getVideoPath() != null
                        && detailBean.getData().getVideo().getVideoPath().size() > 0
                        && StringUtil.isNotEmpty(detailBean.getData().getVideo().getVideoPath().get(0).getPlayUrl())) {
                    mPlayUrl = detailBean.getData().getVideo().getVideoPath().get(0).getPlayUrl();
                    mSelectedVId = detailBean.getData().getPubId();
                    isPlayingVidVideo = true;
                    if (mOnFinishLoadData != null) {
                        mOnFinishLoadData.onFinishVidLoadData(detailBean);
                    }
                }

                if (detailBean.getData() != null) {
                    // A click is counted for the detail video whenever it has data, whether or not
                    // it had a play URL.
                    CztvHttpRequest.addClickCount(detailBean.getData().getPubId(), NewsType.ONDEMAND.getType(), mChannelId, detailBean.getData().getSiteId());
                }

                loadData();
            }

            @Override
            public void onError(Response<TvReplayDetailBean> response) {
                super.onError(response);
                loadData();
            }
        });
    }

    /**
     * Restarts from page 1 and empties the adapter's data before the request, so the response
     * rebuilds the list.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        if (adapter != null)
            adapter.getmData().clear();
        loadData();
    }

    /**
     * On page 1 it scrolls to the top. If no play URL is set yet, it highlights curr_position, and
     * on page 1 with no pending vid it also plays that item.
     */
    public void showView() {


        if (page == 1) {
            manager.scrollToPosition(0);
        }

        if (TextUtils.isEmpty(mPlayUrl) && mDataList != null && mDataList.size() > curr_position) {
            mPlayUrl = getFirstPlayUrl(mDataList.get(curr_position));
            adapter.setClickList(curr_position);
            notifyItemChanged(curr_position);
            // 没有加载过视频时，更新第一集视频数据
            if (mDataList != null && mDataList.size() > 0 && page == 1 && StringUtil.isEmpty(mVid)) {
                onItemClick(null, curr_position, mDataList.get(curr_position));
            }
        }

        onRefreshComplete();
    }

    /**
     * Returns null when the item has no video paths; otherwise it returns the first path's play
     * URL, which may itself be null.
     */
    private String getFirstPlayUrl(TvChannelVideoBean.DataBean.TvReplayOrderListBean item) {
        if (item == null || item.getVideo() == null || item.getVideo().getVideoPath() == null
                || item.getVideo().getVideoPath().size() == 0)
            return null;
        return item.getVideo().getVideoPath().get(0).getPlayUrl();
    }


    /**
     * Items that are null or have no title are ignored. Both the old and the new rows are redrawn
     * so the highlight moves.
     */
    @Override
    public void onItemClick(View v, int pos, TvChannelVideoBean.DataBean.TvReplayOrderListBean entity) {
        if (entity == null)
            return;

        if (entity.getTitle() == null)
            return;

        notifyItemChanged(curr_position);
        if (curr_position != pos) {
            notifyItemChanged(pos);
        }

        curr_position = pos;
        adapter.setClickList(pos);
        // Clearing these makes isContainSelectedVid stop searching for the detail video, so later
        // pages keep this selection.
        mVid = null;//切换到选择好的视频，重置vid参数
        mSelectedVId = null;
        // isPlayingVidVideo is cleared only when a listener is set.
        if (mOnFinishLoadData != null) {
            isPlayingVidVideo = false;//切换为播放已点击的视频
            mOnFinishLoadData.onItemClick(entity, pos);
        }

        mRecyclerView.smoothScrollToPosition(pos);

        // A click is counted for every accepted selection, including the automatic ones from
        // setView and showView.
        CztvHttpRequest.addClickCount(entity.getPubId(), NewsType.ONDEMAND.getType(), entity.getNewsChannelId(), entity.getSiteId());

        // Example: with 20 items, position 17 leaves 3, which is under 4, so the next page loads;
        // position 16 leaves 4, so nothing loads.
        if (mShowAll && !isAutoLoadingMore) {
            //距离底部剩余四个视频的时候,自动加载下一页
            if (getCurr_position() < getDataList().size() && getDataList().size() - getCurr_position() < 4) {
                isAutoLoadingMore = true;
                doLoadMore();
            }
        }


    }

    /**
     * 获取当前videoID
     */
    public String getVideoID() {
        // Like the getters below, it reads the detail bean while isUsingDetailData is true,
        // otherwise the item at curr_position. Any exception, such as missing data or an index out
        // of range, gives "".
        try {
            if (this.isUsingDetailData()) {
                return mDetailBean.getData().getNewsId();
            }
            return this.mDataList.get(curr_position).getNewsId();
        } catch (Exception e) {

            return "";
        }
    }

    /**
     * 获取当前zixunID
     */
    public String getPubID() {
        try {
            if (this.isUsingDetailData()) {
                return mDetailBean.getData().getPubId();
            }
            return this.mDataList.get(curr_position).getPubId();
        } catch (Exception e) {

            return "";
        }
    }


    /**
     * 获取当前channelID
     */
    public String getChannelId() {
        try {
            if (this.isUsingDetailData()) {
                return mDetailBean.getData().getNewsChannelId();
            }
            return this.mDataList.get(curr_position).getNewsChannelId();
        } catch (Exception e) {

            return "";
        }
    }

    /**
     * 获取siteId
     */
    public String getSiteId() {
        try {
            if (this.isUsingDetailData()) {
                return mDetailBean.getData().getSiteId();
            }
            return this.mDataList.get(curr_position).getSiteId();
        } catch (Exception e) {

            return "";
        }
    }

    public String getPublishTime() {

        try {
            if (this.isUsingDetailData()) {
                return mDetailBean.getData().getPublishTime();
            }
            return this.mDataList.get(curr_position).getPublishTime();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取分享缩略图的url
     */
    public String getShareIconUrl() {

        try {
            if (this.isUsingDetailData()) {
                return mDetailBean.getData().getShareIconUrl();
            }

            return this.mDataList.get(curr_position).getShareIconUrl();
        } catch (Exception e) {
            return "";
        }

    }

    /**
     * 获取分享的url
     */
    public String getShareUrl() {

        try {
            if (this.isUsingDetailData()) {
                return mDetailBean.getData().getShareUrl();
            }
            return this.mDataList.get(curr_position).getShareUrl();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取图片分享的图的url
     */
    public String getSharePic() {

        try {
            if (this.isUsingDetailData()) {
                return mDetailBean.getData().getSharePic();
            }
            return this.mDataList.get(curr_position).getSharePic();
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * 获取分享文本
     */
    public String getSharePreText() {

        try {
            if (this.isUsingDetailData()) {
                return mDetailBean.getData().getSharePretext();
            }
            return this.mDataList.get(curr_position).getSharePretext();
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * 获取微博分享文本
     */
    public String getWeiboShareText() {

        try {
            if (this.isUsingDetailData()) {
                return mDetailBean.getData().getSharePretext();
            }
            return this.mDataList.get(curr_position).getSharePretext();
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * 获取标题
     */
    public String getName() {
        try {
            if (this.isUsingDetailData()) {
                return mDetailBean.getData().getTitle();
            }
            return this.mDataList.get(curr_position).getTitle();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 当点击录播视频时，detailData将不再有意义，因此加此开关
     */
    private boolean isUsingDetailData() {
        // True only after the detail was requested and received, while curr_position is 0 and the
        // adapter's getmLastPos() returns -1.
        if (curr_position == 0 && isUserVid && mDetailBean != null && adapter != null && adapter.getmLastPos() == -1) {
            return true;
        }
        return false;
    }


    /**
     * Host context from onAttach; it receives the channel name when a list loads.
     */
    private ICallback mCallback;


    public List<TvChannelVideoBean.DataBean.TvReplayOrderListBean> getDataList() {
        return mDataList;
    }

    public void setmOnFinishLoadData(onFinishLoadData mOnFinishLoadData) {
        this.mOnFinishLoadData = mOnFinishLoadData;
    }

    public void setOnSetTitle(setTitle mSetTitle) {
        this.mSetTitle = mSetTitle;
    }

    /**
     * Optional listener set through setmOnFinishLoadData; every call to it is null-checked.
     */
    public interface onFinishLoadData {
        void onFinishLoadDataDetail(TvChannelVideoBean.DataBean bean);

        void onFinishVidLoadData(TvReplayDetailBean detailBean);

        void onItemClick(TvChannelVideoBean.DataBean.TvReplayOrderListBean entity, int pos);

        void onEmptyLoadData(String cover);
    }

    public interface ICallback {
        void getTitle(String title);
    }

    public interface setTitle {
        void onSetTitle(String title);
    }

    public int getCurr_position() {
        return curr_position;
    }
}
