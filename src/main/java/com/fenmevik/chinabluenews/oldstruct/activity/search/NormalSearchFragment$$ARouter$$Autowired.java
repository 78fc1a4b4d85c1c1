/*
 * Copies the "mHotSearchContent" and "name" string arguments into NormalSearchFragment's
 * mHotSearchContent and displayedChildStr, keeping each field's value when its key is missing.
 */
package com.fenmevik.chinabluenews.oldstruct.activity.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NormalSearchFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NormalSearchFragment substitute = (NormalSearchFragment)target;
    // Needs a non-null arguments Bundle, because getArguments() is used without a check.
    substitute.mHotSearchContent = substitute.getArguments().getString("mHotSearchContent", substitute.mHotSearchContent);
    substitute.displayedChildStr = substitute.getArguments().getString("name", substitute.displayedChildStr);
  }
}
