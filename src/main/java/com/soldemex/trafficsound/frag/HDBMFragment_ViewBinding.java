/*
 * Assigns the list view and swipe layout found in an HDBMFragment's view to its fields and nulls
 * them on unbind; the stored target is dropped on the first unbind, so a second call throws.
 */
package com.soldemex.trafficsound.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;

public class HDBMFragment_ViewBinding implements Unbinder {
  private HDBMFragment target;

  public HDBMFragment_ViewBinding(HDBMFragment target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing, naming the field in the message.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    HDBMFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
