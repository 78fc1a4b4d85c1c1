/*
 * Assigns the reward-record screen's header, swipe layout and recycler view from views found under
 * source, and clears them on unbind. Each lookup fails if the id is missing or the view has the
 * wrong type. No click listeners are bound.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class MyChongzhiAcivity_ViewBinding implements Unbinder {
  private MyChongzhiAcivity target;

  public MyChongzhiAcivity_ViewBinding(MyChongzhiAcivity target, View source) {
    this.target = target;

    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_registration, "field 'headerBar'", HeaderBar.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyChongzhiAcivity target = this.target;
    // unbind may run only once; after the first call target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBar = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
  }
}
