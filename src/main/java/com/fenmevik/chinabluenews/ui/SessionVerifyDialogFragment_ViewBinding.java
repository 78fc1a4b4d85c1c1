/*
 * Binds SessionVerifyDialogFragment's message, left and right TextViews from the inflated layout.
 * It routes clicks on the left and right views to the fragment's onViewClicked through debounced
 * listeners. unbind nulls the three fields and detaches both listeners, and throws if it is called
 * a second time.
 */
package com.fenmevik.chinabluenews.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class SessionVerifyDialogFragment_ViewBinding implements Unbinder {
  private SessionVerifyDialogFragment target;

  /**
   * Kept so unbind can detach the click listeners after the fragment fields are cleared.
   */
  private View settingLeftView;

  private View settingRightView;

  @UiThread
  public SessionVerifyDialogFragment_ViewBinding(final SessionVerifyDialogFragment target,
                                                 View source) {
    this.target = target;

    View view;
    target.messageView = Utils.findRequiredViewAsType(source, R.id.setting_message, "field 'messageView'", TextView.class);
    // findRequiredView throws with this description when the id is absent, and the cast below
    // throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.setting_left, "field 'leftView' and method 'onViewClicked'");
    target.leftView = Utils.castView(view, R.id.setting_left, "field 'leftView'", TextView.class);
    settingLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_right, "field 'rightView' and method 'onViewClicked'");
    target.rightView = Utils.castView(view, R.id.setting_right, "field 'rightView'", TextView.class);
    settingRightView = view;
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
    SessionVerifyDialogFragment target = this.target;
    // Clearing target on the first call is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageView = null;
    target.leftView = null;
    target.rightView = null;

    settingLeftView.setOnClickListener(null);
    settingLeftView = null;
    settingRightView.setOnClickListener(null);
    settingRightView = null;
  }
}
