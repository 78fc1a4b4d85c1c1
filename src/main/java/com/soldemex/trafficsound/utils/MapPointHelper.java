package com.soldemex.trafficsound.utils;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

/**
 * Marks a chosen place on the map.
 */
public class MapPointHelper {

    private static final float ZOOM = 16f;

    public MapPointHelper(Context context) {
    }

    /**
     * Adds a marker at the point and, when center is set, moves the camera there.
     */
    public void showPoint(AMap map, LatLng point, boolean center) {
        map.addMarker(new MarkerOptions().position(point));
        if (center) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(point, ZOOM));
        }
    }
}
