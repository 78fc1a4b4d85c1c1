/*
 * Fills the single text view of a search-category cell and clears it once on `unbind`, which
 * throws if called a second time.
 */
package com.soldemex.trafficsound.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class SearchItemAdapter$SearchItemViewHolder_ViewBinding implements Unbinder {
  private SearchItemAdapter.SearchItemViewHolder target;

  public SearchItemAdapter$SearchItemViewHolder_ViewBinding(SearchItemAdapter.SearchItemViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception if `item_search` is missing from the layout or is not a TextView.
    target.itemSearch = Utils.findRequiredViewAsType(source, R.id.item_search, "field 'itemSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchItemAdapter.SearchItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSearch = null;
  }
}
