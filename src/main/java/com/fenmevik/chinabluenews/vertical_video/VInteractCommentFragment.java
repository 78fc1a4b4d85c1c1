/*
 * Shows a paged, auto-refreshing list of comments for one object id, with a switch that narrows
 * the list to comments by the first host. setData picks the object and hosts; a pull-to-refresh
 * then runs onRefresh (page 1) or doLoadMore (next page), and both call getListData, which asks
 * HandlerCommentBeanUtil for the host-only or the full list and routes the answer to onDataSuccess
 * or onDataError. Those fill the adapter through showViewWithData, or fall back to a first-page
 * cache in InteractCommentConfig keyed by object id, or clear the list. A Handler repeats the
 * refresh every REFRESH_TIME while the fragment is visible and the list rests near its start.
 */
package com.fenmevik.chinabluenews.vertical_video;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.CommSwipeListFragment;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.oldstruct.adapter.InteractCommentAdapter;
import com.fenmevik.chinabluenews.oldstruct.datamodel.LiveMoreLinesItem;
import com.fenmevik.chinabluenews.oldstruct.view.InteractCommentConfig;
import com.fenmevik.chinabluenews.oldstruct.view.PushSwitchCompat;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.utils.datahandler.HandlerCommentBeanUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.comment.ListCommentBean;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.OkGo;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VInteractCommentFragment extends CommSwipeListFragment {
    /**
     * The adapter built in onViewCreated receives this same list object; showViewWithData later
     * replaces the reference with the list from a first-page response.
     */
    private List<ListCommentBean.DataBean.ListBean> mDataList;
    private InteractCommentAdapter adapter;
    @BindView(R.id.fragment_interact_comment_switchId)
    PushSwitchCompat switchCompat;
    @BindView(R.id.fragment_interact_comment_avatarId)
    ImageView avatorImageView;
    @BindView(R.id.fragment_interact_comment_nameId)
    TextView hostNameTextView;
    @BindView(R.id.fragment_interact_comment_hostItemId)
    ViewGroup hostItem;
    Unbinder unbinder;

    /* 自动刷新的时间间隔 */
    private long REFRESH_TIME = 10 * 1000 ;
    /* 刷新时当前位置是否保留 */
    private boolean RememberPosition = false;
    /* 是否需要自动刷新 */
    boolean AutoRefresh = true;
    /* 是否允许评论 */
    boolean isAllowComment = true;
    /* 背景默认透明 */
    boolean mIsSetBackgroud = true;

    /* 获取评论列表的监听事件 */
    private GetCommentListListener mGetCommentListListener;

    /* 主播列表 */
    ArrayList<LiveMoreLinesItem.DataBean.MoreLinesListBean.LiveStreamHostsBean> hostsBeans;
    /* 当前页数 */
    private int page = 0;
    /**
     * Sent as both id arguments of each request, used as the key of the cache maps and the
     * adapter's stream tag, and used as the OkGo tag cancelled when setData switches objects.
     */
    String mObjectId;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), parent, false);
        ButterKnife.bind(this, rootView);
        ARouter.getInstance().inject(this);
        // Toggling disables the switch until a response re-enables it, restarts from page 1, and
        // posts the host-bar update and autoRefresh to the list's queue so they run after the
        // current event.
        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            switchCompat.setEnabled(false);
            page = 1;
            if (mPullToRefreshRecyclerView == null){
                return;
            }
            showView();
            mPullToRefreshRecyclerView.post(() -> {
                refreshHostView();
                mPullToRefreshRecyclerView.autoRefresh();
            });

        });
        refreshHostView();
        Utils.setGrayModel(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Whenever scrolling stops, the timer is re-armed; startAuto itself checks whether the
        // position still allows a request.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState==RecyclerView.SCROLL_STATE_IDLE){
                    startAuto();
                }
            }
        });

        // setData may already have filled these fields before the view exists, so they are only
        // created when missing.
        if (hostsBeans == null) {
            hostsBeans = new ArrayList<>();
        }
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        if (adapter == null) {
            adapter = new InteractCommentAdapter(getActivity(), mDataList, hostsBeans, mIsVertical);
            // Blocking a user triggers a full reload from page 1.
            adapter.setOnUserPullBlack(() -> onRefresh());
            setAdapter(adapter);
        }

        // The event is observed with this fragment as lifecycle owner; it drops any pending
        // automatic refresh and runs one at once.
        LiveEventBus.get("login_refresh_two_level", Object.class)
                .observe(this, o -> {
                    if (autoFreshHandler != null) {
                        autoFreshHandler.removeCallbacks(updateList);
                        autoFreshHandler.post(updateList);
                    }
                });
    }

    /**
     * 刷新主播栏（主播栏始终隐藏）
     */
    public void refreshHostView() {
        // Only the first host is read, the same one whose user id filters the host-only request.
        if (hostsBeans != null && hostsBeans.size() > 0) {
            GlideUtil.loadCircleImage(getActivity(), hostsBeans.get(0).getAvatar(), avatorImageView);
            hostNameTextView.setText(hostsBeans.get(0).getHostName());
            hostItem.setVisibility(View.GONE);
        }else {
            hostItem.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindData() {
        // Returns early once comments are loaded, so binding again does not start another request;
        // otherwise autoRefresh is posted 200 ms later.
        if (mDataList != null && mDataList.size() > 0)
            return;
        mPullToRefreshRecyclerView.postDelayed(()-> mPullToRefreshRecyclerView.autoRefresh(),200);
        if (mIsSetBackgroud) {
            mRootView.setBackgroundColor(getResources().getColor(com.fenmevik.loadimage.R.color.transparent));
        } else {
            mRootView.setBackgroundColor(getResources().getColor(R.color.live_room_background));
        }
        // With reverse layout, adapter position 0 sits at the bottom edge; onDataSuccess later
        // scrolls to position 0 to bring that end into view.
        mLinearLayoutManager.setStackFromEnd(false);
        mLinearLayoutManager.setReverseLayout(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        /* 控制自动刷新 */
        AutoRefresh = isVisibleToUser;
        // Starts the timer only when visible and the handler and list exist; in every other case a
        // pending refresh is removed.
        if (isVisibleToUser && autoFreshHandler != null && mPullToRefreshRecyclerView != null) {
            startAuto();
        }else {
            autoFreshHandler.removeCallbacks(updateList);
        }
    }

    private void getListData() {
        if (!isAllowComment){
            showNoData();
            mPullToRefreshRecyclerView.setEnableRefresh(false);
            mPullToRefreshRecyclerView.setEnableLoadMore(false);
            return;
        }
        String session;
        // Without a logged-in user the session sent is an empty string.
        if (NewsApplication.getUser_info() != null) {
            session = NewsApplication.getUser_info().getSessionId();
        } else {
            session = "";
        }

        if (switchCompat.isChecked()) {
            // With no hosts no request is made, and neither onDataSuccess nor onDataError runs.
            if (hostsBeans == null || hostsBeans.size() ==0 ) {
                return;
            }
            HandlerCommentBeanUtil.CommentCallback callback = new HandlerCommentBeanUtil.CommentCallback() {
                @Override
                public void onSuccess(ListCommentBean model) {
                    onDataSuccess(model, true);
                }

                @Override
                public void onError(String msg) {
                    onDataError(true);
                }
            };
            // Asks for one page of 20 comments by the first host's user id.
            HandlerCommentBeanUtil.hostCommentAndSkin(mObjectId, mObjectId, hostsBeans.get(0).getUserId(), String.valueOf(page), String.valueOf(20), session, callback);
        }else {
            HandlerCommentBeanUtil.CommentCallback callback = new HandlerCommentBeanUtil.CommentCallback() {
                @Override
                public void onSuccess(ListCommentBean model) {
                    onDataSuccess(model, false);
                }

                @Override
                public void onError(String msg) {
                    onDataError(false);
                }
            };
            // The full list call passes the page, session, current user id and a constant 2
            // through to HandlerCommentBeanUtil.
            HandlerCommentBeanUtil.queryCommentListAndSkin(mObjectId, mObjectId, String.valueOf(page), session, NewsApplication.getmUserID(), 2, callback);
        }
    }

    private void onDataSuccess(ListCommentBean model, boolean isHost){
        // A response can arrive after the fragment is detached or before the list view exists; it
        // is then dropped.
        if (isDetached() || mPullToRefreshRecyclerView == null){
            return;
        }
        // The switch is re-enabled for any response, including a null model.
        openSwitchEnable();
        if (model == null) {
            return;
        }

        // Any code other than "200" is treated as no data and clears the list.
        if (!"200".equals(model.getCode())) {
            showNoData();
        } else {
            if (adapter == null) {
                return;
            }

            // For page 1 with no list, the adapter keeps what it shows if it came from the same
            // mode and object; otherwise the cached first page for this object is shown, else the
            // empty state. Example: the adapter holds host-only data (mode 1) and a full-list
            // response (isHost false) comes back empty, so the modes differ and commentMap is
            // consulted.
            if (page == 1) {
                if (model.getData().getList() == null || model.getData().getList().size() < 0) {
                    if (adapter.getmData() != null && adapter.getmData().size() != 0 && adapter.getListMode() == (isHost ? 1 : 0)) {
                        if (adapter.getStreamTag() != null && !TextUtils.equals(adapter.getStreamTag(), mObjectId)) {
                            showNoData();
                        } else {
                            onRefreshComplete();
                            startAuto();
                        }
                    } else {
                        if (isHost) {
                            if (InteractCommentConfig.commentHostMap != null && mObjectId != null && InteractCommentConfig.commentHostMap.get(mObjectId) != null) {
                                showViewWithData(InteractCommentConfig.commentHostMap.get(mObjectId), isHost);
                                onRefreshComplete();
                            } else {
                                showNoData();
                            }
                        } else {
                            if (InteractCommentConfig.commentMap != null && mObjectId != null && InteractCommentConfig.commentMap.get(mObjectId) != null) {
                                showViewWithData(InteractCommentConfig.commentMap.get(mObjectId), isHost);
                                onRefreshComplete();
                            } else {
                                showNoData();
                            }
                        }
                    }
                } else {
                    // A first page with a list replaces the contents, enables load-more, and one
                    // second later scrolls to position 0 with a 1 px offset and re-arms the timer.
                    showView();
                    showViewWithData(model, isHost);
                    mPullToRefreshRecyclerView.setEnableLoadMore(true);
                    mPullToRefreshRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mLinearLayoutManager.scrollToPositionWithOffset(0, 1);
                            startAuto();
                        }
                    }, 1000);
                }


            } else {

                // Later pages are appended to both the adapter and mDataList; the refresh state is
                // finished even when the list is null.
                if (model.getData().getList() != null) {
                    model.getData().getList().size();
                    adapter.addMoreData(model.getData().getList());
                    mDataList.addAll(model.getData().getList());
                    notifyDataSetChanged(true, mDataList.size());
                }
                onRefreshComplete();
            }
        }
    }

    /**
     * Clearing first keeps at most one refresh queued; a new one is scheduled only while visible
     * and isAllowAutoRequest holds.
     */
    public void startAuto(){
        autoFreshHandler.removeCallbacks(updateList);
        if (AutoRefresh){
            if (isAllowAutoRequest()) {
                autoFreshHandler.postDelayed(updateList,REFRESH_TIME);
            }
        }
    }

    private void openSwitchEnable(){
        switchCompat.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked because unbind can null the field during the one-second delay.
                if (switchCompat != null){
                    switchCompat.setEnabled(true);
                }
            }
        },1000);
    }

    private void onDataError(boolean isHost){
        if (isDetached() || mPullToRefreshRecyclerView == null){
            return;
        }
        openSwitchEnable();
        mPullToRefreshRecyclerView.finishLoadMore();
        // A failed later page rolls the counter back: if page 3 fails, page returns to 2 and the
        // next doLoadMore asks for 3 again, leaving the list untouched.
        if (page != 1) {
            page--;
            return;
        }
        if (adapter == null) {
            return;
        }
        // Same fallback as an empty first page, except that showing a cached map entry here does
        // not call onRefreshComplete.
        if (adapter.getmData() != null && adapter.getmData().size() != 0 && adapter.getListMode() == (isHost ? 1 : 0)) {
            /* 网络加载失败时显示缓存 */
            if (adapter.getStreamTag() != null && !TextUtils.equals(adapter.getStreamTag(), mObjectId)) {
                showNoData();
            } else {
                onRefreshComplete();
                startAuto();
            }
        } else {
            if (isHost) {
                if (InteractCommentConfig.commentHostMap != null && mObjectId != null && InteractCommentConfig.commentHostMap.get(mObjectId) != null) {
                    showViewWithData(InteractCommentConfig.commentHostMap.get(mObjectId), isHost);
                } else {
                    showNoData();
                }
            } else {
                if (InteractCommentConfig.commentMap != null && mObjectId != null && InteractCommentConfig.commentMap.get(mObjectId) != null) {
                    showViewWithData(InteractCommentConfig.commentMap.get(mObjectId), isHost);
                } else {
                    showNoData();
                }
            }

        }
    }

    private void showViewWithData(ListCommentBean bean, boolean isHost) {
        // A response that arrives while the fragment is not visible is dropped, and the timer is
        // not re-armed here.
        if (!isVisible()) {
            return;
        }
        // Page 1 discards the adapter so a new one is built with the new list and the current
        // switch state.
        if (page == 1){
            adapter = null;
        }
        // Page 1 accepts any non-null list, even an empty one; later pages need at least one item,
        // otherwise mDataList keeps its previous list.
        if (bean != null && bean.getData().getList() != null
                && (page == 1 ? bean.getData().getList().size() >= 0 : bean.getData().getList().size() > 0)) {
            mDataList = bean.getData().getList();
        }
        if (adapter == null) {
            adapter = new InteractCommentAdapter(getActivity(), mDataList, hostsBeans, mIsVertical);
            adapter.setOnUserPullBlack(() -> onRefresh());
            adapter.setOnlyLookHost(switchCompat.isChecked());
            if (mGetCommentListListener != null) {
                int total;
                try {
                    // A null bean, null data or a count that does not parse as an int all land in
                    // the catch and report 0.
                    total = Integer.parseInt(bean.getData().getTotalCount());
                } catch (Exception e) {
                    total = 0;
                }
                mGetCommentListListener.onGetCommentList(total);
            }
            setAdapter(adapter);
        }else {
            adapter.addMoreData(mDataList);
            if (mGetCommentListListener != null) {
                int total;
                try {
                    total = Integer.parseInt(bean.getData().getTotalCount());
                } catch (Exception e) {
                    total = 0;
                }
                mGetCommentListListener.onGetCommentList(total);
            }
            notifyDataSetChanged(true, mDataList.size());
        }
        // Tags the adapter with the object id and mode (1 host-only, 0 full list) and caches the
        // bean in the static map, which later lets failures or empty pages for the same object
        // reuse it.
        if (page == 1) {
            /* 记录当前列表的来源并缓存第一页数据 */
            if (adapter != null) {
                adapter.setStreamTag(mObjectId);
                adapter.setListMode(isHost ? 1 : 0);
            }
            if (isHost) {
                if (InteractCommentConfig.commentHostMap == null) {
                    InteractCommentConfig.commentHostMap = new HashMap<>();
                }
                InteractCommentConfig.commentHostMap.put(mObjectId, bean);
            } else {
                if (InteractCommentConfig.commentMap == null) {
                    InteractCommentConfig.commentMap = new HashMap<>();
                }
                InteractCommentConfig.commentMap.put(mObjectId, bean);
            }
        }

        if (RememberPosition) {
            scrollToPosition();
        }
        // Restarts the 10-second timer after each fill.
        if (AutoRefresh){
            autoFreshHandler.removeCallbacks(updateList);
            autoFreshHandler.postDelayed(updateList,REFRESH_TIME);
        }

    }

    /**
     * Receives the total comment count parsed from a response, or 0 when it can't be parsed.
     */
    public interface GetCommentListListener {

        void onGetCommentList(int count);
    }

    boolean mIsVertical;

    /**
     * A no-argument Handler posts to the Looper of the thread that constructs the fragment.
     */
    private Handler autoFreshHandler = new Handler();

    /**
     * One shared Runnable instance, so every removeCallbacks call cancels the pending refresh.
     */
    Runnable updateList = this::onRefreshWithPosition;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the callback keeps a queued refresh from running after the fragment is
        // destroyed.
        autoFreshHandler.removeCallbacks(updateList);
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    public boolean isAllowAutoRequest() {
        /* 判断是否满足请求的要求 */
        if (((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition() < 5 && mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            return true;
        }
        return false;
    }

    public void showView() {
        onRefreshComplete();
    }

    /**
     * Clears the list and adapter, disables load-more and re-arms the timer, so an empty object is
     * polled again.
     */
    public void showNoData() {
        onRefreshComplete();
        mPullToRefreshRecyclerView.setEnableLoadMore(false);
        if (mDataList != null) {
            mDataList.clear();
            adapter.clearData();
            adapter.notifyDataSetChanged();
        }
        startAuto();
    }

    public void onRefreshWithPosition() {
        // The base onRefresh runs here and again inside onRefresh.
        super.onRefresh();
        onRefresh();
    }

    @Override
    public void doRefresh() {
        doLoadMore();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        RememberPosition = false;
        page = 1;
        getListData();
    }

    @Override
    public void doLoadMore() {
        RememberPosition = false;
        page++;
        getListData();
    }

    public void setmGetCommentListListener(GetCommentListListener listener) {
        mGetCommentListListener = listener;
    }

    public void setData(List<LiveMoreLinesItem.DataBean.MoreLinesListBean.LiveStreamHostsBean> host, String objectId) {
        // Repeating the current id does nothing; a new id cancels requests tagged with the old one
        // before storing the new id and hosts.
        if (TextUtils.equals(mObjectId, objectId)) {
            return;
        }
        OkGo.getInstance().cancelTag(mObjectId);
        /* 保存相关的信息 */
        mObjectId = objectId;
        // The cast requires the caller to pass an ArrayList.
        hostsBeans = (ArrayList<LiveMoreLinesItem.DataBean.MoreLinesListBean.LiveStreamHostsBean>) host;
        // Before the view exists only the fields are stored; bindData loads later.
        if (mPullToRefreshRecyclerView == null) {
            return;
        }
        showView();
        mPullToRefreshRecyclerView.post(()->{
            refreshHostView();
            // Posts the host-bar update, returns the switch to the full list and starts a refresh.
            switchCompat.setChecked(false);
            mPullToRefreshRecyclerView.autoRefresh();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vertical_interact_comment;
    }
}
