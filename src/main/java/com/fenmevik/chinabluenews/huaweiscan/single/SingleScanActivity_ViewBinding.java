/*
 * Connects SingleScanActivity to its layout for ButterKnife.bind. It fills scanResultView,
 * flashView and cameraContainer, and routes clicks on the flash, back and photo views to the
 * activity's onClick. The flash view is both a field and a click target. Each clicked view is kept
 * in a field so that unbind can detach its listener.
 */
package com.fenmevik.chinabluenews.huaweiscan.single;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.huaweiscan.view.BaseScanView;
import com.soldemex.trafficsound.R;

public class SingleScanActivity_ViewBinding implements Unbinder {
  private SingleScanActivity target;

  private View view7f09015f;

  private View view7f090160;

  private View view7f090161;

  /**
   * Searches for the ids from the window's decor view.
   */
  public SingleScanActivity_ViewBinding(SingleScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SingleScanActivity_ViewBinding(final SingleScanActivity target, View source) {
    this.target = target;

    View view;
    target.scanResultView = Utils.findRequiredViewAsType(source, R.id.scanviewId, "field 'scanResultView'", BaseScanView.class);
    // findRequiredView throws when the id is missing; castView then checks that the view is an
    // ImageView before it is stored as flashView.
    view = Utils.findRequiredView(source, R.id.activity_single_scan_flash, "field 'flashView' and method 'onClick'");
    target.flashView = Utils.castView(view, R.id.activity_single_scan_flash, "field 'flashView'", ImageView.class);
    view7f09015f = view;
    // Clicks pass through DebouncingOnClickListener, which ignores rapid repeats before calling
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cameraContainer = Utils.findRequiredViewAsType(source, R.id.activity_single_scan_camera_containerId, "field 'cameraContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_single_scan_go_backId, "method 'onClick'");
    view7f090160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_single_scan_photo, "method 'onClick'");
    view7f090161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SingleScanActivity target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields means it no longer holds these views after unbind.
    target.scanResultView = null;
    target.flashView = null;
    target.cameraContainer = null;

    view7f09015f.setOnClickListener(null);
    view7f09015f = null;
    view7f090160.setOnClickListener(null);
    view7f090160 = null;
    view7f090161.setOnClickListener(null);
    view7f090161 = null;
  }
}
