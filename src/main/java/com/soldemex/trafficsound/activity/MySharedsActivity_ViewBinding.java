/*
 * Finds the activity's two annotated views in the given root view and assigns them to its fields.
 * A missing id or a view of the wrong type fails with an error that names the field. unbind clears
 * both fields and drops the activity reference.
 */
package com.soldemex.trafficsound.activity;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class MySharedsActivity_ViewBinding implements Unbinder {
  private MySharedsActivity target;

  public MySharedsActivity_ViewBinding(MySharedsActivity target, View source) {
    this.target = target;

    target.headerBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headerBar'", HeaderBar.class);
    target.mTitles = Utils.findRequiredViewAsType(source, R.id.tlTabTitle, "field 'mTitles'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MySharedsActivity target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBar = null;
    target.mTitles = null;
  }
}
