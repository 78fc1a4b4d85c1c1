/*
 * Registers the routes of the "app" group. loadInto fills the caller's atlas map, keyed by path,
 * with one RouteMeta per screen. Each RouteMeta records whether the target is an activity or a
 * fragment, the class to open, its path and group, and which extras it accepts. The class keeps no
 * state, so each call writes the same nine entries again and replaces any earlier value under the
 * same path key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenmevik.chinabluenews.oldstruct.activity.LogoutDialogActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.oldstruct.view.GuidePageFragment;
import com.fenmevik.chinabluenews.oldstruct.view.IntegralRulerDialog;
import com.fenmevik.chinabluenews.oldstruct.view.manager.soprts.HuaWeiSportWarnDialog;
import com.fenmevik.chinabluenews.splash.SplashFragment;
import com.fenmevik.chinabluenews.splash.SplashImagePageFragment;
import com.fenmevik.chinabluenews.splash.SplashVideoPageFragment;
import com.fenmevik.chinabluenews.ui.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * The caller owns the atlas, and entries are only added or overwritten, never removed, so a
   * second call leaves the map as the first call left it.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null parameter map means the route declares no extras. The -1 and Integer.MIN_VALUE
    // arguments are the priority and extra-flag values, and every route in this group passes the
    // same pair.
    atlas.put("/app/common_loading_dialog_fragment", RouteMeta.build(RouteType.FRAGMENT, LoadingDialog.class, "/app/common_loading_dialog_fragment", "app", null, -1, Integer.MIN_VALUE));
    // Each map entry pairs an extra's key with a numeric type code. Keys are matched as exact
    // strings, so callers must keep the spelling is_boolead when they pass this extra.
    atlas.put("/app/guide_page_fragment", RouteMeta.build(RouteType.FRAGMENT, GuidePageFragment.class, "/app/guide_page_fragment", "app", new HashMap<String, Integer>() {{put("is_boolead", 0); put("position", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/huawei_sport_warn_dialogfragment", RouteMeta.build(RouteType.FRAGMENT, HuaWeiSportWarnDialog.class, "/app/huawei_sport_warn_dialogfragment", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/integral_ruler_wran_dialogfragment", RouteMeta.build(RouteType.FRAGMENT, IntegralRulerDialog.class, "/app/integral_ruler_wran_dialogfragment", "app", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
    // Activities and fragments share one path table. The RouteType argument is what marks this
    // target as an activity to start rather than a fragment to build.
    atlas.put("/app/logout_dialog_activity", RouteMeta.build(RouteType.ACTIVITY, LogoutDialogActivity.class, "/app/logout_dialog_activity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/main_activity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main_activity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/splash_fragment", RouteMeta.build(RouteType.FRAGMENT, SplashFragment.class, "/app/splash_fragment", "app", new HashMap<String, Integer>() {{put("data", 9); }}, -1, Integer.MIN_VALUE));
    // Both splash page routes declare the same keys with the same codes, so one set of arguments
    // fits either route.
    atlas.put("/app/splash_image_page_fragment", RouteMeta.build(RouteType.FRAGMENT, SplashImagePageFragment.class, "/app/splash_image_page_fragment", "app", new HashMap<String, Integer>() {{put("data", 9); put("position", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/splash_video_page_fragment", RouteMeta.build(RouteType.FRAGMENT, SplashVideoPageFragment.class, "/app/splash_video_page_fragment", "app", new HashMap<String, Integer>() {{put("data", 9); put("position", 3); }}, -1, Integer.MIN_VALUE));
  }
}
