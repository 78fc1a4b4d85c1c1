/*
 * Finds MyCircleDynamicsActivity's swipe layout and its RecyclerView target by id in source and
 * stores them on the activity; unbind nulls both fields and throws if it is called twice.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;

public class MyCircleDynamicsActivity_ViewBinding implements Unbinder {
  private MyCircleDynamicsActivity target;

  /**
   * Both lookups are required, so a missing id fails during binding.
   */
  public MyCircleDynamicsActivity_ViewBinding(MyCircleDynamicsActivity target, View source) {
    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCircleDynamicsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
  }
}
