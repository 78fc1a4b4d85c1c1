/*
 * Binds the five views of MyDangshangActivity by id in the constructor and clears them in unbind.
 * findRequiredViewAsType throws when an id is missing or its view has another type, so the layout
 * must contain all five. The target reference is the only state kept; unbind nulls it first, so
 * bindings can be cleared only once.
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

public class MyDangshangActivity_ViewBinding implements Unbinder {
  private MyDangshangActivity target;

  public MyDangshangActivity_ViewBinding(MyDangshangActivity target, View source) {
    this.target = target;

    target.dashangbg = Utils.findRequiredViewAsType(source, R.id.dashang_bg, "field 'dashangbg'", LinearLayout.class);
    target.tvcount = Utils.findRequiredViewAsType(source, R.id.tv_my_count, "field 'tvcount'", TextView.class);
    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_registration, "field 'headerBar'", HeaderBar.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyDangshangActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dashangbg = null;
    target.tvcount = null;
    target.headerBar = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
  }
}
