/*
 * Connects CollActivityFragment's three view fields to views found by id in the given source view,
 * and releases them again. The constructor assigns collectbg, swipeToLoadLayout and swipeTarget,
 * passing each field's name for the error raised when a required view is missing or of the wrong
 * type. unbind sets those fields and its own target to null, so calling it twice throws
 * IllegalStateException.
 */
package com.soldemex.trafficsound.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;

public class CollActivityFragment_ViewBinding implements Unbinder {
  private CollActivityFragment target;

  public CollActivityFragment_ViewBinding(CollActivityFragment target, View source) {
    this.target = target;

    target.collectbg = Utils.findRequiredViewAsType(source, R.id.collect_bg, "field 'collectbg'", LinearLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CollActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectbg = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
  }
}
