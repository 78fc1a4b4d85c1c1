/*
 * Fills ARouter's route map for the video_news group with one ACTIVITY route to
 * VideoNewsDetailActivity and two FRAGMENT routes; none declares extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenmevik.chinabluenews.oldstruct.view.BlueVideoFragment;
import com.fenmevik.chinabluenews.shortvideo.AllAndSubscribeFragment;
import com.fenmevik.chinabluenews.video.VideoNewsDetailActivity;

import java.util.Map;

public class ARouter$$Group$$video_news implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Callers must use this exact path string, since ARouter looks routes up by the map key, not
    // by the destination class.
    atlas.put("/video_news/contentcontent_detail_activity", RouteMeta.build(RouteType.ACTIVITY, VideoNewsDetailActivity.class, "/video_news/contentcontent_detail_activity", "video_news", null, -1, -2147483648));
    atlas.put("/video_news/blue_video_fragment", RouteMeta.build(RouteType.FRAGMENT, BlueVideoFragment.class, "/video_news/blue_video_fragment", "video_news", null, -1, -2147483648));
    // A new instance is returned each time this route is navigated to.
    atlas.put("/video_news/all_and_subscribe_fragment", RouteMeta.build(RouteType.FRAGMENT, AllAndSubscribeFragment.class, "/video_news/all_and_subscribe_fragment", "video_news", null, -1, -2147483648));
  }
}
