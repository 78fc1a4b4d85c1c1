package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.BottomDialogFragment;
import com.fenmevik.chinabluenews.oldstruct.mine.subcribe.MySubscribeActivity;

import java.util.Map;

public class ARouter$$Group$$media implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/media/blue_media_bottom_dialog_fragment", RouteMeta.build(RouteType.FRAGMENT, BottomDialogFragment.class, "/media/blue_media_bottom_dialog_fragment", "media", null, -1, -2147483648));
    atlas.put("/media/my_subscribe_fragment", RouteMeta.build(RouteType.ACTIVITY, MySubscribeActivity.class, "/media/my_subscribe_fragment", "media", null, -1, -2147483648));
  }
}
