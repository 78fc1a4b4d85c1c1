// Stand-in for the Baidu navigation SDK (com.baidu.navisdk.adapter), which no registry here serves: a plain stand-in for a navigation engine, only the members this app calls, written from its callers. The engine never initialises and route planning reports failure.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

/** No navigation engine here: the guide view is empty and the lifecycle calls do nothing. */
public class IBNRouteGuideManager {

    IBNRouteGuideManager() {
    }

    public View onCreate(Activity activity, OnNavigationListener listener) {
        return new FrameLayout(activity);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy(boolean isNaviEnd) {
    }

    public void onBackPressed(boolean isLastPage) {
    }

    public interface OnNavigationListener {
    }
}
