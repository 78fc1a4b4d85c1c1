/*
 * Binds the status image of a HuoDAdapter.HuoDViewHolder to its row view with ButterKnife, and
 * clears it on unbind.
 */
package com.soldemex.trafficsound.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class HuoDAdapter$HuoDViewHolder_ViewBinding implements Unbinder {
  private HuoDAdapter.HuoDViewHolder target;

  public HuoDAdapter$HuoDViewHolder_ViewBinding(HuoDAdapter.HuoDViewHolder target, View source) {
    this.target = target;

    target.hdStatu = Utils.findRequiredViewAsType(source, R.id.hd_statu, "field 'hdStatu'", ImageView.class);
  }

  @Override
  public void unbind() {
    HuoDAdapter.HuoDViewHolder target = this.target;
    // The first unbind sets target to null, so a second unbind throws here instead of clearing the
    // field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hdStatu = null;
  }
}
