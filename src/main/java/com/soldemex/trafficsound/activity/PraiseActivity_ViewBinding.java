/*
 * Binds PraiseActivity's header bar and tab layout to the views in a given root, and clears both
 * references when unbound. The constructor fails if a required view is missing or has the wrong
 * type. unbind can run only once.
 */
package com.soldemex.trafficsound.activity;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class PraiseActivity_ViewBinding implements Unbinder {
  private PraiseActivity target;

  public PraiseActivity_ViewBinding(PraiseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the requested class.
    // The quoted text names the field in that error.
    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_head, "field 'headerBar'", HeaderBar.class);
    target.tlTabTitle = Utils.findRequiredViewAsType(source, R.id.tlTabTitle, "field 'tlTabTitle'", TabLayout.class);
  }

  @Override
  public void unbind() {
    PraiseActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so the binder no longer holds
    // the activity.
    this.target = null;

    target.headerBar = null;
    target.tlTabTitle = null;
  }
}
