/*
 * Wires AnchorDTViewHolder's tv_search_anchor TextView from the row view, and clears it again on
 * unbind.
 */
package com.soldemex.trafficsound.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class AnchorDetailAdapter$AnchorDTViewHolder_ViewBinding implements Unbinder {
  private AnchorDetailAdapter.AnchorDTViewHolder target;

  public AnchorDetailAdapter$AnchorDTViewHolder_ViewBinding(AnchorDetailAdapter.AnchorDTViewHolder target,
      View source) {
    this.target = target;

    // Throws if the view lacks this id or the view there is not a TextView.
    target.tv_search_anchor = Utils.findRequiredViewAsType(source, R.id.tv_search_anchor, "field 'tv_search_anchor'", TextView.class);
  }

  @Override
  public void unbind() {
    AnchorDetailAdapter.AnchorDTViewHolder target = this.target;
    // The first unbind nulls target, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_search_anchor = null;
  }
}
