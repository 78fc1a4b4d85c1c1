/*
 * Butter Knife binding for MyRegistrationActivity. The constructor assigns four required views
 * from the source view to the activity's annotated fields, throwing if any id is missing or the
 * view has another type, and unbind sets them back to null. The assignment order differs from the
 * declaration order, but each id goes to its own field.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class MyRegistrationActivity_ViewBinding implements Unbinder {
  private MyRegistrationActivity target;

  public MyRegistrationActivity_ViewBinding(MyRegistrationActivity target, View source) {
    this.target = target;

    target.signup = Utils.findRequiredViewAsType(source, R.id.signup_bg, "field 'signup'", LinearLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_registration, "field 'headerBar'", HeaderBar.class);
  }

  @Override
  public void unbind() {
    MyRegistrationActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signup = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
    target.headerBar = null;
  }
}
