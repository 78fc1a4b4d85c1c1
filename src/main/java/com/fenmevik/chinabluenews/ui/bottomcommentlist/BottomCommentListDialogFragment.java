/*
 * Shows first-level comments for one article in a bottom sheet and lets the user post or reply.
 * Pages come from HandlerCommentBeanUtil using pageNo, which is shared by load-more, retry, login
 * refresh, user blocking and posting. Page 1 replaces the adapter data and later pages append to
 * it. Posting goes through EditCommentDialog: mRelyCommentItem holds the reply target, is set by a
 * long-press reply, and is cleared for a top-level comment and after each response. param is read
 * without a null check in getPeekHeight and onViewCreated, so it must be set before the sheet is
 * shown.
 */
package com.fenmevik.chinabluenews.ui.bottomcommentlist;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmevik.chinabluenews.CommonResponse;
import com.fenmevik.chinabluenews.base.BaseBottomSheetDialogFragment;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.oldstruct.adapter.CommentListAdapter;
import com.fenmevik.chinabluenews.oldstruct.view.EditCommentDialog;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.ui.SkinAvatarView;
import com.fenmevik.chinabluenews.utils.datahandler.CommentReportParam;
import com.fenmevik.chinabluenews.utils.datahandler.HandlerCommentBeanUtil;
import com.fenmevik.chinabluenews.utils.datahandler.LvReportUtils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.userlibrary.comment.CommentRequest;
import com.fenmevik.userlibrary.comment.CommentUtil;
import com.fenmevik.userlibrary.comment.ListCommentBean;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;

import top.onecity.lxh.baselibrary.utils.ToastUtil;

/**
 * 一级评论列表
 */
public class BottomCommentListDialogFragment extends BaseBottomSheetDialogFragment {
  @BindView(R.id.titleId)
  TextView           title;
  @BindView(R.id.recycleviewId)
  RecyclerView       recyclerView;
  @BindView(R.id.refreshlayoutId)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.user_avatorId)
  SkinAvatarView     avator;
  @BindView(R.id.show_comment_count)
  View               commentCountView;
  @BindView(R.id.loadingId)
  LoadingLayout      loadingLayout;
  @BindView(R.id.edit_comment_containerId)
  View               editCommentContainerView;
  private ListCommentBean.DataBean.ListBean mRelyCommentItem;
  private EditCommentDialog mEditCommentDialog;
  private CommentListAdapter adapter;
  /**
   * One-based page number; resetting it to 1 makes the next result replace the list instead of
   * appending.
   */
  int                pageNo = 1;

  @Override
  public int getLayout() {
    return R.layout.dialogfragment_comment_list;
  }

  BottomCommentListParam param;

  @Override
  public int getPeekHeight() {
    // Leaves param's top offset uncovered: a screen of 2000px with an offset of 300 gives a peek
    // height of 1700.
    return ScreenNewUtils.getScreenHeight(getContext()) - param.getTopOffset();
  }

  @Override
  public void onViewCreated(View view) {
    // A login event reloads page 1 so the list matches the new session; it is skipped once the
    // fragment is detached.
    LiveEventBus.get("login_refresh_two_level", Object.class).observe(this, o -> {
      if (getActivity() == null || getContext() == null || !isAdded()) {
        return;
      }
      pageNo = 1;
      loadComment();
    });
    pageNo = 1;
    // Only this source string changes the title.
    if ("PopularShowFragment".equals(param.getSource())) {
      title.setText("名嘴会客间");
    }


    avator.loadImageForYourSelf(true);
    initCommentDialog();

    loadingLayout.setEmptyImage(R.mipmap.theme_empty_comment);
    commentCountView.setVisibility(View.GONE);
    editCommentContainerView.setPadding(0, 0, DisplayUtil.dip2px(getContext(), 12), 0);
    // Pull-to-refresh is off, so only load-more advances pageNo.
    refreshLayout.setEnableRefresh(false);
    refreshLayout.setOnLoadMoreListener(refreshlayout -> {
      pageNo++;
      loadComment();
    });

    // Retry always starts again from page 1.
    loadingLayout.setOnRetryClickListener(v -> {
      loadingLayout.showLoading();
      pageNo = 1;
      loadComment();
    });

    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(adapter = new CommentListAdapter(getContext(), new ArrayList<>()));

    adapter.setmSource(param.getSource());
    adapter.setmPubId(param.getPubId());
    adapter.setEn(param.getIsEn());
    adapter.setFamousMouthUserId(param.getFamousMouthUserId());

    // Deletion is only forwarded to the outer listener if one is set; the list itself is not
    // changed here.
    adapter.setDeleteComment(item -> {
      if(mDeleteComment != null){
        mDeleteComment.onDelete(item);
      }
    });

    adapter.setLongClickComment(new CommentListAdapter.LongClickComment() {
      @Override
      public void onReplayComment(View view, ListCommentBean.DataBean.ListBean item) {
        mRelyCommentItem = item;
        showEditComment();
      }

      @Override
      public void onUserPullBlackSuccess() {
        // After blocking a user, the list reloads from page 1.
        pageNo = 1;
        loadComment();
      }

      @Override
      public void onShowMoreComment(ListCommentBean.DataBean.ListBean item) {

      }
    });

    // Posted so the first load and loading state begin after the layout is attached.
    loadingLayout.post(() -> {
      loadingLayout.showLoading();
      loadComment();
    });
  }


  public void loadComment() {
    // Stays empty when no user is logged in.
    String sessionId = "";
    if (NewsApplication.getUser_info() != null) {
      sessionId = NewsApplication.getUser_info().getSessionId();
    }

    // Without param nothing is requested and no loading state changes.
    if(param == null){
      return;
    }

    // 设置全局缓存评论id、文章id、新闻类型
    CommentRequest.setCommentJson(param.getCommentUuid(), NewsApplication.getUUID(), NewsApplication.getSname(), param.getPubId(),param.getNewsType() + "", param.getTitle());

    // Passes 0 when showOnCheckContent is set and 1 otherwise, with pubId as the last argument.
    HandlerCommentBeanUtil.queryCommentListAndSkin(null, param.getCommentUuid(), pageNo + "", sessionId, NewsApplication.getmUserID(),
        param.isShowOnCheckContent() ? 0 : 1, new HandlerCommentBeanUtil.CommentCallback() {
          @Override
          public void onSuccess(ListCommentBean bean) {
            // A null loadingLayout means the views are already released, so the result is dropped.
            if (loadingLayout == null) {
              return;
            }
            if (getContext() instanceof Activity) {
              if (((Activity) getContext()).isDestroyed()) {
                return;
              }
            }
            if (getContext() == null) {
              return;
            }

            // Any exception while updating the views is swallowed.
            try {
              refreshLayout.finishLoadMore();
              loadingLayout.showContent();
              setCommentView(bean);
            } catch (Exception exception) {
            }

          }

          @Override
          public void onError(String e) {
            if (loadingLayout == null) {
              return;
            }

            if (getContext() instanceof Activity) {
              if (((Activity) getContext()).isDestroyed()) {
                return;
              }
            }
            if (getContext() == null) {
              return;
            }

            loadingLayout.showContent();
            refreshLayout.finishLoadMore();
            // A failure on a later page stops the load-more indicator and steps the page back so
            // it is requested again. Only page 1 switches to the error screen.
            if (pageNo == 1) {
              // Page 1 fails to the error screen, whose retry restarts from page 1.
              loadingLayout.showError();
            } else {
              pageNo--;
            }
          }
        }, param.getPubId());
  }

  /**
   * Rows are applied only when the list is non-empty and the code is "200"; a non-empty list with
   * another code changes nothing. An empty list on page 1 shows the empty state, and on a later
   * page shows an all-loaded toast.
   */
  public void setCommentView(ListCommentBean bean) {
    try {
      if (null != bean && null != bean.getData() && null != bean.getData().getList()
          && bean.getData().getList().size() != 0) {
        if (TextUtils.equals("200", bean.getCode())) {
          // 成功
          if (pageNo == 1) {
            // Clearing before adding replaces the whole list for page 1.
            adapter.getmData().clear();
            adapter.addAll(bean.getData().getList());
            adapter.notifyDataSetChanged();
          } else {
            // addMoreData reports the appended rows as inserted itself.
            adapter.addMoreData(bean.getData().getList());
          }
        }
      } else {
        if (pageNo == 1) {
          loadingLayout.showEmpty();
        } else {
          ToastUtils.show("已全部加载", getActivity());
        }
      }
    } catch (Exception e) {
    }
  }

  /**
   * Builds the single edit dialog reused for every post. Empty content only shows a toast;
   * otherwise the comment is published as a reply to mRelyCommentItem, or as top-level when that
   * is null.
   */
  private void initCommentDialog() {
    mEditCommentDialog = new EditCommentDialog(
        getContext(),
        R.style.CustomDialogNew,
        param.getIsEn());
    if (getContext() instanceof Activity) {
      mEditCommentDialog.initEmotionKeyboard((Activity) getContext());
    }
    //提交评论的回调
    mEditCommentDialog.setSendListener(() -> {
      if (TextUtils.isEmpty(mEditCommentDialog.getContent())) {
        ToastUtil.showLong(getContext(), "请输入内容");
        return;
      }
      CommentUtil.handlerPublishComment(
          mRelyCommentItem,
          mEditCommentDialog.getContent(),
          param.getCommentUuid(),
          NewsApplication.getmUserID(),
          NewsApplication.getUser_info().getSessionId(),
          NewsApplication.getUUID(),
          (response, addCommentBeanHuaWei) -> {
            // Reads mRelyCommentItem when the response arrives, not when sending started.
            handlerCommentResponse(response, mRelyCommentItem);
          }
      );
    });
  }

  /**
   * Shows a toast for every response. On code "200" it reports the comment, reloads page 1 and
   * notifies mSendComment; in every case it closes the editor and clears the reply target.
   */
  private void handlerCommentResponse(Response<String> response, ListCommentBean.DataBean.ListBean replyUser) {
    CommonResponse.showToast(getContext(), response, param.getIsEn(), param.getCommentUuid());
    String responseCode = CommonResponse.getResponseCode(response, param.getCommentUuid());
    if ("200".equals(responseCode)) {
      final CommentReportParam param;

      // For a top-level comment the reply user id and comment id are null.
      param = new CommentReportParam(this.param.getPubId(), this.param.getChannelId(), null, this.param.getTitle(), null, this.param.getNewsType(), this.param.getThumbnail(), mEditCommentDialog.getContent(), this.param.getSiteId(), this.param.getCommentUuid(), replyUser != null ? replyUser.getUserId() : null, null, replyUser != null ? replyUser.getId() : null, true, CommonResponse.getResponseAddMsgSn(response));


      LvReportUtils.reportComment(param);

      // 刷新评论
      pageNo = 1;
      loadComment();

      if (mSendComment != null) {
        mSendComment.onSend();
      }

      // Cleared only after the report has read the content from the editor.
      mEditCommentDialog.clearContent();
    }
    mEditCommentDialog.dismiss();
    // 重置回复评论的对象
    mRelyCommentItem = null;
  }

  private void showEditComment() {
    mEditCommentDialog.show();
    mEditCommentDialog.getEtContent().requestFocus();
    // After a 100ms delay, forces the soft keyboard open for the focused input.
    mEditCommentDialog.getEtContent().postDelayed(() -> {
      InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.showSoftInput(mEditCommentDialog.getEtContent(), InputMethodManager.SHOW_FORCED);
    }, 100);

  }

  @OnClick({R.id.closeId, R.id.go_edit_comment})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.closeId:
        dismiss();
        break;
      case R.id.go_edit_comment:
        // 反馈一级评论，需要重置变量
        mRelyCommentItem = null;
        showEditComment();
        break;
    }
  }

  /**
   * Optional outer callbacks; each one is called only when set.
   */
  OnSendComment mSendComment;

  public void setOnSendComment(OnSendComment onSendComment) {
    mSendComment = onSendComment;
  }

  OnDeleteComment mDeleteComment;
  public void setOnDeleteComment(OnDeleteComment onDeleteComment){
    mDeleteComment = onDeleteComment;
  }
}
