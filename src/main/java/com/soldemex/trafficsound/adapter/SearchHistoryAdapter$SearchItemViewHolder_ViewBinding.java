/*
 * Connects the five views of one search-history row to its holder fields and releases them again.
 * The constructor looks each view up by id and type; `unbind` clears them once and throws if
 * called again.
 */
package com.soldemex.trafficsound.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class SearchHistoryAdapter$SearchItemViewHolder_ViewBinding implements Unbinder {
  private SearchHistoryAdapter.SearchItemViewHolder target;

  public SearchHistoryAdapter$SearchItemViewHolder_ViewBinding(SearchHistoryAdapter.SearchItemViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception if the id is missing from the row layout or the view's type differs.
    target.selection = Utils.findRequiredViewAsType(source, R.id.selection, "field 'selection'", TextView.class);
    target.district = Utils.findRequiredViewAsType(source, R.id.district, "field 'district'", TextView.class);
    target.tv_dingwei = Utils.findRequiredViewAsType(source, R.id.tv_dingwei, "field 'tv_dingwei'", TextView.class);
    target.image_dingwei = Utils.findRequiredViewAsType(source, R.id.image_dingwei, "field 'image_dingwei'", ImageView.class);
    // `view_line` is looked up without a type check because the field is a plain View.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  public void unbind() {
    SearchHistoryAdapter.SearchItemViewHolder target = this.target;
    // A second `unbind` finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selection = null;
    target.district = null;
    target.tv_dingwei = null;
    target.image_dingwei = null;
    target.view_line = null;
  }
}
