/*
 * Connects ActivityFragment's tab layout, banner and banner container fields to the views with
 * matching ids under a given root, and clears them again on unbind.
 */
package com.fenmevik.chinabluenews.interaction.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.soldemex.trafficsound.R;
import com.zhouwei.mzbanner.MzBannerView2;

public class ActivityFragment_ViewBinding implements Unbinder {
  private ActivityFragment target;

  @UiThread
  public ActivityFragment_ViewBinding(ActivityFragment target, View source) {
    this.target = target;

    // Each lookup requires a view of the given type with that id; if none exists, the quoted field
    // name appears in the error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_tv_tablayoutId, "field 'tabLayout'", TabLayout.class);
    target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.fragment_activity_bannerId, "field 'bannerView2'", MzBannerView2.class);
    target.bannerItemView = Utils.findRequiredViewAsType(source, R.id.fragment_activity_constraintLayoutId, "field 'bannerItemView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.bannerView2 = null;
    target.bannerItemView = null;
  }
}
