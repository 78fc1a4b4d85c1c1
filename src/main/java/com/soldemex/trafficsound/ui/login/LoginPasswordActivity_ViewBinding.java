/*
 * Connects LoginPasswordActivity to its layout: the constructor looks up each required view under
 * a root view, fills the activity's six view fields, and gives ten views a click listener that
 * forwards to target.onClick. Each clickable view is also kept in a field of its own so that
 * unbind can remove its listener later. unbind undoes all of this once and rejects a second call.
 */
package com.soldemex.trafficsound.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class LoginPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind treats null here as a repeat call.
   */
  private LoginPasswordActivity target;

  /**
   * Each field of this kind holds one view that was given a click listener, kept so that unbind
   * can clear that listener.
   */
  private View view7f09044e;

  private View view7f090736;

  private View view7f090734;

  private View view7f090dd6;

  private View view7f090742;

  private View view7f090dfb;

  private View view7f090e33;

  private View view7f090e49;

  private View view7f090e25;

  private View view7f0907a9;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run, as
   * initView does before binding.
   */
  public LoginPasswordActivity_ViewBinding(LoginPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginPasswordActivity_ViewBinding(final LoginPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted description names the field in that error.
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // btnLogin is both a field and a click source, so it is found once, cast, stored in its holder
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view7f09044e = view;
    // Every listener forwards to the single onClick, which tells the views apart by id; doClick
    // runs only for clicks the debouncing base class lets through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_phone_num, "field 'ivDeletePhoneNum' and method 'onClick'");
    target.ivDeletePhoneNum = Utils.castView(view, R.id.iv_delete_phone_num, "field 'ivDeletePhoneNum'", ImageView.class);
    view7f090736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_password, "field 'ivDeletePassword' and method 'onClick'");
    target.ivDeletePassword = Utils.castView(view, R.id.iv_delete_password, "field 'ivDeletePassword'", ImageView.class);
    view7f090734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye_state, "field 'ivEyeState' and method 'onClick'");
    target.ivEyeState = Utils.castView(view, R.id.iv_eye_state, "field 'ivEyeState'", ImageView.class);
    view7f090742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining six views only take clicks: they get a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    view7f090e33 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_agreement, "method 'onClick'");
    view7f090e49 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_not_register, "method 'onClick'");
    view7f090e25 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx, "method 'onClick'");
    view7f0907a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
    view7f090dfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code, "method 'onClick'");
    view7f090dd6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes any later call fail with the exception above instead of touching
    // cleared state.
    LoginPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the views of the destroyed layout.
    target.etPhoneNum = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.ivDeletePhoneNum = null;
    target.ivDeletePassword = null;
    target.ivEyeState = null;

    // Each listener is removed before its holder is nulled, so no view keeps the anonymous
    // listener, which refers to the activity.
    view7f09044e.setOnClickListener(null);
    view7f09044e = null;
    view7f090736.setOnClickListener(null);
    view7f090736 = null;
    view7f090734.setOnClickListener(null);
    view7f090734 = null;
    view7f090742.setOnClickListener(null);
    view7f090742 = null;
    view7f090e33.setOnClickListener(null);
    view7f090e33 = null;
    view7f090e49.setOnClickListener(null);
    view7f090e49 = null;
    view7f090e25.setOnClickListener(null);
    view7f090e25 = null;
    view7f0907a9.setOnClickListener(null);
    view7f0907a9 = null;
    view7f090dfb.setOnClickListener(null);
    view7f090dfb = null;
    view7f090dd6.setOnClickListener(null);
    view7f090dd6 = null;
  }
}
