/*
 * Assigns FindThingActivity's header bar, list and swipe layout from source by id. Each lookup
 * fails with the field's name if that view is missing or has another type. unbind clears the three
 * fields and the target, and throws on a second call.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class FindThingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; checked so that a second unbind is rejected.
   */
  private FindThingActivity target;

  public FindThingActivity_ViewBinding(FindThingActivity target, View source) {
    this.target = target;

    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_findthing, "field 'headerBar'", HeaderBar.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    FindThingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBar = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
