/*
 * Router injector that copies the "id" string extra from ExchangeCardCouponActivity's launch
 * intent into its id field when inject is called with that activity.
 */
package com.fenmevik.chinabluenews.cardcoupon;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExchangeCardCouponActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExchangeCardCouponActivity substitute = (ExchangeCardCouponActivity)target;
    // Without extras, or without an "id" key, the field keeps the value it already had.
    substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("id", substitute.id);
  }
}
