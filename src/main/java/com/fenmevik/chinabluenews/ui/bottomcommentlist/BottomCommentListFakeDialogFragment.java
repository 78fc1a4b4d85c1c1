/*
 * Shows the comments of one item in a custom dialog fragment, a page at a time, and lets the user
 * post a comment or reply to one. onViewCreated runs initView, which sets up the adapter, the
 * load-more and retry listeners and the edit dialog, then posts the first loadComment. loadComment
 * asks HandlerCommentBeanUtil for page pageNo, and setCommentView either replaces the list (page
 * 1) or appends to it. pageNo is the shared state: load-more raises it, while retry, the login
 * event, blocking a user and a successful post reset it to 1. mRelyCommentItem carries the reply
 * target from showEditComment to handlerCommentResponse.
 */
package com.fenmevik.chinabluenews.ui.bottomcommentlist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmevik.chinabluenews.CommonResponse;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.oldstruct.adapter.CommentListAdapter;
import com.fenmevik.chinabluenews.oldstruct.view.EditCommentDialog;
import com.fenmevik.chinabluenews.ui.BaseCustomDialogFragment2;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class BottomCommentListFakeDialogFragment extends BaseCustomDialogFragment2 {

  @BindView(R.id.titleId)
  TextView title;

  @BindView(R.id.recycleviewId)
  RecyclerView recyclerView;

  @BindView(R.id.loadingId)
  LoadingLayout loadingLayout;

  @BindView(R.id.refreshlayoutId)
  SmartRefreshLayout refreshLayout;

  @BindView(R.id.show_comment_count)
  View commentCountView;

  @BindView(R.id.edit_comment_containerId)
  View editCommentContainerView;

  @BindView(R.id.user_avatorId)
  SkinAvatarView avator;

  @BindView(R.id.comment_thinkId)
  TextView mCommentThinkId;

  /**
   * Must be set before the view is created, because initView and initCommentDialog call its
   * getters without a null check.
   */
  BottomCommentListParam item;

  /**
   * 1-based number of the page last requested. Responses are read against its current value, so
   * callers change it before calling loadComment.
   */
  int pageNo = 1;
  private CommentListAdapter adapter;
  private EditCommentDialog mEditCommentDialog;
  private List<ListCommentBean.DataBean.ListBean> mDataList = new ArrayList<>();

  /**
   * Comment being replied to, or null for a top-level comment. It is set by a reply long-click and
   * cleared by the edit button and after every publish response.
   */
  private ListCommentBean.DataBean.ListBean mRelyCommentItem;
  // 分发评论事件
  OnSendComment mSendComment;

  @Override
  public void onViewCreated(View view, @Nullable  Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // A new view always starts from the first page, even if this instance paged further in an
    // earlier view.
    pageNo = 1;
    initView();
    // The fragment is the lifecycle owner, so the observer ends with it. Any event on this key
    // reloads page 1, and its payload is ignored.
    LiveEventBus.get("login_refresh_two_level", Object.class).observe(this, (response) -> {
      pageNo = 1;
      loadComment();
    });
  }

  private void initView() {
    // Default empty image. Only the source "PopularShowFragment" replaces it and also sets the
    // title, and every other source keeps both from the layout.
    loadingLayout.setEmptyImage(R.mipmap.theme_empty_comment);
    switch (item.getSource()) {
      case "PopularShowFragment":
        title.setText("名嘴会客间");
        loadingLayout.setEmptyImage(R.mipmap.theme_empty_popular_comment);
        break;
    }
    if (avator != null) {
      avator.loadImageForYourSelf(true);
    }
    initCommentDialog();

    commentCountView.setVisibility(View.GONE);
    editCommentContainerView.setPadding(0, 0, DisplayUtil.dip2px(getActivity(), 12), 0);
    // Pull-to-refresh is off, so only load-more at the bottom pages forward, and every reload goes
    // through pageNo = 1.
    refreshLayout.setEnableRefresh(false);

    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request. If that page fails, onError steps it back: pageNo 3 fails, it
        // becomes 2, and the next load-more asks for 3 again.
        pageNo = pageNo + 1;
        loadComment();
      }
    });
    loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        loadingLayout.showLoading();
        pageNo = 1;
        loadComment();
      }
    });

    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(adapter = new CommentListAdapter(getContext(), mDataList));
    adapter.setmSource(item.getSource());
    adapter.setEn(item.getIsEn());
    adapter.setFamousMouthUserId(item.getFamousMouthUserId());
    adapter.setLongClickComment(new CommentListAdapter.LongClickComment() {
      @Override
      public void onReplayComment(View v, ListCommentBean.DataBean.ListBean itemData) {
        mRelyCommentItem = itemData;
        showEditComment();
      }

      @Override
      public void onUserPullBlackSuccess() {
        // Blocking a user reloads the list from page 1.
        pageNo = 1;
        loadComment();
      }

      @Override
      public void onShowMoreComment(ListCommentBean.DataBean.ListBean itemData) {

      }
    });

    mCommentThinkId.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    ((FrameLayout.LayoutParams) mCommentThinkId.getLayoutParams()).gravity = Gravity.CENTER;
    mCommentThinkId.setText("一起聊聊吧～");
    // Posting defers the first request until the current UI-thread work, including this setup, has
    // finished.
    loadingLayout.post(() -> {
      loadingLayout.showLoading();
      loadComment();
    });
  }

  private void loadComment() {
    // A signed-out user sends an empty session id.
    String sessionId = NewsApplication.getUser_info() != null ? NewsApplication.getUser_info().getSessionId() : "";
    if (item == null) {
      return;
    }
    CommentRequest.setCommentJson(item.getCommentUuid(),
        NewsApplication.getUUID(), NewsApplication.getSname(), item.getPubId(), item.getNewsType() + "", item.getTitle());

    // The page number travels as a string. The int argument is 0 when the item shows content under
    // check and 1 otherwise.
    HandlerCommentBeanUtil.queryCommentListAndSkin(null, item.getCommentUuid(), pageNo + "", sessionId, NewsApplication.getmUserID(), item.isShowOnCheckContent() ? 0 : 1, new HandlerCommentBeanUtil.CommentCallback() {
      @Override
      public void onSuccess(ListCommentBean bean) {

        // Responses are dropped if the fragment has no context or its activity is destroyed.
        // Exceptions from touching views are swallowed, and both branches do the same work.
        if (getContext() != null) {
          if (getContext() instanceof Activity) {
            if (((Activity) getContext()).isDestroyed()) {
              return;
            }
            try {
              refreshLayout.finishLoadMore();
              loadingLayout.showContent();
              setCommentView(bean);
            } catch ( Exception e ) {
              return;
            }
          } else {
            try {
              refreshLayout.finishLoadMore();
              loadingLayout.showContent();
              setCommentView(bean);
            } catch ( Exception e ) {
              return;
            }
          }
        }
      }

      @Override
      public void onError(String s) {
        // Error view only on page 1. A failed later page ends the load-more indicator, keeps the
        // current list and steps the page back so it is requested again.
        if (loadingLayout != null && isAdded()) {
          loadingLayout.showContent();
          refreshLayout.finishLoadMore();
          if (pageNo == 1) {
            loadingLayout.showError();
          } else {
            pageNo = pageNo - 1;
          }
        }
      }
    }, item.getChannelId());
  }

  private void setCommentView(ListCommentBean bean) {
    try {
      // An empty or missing list shows the empty view only on page 1. pageNo is not stepped back
      // here, so a later load-more asks for the page after the empty one.
      if (bean == null || bean.getData() == null || bean.getData().getList() == null || bean.getData().getList().size() == 0) {
        if (pageNo == 1) {
          loadingLayout.showEmpty();
        }
        return;
      }
      // Rows are applied only when the code is the string "200". With any other code the adapter
      // is left as it was, although onSuccess has already switched to the content view.
      if (TextUtils.equals("200", bean.getCode())) {
        if (pageNo == 1) {
          // Page 1 replaces everything, so reloading after a post or retry does not duplicate
          // rows.
          this.adapter.getmData().clear();
          this.adapter.addAll(bean.getData().getList());
          adapter.notifyDataSetChanged();
        } else { // 加载更多的入口
          // addMoreData reports the appended rows as inserted itself.
          this.adapter.addMoreData(bean.getData().getList());
        }
      }
    } catch ( Exception e ) {}
  }

  private void initCommentDialog() {
    // 编辑框
    mEditCommentDialog = new EditCommentDialog(getActivity(), R.style.CustomDialogNew, item.getIsEn());
    // Empty text shows a toast and keeps the dialog open. Otherwise the text is published as a
    // reply to mRelyCommentItem, or as a top-level comment when that is null.
    mEditCommentDialog.setSendListener(() -> {
      if (TextUtils.isEmpty(mEditCommentDialog.getContent())) {
        ToastUtil.showLong(getContext(), "请输入内容");
        return;
      }
      CommentUtil.handlerPublishComment(mRelyCommentItem, mEditCommentDialog.getContent(), item.getCommentUuid(), NewsApplication.getmUserID(), NewsApplication.getUser_info().getSessionId(), NewsApplication.getUUID(), (response, bean) -> {
        handlerCommentResponse(response, bean);
      });
    });
  }

  /**
   * The toast is shown for every response. Only the code "200" reports the comment, clears the
   * text, reloads page 1 and calls mSendComment. The dialog is dismissed and the reply target
   * cleared whatever the outcome.
   */
  private void handlerCommentResponse(Response<String> response, ListCommentBean.DataBean.ListBean bean) {
    CommonResponse.showToast(getContext(), response, item.getIsEn(), item.getCommentUuid());
    if ("200".equals(CommonResponse.getResponseCode(response, item.getCommentUuid()))) {
      // The report reads the dialog text before clearContent below, so it carries the text that
      // was posted.
      CommentReportParam commentReportParam = new CommentReportParam(item.getPubId(),
          item.getChannelId(), null, item.getTitle(),
          null, item.getNewsType(), item.getThumbnail(),
          mEditCommentDialog.getContent(), item.getSiteId(),
          item.getCommentUuid(), bean != null ? bean.getUserId() : null, null,
          (bean != null ? bean.getId() : null), true, CommonResponse.getResponseAddMsgSn(response));
      LvReportUtils.reportComment(commentReportParam);
      mEditCommentDialog.clearContent();
      pageNo = 1;
      loadComment();
      if (mSendComment != null) {
        mSendComment.onSend();
      }
    }
    mEditCommentDialog.dismiss();
    mRelyCommentItem = null;
  }

  private void showEditComment() {
    // The emotion keyboard is set up against the activity before each show.
    mEditCommentDialog.initEmotionKeyboard(getActivity());
    mEditCommentDialog.show();
    mEditCommentDialog.getEtContent().requestFocus();
    // The keyboard request waits 100 ms after show() and requestFocus, so the field is in a shown,
    // focused window when it is asked for.
    mEditCommentDialog.getEtContent().postDelayed(() -> {
      final InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      inputManager.showSoftInput(mEditCommentDialog.getEtContent(), InputMethodManager.SHOW_FORCED);
    }, 100);
  }

  @OnClick({R.id.closeId, R.id.go_edit_comment})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.closeId:
        dismiss();
        break;
      case R.id.go_edit_comment:
        // Clearing the target makes this a top-level comment, even if an earlier long-click picked
        // a reply target that was never sent.
        mRelyCommentItem = null;
        showEditComment();
        break;
    }
  }

  /**
   * The listener is called after each post whose response code is "200".
   */
  public void setOnSendComment(OnSendComment sendComment) {
    mSendComment = sendComment;
  }

  @Override
  public int getLayoutId() {
    // This layout must contain every id bound to the fields above and to onClick.
    return R.layout.dialogfragment_comment_list;
  }
}
