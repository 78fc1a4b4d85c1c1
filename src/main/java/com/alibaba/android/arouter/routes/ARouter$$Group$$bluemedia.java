package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenmevik.chinabluenews.bluemediamain.BlueMediaMainFragment;
import com.fenmevik.chinabluenews.bluemediamain.bluemedia.BlueMediaFragment;
import com.fenmevik.chinabluenews.bluemediamain.bluemedia.channellist.BlueMediaPlusChannelListActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table for the "bluemedia" group: the paths the code builds in this group, each with the class its
 * caller casts to or that reads the extras the caller sends.
 */
public class ARouter$$Group$$bluemedia implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/bluemedia/blue_media__fragment", RouteMeta.build(RouteType.FRAGMENT, BlueMediaFragment.class, "/bluemedia/blue_media__fragment", "bluemedia", new HashMap<String, Integer>() {{put("source", 8); }}, -1, -2147483648));
    atlas.put("/bluemedia/blue_media_main_fragment", RouteMeta.build(RouteType.FRAGMENT, BlueMediaMainFragment.class, "/bluemedia/blue_media_main_fragment", "bluemedia", new HashMap<String, Integer>() {{put("navigation_id", 8); put("source", 8); put("margin_to_top", 3); }}, -1, -2147483648));
    atlas.put("/bluemedia/blue_media_plus_channel_list_activity", RouteMeta.build(RouteType.ACTIVITY, BlueMediaPlusChannelListActivity.class, "/bluemedia/blue_media_plus_channel_list_activity", "bluemedia", new HashMap<String, Integer>() {{put("url", 8); }}, -1, -2147483648));
  }
}
