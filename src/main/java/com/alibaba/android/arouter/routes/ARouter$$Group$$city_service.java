/*
 * Registers the city_service group's two routes, both ACTIVITY routes with no declared extras,
 * which ARouter opens through an Intent.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenmevik.chinabluenews.cityservice.CityServiceActivity;
import com.fenmevik.chinabluenews.cityservice.cityselect.CityServiceCitySelectActivity;

import java.util.Map;

public class ARouter$$Group$$city_service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/city_service/city_service_city_select_activity", RouteMeta.build(RouteType.ACTIVITY, CityServiceCitySelectActivity.class, "/city_service/city_service_city_select_activity", "city_service", null, -1, -2147483648));
    // Callers must pass this exact path even though it ends in _fragment; the ACTIVITY type makes
    // ARouter start CityServiceActivity.
    atlas.put("/city_service/city_service_fragment", RouteMeta.build(RouteType.ACTIVITY, CityServiceActivity.class, "/city_service/city_service_fragment", "city_service", null, -1, -2147483648));
  }
}
