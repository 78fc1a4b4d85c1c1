/*
 * Connects CommentActivity's views. The header bar and the red dot are looked up as plain fields.
 * Each of the two tab labels is stored as a TextView field and also gets a debouncing click
 * listener, which calls OurComment or OtherReply. unbind clears the fields, detaches the two
 * listeners and refuses to run a second time.
 */
package com.soldemex.trafficsound.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  private View ourCommentView;

  private View otherReplyView;

  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_comment, "field 'headerBar'", HeaderBar.class);
    // One lookup serves both the field and the click handler, so the description string names both
    // in the error for a missing view.
    view = Utils.findRequiredView(source, R.id.our_comment_tv, "field 'ourComment' and method 'OurComment'");
    // castView checks that the found view is a TextView and throws IllegalStateException if it is
    // not.
    target.ourComment = Utils.castView(view, R.id.our_comment_tv, "field 'ourComment'", TextView.class);
    ourCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OurComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.other_reply_tv, "field 'otherReply' and method 'OtherReply'");
    target.otherReply = Utils.castView(view, R.id.other_reply_tv, "field 'otherReply'", TextView.class);
    otherReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OtherReply();
      }
    });
    // The red dot is a field only, so no listener is stored for it or removed in unbind.
    target.redDot = Utils.findRequiredView(source, R.id.red_dot, "field 'redDot'");
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBar = null;
    target.ourComment = null;
    target.otherReply = null;
    target.redDot = null;

    // Detaching the listener removes the view's reference to the activity, which the anonymous
    // class holds.
    ourCommentView.setOnClickListener(null);
    ourCommentView = null;
    otherReplyView.setOnClickListener(null);
    otherReplyView = null;
  }
}
