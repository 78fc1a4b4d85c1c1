/*
 * Sets a UserChainInforActivity's mChainDetailId from the "id" extra. It first looks up ARouter's
 * serialization service and keeps the current value when there are no extras or no such key.
 */
package com.fenmevik.chinabluenews.msgchain;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserChainInforActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserChainInforActivity substitute = (UserChainInforActivity)target;
    substitute.mChainDetailId = substitute.getIntent().getExtras() == null ? substitute.mChainDetailId : substitute.getIntent().getExtras().getString("id", substitute.mChainDetailId);
  }
}
