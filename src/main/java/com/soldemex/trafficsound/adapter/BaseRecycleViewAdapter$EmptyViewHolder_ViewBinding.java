/*
 * Finds the load helper view by its id inside an empty-state row and assigns it to the holder's
 * field, then sets it to null on unbind. The target reference is cleared first, so a second unbind
 * throws.
 */
package com.soldemex.trafficsound.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.LoadViewPullHelper;

public class BaseRecycleViewAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private BaseRecycleViewAdapter.EmptyViewHolder target;

  public BaseRecycleViewAdapter$EmptyViewHolder_ViewBinding(BaseRecycleViewAdapter.EmptyViewHolder target,
      View source) {
    this.target = target;

    target.loadhelper = Utils.findRequiredViewAsType(source, R.id.loadhelper, "field 'loadhelper'", LoadViewPullHelper.class);
  }

  @Override
  public void unbind() {
    BaseRecycleViewAdapter.EmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadhelper = null;
  }
}
