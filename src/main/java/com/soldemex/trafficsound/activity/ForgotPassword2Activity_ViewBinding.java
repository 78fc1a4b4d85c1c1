/*
 * Connects ForgotPassword2Activity's header, the two password inputs and the inline message view
 * to the layout, and clears them again in `unbind`. Lookups throw when a view is missing or has
 * the wrong type.
 */
package com.soldemex.trafficsound.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class ForgotPassword2Activity_ViewBinding implements Unbinder {
  private ForgotPassword2Activity target;

  public ForgotPassword2Activity_ViewBinding(ForgotPassword2Activity target, View source) {
    this.target = target;

    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_forgot2, "field 'headerBar'", HeaderBar.class);
    target.newPwd = Utils.findRequiredViewAsType(source, R.id.et_forgot_newPwd, "field 'newPwd'", EditText.class);
    target.sureNewPwd = Utils.findRequiredViewAsType(source, R.id.et_forgot_sure_newPwd, "field 'sureNewPwd'", EditText.class);
    target.customToast = Utils.findRequiredViewAsType(source, R.id.tv_forgot2_toast, "field 'customToast'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgotPassword2Activity target = this.target;
    // `unbind` works once; a second call throws because `target` was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.headerBar = null;
    target.newPwd = null;
    target.sureNewPwd = null;
    target.customToast = null;
  }
}
