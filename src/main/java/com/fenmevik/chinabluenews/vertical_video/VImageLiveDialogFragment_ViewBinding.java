/*
 * Binds and releases the dialog's cancel view. The constructor finds dialog_imagelive_cancelId in
 * the inflated root and stores it in cancelView. unbind clears that field once and throws
 * IllegalStateException if it is called again.
 */
package com.fenmevik.chinabluenews.vertical_video;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class VImageLiveDialogFragment_ViewBinding implements Unbinder {
  private VImageLiveDialogFragment target;

  public VImageLiveDialogFragment_ViewBinding(VImageLiveDialogFragment target, View source) {
    this.target = target;

    target.cancelView = Utils.findRequiredView(source, R.id.dialog_imagelive_cancelId, "field 'cancelView'");
  }

  @Override
  public void unbind() {
    VImageLiveDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelView = null;
  }
}
