/*
 * Sets a NewsFragment's navigation preloader id from the int argument "preLoaderId" through
 * ARouter injection. If the key is missing, the field keeps its current value.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewsFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsFragment substitute = (NewsFragment)target;
    substitute.mNavigationPreLoaderId = substitute.getArguments().getInt("preLoaderId", substitute.mNavigationPreLoaderId);
  }
}
