package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenmevik.chinabluenews.personid.AudioCommentDialogFragment;
import com.fenmevik.chinabluenews.personid.AudioSpeedDialogFragment;

import java.util.Map;

/**
 * Route table for the "audio_news" group: the paths the code builds in this group, each with the class its
 * caller casts to or that reads the extras the caller sends.
 */
public class ARouter$$Group$$audio_news implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/audio_news/bottom_comment_list_dialogfragment", RouteMeta.build(RouteType.FRAGMENT, AudioCommentDialogFragment.class, "/audio_news/bottom_comment_list_dialogfragment", "audio_news", null, -1, -2147483648));
    atlas.put("/audio_news/bottom_speed_list_dialogfragment", RouteMeta.build(RouteType.FRAGMENT, AudioSpeedDialogFragment.class, "/audio_news/bottom_speed_list_dialogfragment", "audio_news", null, -1, -2147483648));
  }
}
