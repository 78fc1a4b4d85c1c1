/*
 * Shows the comment list for the live stream identified by mObjectId, with a switch that narrows
 * it to comments from the first host. Pull refresh, load more and message-driven refreshes all go
 * through getListData. That method picks the host query or the popular query from the switch state
 * and the current page, and its callbacks end in onDataSuccess or onDataError. Each first page
 * shown is cached per stream and mode in InteractCommentConfig's static maps. The cache is shown
 * again when a later first page comes back empty or fails. Changing stream must go through
 * setData, which cancels requests tagged with the old id, resets the switch and starts an auto
 * refresh.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.CommSwipeListFragment;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.map.AvatarAndSkinBean;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.adapter.InteractCommentAdapter;
import com.fenmevik.chinabluenews.oldstruct.datamodel.LiveMoreLinesItem;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.ui.SkinAvatarView;
import com.fenmevik.chinabluenews.utils.ThemeManager;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.utils.datahandler.HandlerCommentBeanUtil;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.fenmevik.userlibrary.comment.ListCommentBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import skin.support.widget.SkinCompatFrameLayout;
import skin.support.widget.SkinCompatLinearLayout;
import skin.support.widget.SkinCompatTextView;

public class InteractCommentFragment extends CommSwipeListFragment {

    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.fragment_interact_comment_switchId)
    PushSwitchCompat switchCompat;
    @BindView(R.id.fragment_interact_comment_avatarId)
    SkinAvatarView avatorImageView;
    @BindView(R.id.fragment_interact_comment_nameId)
    SkinCompatTextView hostNameTextView;
    @BindView(R.id.fragment_interact_comment_hostItemId)
    SkinCompatLinearLayout hostItem;
    @BindView(com.galrimex.data.R.id.list_item)
    SkinCompatFrameLayout listItem;

    /**
     * When true, initData makes the empty view and the list container transparent; otherwise the
     * list gets the themed light or dark background.
     */
    boolean mIsSetBackgroud;
    /**
     * Hosts of the current stream, replaced by setData; only index 0 is used, for the header row
     * and for the host-only query.
     */
    ArrayList<LiveMoreLinesItem.DataBean.MoreLinesListBean.LiveStreamHostsBean> hostsBeans;
    Unbinder unbinder;
    String mObjectId;
    /**
     * Set only by autoRefreshForMessage so that showViewWithData scrolls back afterwards; pull
     * refresh and load more clear it.
     */
    private boolean RememberPosition = false;
    /**
     * Passed to every new adapter, and used to turn off skinning and night mode on the host header
     * when a custom background is present.
     */
    boolean mHasBg =false;
    private GetCommentListListener mGetCommentListListener;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, inflate);
        ARouter.getInstance().inject(this);

        mLoadingLayout.setEmptyImage(R.mipmap.theme_empty_comment);
        // initData returns at once when the list already holds items, so retry only reloads an
        // empty list.
        mLoadingLayout.setOnRetryClickListener(view -> {
            initData();
        });
        switchCompat.setOnCheckedChangeListener((switchButton, isChecked) -> {
            // The switch stays disabled until a response arrives; openSwitchEnable turns it back
            // on one second after a success or an error, so the mode cannot be flipped
            // mid-request.
            switchCompat.setEnabled(false);
            page = 1;
            if (null != mPullToRefreshRecyclerView) {
                showView();
                // Posting defers the header update and the refresh until the refresh view has
                // handled its pending work.
                mPullToRefreshRecyclerView.post(() -> {
                    refreshHostView();

                    mPullToRefreshRecyclerView.autoRefresh();
                });
            }
        });

        refreshHostView();
        Utils.setGrayModel(inflate);

        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Collections and adapter are created only when null, so a recreated view keeps the
        // earlier list, and initData then skips loading.
        if (null == hostsBeans) {
            hostsBeans = new ArrayList<>();
        }
        if (null == mDataList) {
            mDataList = new ArrayList<>();
        }
        if (null == adapter) {
            adapter = new InteractCommentAdapter(getActivity(), mDataList, hostsBeans);
            adapter.setmHasBg(mHasBg);
            adapter.setOnUserPullBlack(() -> onRefresh());
            setAdapter(adapter);
        }

        initData();
    }

    /**
     * Fills the header from hostsBeans[0], or hides it when there are no hosts. The name is set at
     * once, while the avatar waits for getNewAvatar, whose request maps the host's user id to "1".
     */
    public void refreshHostView() {
        if (null != hostsBeans && hostsBeans.size() > 0) {

            String hostUserId = hostsBeans.get(0).getUserId();
            Map<String, String> params = new HashMap<>();
            params.put(hostUserId, "1");
            CztvHttpRequest.getNewAvatar(params, new JsonCallback<AvatarAndSkinBean>() {
                @Override
                public void onSuccess(Response<AvatarAndSkinBean> response) {
                    // The callback can arrive after the fragment detached, the views were unbound
                    // or the host list changed, so it stops if any of those are gone.
                    if (null == avatorImageView || null == getContext() || isDetached() || null == hostsBeans || hostsBeans.size() == 0) {
                        return;
                    }

                    // The skin is the response data's entry for the host id; a missing body or
                    // data leaves it null and the avatar loads without a skin.
                    String avatarSkin = (null == response || null == response.body() || null == response.body().getData() ? null : String.valueOf(response.body().getData().get(hostUserId)));
                    avatorImageView.loadImage(hostUserId, hostsBeans.get(0).getAvatar(), avatarSkin, true);
                }

                @Override
                public void onError(Response<AvatarAndSkinBean> response) {
                    if (null == avatorImageView || null == getContext() || isDetached() || null == hostsBeans || hostsBeans.size() == 0) {
                        return;
                    }

                    avatorImageView.loadImage(hostUserId, hostsBeans.get(0).getAvatar(), null, true);
                }
            });
            hostNameTextView.setText(hostsBeans.get(0).getHostName());
            hostItem.setVisibility(View.VISIBLE);
        } else {
            hostItem.setVisibility(View.GONE);

        }
    }

    /**
     * Loads only when the list is empty. When the fragment is visible to the user it calls
     * autoRefresh on the refresh view after 200 ms; otherwise it refreshes at once through
     * doRefresh.
     */
    private void initData() {
        if (null != mDataList && mDataList.size() > 0) {
            return;
        }

        if (getUserVisibleHint()) {
            mPullToRefreshRecyclerView.postDelayed(() -> mPullToRefreshRecyclerView.autoRefresh(), 200);
        } else {
            doRefresh();
        }

        // Night mode on the avatar applies only when the app theme is night and there is no custom
        // background.
        avatorImageView.startViewNightMode(ThemeManager.getInstance().isShowingNightMode() && !mHasBg);

        hostItem.setIsProhibitSkin(mHasBg);
        hostNameTextView.setIsProhibitSkin(mHasBg);

        //背景颜色问题
        if (mIsSetBackgroud) {
            // Transparent backgrounds let the custom background show through both the empty view
            // and the list.
            mLoadingLayout.findViewById(R.id.empty_view).setBackgroundResource(com.fenmevik.loadimage.R.color.transparent);
            listItem.setBackgroundResource(com.fenmevik.loadimage.R.color.transparent);
        } else {
            listItem.setBackgroundResource(R.color.theme_f8f8f8_with_theme_black);
        }
    }


    /**
     * Reloads page one without resetting the no-more-data state. It does so only when
     * isAllowAutoRequest allows it, and afterwards asks showViewWithData to restore the scroll
     * position.
     */
    public void autoRefreshForMessage() {
        if (!isAllowAutoRequest()) {
            return;
        }

        RememberPosition = true;
        page = 1;
        getListData();
    }

    //get comment list
    private int page = 1;
    private List<ListCommentBean.DataBean.ListBean> mDataList;
    private InteractCommentAdapter adapter;
    /**
     * When false, getListData shows the empty state and turns off refresh and load more instead of
     * sending any query.
     */
    boolean isAllowComment = true;

    @Override
    public void doRefresh() {
        onRefresh();
    }

    @Override
    public void onRefresh() {  //下拉刷新
        super.onRefresh();
        // The super call runs first; the reload is skipped once the fragment has left its activity
        // or the refresh view is not yet bound.
        if (getActivity() == null || !isAdded() || null == mPullToRefreshRecyclerView) {
            return;
        }
        RememberPosition = false;
        page = 1;
        mPullToRefreshRecyclerView.setNoMoreData(false);
        getListData();
    }

    private void getListData() {
        if (!isAllowComment) {
            showNoData();
            mPullToRefreshRecyclerView.setEnableRefresh(false);
            mPullToRefreshRecyclerView.setEnableLoadMore(false);
            return;
        }

        // An empty session id is sent when no user is logged in.
        String sessionId = "";
        if (null != NewsApplication.getUser_info()) {
            sessionId = NewsApplication.getUser_info().getSessionId();
        }

        //主播模式
        if (switchCompat.isChecked()) {
            // Without a host there is nothing to query, and no callback will fire.
            if (null == hostsBeans || hostsBeans.size() == 0) {
                return;
            }

            // Host-only query for the current page, with 20 comments per page, filtered by the
            // first host's user id.
            HandlerCommentBeanUtil.hostCommentAndSkin(mObjectId, mObjectId, hostsBeans.get(0).getUserId(), String.valueOf(page),
                    String.valueOf(20), sessionId, new HandlerCommentBeanUtil.CommentCallback() {
                        @Override
                        public void onSuccess(ListCommentBean bean) {
                            onDataSuccess(bean, true);
                        }

                        @Override
                        public void onError(String msg) {
                            onDataError(true);
                        }
                    });
        }
        //热门模式
        else {
            // Popular query for the current page, sent with the current user's id.
            HandlerCommentBeanUtil.queryCommentListAndSkin(mObjectId, mObjectId, String.valueOf(page),
                    sessionId, NewsApplication.getmUserID(), 2,
                    new HandlerCommentBeanUtil.CommentCallback() {
                        @Override
                        public void onSuccess(ListCommentBean bean) {
                            onDataSuccess(bean, false);
                        }

                        @Override
                        public void onError(String msg) {
                            onDataError(false);
                        }
                    });
        }
    }

    /**
     * Handles a response for either mode. A non-200 code shows the empty state. A later page is
     * appended. An empty first page falls back to cached or current data instead of wiping the
     * list.
     */
    private void onDataSuccess(ListCommentBean bean, boolean isHost) {
        if (isDetached() || null == mLoadingLayout || getContext() == null) {
            return;
        }
        // The switch is re-enabled even when the body is null or the code is not 200.
        openSwitchEnable();
        mLoadingLayout.setVisibility(View.GONE);

        if (null == bean) {
            return;
        }

        //状态码判断
        if (!"200".equals(bean.getCode())) {
            showNoData();
            return;
        }

        if (null == adapter) {
            return;
        }
        if (page == 1) {
            if (bean.getData().getList() == null || bean.getData().getList().size() <= 0) {

                // The adapter is empty or holds the other mode's list, so the cache for this
                // stream and mode is tried, and the empty state is shown when there is no cached
                // entry.
                if (adapter.getmData() == null || adapter.getmData().size() == 0 || adapter.getListMode() != (isHost ? 1 : 0)) {
                    if (isHost) {
                        if (null != InteractCommentConfig.commentHostMap && null != mObjectId &&
                                null != InteractCommentConfig.commentHostMap.get(mObjectId)) {

                            showViewWithData(InteractCommentConfig.commentHostMap.get(mObjectId), isHost);
                            onRefreshComplete();
                        } else {
                            showNoData();
                        }
                    } else {
                        if (null != InteractCommentConfig.commentMap && null != mObjectId &&
                                null != InteractCommentConfig.commentMap.get(mObjectId)) {

                            showViewWithData(InteractCommentConfig.commentMap.get(mObjectId), isHost);
                            onRefreshComplete();
                        } else {
                            showNoData();
                        }
                    }
                } else {
                    // The adapter already shows this mode; its data is cleared only if it was
                    // stamped with a different stream, else it is kept as is.
                    if (null != adapter.getStreamTag() && !TextUtils.equals(adapter.getStreamTag(), mObjectId)) {
                        showNoData();
                    } else {
                        onRefreshComplete();
                    }
                }
                return;
            }
            // A non-empty first page replaces the list and re-enables load more.
            showView();
            showViewWithData(bean, isHost);
            mPullToRefreshRecyclerView.setEnableLoadMore(true);
        } else {
            if (bean.getData().getList() != null) {
                // The new items go to both the adapter and mDataList, and finishLoadMore runs even
                // when the page had no list.
                adapter.addMoreData(bean.getData().getList());
                mDataList.addAll(bean.getData().getList());
                notifyDataSetChanged(true, mDataList.size());
            }
            mPullToRefreshRecyclerView.finishLoadMore();
        }
    }

    private void openSwitchEnable() {
        switchCompat.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != switchCompat) {
                    switchCompat.setEnabled(true);
                }
            }
        }, 1000);
    }

    /**
     * On a later page it only steps page back so the failed page can be asked for again. On the
     * first page it falls back the same way an empty first page does, minus the refresh-complete
     * call on the cache path.
     */
    private void onDataError(boolean isHost) {
        if (getActivity() == null || getContext() == null || isDetached() || mLoadingLayout == null) {
            return;
        }
        openSwitchEnable();

        mPullToRefreshRecyclerView.finishLoadMore();
        if (page != 1) {
            page--;
            return;
        }
        if (adapter == null) {
            return;
        }

        if (adapter.getmData() == null || adapter.getmData().size() == 0 || adapter.getListMode() != (isHost ? 1 : 0)) {
            if (isHost) {
                if (null != InteractCommentConfig.commentHostMap && null != mObjectId &&
                        null != InteractCommentConfig.commentHostMap.get(mObjectId)) {

                    showViewWithData(InteractCommentConfig.commentHostMap.get(mObjectId), isHost);
                } else {
                    showNoData();
                }
            } else {
                if (null != InteractCommentConfig.commentMap && null != mObjectId &&
                        null != InteractCommentConfig.commentMap.get(mObjectId)) {

                    showViewWithData(InteractCommentConfig.commentMap.get(mObjectId), isHost);
                } else {
                    showNoData();
                }
            }
        } else {
            if (null != adapter.getStreamTag() && !TextUtils.equals(adapter.getStreamTag(), mObjectId)) {
                showNoData();
            } else {
                onRefreshComplete();
            }
        }
    }


    /**
     * Page one discards the adapter so that a fresh one is built around the new list, stamped with
     * stream and mode, and cached.
     */
    private void showViewWithData(ListCommentBean bean, boolean isHost) {
        if (page == 1) {
            adapter = null;
        }

        // mDataList is replaced only when the bean has items, so an empty bean keeps the previous
        // list.
        if (null != bean && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
            mDataList = new ArrayList<>(bean.getData().getList());
        }

        if (adapter == null) {
            adapter = new InteractCommentAdapter(getActivity(), mDataList, hostsBeans);
            adapter.setmHasBg(mHasBg);
            adapter.setOnUserPullBlack(() -> onRefresh());
            adapter.setOnlyLookHost(switchCompat.isChecked());
            if (null != mGetCommentListListener) {
                int count = 0;
                try {
                    // The total is 0 when totalCount is missing or not a number, because any parse
                    // exception is ignored.
                    count = Integer.parseInt(bean.getData().getTotalCount());
                } catch (Exception e) {

                }

                mGetCommentListListener.onGetCommentList(count);
            }
            setAdapter(adapter);
        } else {
            adapter.addMoreData(mDataList);
            if (null != mGetCommentListListener) {
                int count = 0;
                try {
                    count = Integer.parseInt(bean.getData().getTotalCount());
                } catch (Exception e) {

                }

                mGetCommentListListener.onGetCommentList(count);
            }
            notifyDataSetChanged(true, mDataList.size());
        }
        // Stamping the stream and mode here is what onDataSuccess and onDataError compare against,
        // and the cached bean is their fallback.
        if (page == 1 && null != adapter) {
            adapter.setStreamTag(mObjectId);
            adapter.setListMode(isHost ? 1 : 0);

            if (isHost) {
                if (null == InteractCommentConfig.commentHostMap) {
                    InteractCommentConfig.commentHostMap = new HashMap<>();
                }

                InteractCommentConfig.commentHostMap.put(mObjectId, bean);
            }else {
                if (null == InteractCommentConfig.commentMap) {
                    InteractCommentConfig.commentMap = new HashMap<>();
                }

                InteractCommentConfig.commentMap.put(mObjectId, bean);
            }
        }

        if (RememberPosition) {
            scrollToPosition();
        }
    }

    /**
     * Returns true unless the first visible row is at index 5 or more or the list is moving; for
     * example index 4 while idle gives true. Any exception, such as a missing or non-linear layout
     * manager, leaves it true.
     */
    public boolean isAllowAutoRequest() {
        boolean result = true;
        try {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            if (linearLayoutManager.findFirstVisibleItemPosition() >= 5 || mRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                result = false;
            }
        } catch (Exception ex) {
        }
        return result;
    }

    public void showView() {
        mLoadingLayout.showContent();
        onRefreshComplete();
    }

    /**
     * Reports a count of 0, shows the empty view only for page one, turns off load more, and
     * clears both the list and the adapter.
     */
    public void showNoData() {
        if (null != mGetCommentListListener) {
            mGetCommentListListener.onGetCommentList(0);
        }
        if (page == 1) {
            mLoadingLayout.showEmpty();
            mLoadingLayout.setVisibility(View.VISIBLE);
        }
        onRefreshComplete();
        mPullToRefreshRecyclerView.setEnableLoadMore(false);
        if (null != mDataList) {
            mDataList.clear();
            adapter.clearData();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void doLoadMore() {
        RememberPosition = false;
        // page is raised before the request; onDataError lowers it again if the request fails.
        page++;
        getListData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_interact_comment;
    }

    @Override
    public void bindData() {

    }

    public void setmGetCommentListListener(GetCommentListListener mGetCommentListListener) {
        this.mGetCommentListListener = mGetCommentListListener;
    }

    /**
     * Switches to another stream; the same id is ignored. The list passed in must be an ArrayList,
     * or the cast throws ClassCastException.
     */
    public void setData(List<LiveMoreLinesItem.DataBean.MoreLinesListBean.LiveStreamHostsBean> beans, String mObjectId) {
        if (TextUtils.equals(this.mObjectId, mObjectId)) {
            return;
        }

        // OkGo drops any request still tagged with the previous stream id, so its late results
        // cannot fill the new list.
        OkGo.getInstance().cancelTag(this.mObjectId);

        this.mObjectId = mObjectId;
        this.hostsBeans = (ArrayList<LiveMoreLinesItem.DataBean.MoreLinesListBean.LiveStreamHostsBean>) beans;

        // Before the view exists only the fields change, and onViewCreated loads the new stream
        // later.
        if (null != mPullToRefreshRecyclerView) {
            showView();

            mPullToRefreshRecyclerView.post(() -> {
                refreshHostView();

                switchCompat.setChecked(false);
                mPullToRefreshRecyclerView.autoRefresh();
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    /**
     * Receives the total comment count, 0 for the empty state or an unparsable total.
     */
    public interface GetCommentListListener {
        void onGetCommentList(int count);
    }
}
