/*
 * Puts the views of the comment-list dialog layout into the fields of a
 * BottomCommentListFakeDialogFragment, including the prompt text view, and sends clicks on the
 * close and edit-comment views to its onClick. Each required id is looked up under the source view
 * in the constructor, and a missing id or wrong type throws at once. unbind nulls those fields and
 * removes both listeners, and it may run only once.
 */
package com.fenmevik.chinabluenews.ui.bottomcommentlist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.ui.SkinAvatarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldemex.trafficsound.R;

public class BottomCommentListFakeDialogFragment_ViewBinding implements Unbinder {
  private BottomCommentListFakeDialogFragment target;

  /**
   * Held so unbind can detach the close listener. No other code reads it.
   */
  private View closeView;

  private View goEditCommentView;

  public BottomCommentListFakeDialogFragment_ViewBinding(
      BottomCommentListFakeDialogFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the target field in the exception thrown when the id is absent or the
    // view has the wrong class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleviewId, "field 'recyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingId, "field 'loadingLayout'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayoutId, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.commentCountView = Utils.findRequiredView(source, R.id.show_comment_count, "field 'commentCountView'");
    target.editCommentContainerView = Utils.findRequiredView(source, R.id.edit_comment_containerId, "field 'editCommentContainerView'");
    target.avator = Utils.findRequiredViewAsType(source, R.id.user_avatorId, "field 'avator'", SkinAvatarView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleId, "field 'title'", TextView.class);
    // initView changes this view's drawables, gravity and text, so it must be bound before
    // onViewCreated runs.
    target.mCommentThinkId = Utils.findRequiredViewAsType(source, R.id.comment_thinkId, "field 'mCommentThinkId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.closeId, "method 'onClick'");
    closeView = view;
    // The debouncing listener ignores repeat clicks until the current click has gone back through
    // the main loop, so a double tap does not open the edit dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_edit_comment, "method 'onClick'");
    goEditCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BottomCommentListFakeDialogFragment target = this.target;
    // The first call nulls target, so calling unbind again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadingLayout = null;
    target.refreshLayout = null;
    target.commentCountView = null;
    target.editCommentContainerView = null;
    target.avator = null;
    target.title = null;
    target.mCommentThinkId = null;

    // Detaching the listeners releases the anonymous classes that hold the fragment.
    closeView.setOnClickListener(null);
    closeView = null;
    goEditCommentView.setOnClickListener(null);
    goEditCommentView = null;
  }
}
