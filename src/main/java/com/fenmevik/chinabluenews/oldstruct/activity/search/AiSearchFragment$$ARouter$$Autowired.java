/*
 * Copies the "mAiSearchContent" string argument into AiSearchFragment's field of the same name,
 * keeping the field's value when the key is missing.
 */
package com.fenmevik.chinabluenews.oldstruct.activity.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AiSearchFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AiSearchFragment substitute = (AiSearchFragment)target;
    // getArguments() is called without a null check, so the fragment must be given an arguments
    // Bundle before inject runs.
    substitute.mAiSearchContent = substitute.getArguments().getString("mAiSearchContent", substitute.mAiSearchContent);
  }
}
