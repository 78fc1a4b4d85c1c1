/*
 * Finds the header, the swipe layout and its RecyclerView target in the given root view and
 * assigns them to the activity's fields. A missing id or a view of the wrong type fails with an
 * error naming the field. unbind nulls all three fields and drops the activity reference.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class MyZanActivity_ViewBinding implements Unbinder {
  private MyZanActivity target;

  public MyZanActivity_ViewBinding(MyZanActivity target, View source) {
    this.target = target;

    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_zan, "field 'headerBar'", HeaderBar.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyZanActivity target = this.target;
    // The reference is cleared before the fields are nulled, so any second unbind call throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBar = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
  }
}
