/*
 * Binds the single header bar of this layout to ApplyOverActivity.headerBar and clears it in
 * unbind; if the id is missing, the lookup fails during construction.
 */
package com.soldemex.trafficsound.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class ApplyOverActivity_ViewBinding implements Unbinder {
  private ApplyOverActivity target;

  public ApplyOverActivity_ViewBinding(ApplyOverActivity target, View source) {
    this.target = target;

    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_apply_over, "field 'headerBar'", HeaderBar.class);
  }

  @Override
  public void unbind() {
    ApplyOverActivity target = this.target;
    // A repeat unbind throws, because the first call nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBar = null;
  }
}
