/*
 * Binds the fragment's four annotated view fields to views looked up by id in the inflated layout,
 * and sets them back to null on unbind.
 */
package com.soldemex.trafficsound.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;

public class PMFragment_ViewBinding implements Unbinder {
  private PMFragment target;

  public PMFragment_ViewBinding(PMFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view id is missing from the layout or has a different
    // class, so frag_live_show must contain all four views.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.rl_no_gz = Utils.findRequiredViewAsType(source, R.id.rl_no_gz, "field 'rl_no_gz'", RelativeLayout.class);
    target.tv_no_gz = Utils.findRequiredViewAsType(source, R.id.tv_no_gz, "field 'tv_no_gz'", TextView.class);
  }

  @Override
  public void unbind() {
    PMFragment target = this.target;
    // The target reference is dropped on the first call, so a second unbind throws instead of
    // clearing fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
    target.rl_no_gz = null;
    target.tv_no_gz = null;
  }
}
