/*
 * Connects FindShiwuActivity's annotated fields to views found under a given root, and sends
 * clicks on the type and time fields to toSendType and findThingTime. unbind undoes this by
 * clearing the activity's fields and both click listeners. unbind must be called only once per
 * instance.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class FindShiwuActivity_ViewBinding implements Unbinder {
  private FindShiwuActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View timeView;

  private View typeView;

  /**
   * Each lookup fails with the quoted description if the id is not found under source. A cast to
   * the wrong type fails in the same way.
   */
  public FindShiwuActivity_ViewBinding(final FindShiwuActivity target, View source) {
    this.target = target;

    View view;
    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_fdd2thing, "field 'headerBar'", HeaderBar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.fddthing_title, "field 'mTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fddthing_type, "field 'tvType' and method 'toSendType'");
    target.tvType = Utils.castView(view, R.id.fddthing_type, "field 'tvType'", TextView.class);
    typeView = view;
    // The debouncing listener ignores a repeat click that arrives before the earlier one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSendType();
      }
    });
    view = Utils.findRequiredView(source, R.id.fddthing_time, "field 'mTime' and method 'findThingTime'");
    target.mTime = Utils.castView(view, R.id.fddthing_time, "field 'mTime'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findThingTime();
      }
    });
    target.mAddr = Utils.findRequiredViewAsType(source, R.id.fddthing_addr, "field 'mAddr'", EditText.class);
    target.mCarNo = Utils.findRequiredViewAsType(source, R.id.fddthing_carNo, "field 'mCarNo'", EditText.class);
    target.mNowAddr = Utils.findRequiredViewAsType(source, R.id.fddthing_nowwaddr, "field 'mNowAddr'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.fddthing_phone, "field 'mPhone'", EditText.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.fddthing_content, "field 'mContent'", EditText.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.fddthing_img, "field 'image'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FindShiwuActivity target = this.target;
    // A second call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBar = null;
    target.mTitle = null;
    target.tvType = null;
    target.mTime = null;
    target.mAddr = null;
    target.mCarNo = null;
    target.mNowAddr = null;
    target.mPhone = null;
    target.mContent = null;
    target.image = null;

    // Removing the listeners stops the views from still holding references back to the activity.
    typeView.setOnClickListener(null);
    typeView = null;
    timeView.setOnClickListener(null);
    timeView = null;
  }
}
