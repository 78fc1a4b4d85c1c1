/*
 * Connects HDActiveHolder's seven view fields to views found by id under the item view, and clears
 * them again later. The constructor looks up each id and fails at once if a view is missing or has
 * the wrong class. unbind nulls every field so the holder stops referencing the views, and it may
 * run only once per instance.
 */
package com.soldemex.trafficsound.adapter.Helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class HDActiveHolder_ViewBinding implements Unbinder {
  private HDActiveHolder target;

  public HDActiveHolder_ViewBinding(HDActiveHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not an ImageView, and the
    // quoted field name appears in that error.
    target.itemHuodongImage = Utils.findRequiredViewAsType(source, R.id.item_huodong_image, "field 'itemHuodongImage'", ImageView.class);
    target.tvActiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_active_title, "field 'tvActiveTitle'", TextView.class);
    target.tvActiveTime = Utils.findRequiredViewAsType(source, R.id.tv_active_time, "field 'tvActiveTime'", TextView.class);
    target.tvActiveHour = Utils.findRequiredViewAsType(source, R.id.tv_active_hour, "field 'tvActiveHour'", TextView.class);
    target.tvActiveMinute = Utils.findRequiredViewAsType(source, R.id.tv_active_minute, "field 'tvActiveMinute'", TextView.class);
    target.tvActiveSecond = Utils.findRequiredViewAsType(source, R.id.tv_active_second, "field 'tvActiveSecond'", TextView.class);
    target.linear_active = Utils.findRequiredViewAsType(source, R.id.linear_active, "field 'linear_active'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HDActiveHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means this binding holds no reference to the holder after unbind.
    this.target = null;

    target.itemHuodongImage = null;
    target.tvActiveTitle = null;
    target.tvActiveTime = null;
    target.tvActiveHour = null;
    target.tvActiveMinute = null;
    target.tvActiveSecond = null;
    target.linear_active = null;
  }
}
