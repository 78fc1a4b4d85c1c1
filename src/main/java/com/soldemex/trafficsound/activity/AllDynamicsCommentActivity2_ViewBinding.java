/*
 * Looks up the activity's header bar, swipe layout and comment list by id in the given root view
 * and stores them in the activity's fields. unbind sets those fields back to null, so the activity
 * must not use them afterwards.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class AllDynamicsCommentActivity2_ViewBinding implements Unbinder {
  private AllDynamicsCommentActivity2 target;

  /**
   * Each lookup fails with an exception that names the field when the view is missing.
   */
  public AllDynamicsCommentActivity2_ViewBinding(AllDynamicsCommentActivity2 target,
      View source) {
    this.target = target;

    target.headerBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headerBar'", HeaderBar.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllDynamicsCommentActivity2 target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBar = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
  }
}
