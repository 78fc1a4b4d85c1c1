/*
 * Finds the complaint, not-interested and cancel views in the dialog's layout and sends each one's
 * clicks to AvatarLongClickDialogFragment.onClick. Only the complaint view is also stored in a
 * field. The three views are kept here so that unbind can remove their listeners.
 */
package com.fenmevik.chinabluenews.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class AvatarLongClickDialogFragment_ViewBinding implements Unbinder {
  private AvatarLongClickDialogFragment target;

  private View view7f0903fa;

  private View view7f090c89;

  private View view7f09033d;

  @UiThread
  public AvatarLongClickDialogFragment_ViewBinding(final AvatarLongClickDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The quoted text names the field and method in the error raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.complaintId, "field 'complaintView' and method 'onClick'");
    target.complaintView = view;
    view7f0903fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click, so no field of the target receives it.
    view = Utils.findRequiredView(source, R.id.not_interestedId, "method 'onClick'");
    view7f090c89 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelId, "method 'onClick'");
    view7f09033d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AvatarLongClickDialogFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.complaintView = null;

    // Each listener is removed so the views no longer hold a reference to the dialog.
    view7f0903fa.setOnClickListener(null);
    view7f0903fa = null;
    view7f090c89.setOnClickListener(null);
    view7f090c89 = null;
    view7f09033d.setOnClickListener(null);
    view7f09033d = null;
  }
}
