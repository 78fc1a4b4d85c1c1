/*
 * Binds CollVideoForChoiceFragment's three view fields for Butter Knife and releases them again.
 * The constructor finds collect_bg, swipeToLoadLayout and swipe_target in the given view and casts
 * each to its field type, failing if one is missing. unbind nulls the fields and the stored
 * target, so a second unbind throws IllegalStateException.
 */
package com.soldemex.trafficsound.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;

public class CollVideoForChoiceFragment_ViewBinding implements Unbinder {
  private CollVideoForChoiceFragment target;

  public CollVideoForChoiceFragment_ViewBinding(CollVideoForChoiceFragment target, View source) {
    this.target = target;

    target.collectbg = Utils.findRequiredViewAsType(source, R.id.collect_bg, "field 'collectbg'", LinearLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CollVideoForChoiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectbg = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
  }
}
