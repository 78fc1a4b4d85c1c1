/*
 * Connects three clickable views in a HalfBandPhoneFragment's layout to the fragment's single
 * onClick method, and later disconnects them. The constructor finds each view by ID under the
 * source view, wraps the call in a debouncing listener and keeps the view in a field. unbind
 * clears the target and detaches each stored listener, and it may run only once per binding.
 */
package com.fenmevik.chinabluenews.user.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public final class HalfBandPhoneFragment_ViewBinding implements Unbinder {
  private HalfBandPhoneFragment target;

  private View view7f090650;

  private View view7f09064b;

  private View view7f090642;

  public HalfBandPhoneFragment_ViewBinding(final HalfBandPhoneFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the ID is absent under source; the quoted text names the binding in that error.
    view = Utils.findRequiredView(source, R.id.fragment_half_forget_pwd_verifyId, "method 'onClick'");
    view7f090650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_half_forget_pwd_input_verify_sendId, "method 'onClick'");
    view7f09064b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_half_forget_pwd_backId, "method 'onClick'");
    view7f090642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090650.setOnClickListener(null);
    view7f090650 = null;
    view7f09064b.setOnClickListener(null);
    view7f09064b = null;
    view7f090642.setOnClickListener(null);
    view7f090642 = null;
  }
}
