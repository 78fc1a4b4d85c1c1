/*
 * Binds the title, detail and go-image views of a MapResultListAdapter.ListViewHolder to the row
 * layout, and drops those references on unbind.
 */
package com.soldemex.trafficsound.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class MapResultListAdapter$ListViewHolder_ViewBinding implements Unbinder {
  private MapResultListAdapter.ListViewHolder target;

  public MapResultListAdapter$ListViewHolder_ViewBinding(MapResultListAdapter.ListViewHolder target,
                                                         View source) {
    this.target = target;

    // The ids are looked up only inside this row's view, so other layouts that use the same
    // tv_title id do not clash.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.imageGo = Utils.findRequiredViewAsType(source, R.id.image_go, "field 'imageGo'", ImageView.class);
  }

  @Override
  public void unbind() {
    MapResultListAdapter.ListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target acts as the guard: after the first unbind it is null, and any later call throws.
    this.target = null;

    target.tvTitle = null;
    target.tvDetail = null;
    target.imageGo = null;
  }
}
