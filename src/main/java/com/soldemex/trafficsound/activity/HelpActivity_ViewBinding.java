/*
 * Connects a HelpActivity to its inflated layout: the constructor finds the header bar and
 * recycler view by id and stores them in the activity's fields, and unbind sets them back to null.
 * Unbind works only once, because it clears target first.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  public HelpActivity_ViewBinding(HelpActivity target, View source) {
    this.target = target;

    // Throws if source has no view with this id or the view is not of the given class, so the
    // layout must contain both views.
    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_help, "field 'headerBar'", HeaderBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_help, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBar = null;
    target.recyclerView = null;
  }
}
