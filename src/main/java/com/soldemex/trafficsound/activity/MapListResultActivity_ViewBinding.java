/*
 * Connects MapListResultActivity to its layout. The back image and the address text are stored
 * into activity fields, and each gets a DebouncingOnClickListener that passes the clicked view to
 * onViewClicked, which tells them apart by id. The map view, the result list and the sliding panel
 * are stored without listeners. unbind clears the activity's fields and the two listeners, and
 * throws if called a second time.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.view.slid.SlidingUpPanelLayout;

public class MapListResultActivity_ViewBinding implements Unbinder {
    private MapListResultActivity activity;
    /**
     * Kept only so unbind can detach the listeners.
     */
    private View imageBackView;
    private View tvAddressView;

    public MapListResultActivity_ViewBinding(MapListResultActivity activity, View view) {
        this.activity = activity;
        View view2 = Utils.findRequiredView(view, R.id.image_back, "field 'image_back' and method 'onViewClicked'");
        activity.image_back = Utils.castView(view2, R.id.image_back, "field 'image_back'", ImageView.class);
        this.imageBackView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through because one handler serves both ids.
                activity.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.tv_address, "field 'tv_address' and method 'onViewClicked'");
        activity.tv_address = Utils.castView(view3, R.id.tv_address, "field 'tv_address'", TextView.class);
        this.tvAddressView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        // Stored as TextureMapView, so a view of another class under this id makes the constructor
        // throw.
        activity.mapview = Utils.findRequiredViewAsType(view, R.id.mapview, "field 'mapview'", TextureMapView.class);
        activity.listViewMap = Utils.findRequiredViewAsType(view, R.id.listViewMap, "field 'listViewMap'", RecyclerView.class);
        activity.sliding_layout = Utils.findRequiredViewAsType(view, R.id.sliding_layout, "field 'sliding_layout'", SlidingUpPanelLayout.class);
    }

    @Override
    public void unbind() {
        MapListResultActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.image_back = null;
        activity.tv_address = null;
        activity.mapview = null;
        activity.listViewMap = null;
        activity.sliding_layout = null;
        // The anonymous listeners capture the activity, so they are detached before the references
        // are dropped.
        this.imageBackView.setOnClickListener(null);
        this.imageBackView = null;
        this.tvAddressView.setOnClickListener(null);
        this.tvAddressView = null;
    }
}
