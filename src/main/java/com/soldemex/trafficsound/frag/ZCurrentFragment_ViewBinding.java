/*
 * Binds ZCurrentFragment's swipeToLoadLayout and swipeTarget fields to views in the inflated
 * layout. unbind clears them again and may be called only once per instance.
 */
package com.soldemex.trafficsound.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;

public class ZCurrentFragment_ViewBinding implements Unbinder {
  private ZCurrentFragment target;

  public ZCurrentFragment_ViewBinding(ZCurrentFragment target, View source) {
    this.target = target;

    // Both lookups throw if the id is absent or the view has another type.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZCurrentFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
  }
}
