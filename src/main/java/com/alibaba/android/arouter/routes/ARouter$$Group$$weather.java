/*
 * Registers the weather group's single route, an ACTIVITY route to ForegroundPushTipDialogActivity
 * with two declared extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenmevik.chinabluenews.push.ForegroundPushTipDialogActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$weather implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps mixed case and a trailing slash while the stored path is lower-case;
    // lookups use the key, so callers must pass the mixed-case form.
    atlas.put("/weather/PushForegroundTipDialogActivity/", RouteMeta.build(RouteType.ACTIVITY, ForegroundPushTipDialogActivity.class, "/weather/pushforegroundtipdialogactivity/", "weather", new HashMap<String, Integer>() {{put("weatheralertModel", 9); put("isPush", 0); }}, -1, -2147483648));
  }
}
