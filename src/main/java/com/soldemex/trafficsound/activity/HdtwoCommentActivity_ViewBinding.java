/*
 * Fills HdtwoCommentActivity's header, recycler, swipe layout and two comment text fields with
 * views found by id in source. findRequiredViewAsType throws if a view is missing or of another
 * type. unbind nulls the same fields and drops the target, so the activity no longer holds the
 * views.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class HdtwoCommentActivity_ViewBinding implements Unbinder {
  private HdtwoCommentActivity target;

  public HdtwoCommentActivity_ViewBinding(HdtwoCommentActivity target, View source) {
    this.target = target;

    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", HeaderBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.dialog_comment_content = Utils.findRequiredViewAsType(source, R.id.dialog_comment_content, "field 'dialog_comment_content'", TextView.class);
    target.dialog_comment_send = Utils.findRequiredViewAsType(source, R.id.dialog_comment_send, "field 'dialog_comment_send'", TextView.class);
  }

  @Override
  public void unbind() {
    HdtwoCommentActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.recyclerview = null;
    target.swipeToLoadLayout = null;
    target.dialog_comment_content = null;
    target.dialog_comment_send = null;
  }
}
