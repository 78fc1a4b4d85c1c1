/*
 * Registers the ten routes of the "live" group into the router's atlas. Each "/live/..." path maps
 * to a RouteMeta for an Activity or Fragment class, along with its parameter-name-to-type-code
 * map. The router passes its map to loadInto and later resolves navigation paths against the
 * entries added here, in the same way as the interaction group. Nothing is stored in the class
 * itself.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenmevik.chinabluenews.looktv.LiveDetailFragment;
import com.fenmevik.chinabluenews.looktv.LiveFragment;
import com.fenmevik.chinabluenews.looktv.ProgramListContentFragment;
import com.fenmevik.chinabluenews.looktv.ProgramListDialogFragment;
import com.fenmevik.chinabluenews.newslive.HotLiveActivity;
import com.fenmevik.chinabluenews.newslive.LivePreListActivity;
import com.fenmevik.chinabluenews.newslive.VipWarnDialogFragment;
import com.fenmevik.chinabluenews.oldstruct.activity.LiveRoomLiveDetailActivity;
import com.fenmevik.chinabluenews.oldstruct.view.BroadcastProgramListFragment2;
import com.fenmevik.chinabluenews.oldstruct.view.DownloadListFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Every entry's group string is "live", matching the first segment of each registered path.
 */
public class ARouter$$Group$$live implements IRouteGroup {
  /**
   * Every entry is written with put, so calling this again replaces the same keys. The priority -1
   * and extra Integer.MIN_VALUE are the same on every route.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // hasBg and id are declared with different codes. id uses the same code here as the id keys on
    // the interaction routes.
    atlas.put("/live/download_list_fragment", RouteMeta.build(RouteType.FRAGMENT, DownloadListFragment.class, "/live/download_list_fragment", "live", new HashMap<String, Integer>() {{put("hasBg", 0); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/live/live_detail_fragment", RouteMeta.build(RouteType.FRAGMENT, LiveDetailFragment.class, "/live/live_detail_fragment", "live", null, -1, Integer.MIN_VALUE));
    atlas.put("/live/live_fragment", RouteMeta.build(RouteType.FRAGMENT, LiveFragment.class, "/live/live_fragment", "live", null, -1, Integer.MIN_VALUE));
    atlas.put("/live/live_pre_activity", RouteMeta.build(RouteType.ACTIVITY, LivePreListActivity.class, "/live/live_pre_activity", "live", null, -1, Integer.MIN_VALUE));
    atlas.put("/live/live_program_dialog_fragment", RouteMeta.build(RouteType.FRAGMENT, ProgramListDialogFragment.class, "/live/live_program_dialog_fragment", "live", null, -1, Integer.MIN_VALUE));
    // This route declares five parameters. position carries a different code from the other four,
    // which share one code.
    atlas.put("/live/live_program_list_content_fragment", RouteMeta.build(RouteType.FRAGMENT, ProgramListContentFragment.class, "/live/live_program_list_content_fragment", "live", new HashMap<String, Integer>() {{put("data", 8); put("name", 8); put("replayIsForbid", 8); put("id", 8); put("position", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/live/more_live_activity", RouteMeta.build(RouteType.ACTIVITY, HotLiveActivity.class, "/live/more_live_activity", "live", null, -1, Integer.MIN_VALUE));
    atlas.put("/live/radio_program_dialog_fragment", RouteMeta.build(RouteType.FRAGMENT, BroadcastProgramListFragment2.class, "/live/radio_program_dialog_fragment", "live", null, -1, Integer.MIN_VALUE));
    // mode, is_vip and url are all declared with the same code on this route.
    atlas.put("/live/room_detail_activity", RouteMeta.build(RouteType.ACTIVITY, LiveRoomLiveDetailActivity.class, "/live/room_detail_activity", "live", new HashMap<String, Integer>() {{put("mode", 8); put("is_vip", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
    // Lookups are exact string matches, so callers must use the key with its spelling as written
    // here.
    atlas.put("/live/vip_permisiion_dialog_fragment", RouteMeta.build(RouteType.FRAGMENT, VipWarnDialogFragment.class, "/live/vip_permisiion_dialog_fragment", "live", new HashMap<String, Integer>() {{put("data", 8); }}, -1, Integer.MIN_VALUE));
  }
}
