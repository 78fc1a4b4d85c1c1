/*
 * Connects MultiScanActivity to its layout for ButterKnife.bind. It fills surfaceViewContainer and
 * routes clicks on the back, flash and photo views to the activity's onClick. Each clicked view is
 * kept in a field so that unbind can detach its listener and release it.
 */
package com.fenmevik.chinabluenews.huaweiscan.multi;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class MultiScanActivity_ViewBinding implements Unbinder {
  private MultiScanActivity target;

  private View view7f0900e3;

  private View view7f0900e2;

  private View view7f0900e4;

  /**
   * Uses the window's decor view as the root for finding the ids.
   */
  public MultiScanActivity_ViewBinding(MultiScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MultiScanActivity_ViewBinding(final MultiScanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if an id is missing from the layout; the quoted text only names the
    // field or method in that error.
    target.surfaceViewContainer = Utils.findRequiredViewAsType(source, R.id.surfaceView_containerId, "field 'surfaceViewContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_multi_scan_go_backId, "method 'onClick'");
    view7f0900e3 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_multi_scan_flash, "method 'onClick'");
    view7f0900e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_multi_scan_photo, "method 'onClick'");
    view7f0900e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MultiScanActivity target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceViewContainer = null;

    view7f0900e3.setOnClickListener(null);
    view7f0900e3 = null;
    view7f0900e2.setOnClickListener(null);
    view7f0900e2 = null;
    view7f0900e4.setOnClickListener(null);
    view7f0900e4 = null;
  }
}
