/*
 * Binds MapChooseActivity's mapView field to the choose_mapview view in the given root and clears
 * it again in unbind. A missing id makes the constructor throw, and a second unbind throws
 * IllegalStateException because the first call clears the activity reference.
 */
package com.soldemex.trafficsound.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.soldemex.trafficsound.R;

public class MapChooseActivity_ViewBinding implements Unbinder {
    private MapChooseActivity activity;

    public MapChooseActivity_ViewBinding(MapChooseActivity activity, View view) {
        this.activity = activity;
        activity.mapView = Utils.findRequiredViewAsType(view, R.id.choose_mapview, "field 'mapView'", MapView.class);
    }

    @Override
    public void unbind() {
        MapChooseActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.mapView = null;
    }
}
