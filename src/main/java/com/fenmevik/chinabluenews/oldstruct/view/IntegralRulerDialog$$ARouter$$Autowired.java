/*
 * Sets content from the string under the "title" argument and keeps the current value when that
 * key is absent. The arguments bundle must exist, or getArguments() returns null and the call
 * throws.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IntegralRulerDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IntegralRulerDialog substitute = (IntegralRulerDialog)target;
    substitute.content = substitute.getArguments().getString("title", substitute.content);
  }
}
