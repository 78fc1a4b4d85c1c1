/*
 * Puts the views of a comment-list dialog layout into the fields of a
 * BottomCommentListDialogFragment and sends clicks on the close and edit-comment views to its
 * onClick. The constructor looks up every id under the source view, and a missing id or wrong view
 * type throws there. unbind undoes all of it and may run only once per binding.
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

public class BottomCommentListDialogFragment_ViewBinding implements Unbinder {
  private BottomCommentListDialogFragment target;

  /**
   * Kept only so unbind can take the click listener off the close view again.
   */
  private View closeView;

  private View goEditCommentView;

  public BottomCommentListDialogFragment_ViewBinding(BottomCommentListDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleviewId, "field 'recyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingId, "field 'loadingLayout'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayoutId, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.commentCountView = Utils.findRequiredView(source, R.id.show_comment_count, "field 'commentCountView'");
    target.editCommentContainerView = Utils.findRequiredView(source, R.id.edit_comment_containerId, "field 'editCommentContainerView'");
    target.avator = Utils.findRequiredViewAsType(source, R.id.user_avatorId, "field 'avator'", SkinAvatarView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleId, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.closeId, "method 'onClick'");
    closeView = view;
    // Butterknife's debouncing listener ignores further clicks until the current one has been
    // handed back to the main loop, so a fast double tap calls onClick once.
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
    BottomCommentListDialogFragment target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadingLayout = null;
    target.refreshLayout = null;
    target.commentCountView = null;
    target.editCommentContainerView = null;
    target.avator = null;
    target.title = null;

    // Removing the listeners drops the anonymous classes, which each hold the fragment.
    closeView.setOnClickListener(null);
    closeView = null;
    goEditCommentView.setOnClickListener(null);
    goEditCommentView = null;
  }
}
