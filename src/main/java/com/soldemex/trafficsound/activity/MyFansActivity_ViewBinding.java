/*
 * Looks up the seven views of MyFansActivity by id in the constructor and writes them into its
 * fields; unbind clears the same seven. findRequiredViewAsType throws if an id is absent or the
 * view has another type, so the layout must hold every one. The target reference is the only state
 * kept and is cleared first in unbind.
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

public class MyFansActivity_ViewBinding implements Unbinder {
  private MyFansActivity target;

  public MyFansActivity_ViewBinding(MyFansActivity target, View source) {
    this.target = target;

    target.fansbg = Utils.findRequiredViewAsType(source, R.id.fans_bg, "field 'fansbg'", LinearLayout.class);
    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_my_fans, "field 'headerBar'", HeaderBar.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.zanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'zanNum'", TextView.class);
    target.ll_two = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'll_two'", LinearLayout.class);
    target.ll_one = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'll_one'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyFansActivity target = this.target;
    // A second unbind finds target null and throws, so the fields are cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fansbg = null;
    target.headerBar = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
    target.zanNum = null;
    target.ll_two = null;
    target.ll_one = null;
  }
}
