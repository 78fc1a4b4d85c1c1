/*
 * Copies the launching intent's "data" extra into a UserIntegrationActivity's xxlFloatModeParams
 * when inject is called with that activity.
 */
package com.fenmevik.chinabluenews.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserIntegrationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserIntegrationActivity substitute = (UserIntegrationActivity)target;
    // With no extras at all, or extras lacking "data", the field keeps the value it had, so its
    // initializer acts as the default.
    substitute.xxlFloatModeParams = substitute.getIntent().getExtras() == null ? substitute.xxlFloatModeParams : substitute.getIntent().getExtras().getString("data", substitute.xxlFloatModeParams);
  }
}
