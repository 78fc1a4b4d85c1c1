/*
 * Fills ARouter's route map for paths whose first segment is media, with four ACTIVITY routes and
 * one FRAGMENT route. Two routes declare extras, as a map from each extra's name to a type code.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.BottomDialogFragment;
import com.fenmevik.chinabluenews.oldstruct.activity.BlueMediaAccountOnDemandListActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.BroadcastOnDemandDetailActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.ChannelNodeVideoListActivity;
import com.fenmevik.chinabluenews.oldstruct.mine.subcribe.MySubscribeActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table for the "media" group: the paths the code builds in this group, each with the class its
 * caller casts to or that reads the extras the caller sends.
 */
public class ARouter$$Group$$media implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // For a FRAGMENT route, navigation() returns a new BottomDialogFragment built reflectively
    // with the extras as its arguments. The class therefore needs a public no-argument
    // constructor, and the caller must show the fragment itself.
    atlas.put("/media/blue_media_bottom_dialog_fragment", RouteMeta.build(RouteType.FRAGMENT, BottomDialogFragment.class, "/media/blue_media_bottom_dialog_fragment", "media", new HashMap<String, Integer>() {{put("type", 8); }}, -1, -2147483648));
    atlas.put("/media/blue_media_ondemand_list_activity", RouteMeta.build(RouteType.ACTIVITY, BlueMediaAccountOnDemandListActivity.class, "/media/blue_media_ondemand_list_activity", "media", null, -1, -2147483648));
    // The cztv segment does not form a group of its own: the group comes from the first segment,
    // so this path belongs to media.
    atlas.put("/media/cztv/broadcast_on_demand_detail2_activity", RouteMeta.build(RouteType.ACTIVITY, BroadcastOnDemandDetailActivity.class, "/media/cztv/broadcast_on_demand_detail2_activity", "media", null, -1, -2147483648));
    // All four extras carry the same type code, the one also given to type above.
    atlas.put("/media/cztv/channel_node_video_detail_activity", RouteMeta.build(RouteType.ACTIVITY, ChannelNodeVideoListActivity.class, "/media/cztv/channel_node_video_detail_activity", "media", new HashMap<String, Integer>() {{put("id", 8); put("title", 8); put("source", 8); put("vid", 8); }}, -1, -2147483648));
    atlas.put("/media/my_subscribe_fragment", RouteMeta.build(RouteType.ACTIVITY, MySubscribeActivity.class, "/media/my_subscribe_fragment", "media", null, -1, -2147483648));
  }
}
