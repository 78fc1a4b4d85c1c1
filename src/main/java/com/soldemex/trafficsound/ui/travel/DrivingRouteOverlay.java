/*
 * Turns one DrivingRouteLine into Baidu map overlays. setData stores the route, and addToMap joins
 * the way points of every step into one polyline and adds start and end markers. zoomToSpan fits
 * the camera to the points that addToMap collected, so it does nothing until addToMap has run on a
 * route with points. Overlays are only added here, never removed, so calling addToMap twice draws
 * the route twice.
 */
package com.soldemex.trafficsound.ui.travel;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one driving route on the map: the line through all steps and markers at its two ends.
 */
public class DrivingRouteOverlay {

    private final BaiduMap baiduMap;
    private DrivingRouteLine routeLine;
    /**
     * Filled by addToMap and read by zoomToSpan; cleared at the start of each addToMap that has a
     * route.
     */
    private final List<LatLng> points = new ArrayList<>();

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(DrivingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    public void addToMap() {
        // With no route, nothing is drawn and points keep whatever the previous call collected.
        if (routeLine == null) return;
        points.clear();
        if (routeLine.getAllStep() != null) {
            for (DrivingRouteLine.DrivingStep step : routeLine.getAllStep()) {
                // Steps are taken in order, so the line runs from start to end; a step without way
                // points is skipped.
                if (step.getWayPoints() != null) points.addAll(step.getWayPoints());
            }
        }
        // A line needs at least two points; with fewer, only the markers are drawn.
        if (points.size() >= 2) {
            baiduMap.addOverlay(new PolylineOptions().points(points).width(10).color(0xAA4273FF));
        }
        if (routeLine.getStarting() != null) {
            baiduMap.addOverlay(new MarkerOptions().position(routeLine.getStarting().getLocation())
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_normal)));
        }
        if (routeLine.getTerminal() != null) {
            baiduMap.addOverlay(new MarkerOptions().position(routeLine.getTerminal().getLocation())
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_target)));
        }
    }

    /**
     * Moves the map so the whole route is in view.
     */
    public void zoomToSpan() {
        // No points means nothing to fit, so the camera stays where it is.
        if (points.isEmpty()) return;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        // The bounds are the smallest box holding every collected point; the map animates to show
        // that box.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }
}
