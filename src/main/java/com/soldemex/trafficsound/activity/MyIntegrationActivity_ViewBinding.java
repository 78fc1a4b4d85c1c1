/*
 * Butter Knife binding for MyIntegrationActivity. The constructor looks up five required views in
 * the source view and assigns them to the activity's annotated fields, and unbind sets them back
 * to null. findRequiredViewAsType throws if an id is missing or the view has another type, so the
 * layout must contain all five.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class MyIntegrationActivity_ViewBinding implements Unbinder {
  private MyIntegrationActivity target;

  public MyIntegrationActivity_ViewBinding(MyIntegrationActivity target, View source) {
    this.target = target;

    target.jifenbg = Utils.findRequiredViewAsType(source, R.id.jifen_bg, "field 'jifenbg'", LinearLayout.class);
    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_registration, "field 'headerBar'", HeaderBar.class);
    target.totaljifen = Utils.findRequiredViewAsType(source, R.id.total_my_jifen, "field 'totaljifen'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyIntegrationActivity target = this.target;
    // unbind can run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jifenbg = null;
    target.headerBar = null;
    target.totaljifen = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
  }
}
