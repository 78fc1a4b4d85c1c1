/*
 * Base for a route drawn on the map. Subclasses add lines through addLine, which records every
 * polyline, and setupMarkers records the two end markers. removeFromMap removes everything
 * recorded and empties the lists. zoomToSpan fits the camera to the start, the end and every
 * recorded line point.
 */
package com.soldemex.trafficsound.helper;

import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * A searched route drawn on the map: its lines, and markers at the start and the end.
 */
public abstract class RouteOverlay {

    protected final AMap map;
    private final LatLng start;
    private final LatLng end;
    /**
     * Stores the map objects as they are added, so removeFromMap can take them off again.
     */
    private final List<Polyline> lines = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();

    protected RouteOverlay(AMap map, LatLonPoint start, LatLonPoint end) {
        this.map = map;
        this.start = toLatLng(start);
        this.end = toLatLng(end);
    }

    protected static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * Draws the route's lines.
     */
    public abstract void addToMap();

    protected void addLine(List<LatLonPoint> points, int color) {
        List<LatLng> latLngs = new ArrayList<>();
        for (LatLonPoint point : points) {
            latLngs.add(toLatLng(point));
        }
        lines.add(map.addPolyline(new PolylineOptions().addAll(latLngs).color(color).width(18)));
    }

    protected static int walkColor() {
        return Color.parseColor("#6DB74D");
    }

    /**
     * Adds two markers on every call, so it should be called once per drawing.
     */
    public void setupMarkers() {
        markers.add(map.addMarker(new MarkerOptions().position(start).title("起点")));
        markers.add(map.addMarker(new MarkerOptions().position(end).title("终点")));
    }

    /**
     * Removes the lines and markers from the map and then clears the lists, so a second call finds
     * nothing to remove.
     */
    public void removeFromMap() {
        for (Polyline line : lines) {
            line.remove();
        }
        for (Marker marker : markers) {
            marker.remove();
        }
        lines.clear();
        markers.clear();
    }

    /**
     * Moves the camera so that the start, the end and every drawn point are in view.
     */
    public void zoomToSpan() {
        // Starts from the start and end, so the bounds are valid even when no line has been drawn.
        LatLngBounds.Builder bounds = LatLngBounds.builder().include(start).include(end);
        for (Polyline line : lines) {
            for (LatLng point : line.getPoints()) {
                bounds.include(point);
            }
        }
        // Leaves 100 pixels of padding around the bounds.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100));
    }
}
