/*
 * Binds RideRouteCalculateActivity's navi_view field to the navigation view in the given layout
 * and fails if the view is missing or of another type. unbind clears the field and throws if
 * called a second time.
 */
package com.soldemex.trafficsound.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.soldemex.trafficsound.R;

public class RideRouteCalculateActivity_ViewBinding implements Unbinder {
    private RideRouteCalculateActivity target;

    public RideRouteCalculateActivity_ViewBinding(RideRouteCalculateActivity target, View source) {
        this.target = target;

        target.navi_view = Utils.findRequiredViewAsType(source, R.id.navi_view, "field 'navi_view'", AMapNaviView.class);
    }

    @Override
    public void unbind() {
        RideRouteCalculateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navi_view = null;
    }
}
