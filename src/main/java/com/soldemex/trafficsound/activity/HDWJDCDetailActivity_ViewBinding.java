/*
 * Binds HDWJDCDetailActivity's three views in the ButterKnife style. The constructor looks up the
 * title bar, swipe layout and recycler by id in the source view, checks their types, and assigns
 * them to the activity's fields; unbind nulls those fields and drops the activity.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class HDWJDCDetailActivity_ViewBinding implements Unbinder {
  private HDWJDCDetailActivity target;

  public HDWJDCDetailActivity_ViewBinding(HDWJDCDetailActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebar'", HeaderBar.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HDWJDCDetailActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
  }
}
