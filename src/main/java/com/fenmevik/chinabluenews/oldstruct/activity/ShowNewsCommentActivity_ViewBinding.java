/*
 * Connects ShowNewsCommentActivity to its layout. It finds the edit entry and the hint text,
 * assigns them to the activity's fields, and routes clicks on the edit entry and the back button
 * to onViewClicked. unbind reverses all of this and may be called only once.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class ShowNewsCommentActivity_ViewBinding implements Unbinder {
  private ShowNewsCommentActivity target;

  private View goEditCommentClickView;
  private View goBackBtnClickView;

  public ShowNewsCommentActivity_ViewBinding(ShowNewsCommentActivity target) {
    // With no explicit source, every view is looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShowNewsCommentActivity_ViewBinding(final ShowNewsCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, naming the field and the method in
    // its message.
    view = Utils.findRequiredView(source, R.id.go_edit_comment, "field 'goEditComment' and method 'onViewClicked'");
    target.goEditComment = view;
    goEditCommentClickView = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession before
    // passing the view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.thinkTextView = Utils.findRequiredViewAsType(source, R.id.thinkId, "field 'thinkTextView'", TextView.class);
    // The back button is kept only for its click listener, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.go_back_btn, "method 'onViewClicked'");
    goBackBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShowNewsCommentActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goEditComment = null;
    target.thinkTextView = null;

    // Listeners are removed so the views no longer reach the activity after unbinding.
    goEditCommentClickView.setOnClickListener(null);
    goEditCommentClickView = null;
    goBackBtnClickView.setOnClickListener(null);
    goBackBtnClickView = null;
  }
}
