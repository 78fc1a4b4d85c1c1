package com.soldemex.trafficsound.helper.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;

/**
 * The same walking route as helper.route.WalkRouteHelper, under the name some screens import.
 */
public class WalkRouteHelper extends com.soldemex.trafficsound.helper.route.WalkRouteHelper {

    public WalkRouteHelper(Context context, AMap map, WalkPath path, LatLonPoint start, LatLonPoint end) {
        super(context, map, path, start, end);
    }
}
