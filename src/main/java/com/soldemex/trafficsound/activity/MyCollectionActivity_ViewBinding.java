/*
 * Binds MyCollectionActivity's header bar and tab layout from source by id, both required, and
 * nulls them again in unbind.
 */
package com.soldemex.trafficsound.activity;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
    this.target = target;

    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_collection, "field 'headerBar'", HeaderBar.class);
    target.mTitles = Utils.findRequiredViewAsType(source, R.id.ColletTabTitle, "field 'mTitles'", TabLayout.class);
  }

  /**
   * Throws on a second call, since the first call clears target.
   */
  @Override
  public void unbind() {
    MyCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBar = null;
    target.mTitles = null;
  }
}
