/*
 * Looks up the background layout, swipe layout and list view in a CollVideoFragment's inflated
 * view and stores them on its fields, then clears them again on unbind. The binding holds its
 * target only until that first unbind, and a second unbind throws.
 */
package com.soldemex.trafficsound.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;

public class CollVideoFragment_ViewBinding implements Unbinder {
  private CollVideoFragment target;

  public CollVideoFragment_ViewBinding(CollVideoFragment target, View source) {
    this.target = target;

    // Each lookup casts the found view to the given type; the quoted field name appears in the
    // error raised when the id is absent from the source view.
    target.collectbg = Utils.findRequiredViewAsType(source, R.id.collect_bg, "field 'collectbg'", LinearLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CollVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectbg = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
  }
}
