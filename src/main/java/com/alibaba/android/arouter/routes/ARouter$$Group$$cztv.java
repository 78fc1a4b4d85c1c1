/*
 * Registers the three routes of the "cztv" group into the caller's path-keyed atlas: two
 * activities and one fragment. None of them declares extras, since each passes a null parameter
 * map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.bluemap.BlueMediaLocationActivity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.TestDialogFragment;
import com.fenmevik.chinabluenews.oldstruct.activity.LiveRoomChannelListActivity;

import java.util.Map;

public class ARouter$$Group$$cztv implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/cztv/bluemedia_location", RouteMeta.build(RouteType.ACTIVITY, BlueMediaLocationActivity.class, "/cztv/bluemedia_location", "cztv", null, -1, Integer.MIN_VALUE));
    atlas.put("/cztv/news_live_channel_list", RouteMeta.build(RouteType.ACTIVITY, LiveRoomChannelListActivity.class, "/cztv/news_live_channel_list", "cztv", null, -1, Integer.MIN_VALUE));
    // The fragment route shares the map with the activities. Only RouteType.FRAGMENT marks it as a
    // fragment to build rather than an activity to start.
    atlas.put("/cztv/testdialog", RouteMeta.build(RouteType.FRAGMENT, TestDialogFragment.class, "/cztv/testdialog", "cztv", null, -1, Integer.MIN_VALUE));
  }
}
