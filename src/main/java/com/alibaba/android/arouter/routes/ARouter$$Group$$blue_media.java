package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenmevik.chinabluenews.bluemediamain.activity.BlueMediaActivity;

import java.util.Map;

/**
 * Route table for the "blue_media" group: the paths the code builds in this group, each with the class its
 * caller casts to or that reads the extras the caller sends.
 */
public class ARouter$$Group$$blue_media implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/blue_media/map_activity", RouteMeta.build(RouteType.ACTIVITY, BlueMediaActivity.class, "/blue_media/map_activity", "blue_media", null, -1, -2147483648));
  }
}
