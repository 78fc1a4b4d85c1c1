// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves: a plain stand-in for a map engine, only the members this app calls, written from its callers. The map view is a plain FrameLayout (no tiles are drawn) and searches report that nothing was found.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

/** One of: a new status, bounds to show, or a zoom step (+1 in, -1 out). */
public class MapStatusUpdate {
    final MapStatus status;
    final LatLngBounds bounds;
    final int zoomBy;

    MapStatusUpdate(MapStatus status) {
        this(status, null, 0);
    }

    MapStatusUpdate(MapStatus status, LatLngBounds bounds, int zoomBy) {
        this.status = status;
        this.bounds = bounds;
        this.zoomBy = zoomBy;
    }
}
