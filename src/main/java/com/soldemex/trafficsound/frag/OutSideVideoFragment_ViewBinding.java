/*
 * Binds the fragment's three annotated view fields to views looked up by id in the inflated
 * layout, and sets them back to null on unbind.
 */
package com.soldemex.trafficsound.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;

public class OutSideVideoFragment_ViewBinding implements Unbinder {
  private OutSideVideoFragment target;

  public OutSideVideoFragment_ViewBinding(OutSideVideoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view id is missing from the layout or has a different
    // class, so the layout must contain all three views.
    target.sharebg = Utils.findRequiredViewAsType(source, R.id.share_bg, "field 'sharebg'", LinearLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OutSideVideoFragment target = this.target;
    // The target reference is dropped on the first call, so a second unbind throws instead of
    // clearing fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sharebg = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
  }
}
