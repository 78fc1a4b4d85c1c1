/*
 * Binds the long-click dialog fragment's views and clicks in Butter Knife style. The constructor
 * finds each required view in source and assigns it to the fragment's fields. It also attaches
 * debouncing listeners that route the qr, cancel, save and dialog-cancel buttons to the fragment's
 * onClick. The clickable views are kept so unbind can detach their listeners, and unbind may run
 * only once.
 */
package com.fenmevik.chinabluenews.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.huaweiscan.view.LongClickScanView;
import com.soldemex.trafficsound.R;

public class WebViewLongClickDialogFragment_ViewBinding implements Unbinder {
  private WebViewLongClickDialogFragment target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View qrButtonView;
  private View cancelButtonView;
  private View savePicButtonView;
  private View dialogCancelButtonView;

  @UiThread
  public WebViewLongClickDialogFragment_ViewBinding(final WebViewLongClickDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.qrId, "field 'qrView' and method 'onClick'");
    target.qrView = view;
    qrButtonView = view;
    // DebouncingOnClickListener drops a click arriving before clicks are re-enabled on the main
    // thread, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.contentView = Utils.findRequiredView(source, R.id.contentId, "field 'contentView'");
    target.scanView = Utils.findRequiredViewAsType(source, R.id.dialog_webview_long_scanId, "field 'scanView'", LongClickScanView.class);
    target.multiScanStatusView = Utils.findRequiredView(source, R.id.dialog_webview_long_multi_statusId, "field 'multiScanStatusView'");
    view = Utils.findRequiredView(source, R.id.cancelId, "method 'onClick'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_picId, "method 'onClick'");
    savePicButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_webview_long_cancelId, "method 'onClick'");
    dialogCancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewLongClickDialogFragment target = this.target;
    // Clearing target first makes a second call throw instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrView = null;
    target.contentView = null;
    target.scanView = null;
    target.multiScanStatusView = null;

    // Removing the listeners drops the views' references to the fragment.
    qrButtonView.setOnClickListener(null);
    qrButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    savePicButtonView.setOnClickListener(null);
    savePicButtonView = null;
    dialogCancelButtonView.setOnClickListener(null);
    dialogCancelButtonView = null;
  }
}
