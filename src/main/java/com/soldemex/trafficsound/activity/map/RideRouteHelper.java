/*
 * Draws a cycling route on the map from one ordered point list that the constructor builds once:
 * the start point, then each step's polyline points in step order, then the target. The route
 * search gives LatLonPoint values, and these are converted to the map's LatLng. addToMap,
 * setupMarkers and zoomToSpan only read that list and the two end points, so they can run in any
 * order after construction. Each call adds new overlays, so a second addToMap draws a second line.
 */
package com.soldemex.trafficsound.activity.map;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideStep;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a cycling route on the map: the line through all step points, the start and end markers,
 * and a camera that shows the whole route.
 */
public class RideRouteHelper {

    private Context context;
    private AMap aMap;
    private LatLng start;
    private LatLng target;
    private List<LatLng> points = new ArrayList<>();

    public RideRouteHelper(Context context, AMap aMap, RidePath path, LatLonPoint start, LatLonPoint target) {
        this.context = context;
        this.aMap = aMap;
        this.start = new LatLng(start.getLatitude(), start.getLongitude());
        this.target = new LatLng(target.getLatitude(), target.getLongitude());
        // The start and target are added at both ends so the line always reaches the exact
        // searched points, even where the first or last step's polyline begins or ends elsewhere.
        points.add(this.start);
        for (RideStep step : path.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                points.add(new LatLng(point.getLatitude(), point.getLongitude()));
            }
        }
        points.add(this.target);
    }

    public void addToMap() {
        aMap.addPolyline(new PolylineOptions().addAll(points).width(18)
                .color(context.getResources().getColor(R.color.base_blue)));
    }

    public void zoomToSpan() {
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (LatLng point : points) {
            bounds.include(point);
        }
        // The bounds cover every point on the route, not only the two ends. The camera leaves 100
        // pixels of padding around them.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100));
    }

    public void setupMarkers() {
        aMap.addMarker(new MarkerOptions().position(start).title("起点")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));
        aMap.addMarker(new MarkerOptions().position(target).title("终点")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
    }
}
