/*
 * Looks up LoginActivity's two underline views, two tab labels and header by id and stores them on
 * the activity; no click listeners are attached here. unbind nulls those five fields once and
 * throws IllegalStateException on any further call.
 */
package com.soldemex.trafficsound.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is of another class, so a
    // mismatched layout fails at bind time rather than later with a null.
    target.line1 = Utils.findRequiredViewAsType(source, R.id.tv_blue_line_login, "field 'line1'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.tv_blue_line_register, "field 'line2'", TextView.class);
    target.tv_main_login = Utils.findRequiredViewAsType(source, R.id.tv_main_login, "field 'tv_main_login'", TextView.class);
    target.tv_main_register = Utils.findRequiredViewAsType(source, R.id.tv_main_register, "field 'tv_main_register'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", HeaderBar.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line1 = null;
    target.line2 = null;
    target.tv_main_login = null;
    target.tv_main_register = null;
    target.title = null;
  }
}
