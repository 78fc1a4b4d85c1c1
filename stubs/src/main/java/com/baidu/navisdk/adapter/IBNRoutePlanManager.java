// Stand-in for the Baidu navigation SDK (com.baidu.navisdk.adapter), which no registry here serves: a plain stand-in for a navigation engine, only the members this app calls, written from its callers. The engine never initialises and route planning reports failure.
package com.baidu.navisdk.adapter;

import android.os.Bundle;
import android.os.Handler;

import java.util.List;

public class IBNRoutePlanManager {
    public static final int MSG_NAVI_ROUTE_PLAN_FAILED = 1003;

    IBNRoutePlanManager() {
    }

    /** No navigation engine here: the handler gets the failure message. */
    public void routeplan(List<BNRoutePlanNode> nodes, int preference, Bundle extras, Handler handler) {
        handler.sendEmptyMessage(MSG_NAVI_ROUTE_PLAN_FAILED);
    }
}
