/*
 * Binds OnDemandFragment's three view fields from the inflated layout and clears them again on
 * unbind.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.ui.verticaltablayout.VerticalTabLayout;
import com.soldemex.trafficsound.R;

public class OnDemandFragment_ViewBinding implements Unbinder {
    private OnDemandFragment target;

    public OnDemandFragment_ViewBinding(OnDemandFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or has another type, so a layout
        // change fails at bind time rather than later.
        target.demandTab = Utils.findRequiredViewAsType(source, R.id.demand_tab, "field 'demandTab'", VerticalTabLayout.class);
        target.vpDemand = Utils.findRequiredViewAsType(source, R.id.vp_demand, "field 'vpDemand'", ViewPager.class);
        target.loading_view_root = Utils.findRequiredViewAsType(source, R.id.loading_view_root, "field 'loading_view_root'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnDemandFragment target = this.target;
        // A second unbind throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, which marks this binding as used.
        this.target = null;

        target.demandTab = null;
        target.vpDemand = null;
        target.loading_view_root = null;
    }
}
