/*
 * Binds the three annotated views of HDTPDetailActivity from the inflated source view by id, and
 * each lookup is required and typed. unbind clears those fields and throws if it runs a second
 * time.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class HDTPDetailActivity_ViewBinding implements Unbinder {
  private HDTPDetailActivity target;

  public HDTPDetailActivity_ViewBinding(HDTPDetailActivity target, View source) {
    this.target = target;

    // Each lookup names the field, which lets the binding library report which one is missing or
    // has the wrong type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebar'", HeaderBar.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HDTPDetailActivity target = this.target;
    // target is set to null below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
  }
}
