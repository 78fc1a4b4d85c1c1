/*
 * Wires ForgotPasswordActivity's fields to its layout and routes clicks on the get-code and
 * confirm views to `onViewClicked`. The two clickable views are kept in fields so `unbind` can
 * remove their listeners as well as clear the activity's references.
 */
package com.soldemex.trafficsound.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View sendPhoneView;
  private View confirmView;

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_forgot, "field 'headerBar'", HeaderBar.class);
    target.phoneNo = Utils.findRequiredViewAsType(source, R.id.et_forgot_phoneNo, "field 'phoneNo'", EditText.class);
    target.customToast = Utils.findRequiredViewAsType(source, R.id.tv_forgot_toast, "field 'customToast'", TextView.class);
    // Each clickable view is looked up once, cast into its field, and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_forgot_getCode, "field 'send_phone' and method 'onViewClicked'");
    target.send_phone = Utils.castView(view, R.id.tv_forgot_getCode, "field 'send_phone'", TextView.class);
    sendPhoneView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being dispatched, then forwards the click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etForgotCode = Utils.findRequiredViewAsType(source, R.id.et_forgot_code, "field 'etForgotCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind throws instead of touching views that were already
    // nulled.
    this.target = null;

    target.headerBar = null;
    target.phoneNo = null;
    target.customToast = null;
    target.send_phone = null;
    target.etForgotCode = null;
    target.tvConfirm = null;

    // Removing the listeners stops clicks from reaching the activity after unbinding.
    sendPhoneView.setOnClickListener(null);
    sendPhoneView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
