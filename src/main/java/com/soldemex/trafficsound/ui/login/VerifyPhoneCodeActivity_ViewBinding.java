/*
 * Connects VerifyPhoneCodeActivity's fields to views in its layout and routes clicks from four
 * views to the activity's onClick through DebouncingOnClickListener. The constructor does all
 * lookups and listener setup at once. unbind reverses it, clearing the activity's fields and
 * removing every listener. The target reference doubles as a guard, so unbind works once only.
 */
package com.soldemex.trafficsound.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class VerifyPhoneCodeActivity_ViewBinding implements Unbinder {
  private VerifyPhoneCodeActivity target;

  private View tvGetCodeView;

  private View btnLoginView;

  private View tvPhoneAndCodeView;

  private View rlBackView;

  public VerifyPhoneCodeActivity_ViewBinding(VerifyPhoneCodeActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyPhoneCodeActivity_ViewBinding(final VerifyPhoneCodeActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers fail when the id is missing from the layout, with the quoted
    // description naming the field in the error.
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The view is looked up once, then cast to EmailCountTextView for the field. The raw View is
    // kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", EmailCountTextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No field is bound for this view or for rl_back; each reference is stored only so unbind can
    // remove the click listener.
    view = Utils.findRequiredView(source, R.id.tv_phone_and_code, "method 'onClick'");
    tvPhoneAndCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyPhoneCodeActivity target = this.target;
    // The target is nulled before anything else is cleared, so any second call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNum = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.btnLogin = null;

    // Removing the listeners means the views no longer hold anonymous classes that reference the
    // activity.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvPhoneAndCodeView.setOnClickListener(null);
    tvPhoneAndCodeView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
