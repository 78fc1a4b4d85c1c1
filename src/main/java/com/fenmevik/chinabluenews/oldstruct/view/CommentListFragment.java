/*
 * Shows a paged list of comments for one object, with pull-to-refresh, load-more, an optional
 * timed auto-refresh and replying to a comment. Every load goes through getListData, which reads
 * the shared page counter; its callback decides from page whether to rebuild the list or append to
 * it. The callback also decides whether to roll the counter back after a failure. Arguments must
 * be injected in onCreate before initView reads isEn. initView must create the reply dialog before
 * a long-press can open it. A successful reply refreshes the list from page 1.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.CommonResponse;
import com.fenmevik.chinabluenews.base.CommSwipeListFragment;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.oldstruct.adapter.CommentListAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.contract.CommomListContract;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.utils.datahandler.HandlerCommentBeanUtil;
import com.fenmevik.chinabluenews.utils.datahandler.LvReportUtils;
import com.fenmevik.userlibrary.comment.CommentUtil;
import com.fenmevik.userlibrary.comment.ListCommentBean;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.util.List;

import top.onecity.lxh.baselibrary.utils.ToastUtil;

/**
 * description：评论列表 Fragment
 */
public class CommentListFragment extends CommSwipeListFragment implements
        CommomListContract.View<ListCommentBean>, BaseRecycleQuickAdapter.OnItemClickListener<ListCommentBean.DataBean.ListBean> {
    /**
     * Ids filled from the "pub_id", "site_id" and "id" arguments; mObjectId selects which comments
     * are fetched and replied to.
     */
    String mPubId;
    String mSiteId;
    String mObjectId;

    boolean isEn;
    /**
     * Only the value "1" lets showEditComment open the reply dialog; injection overwrites this
     * default.
     */
    String mAllow_comment = "1";
    @BindView(R.id.loading_layout)
    public LoadingLayout mLoadingLayout;
    /**
     * When true, each page-1 load and each onResume schedules updateList to run REFRESH_TIME
     * later.
     */
    boolean AutoRefresh = false;
    /**
     * Applied to the swipe view in onViewCreated to allow or block pull-to-refresh.
     */
    boolean srlEnableRefresh = true;

    /**
     * 控制自动刷新时间
     */
    private long REFRESH_TIME = 30 * 1000;
    /**
     * True only for auto-refresh reloads, so showViewWithData restores the scroll position after
     * them.
     */
    private boolean RememberPosition = false;


    private CommentListAdapter adapter;
    /**
     * 1-based page sent with each request; it is raised before a load-more request and lowered
     * again by rollBackLoadMore on failure.
     */
    private int page = 1;
    private EditCommentDialog mEditCommentDialog;
    /**
     * Holds the list from the last non-empty page 1, extended by later pages; null until the first
     * one arrives.
     */
    private List<ListCommentBean.DataBean.ListBean> mDataList;

    //评论中被回复的评论
    private ListCommentBean.DataBean.ListBean mRelyCommentItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which reads isEn for the empty image and the dialog.
        ARouter.getInstance().inject(this);
        // A login event reloads from page 1; the observer is bound to this fragment's lifecycle.
        LiveEventBus.get("login_refresh_two_level", Object.class).observe(this, o -> {
            onRefresh();
        });
    }

    @Override
    public void doRefresh() {
        onRefresh();
    }

    @Override
    public void doLoadMore() {
        // A load-more never restores scroll position; the page is advanced before fetching, so a
        // failure must undo it.
        RememberPosition = false;
        page++;
        getListData();
    }

    @Override
    public void bindData() {
        // A list that already has rows is not reloaded. The retry button reloads page 1 directly.
        if (mDataList != null && mDataList.size() > 0) {
            return;
        }
        // The loading view may not be bound yet, so it is checked before use.
        if (mLoadingLayout != null) {
            mLoadingLayout.showLoading();
        }
        loadData();
    }


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);

        ButterKnife.bind(this, view);

        mLoadingLayout.setEmptyImage(isEn ? R.mipmap.theme_empty_comment_en : R.mipmap.theme_empty_comment);
        // Retry always reloads from page 1, even if the failure came from a load-more.
        mLoadingLayout.setOnRetryClickListener(v -> {
            mLoadingLayout.showLoading();
            loadData();
        });

        // Runs after injection, so the dialog is built with the correct isEn value.
        initCommentDialog();

        Utils.setGrayModel(view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The swipe view comes from the base class and may be absent.
        if (mPullToRefreshRecyclerView != null) {
            mPullToRefreshRecyclerView.setEnableRefresh(srlEnableRefresh);
        }
    }

    @Override
    public void retry() {
        loadData();
    }

    @Override
    public void setPresenter(Object presenter) {
    }

    @Override
    public void setList(ListCommentBean item) {
    }

    @Override
    public void setList(List<ListCommentBean> list) {
    }

    @Override
    public void showNoData() {

        // An empty first page shows the empty state and stops the refresh spinner.
        if (mLoadingLayout != null)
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
     * Reloads page 1 without the base-class refresh handling that onRefresh adds.
     */
    private void loadData() {
        RememberPosition = false;
        page = 1;
        getListData();
    }

    private void getListData() {

        // Anonymous users send an empty session id.
        String sessionId = "";
        if (NewsApplication.getUser_info() != null)
            sessionId = NewsApplication.getUser_info().getSessionId();
        // The page is sent as a string and mPubId is passed last; both outcomes come back through
        // the callback below.
        HandlerCommentBeanUtil.queryCommentListAndSkin(mObjectId, String.valueOf(page), sessionId, NewsApplication.getmUserID(), new HandlerCommentBeanUtil.CommentCallback() {
            @Override
            public void onSuccess(ListCommentBean item) {
                // The response can arrive after the fragment has left its activity, so stale
                // results are dropped.
                if (CommentListFragment.this.isDetached()) {
                    return;
                }
                if (getContext() == null)
                    return;

                try {
                    // Called first so the refresh indicator stops in every branch below.
                    onRefreshComplete();
                    // A null item means the request failed; onError routes here.
                    if (item == null) {
                        rollBackLoadMore();
                        showNoNetwork();
                        return;
                    }
                    // Any code other than "200" undoes a load-more and only shows a toast.
                    if (!("200".equals(item.getCode()))) {
                        rollBackLoadMore();
                        ToastUtil.showShort(getActivity(), "稍后再试");
                        return;
                    }

                    // Page 1 replaces the list; a later page is appended.
                    if (page == 1) {
                        if (item.getData().getList() == null || item.getData().getList().size() <= 0) {
                            showNoData();

                        } else {
                            showView();
                            showViewWithData(item);

                        }
                    } else {
                        // A non-empty later page is added to both the adapter and mDataList so
                        // they stay the same length.
                        if (item.getData().getList() != null && item.getData().getList().size() > 0) {

                            adapter.addMoreData(item.getData().getList());
                            mDataList.addAll(item.getData().getList());
                           notifyDataSetChanged(true, mDataList.size());

                        } else {
                            ToastUtils.show("已全部加载", getActivity());
                        }
                        mPullToRefreshRecyclerView.finishLoadMore();
                    }
                } catch (Exception e) {
                    // Exceptions such as a missing data object are handled by page: a load-more is
                    // undone with a toast, while a first page shows the error view.
                    if (page > 1) {
                        rollBackLoadMore();
                        ToastUtil.showShort(getActivity(), "稍后再试");
                    } else if (mLoadingLayout != null) {
                        showNoNetwork();
                    }
                }


            }

            @Override
            public void onError(String msg) {
                // Every error takes the null-item path in onSuccess.
                onSuccess(null);
            }
        }, mPubId);
    }

    /**
     * Builds a fresh adapter for a first page and, if enabled, schedules the next auto-refresh.
     */
    private void showViewWithData(ListCommentBean item) {
        //没挂上去 不更新界面
        if (!isVisible())
            return;
        if (page == 1) {
            // Clearing the adapter forces the branch below to build a new one for the new list.
            adapter = null;
        }

        if (item != null && item.getData().getList() != null && item.getData().getList().size() > 0) {
            mDataList = item.getData().getList();
        }

        if (adapter == null) {
            adapter = new CommentListAdapter(getActivity(), mDataList);
            adapter.setmSiteId(mSiteId);
            adapter.setmPubId(mPubId);
            adapter.setEn(isEn);

            adapter.setLongClickComment(new CommentListAdapter.LongClickComment() {
                @Override
                public void onReplayComment(View view, ListCommentBean.DataBean.ListBean bean) {
                    // The reply target is kept until handlerCommentResponse clears it after the
                    // send.
                    mRelyCommentItem = bean;
                    showEditComment();
                }

                @Override
                public void onShowMoreComment(ListCommentBean.DataBean.ListBean bean) {

                }

                @Override
                public void onUserPullBlackSuccess() {
                    // After blocking a user the list is reloaded, presumably to drop that user's
                    // comments.
                    onRefresh();
                }
            });

            adapter.setDeleteComment(new CommentListAdapter.DeleteComment() {
                @Override
                public void onDeleteComment(ListCommentBean.DataBean.ListBean bean) {

                }
            });
            setAdapter(adapter);
        } else {
            adapter.addMoreData(mDataList);
           notifyDataSetChanged(true, mDataList.size());
        }
        // Only auto-refresh reloads set RememberPosition.
        if (RememberPosition)
            scrollToPosition();
        if (AutoRefresh) {
            // Removing first keeps at most one pending update; for example, each visible page-1
            // load queues the next reload 30 s later, forming a loop.
            autoFreshHandler.removeCallbacks(updateList);
            autoFreshHandler.postDelayed(updateList, REFRESH_TIME);
        }
    }

    public int getCurrentPage() {
        return page;
    }

    /**
     * Only a load-more page is undone: for example, a failure on page 3 sets page back to 2, so
     * the next load-more asks for page 3 again.
     */
    private void rollBackLoadMore() {
        if (page > 1) {
            page--;
            if (mPullToRefreshRecyclerView != null)
                mPullToRefreshRecyclerView.finishLoadMore();
        }
    }

    /**
     * When the fragment is hidden this does nothing, and the loop stays stopped until onResume
     * queues the task again.
     */
    Runnable updateList = () -> {
        if (isVisible()) {
            onRefreshWithPosition();
        }
    };

    /**
     * Created with the default constructor, so it posts to the Looper of the thread that creates
     * the fragment.
     */
    private Handler autoFreshHandler = new Handler();

    /**
     * Same as onRefresh, except that the scroll position is kept afterwards.
     */
    public void onRefreshWithPosition() {
        super.onRefresh();
        RememberPosition = true;
        page = 1;
        //自动刷新
        getListData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        RememberPosition = false;
        page = 1;
        getListData();
    }

    @Override
    public void showView() {
        mLoadingLayout.showContent();
        onRefreshComplete();
    }

    @Override
    public void onItemClick(View v, int position, ListCommentBean.DataBean.ListBean item) {

    }

    /**
     * Returning to the foreground restarts the auto-refresh timer with a full REFRESH_TIME delay.
     */
    @Override
    public void onResume() {
        super.onResume();
        setUserVisibleHint(true);
        if (AutoRefresh && autoFreshHandler != null) {
            autoFreshHandler.removeCallbacks(updateList);
            autoFreshHandler.postDelayed(updateList, REFRESH_TIME);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        setUserVisibleHint(false);
        // A pending auto-refresh is cancelled while paused.
        if (autoFreshHandler != null) {
            autoFreshHandler.removeCallbacks(updateList);
        }
    }

    @Override
    public void addToList(ListCommentBean item) {

    }

    private void showEditComment() {
        if (!TextUtils.equals("1",mAllow_comment)){
            ToastUtils.show("当前稿件禁止评论",NewsApplication.getAppContext());
            return;
        }
        // The input gets focus at once, and the soft keyboard is requested 100 ms after the dialog
        // is shown.
        mEditCommentDialog.show();
        mEditCommentDialog.getEtContent().requestFocus();
        mEditCommentDialog.getEtContent().postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mEditCommentDialog.getEtContent(), InputMethodManager.SHOW_FORCED);
        }, 100L);
    }

    private void initCommentDialog() {
        // Uses getActivity(), so it must run while attached; the emoji keyboard is set up only
        // when mBaseActivity exists.
        mEditCommentDialog = new EditCommentDialog(getActivity(), R.style.CustomDialogNew, isEn);

        if (mBaseActivity != null)
            mEditCommentDialog.initEmotionKeyboard(mBaseActivity);

        // Empty text is rejected with a toast. This path reads getUser_info() without a null
        // check, so sending expects a logged-in user. A null mRelyCommentItem posts a top-level
        // comment.
        mEditCommentDialog.setSendListener(() -> {
            if (TextUtils.isEmpty(mEditCommentDialog.getContent())) {

                ToastUtil.showLong(getContext(), "请输入内容");
                return;
            }
            // 评论
            CommentUtil.handlerPublishComment(mRelyCommentItem, mEditCommentDialog.getContent(), mObjectId,
                    NewsApplication.getmUserID(),
                    NewsApplication.getUser_info().getSessionId(),
                    NewsApplication.getUUID(),
                    (response, s) -> {
                        // The reply target is read when the response arrives, not when send was
                        // pressed.
                        handlerCommentResponse(response, mRelyCommentItem);
                    });
        });

    }

    /**
     * The response toast always appears; only code "200" reports, closes the dialog and reloads.
     * The reply target is cleared on any outcome.
     */
    private void handlerCommentResponse(Response<String> response, ListCommentBean.DataBean.ListBean item) {
        CommonResponse.showToast(getContext(), response, isEn, mObjectId);
        String responseCode = CommonResponse.getResponseCode(response, mObjectId);
        if ("200".equals(responseCode)) {
            // Reads the dialog text before clearContent below empties it.
            LvReportUtils.reportEasyComment(mPubId, mEditCommentDialog.getContent(), null, item == null ? null : item.getUserId(), item == null ? null : item.getId(), CommonResponse.getResponseAddMsgSn(response));

            mEditCommentDialog.dismiss();
            mEditCommentDialog.clearContent();
            doRefresh();
        }
        mRelyCommentItem = null;
    }

    public String getObjectId() {
        return mObjectId;
    }

    /**
     * Returns the field itself, which is null until a non-empty first page loads.
     */
    public List<ListCommentBean.DataBean.ListBean> getmDataList() {
        return mDataList;
    }

    /**
     * Adds the given space to the right, bottom and top of every item but not the left; for
     * example, a space of 8 adds 8 px on those three sides.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.right = space;
            outRect.bottom = space;
            outRect.top = space;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_comment_list;
    }
}
