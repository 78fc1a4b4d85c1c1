/*
 * Looks up four views by id in a source view and assigns them to MessageActivity's fields. unbind
 * nulls those fields and throws if called a second time. No click listeners are bound here.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the view is missing or has
    // the wrong type.
    target.msgbg = Utils.findRequiredViewAsType(source, R.id.msg_bg, "field 'msgbg'", LinearLayout.class);
    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_message, "field 'headerBar'", HeaderBar.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // The target is nulled before its fields are, so a repeated unbind hits the null check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgbg = null;
    target.headerBar = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
  }
}
