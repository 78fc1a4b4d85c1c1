/*
 * Binds BlueNewsBottomBar's containerView: the constructor finds the required view by id in the
 * source and assigns it to the target. unbind clears both the field and the stored target, so a
 * second unbind throws IllegalStateException.
 */
package com.fenmevik.chinabluenews.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

import skin.support.widget.SkinCompatLinearLayout;

public class BlueNewsBottomBar_ViewBinding implements Unbinder {
  private BlueNewsBottomBar target;

  public BlueNewsBottomBar_ViewBinding(BlueNewsBottomBar target) {
    this(target, target);
  }

  public BlueNewsBottomBar_ViewBinding(BlueNewsBottomBar target, View source) {
    this.target = target;

    target.containerView = Utils.findRequiredViewAsType(source, R.id.item_bottom_bar_containerId, "field 'containerView'", SkinCompatLinearLayout.class);
  }

  @Override
  public void unbind() {
    BlueNewsBottomBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerView = null;
  }
}
