/*
 * Shows the comments of one item, identified by the "id" in the launch bundle, in pages of 10 with
 * pull-to-refresh and load-more. The user can delete their own comments or reply to any comment.
 * Tapping a row the current user owns opens a bottom sheet whose confirm button deletes the
 * comment stored in commentId. Tapping a row's child view opens an input dialog whose text is
 * posted as a reply to replyId. Delete, post and reply successes all reload from page 1, and
 * refreshState with pageNum decides whether a list response replaces or extends the list the
 * adapter was built on.
 */
package com.soldemex.trafficsound.ui.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.DeleteRequest;
import cn.com.zenvifen.network.model.request.HostDymaicCommentDetailRequest;
import cn.com.zenvifen.network.model.request.SubCommentRequest;
import cn.com.zenvifen.network.model.response.HostDymaicCommentDetailResponse;
import cn.com.zenvifen.network.model.response.PostCommentResponse;
import cn.com.zenvifen.network.model.response.SubCommentResponse;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tool.ToastSameIosUtil;
import com.soldemex.trafficsound.ui.common.listener.PostCommentListener;
import com.soldemex.trafficsound.ui.login.LoginActivity;
import com.soldemex.trafficsound.ui.mine.listener.GetHostDymaicCommentDetailListener;
import com.soldemex.trafficsound.ui.mine.listener.SubCommentListener;
import com.soldemex.trafficsound.ui.mine.presenter.GetHostDymaicCommentDetailPresenter;
import com.soldemex.trafficsound.ui.mine.presenter.SubCommentPresenter;
import com.soldemex.trafficsound.ui.offcial.adapter.OfficialCommentAdapter;
import com.soldemex.trafficsound.ui.offcial.listener.DeleteCommentListener;
import com.soldemex.trafficsound.ui.offcial.presenter.DeleteCommentPresenter;
import com.soldemex.trafficsound.widget.dialog.KeyMapDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论详情
 */
public class CommentDetailActivity extends MutualBaseActivity implements GetHostDymaicCommentDetailListener, DeleteCommentListener, PostCommentListener, View.OnClickListener, SubCommentListener {
    @BindView(R.id.comment_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * Id of the item whose comments are shown; it stays 0 if the launch intent has no bundle, and
     * it is used both as the list's objectId and in replies.
     */
    private int dynamicId;
    private OfficialCommentAdapter officialCommentAdapter;
    private int pageNum = 1;
    private int refreshState = 1;
    /**
     * The adapter is constructed on this list, so rows change by editing the list and calling
     * notifyDataSetChanged.
     */
    private final List<HostDymaicCommentDetailResponse.DataBean.CommentBean> list = new ArrayList<>();
    private GetHostDymaicCommentDetailPresenter getHostDymaicCommentDetailPresenter;
    private SubCommentPresenter subCommentPresenter;
    private DeleteCommentPresenter deleteCommentPresenter;

    public static void openActivity(Context context, Bundle bundle) {
        // The bundle is nested under the key "bundle"; getBundle reads the item id from its "id"
        // entry.
        context.startActivity(new Intent(context, CommentDetailActivity.class).putExtra("bundle", bundle));
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_comment_detail);
        // Defaults to -1 when the launcher passed no requestCode extra.
        requestCode = getIntent().getIntExtra("requestCode", -1);
        unbinder = ButterKnife.bind(this);
        initRecycler();
        initRefreshLayout();
        // getBundle sets dynamicId, which getComment sends, so it has to run before the first list
        // request.
        getBundle();
    }

    private int requestCode;

    @Override
    protected void onDestroy() {
        // The stored requestCode is reported as the result code, e.g. -1 when none was given.
        setResult(requestCode);
        super.onDestroy();
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page is appended; success resets refreshState to 1, and failure steps
                // pageNum back.
                refreshState = 2;
                pageNum++;
                getComment();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshState = 1;
                pageNum = 1;
                getComment();
            }
        });
    }

    private TextView commit;
    private TextView cancel;
    private Dialog dialog;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit:
                // 删除评论
                DeleteRequest deleteRequest = new DeleteRequest();
                // commentId holds whichever row was tapped last before the sheet opened.
                deleteRequest.setObject_id(commentId);
                deleteRequest.setUserId(AppUserInfoManager.getInstance().getUserId());
                deleteCommentPresenter.deleteComment(deleteRequest);
                break;
            case R.id.btn_cancel:
                break;
        }
        // Both buttons, and any other view routed here, close the sheet.
        dialog.dismiss();
    }

    @OnClick({R.id.rl_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    private KeyMapDialog commentDialog;

    private void showSecondComment() {
        // The callback posts the typed text as a reply and then closes the input dialog.
        commentDialog = new KeyMapDialog(false,
                "",
                (c, is) -> {
                    publishSecondComment(c);
                    commentDialog.dismiss();
                });
        commentDialog.show(getSupportFragmentManager(), "");
    }

    private void publishSecondComment(String c) {
        SubCommentRequest request = new SubCommentRequest();
        request.setFlag(2);
        request.setUserId(AppUserInfoManager.getInstance().getUserId());
        request.setObjectType(3);
        request.setContent(c);
        // objectId and commentId both carry the item id; parentId is the comment being replied to.
        request.setObjectId(dynamicId);
        request.setCommentId(dynamicId);
        request.setParentId(replyId);
        subCommentPresenter.subComment(request);
    }

    private void initRecycler() {
        officialCommentAdapter = new OfficialCommentAdapter(list);
        recyclerView.setAdapter(officialCommentAdapter);
        officialCommentAdapter.setOnItemClickListener((adapter, view, position) -> {
            // This is recorded before the ownership check, so commentId follows the most recent
            // tap even on rows the user does not own.
            commentId = list.get(position).getId();
            // The delete sheet opens only when the comment's author matches the logged-in user;
            // parseInt throws if the stored user id is not numeric.
            if (list.get(position).getUserId() == Integer.parseInt(AppUserInfoManager.getInstance().getUserId())) {
                // The sheet is built once and reused; later taps only show it again, with
                // commentId already updated.
                if (dialog == null) {
                    dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
                    View inflate = LayoutInflater.from(this).inflate(R.layout.my_dialog_comment, null);
                    commit = (TextView) inflate.findViewById(R.id.commit);
                    cancel = (TextView) inflate.findViewById(R.id.btn_cancel);
                    commit.setOnClickListener(this);
                    cancel.setOnClickListener(this);
                    dialog.setContentView(inflate);
                    Window dialogWindow = dialog.getWindow();
                    // Anchored to the bottom and lifted by a y offset of 20 pixels.
                    dialogWindow.setGravity(Gravity.BOTTOM);
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    lp.y = 20;
                    dialogWindow.setAttributes(lp);
                    dialog.show();
                } else {
                    dialog.show();
                }
            }

        });

        officialCommentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Replying needs a login; otherwise the login screen opens and no reply dialog is
            // shown.
            if (AppUserInfoManager.getInstance().haveLogin()) {
                replyId = list.get(position).getId();
                showSecondComment();
            } else {
                LoginActivity.openActivity(this, "");
            }
        });
    }

    private int commentId;
    private int replyId;


    @Override
    protected void initVariables() {
        super.initVariables();
        subCommentPresenter = new SubCommentPresenter(this);
        deleteCommentPresenter = new DeleteCommentPresenter(this);
        getHostDymaicCommentDetailPresenter = new GetHostDymaicCommentDetailPresenter(this);
    }

    /**
     * Returns early, leaving dynamicId at 0, when there is no intent or no nested bundle.
     */
    private void getBundle() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle == null) {
            return;
        }

        dynamicId = bundle.getInt("id");
    }

    @Override
    protected void loadData() {
        super.loadData();
        getComment();
    }

    private void getComment() {
        HostDymaicCommentDetailRequest officialCommentRequest = new HostDymaicCommentDetailRequest();
        officialCommentRequest.setCurrPage(pageNum);
        // 10 comments per page; the response's totalPage decides whether load-more stays on.
        officialCommentRequest.setPageSize(10);
        officialCommentRequest.setObjectId(dynamicId);
        officialCommentRequest.setUserId(AppUserInfoManager.getInstance().getUserId());
        officialCommentRequest.setObjectType(3);
        officialCommentRequest.setSoftType(1);
        getHostDymaicCommentDetailPresenter.getHostDymaicCommentDetail(officialCommentRequest);
    }

    @Override
    public void basicFailure(String s) {
        // Any failure while refreshState is 2, including a failed delete or reply, steps the page
        // back and returns to replace mode; e.g. pageNum 4 becomes 3.
        if (refreshState == 2) {
            pageNum--;
            refreshState = 1;
        }
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }


    @Override
    public void getHostDymaicCommentDetailSuccess(HostDymaicCommentDetailResponse response) {
        // Each branch stops only the indicator it belongs to.
        switch (refreshState) {
            case 1:
                refreshLayout.finishRefresh();
                list.clear();
                list.addAll(response.getData().getComment());
                officialCommentAdapter.notifyDataSetChanged();
                break;
            case 2:
                refreshLayout.finishLoadMore();
                list.addAll(response.getData().getComment());
                officialCommentAdapter.notifyDataSetChanged();
                // Back to replace mode, so a later reload from page 1 replaces the rows.
                refreshState = 1;
        }

        // Compares the page just loaded with the server's page count: at pageNum 3 of totalPage 3
        // load-more turns off, and at 2 of 3 it stays on.
        refreshLayout.setEnableLoadMore(pageNum < response.getData().getTotalPage());
    }

    @Override
    public void deleteCommentSuccess() {
        showToast("删除成功");
        // This reloads from page 1 and replaces the list.
        refreshState = 1;
        pageNum = 1;
        getComment();
        // This redraws the current rows at once; the reloaded page arrives later and is drawn
        // again in getHostDymaicCommentDetailSuccess.
        officialCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void postCommentSuccess(PostCommentResponse response) {
        // A non-zero score is shown as a points toast before the result message.
        if (response.getData().getScore().getScore() != 0) {
            com.soldemex.trafficsound.tool.ToastSameIosUtil.show(this, "积分+" + response.getData().getScore().getScore(), true);
        }
        showToast(response.getResult());
        // As after a delete or a reply, a new comment triggers a full reload from page 1.
        refreshState = 1;
        pageNum = 1;
        getComment();
        officialCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void subCommentSuccess(SubCommentResponse response) {
        showToast(response.getResult());
        // After a reply is posted, the comments are requested again from page 1.
        refreshState = 1;
        pageNum = 1;
        getComment();
        officialCommentAdapter.notifyDataSetChanged();
    }
}
