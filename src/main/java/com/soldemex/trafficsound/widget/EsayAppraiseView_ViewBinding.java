/*
 * Sets the replayView field of an EsayAppraiseView to the view with id replayView in the given
 * root, and clears that field again on unbind.
 */
package com.soldemex.trafficsound.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class EsayAppraiseView_ViewBinding implements Unbinder {
  private EsayAppraiseView target;

  public EsayAppraiseView_ViewBinding(EsayAppraiseView target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView.
    target.replayView = Utils.findRequiredViewAsType(source, R.id.replayView, "field 'replayView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EsayAppraiseView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.replayView = null;
  }
}
