/*
 * Connects FirstPageActivity's header bar and two check images to views in its layout, and
 * detaches them in `unbind`. Each lookup throws if the id is missing or the view has another type.
 */
package com.soldemex.trafficsound.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class FirstPageActivity_ViewBinding implements Unbinder {
  private FirstPageActivity target;

  public FirstPageActivity_ViewBinding(FirstPageActivity target, View source) {
    this.target = target;

    target.tittle = Utils.findRequiredViewAsType(source, R.id.hb_tittle, "field 'tittle'", HeaderBar.class);
    target.iv_duigou_01 = Utils.findRequiredViewAsType(source, R.id.iv_duigou_01, "field 'iv_duigou_01'", ImageView.class);
    target.iv_duigou_02 = Utils.findRequiredViewAsType(source, R.id.iv_duigou_02, "field 'iv_duigou_02'", ImageView.class);
  }

  @Override
  public void unbind() {
    FirstPageActivity target = this.target;
    // A second `unbind` throws, because the first one already cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tittle = null;
    target.iv_duigou_01 = null;
    target.iv_duigou_02 = null;
  }
}
