/*
 * Router injector that fills ExchangeCouponWarnDialogFragment's name and desc fields from its
 * arguments Bundle, keeping each field's value when its key is missing.
 */
package com.fenmevik.chinabluenews.cardcoupon;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExchangeCouponWarnDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExchangeCouponWarnDialogFragment substitute = (ExchangeCouponWarnDialogFragment)target;
    // getArguments() is used without a null check, so the fragment must have an arguments Bundle
    // before inject runs.
    substitute.name = substitute.getArguments().getString("name", substitute.name);
    substitute.desc = substitute.getArguments().getString("desc", substitute.desc);
  }
}
