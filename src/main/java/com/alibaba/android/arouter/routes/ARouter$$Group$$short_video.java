/*
 * Fills ARouter's route map for the short_video group with two ACTIVITY routes and four FRAGMENT
 * routes. Only ShortVideoTxPlayerActivity declares extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenmevik.chinabluenews.shortvideo.LookDetailDialogFragment;
import com.fenmevik.chinabluenews.shortvideo.ShortVideoCommentDialogFragment;
import com.fenmevik.chinabluenews.shortvideo.ShortVideoTxPlayerFragment;
import com.fenmevik.chinabluenews.shortvideo.VerticalVideoFragment;
import com.fenmevik.chinabluenews.shortvideo.channeldetail.ShortVideoChannelActivity;
import com.fenmevik.chinabluenews.shortvideo.fullscreenplay.ShortVideoTxPlayerActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$short_video implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // is_boolead has a different type code from id, url and desc, which share one, so it is
    // declared as a different kind of value. Callers must send it under this exact spelling.
    atlas.put("/short_video/tx_player_activity", RouteMeta.build(RouteType.ACTIVITY, ShortVideoTxPlayerActivity.class, "/short_video/tx_player_activity", "short_video", new HashMap<String, Integer>() {{put("is_boolead", 0); put("id", 8); put("url", 8); put("desc", 8); }}, -1, -2147483648));
    // Each FRAGMENT route here yields a fresh instance on every navigation() call, made through
    // the class's no-argument constructor; nothing is cached between calls.
    atlas.put("/short_video/tx_player_fragment", RouteMeta.build(RouteType.FRAGMENT, ShortVideoTxPlayerFragment.class, "/short_video/tx_player_fragment", "short_video", null, -1, -2147483648));
    atlas.put("/short_video/tx_player_vertical_item_fragment", RouteMeta.build(RouteType.FRAGMENT, VerticalVideoFragment.class, "/short_video/tx_player_vertical_item_fragment", "short_video", null, -1, -2147483648));
    atlas.put("/short_video/look_detail_dialogfragment", RouteMeta.build(RouteType.FRAGMENT, LookDetailDialogFragment.class, "/short_video/look_detail_dialogfragment", "short_video", null, -1, -2147483648));
    // Its last segment repeats one in the audio_news group, but the keys are full paths, so the
    // two routes stay distinct.
    atlas.put("/short_video/bottom_comment_list_dialogfragment", RouteMeta.build(RouteType.FRAGMENT, ShortVideoCommentDialogFragment.class, "/short_video/bottom_comment_list_dialogfragment", "short_video", null, -1, -2147483648));
    atlas.put("/short_video/channel_detail_activity", RouteMeta.build(RouteType.ACTIVITY, ShortVideoChannelActivity.class, "/short_video/channel_detail_activity", "short_video", null, -1, -2147483648));
  }
}
