package com.soldemex.trafficsound.utils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.enums.IconType;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;

import java.util.List;

/**
 * Names and points of bus routes and drive steps for the map screens.
 */
public class BusPathUtils {

    public static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * Where the route first boards: the departure stop of its first bus line ("" without one).
     */
    public static String getStartName(BusPath path) {
        for (BusStep step : path.getSteps()) {
            List<RouteBusLineItem> lines = step.getBusLines();
            if (lines != null && !lines.isEmpty()) {
                return lines.get(0).getDepartureBusStation().getBusStationName();
            }
        }
        return "";
    }

    /**
     * Where the route last gets off: the arrival stop of its last bus line ("" without one).
     */
    public static String getEndName(BusPath path) {
        String name = "";
        for (BusStep step : path.getSteps()) {
            List<RouteBusLineItem> lines = step.getBusLines();
            if (lines != null && !lines.isEmpty()) {
                name = lines.get(0).getArrivalBusStation().getBusStationName();
            }
        }
        return name;
    }

    /**
     * The manoeuvre of a navigation step as the step text says it ("左转", "直行", ...).
     */
    public static String getIconName(int iconType) {
        switch (iconType) {
            case IconType.LEFT:
                return "左转";
            case IconType.RIGHT:
                return "右转";
            case IconType.LEFT_FRONT:
                return "向左前方行驶";
            case IconType.RIGHT_FRONT:
                return "向右前方行驶";
            case IconType.LEFT_BACK:
                return "向左后方行驶";
            case IconType.RIGHT_BACK:
                return "向右后方行驶";
            case IconType.LEFT_TURN_AROUND:
                return "左转掉头";
            case IconType.ENTER_ROUNDABOUT:
                return "进入环岛";
            case IconType.OUT_ROUNDABOUT:
                return "驶出环岛";
            default:
                return "直行";
        }
    }
}
