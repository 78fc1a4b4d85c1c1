/*
 * Draws one bus path on the map. It walks the path's steps in order and adds each walking segment
 * in the shared walk color and each bus line in its own color. The start and end markers are added
 * only after all lines are drawn.
 */
package com.soldemex.trafficsound.helper;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.WalkStep;

/**
 * A bus route on the map: the walks in green, the rides in blue, with start and end markers.
 */
public class BusRouteDrawer extends RouteOverlay {

    private final BusPath path;

    public BusRouteDrawer(Context context, AMap map, BusPath path, LatLonPoint start, LatLonPoint end) {
        super(map, start, end);
        this.path = path;
    }

    @Override
    public void addToMap() {
        // Each step may hold a walking part, bus lines, or both. The walk is drawn before the ride
        // of the same step.
        for (BusStep step : path.getSteps()) {
            // A step without a walking part returns null here and is skipped.
            if (step.getWalk() != null) {
                for (WalkStep walk : step.getWalk().getSteps()) {
                    addLine(walk.getPolyline(), walkColor());
                }
            }
            // Several bus lines may be listed for one step, and each one is drawn.
            if (step.getBusLines() != null) {
                for (RouteBusLineItem line : step.getBusLines()) {
                    addLine(line.getPolyline(), Color.parseColor("#537EDC"));
                }
            }
        }
        // Markers are added last, so calling addToMap twice adds the lines and both markers again.
        setupMarkers();
    }
}
