/*
 * Copies the activity's list and swipe layout from the source hierarchy into its fields by id,
 * checking each type, and sets them back to null in unbind.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;

public class AnchorDynmicsActivity_ViewBinding implements Unbinder {
  private AnchorDynmicsActivity target;

  public AnchorDynmicsActivity_ViewBinding(AnchorDynmicsActivity target, View source) {
    this.target = target;

    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    AnchorDynmicsActivity target = this.target;
    // Throws on a second unbind, because the first call nulls the stored target before clearing
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
