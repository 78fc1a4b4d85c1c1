/*
 * Connects CollFMFragment's empty-state panel, swipe layout and list to the matching views of an
 * inflated layout, and clears those fields again on unbind. Each lookup requires the view to be
 * present with the stated type.
 */
package com.soldemex.trafficsound.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;

public class CollFMFragment_ViewBinding implements Unbinder {
  private CollFMFragment target;

  @UiThread
  public CollFMFragment_ViewBinding(CollFMFragment target, View source) {
    this.target = target;

    target.collectbg = Utils.findRequiredViewAsType(source, R.id.collect_bg, "field 'collectbg'", LinearLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollFMFragment target = this.target;
    // The first unbind nulls target, so a second call throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectbg = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
  }
}
