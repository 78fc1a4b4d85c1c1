/*
 * Binds the textViewList of HMSView to the views with ids h, m and s, in that order, and clears
 * the list on unbind.
 */
package com.soldemex.trafficsound.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class HMSView_ViewBinding implements Unbinder {
  private HMSView target;

  public HMSView_ViewBinding(HMSView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextView, so the list always
    // holds all three views.
    target.textViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.h, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.m, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.s, "field 'textViewList'", TextView.class));
  }

  @Override
  public void unbind() {
    HMSView target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewList = null;
  }
}
