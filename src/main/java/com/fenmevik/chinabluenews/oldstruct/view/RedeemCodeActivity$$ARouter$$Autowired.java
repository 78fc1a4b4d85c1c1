/*
 * Sets a RedeemCodeActivity's data string from the "data" extra of its launching intent through
 * ARouter injection.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RedeemCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RedeemCodeActivity substitute = (RedeemCodeActivity)target;
    // If the intent has no extras bundle, data keeps its current value. If the bundle exists but
    // has no "data" key, the current value is also kept.
    substitute.data = substitute.getIntent().getExtras() == null ? substitute.data : substitute.getIntent().getExtras().getString("data", substitute.data);
  }
}
