/*
 * Fills a BGFAnchorFragment's user id and type from its arguments bundle under "user_id" and
 * "type" when inject is called with it, keeping the current field value for any absent key.
 */
package com.fenmevik.chinabluenews.bgf;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BGFAnchorFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BGFAnchorFragment substitute = (BGFAnchorFragment)target;
    substitute.mUserId = substitute.getArguments().getString("user_id", substitute.mUserId);
    substitute.mType = substitute.getArguments().getString("type", substitute.mType);
  }
}
