/*
 * Fills a BGFSubscribeListFragment's type and url from its arguments bundle under "type" and "url"
 * when inject is called with it, keeping each field's current value when its key is absent.
 */
package com.fenmevik.chinabluenews.bgf;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BGFSubscribeListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BGFSubscribeListFragment substitute = (BGFSubscribeListFragment)target;
    substitute.mType = substitute.getArguments().getString("type", substitute.mType);
    substitute.mUrl = substitute.getArguments().getString("url", substitute.mUrl);
  }
}
