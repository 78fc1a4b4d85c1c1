/*
 * Connects the fragment's annotated view fields to views in its inflated layout, in the Butter
 * Knife binding style. The constructor finds each view by id in source, type-checks it, and
 * assigns it to the matching field. unbind sets those same fields back to null and drops the
 * fragment reference, so the binding can be released once.
 */
package com.soldemex.trafficsound.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;

public class MyBoomRoadFragment_ViewBinding implements Unbinder {
  private MyBoomRoadFragment target;

  /**
   * Each lookup is required: if an id is missing or has the wrong view type, the lookup throws,
   * and the error message names the field.
   */
  public MyBoomRoadFragment_ViewBinding(MyBoomRoadFragment target, View source) {
    this.target = target;

    target.boombg = Utils.findRequiredViewAsType(source, R.id.boom_bg, "field 'boombg'", LinearLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_boom, "field 'radioGroup'", RadioGroup.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.rb_left_boom, "field 'left'", RadioButton.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.rb_right_boom, "field 'right'", RadioButton.class);
    target.center_left = Utils.findRequiredViewAsType(source, R.id.rb_center_left_boom, "field 'center_left'", RadioButton.class);
    target.center_right = Utils.findRequiredViewAsType(source, R.id.rb_center_right_boom, "field 'center_right'", RadioButton.class);
  }

  @Override
  public void unbind() {
    MyBoomRoadFragment target = this.target;
    // A second unbind fails here because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boombg = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
    target.radioGroup = null;
    target.left = null;
    target.right = null;
    target.center_left = null;
    target.center_right = null;
  }
}
