/*
 * Connects FindDetailActivity's nine bound fields to views found by id in the given root, and
 * clears them on unbind. The constructor fails at once when any required id is missing or has
 * another view type, so the layout must contain all nine. unbind nulls the fields and the stored
 * target; a second call finds the target null and throws IllegalStateException.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class FindDetailActivity_ViewBinding implements Unbinder {
  private FindDetailActivity target;

  public FindDetailActivity_ViewBinding(FindDetailActivity target, View source) {
    this.target = target;

    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_fdd, "field 'headerBar'", HeaderBar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.fdd_title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.fdd_time, "field 'mTime'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.fdd_type, "field 'mType'", TextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.fdd_state, "field 'mState'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.fdd_name, "field 'mName'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.fdd_phone, "field 'mPhone'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.fdd_content, "field 'mContent'", TextView.class);
    // This view must be a RecyclerView because FindDetailActivity's initView gives it a layout
    // manager and the image adapter.
    target.mImgView = Utils.findRequiredViewAsType(source, R.id.fdd_imglist, "field 'mImgView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FindDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The stored target is cleared before the fields are nulled, so a second unbind call fails at
    // the null check instead of running again.
    target.headerBar = null;
    target.mTitle = null;
    target.mTime = null;
    target.mType = null;
    target.mState = null;
    target.mName = null;
    target.mPhone = null;
    target.mContent = null;
    target.mImgView = null;
  }
}
