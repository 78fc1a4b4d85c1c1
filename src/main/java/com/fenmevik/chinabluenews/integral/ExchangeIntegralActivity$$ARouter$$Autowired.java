/*
 * Fills ExchangeIntegralActivity's route extras activity_id and is_boolead from the intent. Each
 * field keeps its current value when its extra is absent.
 */
package com.fenmevik.chinabluenews.integral;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExchangeIntegralActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExchangeIntegralActivity substitute = (ExchangeIntegralActivity)target;
    // getExtras() is checked first because the String lookup goes through the Bundle. The boolean
    // lookup on the Intent falls back to the default by itself.
    substitute.mActivityId = substitute.getIntent().getExtras() == null ? substitute.mActivityId : substitute.getIntent().getExtras().getString("activity_id", substitute.mActivityId);
    substitute.mIsHaveTime = substitute.getIntent().getBooleanExtra("is_boolead", substitute.mIsHaveTime);
  }
}
