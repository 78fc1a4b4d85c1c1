/*
 * Copies position and isLastItem from the fragment's arguments, under "position" and "is_boolead".
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GuidePageFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GuidePageFragment substitute = (GuidePageFragment)target;
    // Both reads keep the field's current value when the key is absent; the arguments bundle must
    // be set, because otherwise getArguments() is null.
    substitute.position = substitute.getArguments().getInt("position", substitute.position);
    substitute.isLastItem = substitute.getArguments().getBoolean("is_boolead", substitute.isLastItem);
  }
}
