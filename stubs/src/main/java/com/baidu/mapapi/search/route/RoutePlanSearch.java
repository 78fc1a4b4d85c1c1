// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves: a plain stand-in for a map engine, only the members this app calls, written from its callers. The map view is a plain FrameLayout (no tiles are drawn) and searches report that nothing was found.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

public class RoutePlanSearch {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /** No route service here: the listener hears, on the main thread, that nothing was found. */
    public void drivingSearch(DrivingRoutePlanOption option) {
        OnGetRoutePlanResultListener l = listener;
        if (l != null) {
            MAIN.post(() -> l.onGetDrivingRouteResult(new DrivingRouteResult()));
        }
    }

    public void destroy() {
        listener = null;
    }
}
