/*
 * Connects the search-row holder's selection field to the TextView with that id in a row view, and
 * clears it again on unbind. The constructor does the lookup. unbind nulls the field and then the
 * target, so it succeeds only once.
 */
package com.soldemex.trafficsound.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class EasySearchResultAdapter$SearchItemViewHolder_ViewBinding implements Unbinder {
  private EasySearchResultAdapter.SearchItemViewHolder target;

  public EasySearchResultAdapter$SearchItemViewHolder_ViewBinding(EasySearchResultAdapter.SearchItemViewHolder target, View source) {
    this.target = target;

    target.selection = Utils.findRequiredViewAsType(source, R.id.selection, "field 'selection'", TextView.class);
  }

  @Override
  public void unbind() {
    EasySearchResultAdapter.SearchItemViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.selection = null;

    this.target = null;
  }
}
