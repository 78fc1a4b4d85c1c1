// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves: a plain stand-in for a map engine, only the members this app calls, written from its callers. The map view is a plain FrameLayout (no tiles are drawn) and searches report that nothing was found.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

public class PoiSearch {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** No place search service here: the listener hears, on the main thread, that nothing was found. */
    public void searchInCity(PoiCitySearchOption option) {
        OnGetPoiSearchResultListener l = listener;
        if (l != null) {
            MAIN.post(() -> l.onGetPoiResult(new PoiResult()));
        }
    }

    public void destroy() {
        listener = null;
    }
}
