/*
 * Binds DirectDetailPlayActivity's header bar, RecyclerView and SwipeToLoadLayout fields to views
 * found by id in the source view, and clears those fields on unbind. unbind works once; a second
 * call throws IllegalStateException because target is already null.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class DirectDetailPlayActivity_ViewBinding implements Unbinder {
  private DirectDetailPlayActivity target;

  public DirectDetailPlayActivity_ViewBinding(DirectDetailPlayActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails with an exception when the id is absent or its
    // view has another type, so the layout must contain all three views.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", HeaderBar.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    DirectDetailPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeat unbind is caught by the check above.
    this.target = null;

    target.title = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
