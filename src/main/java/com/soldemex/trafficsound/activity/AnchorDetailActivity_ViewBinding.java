/*
 * Copies the title bar, the list and the swipe layout from the source hierarchy into the
 * activity's fields by id, checking each one's type, and nulls them again in unbind. unbind clears
 * the stored target first, so a second call throws IllegalStateException instead of touching the
 * activity again.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class AnchorDetailActivity_ViewBinding implements Unbinder {
  private AnchorDetailActivity target;

  public AnchorDetailActivity_ViewBinding(AnchorDetailActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", HeaderBar.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    AnchorDetailActivity target = this.target;
    // A repeated unbind fails here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
