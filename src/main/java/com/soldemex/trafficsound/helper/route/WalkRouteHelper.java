/*
 * Draws a walking route on the map. The constructor passes the map and both endpoints to
 * RouteOverlay and keeps the path. addToMap then adds one line per step in the walk color.
 */
package com.soldemex.trafficsound.helper.route;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;
import com.soldemex.trafficsound.helper.RouteOverlay;

/**
 * A walking route on the map.
 */
public class WalkRouteHelper extends RouteOverlay {

    private final WalkPath path;

    public WalkRouteHelper(Context context, AMap map, WalkPath path, LatLonPoint start, LatLonPoint end) {
        super(map, start, end);
        this.path = path;
    }

    @Override
    public void addToMap() {
        // Each step's polyline is drawn as its own line, so the route appears as consecutive
        // segments.
        for (WalkStep step : path.getSteps()) {
            addLine(step.getPolyline(), walkColor());
        }
    }
}
