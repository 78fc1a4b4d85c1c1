/*
 * Connects ProgramListActivity's annotated fields to its layout views: the constructor looks up
 * the two RecyclerViews and the HeaderBar by id, and Butter Knife's findRequiredViewAsType throws
 * if a view is absent or of the wrong type. unbind nulls those fields once and throws if called a
 * second time.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class ProgramListActivity_ViewBinding implements Unbinder {
  private ProgramListActivity target;

  public ProgramListActivity_ViewBinding(ProgramListActivity target, View source) {
    this.target = target;

    target.listPmtime = Utils.findRequiredViewAsType(source, R.id.list_pmtime, "field 'listPmtime'", RecyclerView.class);
    target.listPmdetail = Utils.findRequiredViewAsType(source, R.id.list_pmdetail, "field 'listPmdetail'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", HeaderBar.class);
  }

  @Override
  public void unbind() {
    ProgramListActivity target = this.target;
    // The target reference is cleared first, so this check rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listPmtime = null;
    target.listPmdetail = null;
    target.title = null;
  }
}
