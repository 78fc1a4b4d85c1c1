/*
 * Connects VedioPlayerActivity's titleBar and relativeVedio fields to views found by id under
 * source, and clears them on unbind. The activity looks up its other view fields itself.
 */
package com.soldemex.trafficsound.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class VedioPlayerActivity_ViewBinding implements Unbinder {
  private VedioPlayerActivity target;

  public VedioPlayerActivity_ViewBinding(VedioPlayerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", HeaderBar.class);
    target.relativeVedio = Utils.findRequiredViewAsType(source, R.id.relative_vedio, "field 'relativeVedio'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VedioPlayerActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.relativeVedio = null;
  }
}
