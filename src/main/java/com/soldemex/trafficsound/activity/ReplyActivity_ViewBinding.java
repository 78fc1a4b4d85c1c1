/*
 * Assigns ReplyActivity's annotated view fields from the given view hierarchy and routes clicks on
 * dialog_comment_content to oneComment through a DebouncingOnClickListener. unbind nulls those
 * fields and detaches that listener. It works once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;
import com.soldemex.trafficsound.widget.OvalCornerImageView;

public class ReplyActivity_ViewBinding implements Unbinder {
  private ReplyActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View commentView;

  public ReplyActivity_ViewBinding(final ReplyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view is of another type; the
    // quoted string names the field in that error.
    target.head_bar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'head_bar'", HeaderBar.class);
    target.iv_user_pic = Utils.findRequiredViewAsType(source, R.id.iv_user_pic, "field 'iv_user_pic'", OvalCornerImageView.class);
    // One lookup serves both the field and the click binding, so its description names both.
    view = Utils.findRequiredView(source, R.id.dialog_comment_content, "field 'comment_content' and method 'oneComment'");
    target.comment_content = Utils.castView(view, R.id.dialog_comment_content, "field 'comment_content'", TextView.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oneComment();
      }
    });
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_bar = null;
    target.iv_user_pic = null;
    target.comment_content = null;
    target.name_tv = null;
    target.content_tv = null;
    target.tv_time = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;

    // The listener is removed after the fields are cleared, which releases the reference it holds
    // to the activity.
    commentView.setOnClickListener(null);
    commentView = null;
  }
}
