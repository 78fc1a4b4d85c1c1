/*
 * Sets a SignMonthItemFragment's month and position from its arguments bundle through ARouter
 * injection.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SignMonthItemFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignMonthItemFragment substitute = (SignMonthItemFragment)target;
    // The month is stored under the key "data". Both reads default to the current field value, so
    // a missing key changes nothing.
    substitute.month = substitute.getArguments().getInt("data", substitute.month);
    substitute.position = substitute.getArguments().getInt("position", substitute.position);
  }
}
