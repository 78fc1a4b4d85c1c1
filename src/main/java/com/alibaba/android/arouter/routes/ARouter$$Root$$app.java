/*
 * ARouter takes a path's first segment and finds the group class under that key here. It then
 * calls that class's loadInto to fill the route map the first time the group is used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root route table of the app module: the group tables by group name (the first path segment).
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("audio_news", ARouter$$Group$$audio_news.class);
    // blue_media and bluemedia are separate keys with separate tables, so a path must name the
    // exact group its route was registered under.
    routes.put("blue_media", ARouter$$Group$$blue_media.class);
    routes.put("bluemedia", ARouter$$Group$$bluemedia.class);
    routes.put("city_service", ARouter$$Group$$city_service.class);
    routes.put("common", ARouter$$Group$$common.class);
    routes.put("cztv", ARouter$$Group$$cztv.class);
    routes.put("interaction", ARouter$$Group$$interaction.class);
    routes.put("live", ARouter$$Group$$live.class);
    routes.put("media", ARouter$$Group$$media.class);
    routes.put("mine", ARouter$$Group$$mine.class);
    routes.put("news", ARouter$$Group$$news.class);
    routes.put("short_video", ARouter$$Group$$short_video.class);
    routes.put("video_news", ARouter$$Group$$video_news.class);
    // Each table's routes must carry the same group string as its key here, as the weather and
    // media tables do.
    routes.put("weather", ARouter$$Group$$weather.class);
  }
}
