/*
 * Fills four NewsH5Fragment fields from its arguments when inject is called: a navigation node, a
 * full-screen flag, a top margin and a navigation id.
 */
package com.fenmevik.chinabluenews.bluemediamain.h5;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.algorithm_api.NewsNavigation;

public class NewsH5Fragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsH5Fragment substitute = (NewsH5Fragment)target;
    // The cast requires "data" to be a NewsNodesBean or absent. Any other Serializable throws
    // ClassCastException, and a missing key leaves item null.
    substitute.item = (NewsNavigation.DataBean.NewsNodesBean) substitute.getArguments().getSerializable("data");
    // The key name is used exactly as written. A missing key gives false.
    substitute.mIsH5FullScreen = substitute.getArguments().getBoolean("is_boolead");
    // A missing key gives 0, meaning no extra margin from this argument.
    substitute.mMarginToTop = substitute.getArguments().getInt("margin_to_top");
    substitute.mNavigationId = substitute.getArguments().getString("navigation_id");
  }
}
