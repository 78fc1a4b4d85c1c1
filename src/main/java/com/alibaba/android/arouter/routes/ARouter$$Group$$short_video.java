package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenmevik.chinabluenews.shortvideo.fullscreenplay.ShortVideoTxPlayerActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$short_video implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/short_video/tx_player_activity", RouteMeta.build(RouteType.ACTIVITY, ShortVideoTxPlayerActivity.class, "/short_video/tx_player_activity", "short_video", new HashMap<String, Integer>() {{put("is_boolead", 0); put("id", 8); put("url", 8); put("desc", 8); }}, -1, -2147483648));
  }
}
