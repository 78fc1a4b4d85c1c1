/*
 * ButterKnife binding that finds R.id.demand_tab and R.id.vp_demand in the inflated view and
 * assigns them to demandTab and vpDemand. Each lookup fails when its view is missing or has
 * another type. unbind clears both fields and the stored target, so a second call throws.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.soldemex.trafficsound.R;

public class BroadcastOnDemandFragment_ViewBinding implements Unbinder {
  private BroadcastOnDemandFragment target;

  public BroadcastOnDemandFragment_ViewBinding(BroadcastOnDemandFragment target, View source) {
    this.target = target;

    target.demandTab = Utils.findRequiredViewAsType(source, R.id.demand_tab, "field 'demandTab'", TabLayout.class);
    target.vpDemand = Utils.findRequiredViewAsType(source, R.id.vp_demand, "field 'vpDemand'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BroadcastOnDemandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.demandTab = null;
    target.vpDemand = null;
  }
}
