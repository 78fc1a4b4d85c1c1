/*
 * Copies the int under "margin_to_top" from the fragment's arguments into mMarginToTop.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BlueMediaSubscribeFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BlueMediaSubscribeFragment substitute = (BlueMediaSubscribeFragment)target;
    // The field's current value is the default, so an absent key leaves it unchanged; the
    // arguments bundle must be set, or this line throws.
    substitute.mMarginToTop = substitute.getArguments().getInt("margin_to_top", substitute.mMarginToTop);
  }
}
