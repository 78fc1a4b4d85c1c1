/*
 * Binds PrivateAgrDialogFragment's four views from the inflated layout and wires rl_cancel and
 * rl_yes to the fragment's onViewClicked through debounced listeners. The constructor fills the
 * fragment fields, and unbind reverses this by nulling those fields and detaching both listeners.
 * A second unbind throws because the target has already been cleared.
 */
package com.fenmevik.chinabluenews.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class PrivateAgrDialogFragment_ViewBinding implements Unbinder {
  private PrivateAgrDialogFragment target;

  /**
   * Holds the clickable views so unbind can remove their listeners after the fragment's fields are
   * nulled.
   */
  private View rlCancelView;

  private View rlYesView;

  @UiThread
  public PrivateAgrDialogFragment_ViewBinding(final PrivateAgrDialogFragment target,
                                              View source) {
    this.target = target;

    View view;
    // Throws with the given description if the id is missing from the layout, which names both the
    // field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel' and method 'onViewClicked'");
    target.rlCancel = Utils.castView(view, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
    rlCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_yes, "field 'rlYes' and method 'onViewClicked'");
    target.rlYes = Utils.castView(view, R.id.rl_yes, "field 'rlYes'", RelativeLayout.class);
    rlYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateAgrDialogFragment target = this.target;
    // A cleared target marks the binding as spent, so repeated unbinding fails fast instead of
    // touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCancel = null;
    target.tv_text = null;
    target.tv_content = null;
    target.rlYes = null;

    rlCancelView.setOnClickListener(null);
    rlCancelView = null;
    rlYesView.setOnClickListener(null);
    rlYesView = null;
  }
}
