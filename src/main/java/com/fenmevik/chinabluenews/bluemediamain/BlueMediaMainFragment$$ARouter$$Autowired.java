/*
 * Fills a BlueMediaMainFragment's navigation id, source and top margin from its arguments bundle
 * when inject is called with it.
 */
package com.fenmevik.chinabluenews.bluemediamain;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BlueMediaMainFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BlueMediaMainFragment substitute = (BlueMediaMainFragment)target;
    // No defaults are given here: a missing string key gives null, and a missing "margin_to_top"
    // gives 0.
    substitute.mNavigationId = substitute.getArguments().getString("navigation_id");
    substitute.mSource = substitute.getArguments().getString("source");
    substitute.mMarginToTop = substitute.getArguments().getInt("margin_to_top");
  }
}
