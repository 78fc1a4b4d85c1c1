/*
 * Shows a snapshot detail as a list whose data comes from SnapShotDetailListPresenter, and handles
 * the comment flow around it. initView builds the presenter and the comment dialog, loadData asks
 * the presenter to refresh, and afterGetData records a click, wires the adapter's block-user and
 * reply callbacks and schedules a delayed user action. Replies go through the dialog: a long-press
 * stores the target comment, the send button publishes it, and handlerCommentResponse reports,
 * refreshes comments and clears the target. showContent attaches a video controller to the
 * RecyclerView, and onInvisible detaches the video and cancels the pending action through isFront.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.detail.list;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.CommonResponse;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.BlueAppCommonListFragment;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.interaction.snapshot.detail.activity.SnapShotDetailController;
import com.fenmevik.chinabluenews.oldstruct.adapter.CommentListAdapter;
import com.fenmevik.chinabluenews.oldstruct.contract.CommentListExtraContract;
import com.fenmevik.chinabluenews.oldstruct.datamodel.PostCommentResult;
import com.fenmevik.chinabluenews.oldstruct.view.EditCommentDialog;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.OnUserPullBlack;
import com.fenmevik.chinabluenews.user.IntegralAddCallback;
import com.fenmevik.chinabluenews.utils.datahandler.LvReportUtils;
import com.fenmevik.userlibrary.UserUtils;
import com.fenmevik.userlibrary.comment.CommentUtil;
import com.fenmevik.userlibrary.comment.ListCommentBean;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;

import skin.support.widget.SkinCompatRelativeLayout;

import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class SnapShotDetailListFragment extends BlueAppCommonListFragment<SnapShotDetailListPresenter>
        implements SnapShotDetailListContract.View, CommentListExtraContract.View {

    public String mId;
    public String mUserId;
    public String name;
    /**
     * Parsed with Integer.parseInt in afterGetData, so it must hold a decimal integer by then or a
     * NumberFormatException is thrown.
     */
    public String type;

    public SnapShotDetailController snapShotDetailController;
    protected BaseActivity mBaseActivity;

    private SnapShotDetailListPresenter mPresenter;

    private EditCommentDialog mEditCommentDialog;
    /**
     * Comment being replied to; null means the next send is not a reply, and
     * handlerCommentResponse resets it after each send.
     */
    private ListCommentBean.DataBean.ListBean mRelyCommentItem;
    private onGetDataListener listener;

    public String mPubId;
    /**
     * Set in afterGetData and cleared in onInvisible; the delayed action scheduled there runs only
     * if this is still true after 8 seconds.
     */
    private boolean isFront = false;
    public String title;

    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
        super.initView();
        mPresenter = new SnapShotDetailListPresenter(this);
        setPresenter(mPresenter);
        // Pull-to-refresh is turned off, so reloads come from loadData, refresh and the presenter
        // calls instead.
        mPullToRefreshRecyclerView.setEnableRefresh(false);
        // The dialog is built with getActivity(), so this must run while the fragment is attached.
        initCommentDialog();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SkinCompatRelativeLayout layout = view.findViewById(R.id.blue_fragment_category_rootId);
        layout.setBackgroundResource(R.color.theme_white_with_1d1e20);
    }

    @Override
    protected void loadData() {
        super.loadData();
        mPresenter.onRefresh();
    }

    @Override
    public void showContent() {
        super.showContent();
        // The activity and controller are created only once, on the first showContent while the
        // activity is alive; the cast requires the host to be a BaseActivity.
        if (mBaseActivity == null && getActivity() != null && !getActivity().isFinishing()) {

            mBaseActivity = ((BaseActivity) getActivity());
            snapShotDetailController = new SnapShotDetailController(getContext(), mBaseActivity.getVideoStatusListen());
            mPresenter.setIVideoStatusChange(snapShotDetailController);

        }
        if (mRecyclerView != null && snapShotDetailController != null) {
            // Removing before adding keeps the controller registered once even though showContent
            // can run many times.
            mRecyclerView.removeOnChildAttachStateChangeListener(snapShotDetailController);
            mRecyclerView.addOnChildAttachStateChangeListener(snapShotDetailController);
            snapShotDetailController.setRecyclerView(mRecyclerView);
        }
    }

    @Override
    protected View getChildContentView() {
        return null;
    }

    public void refresh() {
        if (mRecyclerView != null)
            autoRefresh();
    }

    @Override
    public void setPresenter(Object o) {

    }


    @Override
    public void noComments() {

    }

    @Override
    public void addPraiseView(String arg0) {

    }

    @Override
    protected void onInvisible() {
        // Leaving the screen detaches the presenter view and the list player, and clearing isFront
        // stops the 8-second action scheduled in afterGetData from firing.
        if (mPresenter != null)
            mPresenter.detachView();

        removeListPlay();

        isFront = false;
    }

    private void removeListPlay() {
        if (mBaseActivity != null) {
            mBaseActivity.getVideoStatusListen().detachFromList();
        }
    }

    @Override
    protected void scrollToUp() {
        super.scrollToUp();

    }

    @Override
    protected void scrollToDown() {
        super.scrollToDown();

    }


    public void refreshCommentList() {
        mPresenter.refreshCommentList();
    }

    public void setListener(onGetDataListener listener) {
        this.listener = listener;
    }

    public interface onGetDataListener {
        void setCommentView(SnapShotDetailBean bean);
    }

    @Override
    public void afterGetData(SnapShotDetailBean bean) {
        // Each delivered result records a click for the post's id, channel and site before the
        // listener updates the comment view.
        CztvHttpRequest.addClickCount(bean.getData().getPubId(), Integer.parseInt(type), bean.getData().getNewsChannelId(), bean.getData().getSiteId());
        if (listener != null)
            listener.setCommentView(bean);
        if (mPresenter.getSnapShotDetailAdapter() != null) {
            // Blocking the author returns RESULT_OK to the calling activity and closes it, but
            // only while the fragment is still attached.
            mPresenter.getSnapShotDetailAdapter().setOnUserPullBlack(new OnUserPullBlack() {
                @Override
                public void onPullBlack() {
                    if (isAdded() && getActivity() != null) {
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                }
            });

            mPresenter.getSnapShotDetailAdapter().setLongClick(new CommentListAdapter.LongClickComment() {
                @Override
                public void onReplayComment(View commentLayout, ListCommentBean.DataBean.ListBean item) {
                    // The reply target is stored before the dialog opens, so the send handler
                    // publishes the text as a reply to this item.
                    mRelyCommentItem = item;
                    showEditComment();
                }

                @Override
                public void onUserPullBlackSuccess() {
                    if (isAdded() && getActivity() != null) {
                        doRefresh();
                    }
                }

                @Override
                public void onShowMoreComment(ListCommentBean.DataBean.ListBean listBean) {

                }
            });
            isFront = true;
            if (mRecyclerView != null) {
                // Example: data arrives at time 0 and the user leaves at 5 s, so isFront is false
                // at 8 s and doAction is skipped; if they stay and are logged in, doAction(2, ...)
                // runs once for this load.
                mRecyclerView.postDelayed(() -> {
                    if (isFront) {
                        if (NewsApplication.getUser_info() != null) {
                            if (bean != null && bean.getData() != null) {
                                UserUtils.doAction(2, NewsApplication.getUser_info().getSessionId(), bean.getData().getCommentUuid(), new IntegralAddCallback(2));
                            }
                        }
                    }
                }, 8000);
            }
        }
    }

    @Override
    public void PostCommentView(PostCommentResult postCommentResult) {
        Toast.makeText(getActivity(), postCommentResult.getResultMsg(), Toast.LENGTH_SHORT).show();
        // Only result code "1" counts as success; on any other code the toast shows the message
        // but the dialog and its text stay.
        if (postCommentResult.getResultCode().equals("1")) {
            mEditCommentDialog.dismiss();
            mEditCommentDialog.clearContent();
            refreshCommentList();
        }
    }

    private void showEditComment() {
        mEditCommentDialog.show();
        mEditCommentDialog.getEtContent().requestFocus();

        // The keyboard request waits 100 ms so it comes after the dialog is shown and its field
        // has focus.
        mEditCommentDialog.getEtContent().postDelayed(() -> {

            InputMethodManager inputMethodManager =
                    (InputMethodManager) getActivity().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(mEditCommentDialog.getEtContent(),
                    InputMethodManager.SHOW_FORCED);
        }, 100);
    }

    private void initCommentDialog() {

        mEditCommentDialog = new EditCommentDialog(getActivity(), R.style.CustomDialogNew);
        mEditCommentDialog.setSendListener(() -> {

            // Empty text is rejected with a toast and nothing is sent.
            if (TextUtils.isEmpty(mEditCommentDialog.getContent())) {
                ToastUtil.showShort(mEditCommentDialog.getContext(), "请输入内容");
                return;
            }

            // The callback lambda reads mRelyCommentItem when the response arrives, not when send
            // was pressed.
            CommentUtil.handlerPublishComment(mRelyCommentItem
                    , mEditCommentDialog.getContent(), mPresenter.getCommentId(),
                    NewsApplication.getmUserID(),
                    NewsApplication.getUser_info().getSessionId(),
                    NewsApplication.getUUID(),
                    (response, callType) -> handlerCommentResponse(response, mRelyCommentItem));
        });
    }

    private void handlerCommentResponse(Response<String> response, ListCommentBean.DataBean.ListBean listBean) {
        CommonResponse.showToast(getActivity(), response, false, mPresenter.getCommentId());
        if ("200".equals(CommonResponse.getResponseCode(response, mPresenter.getCommentId()))) {
            // The report reads the dialog text before clearContent wipes it; with no reply target
            // it names mUserId as the target user and passes no comment id.
            LvReportUtils.reportEasyComment(mPubId, mEditCommentDialog.getContent()
                    , "1",
                    listBean != null ? listBean.getUserId() : mUserId,
                    listBean != null ? listBean.getId() : null
                    , CommonResponse.getResponseAddMsgSn(response));
            mEditCommentDialog.clearContent();
            refreshCommentList();
        }
        // Dismissing and clearing the reply target happen on every response, so a failed send
        // still closes the dialog and the next send starts as a plain comment.
        mEditCommentDialog.dismiss();
        mRelyCommentItem = null;
    }


    @Override
    public void commentListLoadComplete(ListCommentBean listCommentBean) {
        // The count goes to a TextView in the host activity; for example "0" is set and hidden,
        // while "12" is set and shown.
        if (listCommentBean != null && listCommentBean.getData() != null) {
            if (getActivity() != null && getActivity().findViewById(R.id.show_comment) != null
                    && getActivity().findViewById(R.id.show_comment) instanceof TextView) {
                TextView textView = getActivity().findViewById(R.id.show_comment);
                textView.setText(listCommentBean.getData().getRealTotalCount());
                textView.setVisibility(
                        TextUtils.equals("0",
                                listCommentBean.getData().getRealTotalCount()) ?
                                View.INVISIBLE : View.VISIBLE);
            }
        }
    }
}
