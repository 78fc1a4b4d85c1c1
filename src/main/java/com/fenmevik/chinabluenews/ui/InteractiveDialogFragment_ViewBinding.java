/*
 * ButterKnife binding that fills the three @BindView fields of InteractiveDialogFragment from an
 * inflated view and clears them again. The constructor runs from ButterKnife.bind in onCreateView.
 * Each lookup is required, so a layout missing any of the ids makes the bind throw instead of
 * leaving a null field.
 */
package com.fenmevik.chinabluenews.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.web.x5.X5WebView;
import com.soldemex.trafficsound.R;

public class InteractiveDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind. Its null value marks the binding as cleared.
   */
  private InteractiveDialogFragment target;

  @UiThread
  public InteractiveDialogFragment_ViewBinding(InteractiveDialogFragment target, View source) {
    this.target = target;

    target.cancelView = Utils.findRequiredView(source, R.id.dialog_interactive_web_cancelId, "field 'cancelView'");
    target.webView = Utils.findRequiredViewAsType(source, R.id.dialog_interactive_web_webviewId, "field 'webView'", X5WebView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.dialog_interactive_web_loadinglayoutId, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractiveDialogFragment target = this.target;
    // A binding can be cleared only once. A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view references so they don't outlive the unbound layout.
    target.cancelView = null;
    target.webView = null;
    target.loadingLayout = null;
  }
}
