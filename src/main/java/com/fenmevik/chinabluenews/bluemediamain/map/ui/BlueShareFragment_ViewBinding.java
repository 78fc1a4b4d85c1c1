/*
 * Wires the three share buttons of a BlueShareFragment to its onViewClicked(View) handler without
 * storing any of them in the fragment. Each button is kept in a private field so unbind() can
 * remove its listener. Binding runs against the fragment's inflated view, passed in as source, and
 * unbind() throws on a second call.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class BlueShareFragment_ViewBinding implements Unbinder {
  private BlueShareFragment target;

  private View view7f090ee3;

  private View view7f090ee9;

  private View view7f090ee7;

  public BlueShareFragment_ViewBinding(final BlueShareFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so the layout must contain all
    // three buttons.
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'onViewClicked'");
    view7f090ee3 = view;
    // The debounced listener drops repeat taps, and the handler branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechat_moments, "method 'onViewClicked'");
    view7f090ee9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_sinaweibo, "method 'onViewClicked'");
    view7f090ee7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is only nulled here, since the fragment has no bound fields to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090ee3.setOnClickListener(null);
    view7f090ee3 = null;
    view7f090ee9.setOnClickListener(null);
    view7f090ee9 = null;
    view7f090ee7.setOnClickListener(null);
    view7f090ee7 = null;
  }
}
