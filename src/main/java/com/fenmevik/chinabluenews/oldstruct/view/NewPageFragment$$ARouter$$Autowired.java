/*
 * Sets a NewPageFragment's url from its arguments bundle through ARouter injection.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewPageFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewPageFragment substitute = (NewPageFragment)target;
    // No default is passed, so if "url" is absent url becomes null and any earlier value is lost.
    substitute.url = substitute.getArguments().getString("url");
  }
}
