/*
 * Copies the "user_id" and "type" arguments into a FansFragment's mUserId and mType.
 */
package com.fenmevik.chinabluenews.user_center;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FansFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FansFragment substitute = (FansFragment)target;
    // Arguments must be non-null; each absent key leaves its field at its current value.
    substitute.mUserId = substitute.getArguments().getString("user_id", substitute.mUserId);
    substitute.mType = substitute.getArguments().getString("type", substitute.mType);
  }
}
