/*
 * Connects the file dialog's camera, file and close buttons to its onClick through debounced
 * listeners, and detaches them again in unbind.
 */
package com.fenmevik.chinabluenews.web;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class WebViewFileDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private WebViewFileDialogFragment target;

  /**
   * Each bound button is kept so that unbind can remove its listener.
   */
  private View view7f09033a;

  private View view7f0905d6;

  private View view7f0903b9;

  public WebViewFileDialogFragment_ViewBinding(final WebViewFileDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the inflated view, and the text names the
    // target method in that error.
    view = Utils.findRequiredView(source, R.id.cameraId, "method 'onClick'");
    view7f09033a = view;
    // The debouncing listener drops rapid repeated clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fileId, "method 'onClick'");
    view7f0905d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeId, "method 'onClick'");
    view7f0903b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners stops the buttons from holding a reference to the fragment.
    view7f09033a.setOnClickListener(null);
    view7f09033a = null;
    view7f0905d6.setOnClickListener(null);
    view7f0905d6 = null;
    view7f0903b9.setOnClickListener(null);
    view7f0903b9 = null;
  }
}
