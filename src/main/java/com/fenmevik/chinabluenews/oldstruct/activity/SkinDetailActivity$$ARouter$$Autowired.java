/*
 * Sets skinId from the "id" intent extra on ARouter injection; with no extras bundle, or a missing
 * or non-String value, skinId keeps its current value.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SkinDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SkinDetailActivity substitute = (SkinDetailActivity)target;
    substitute.skinId = substitute.getIntent().getExtras() == null ? substitute.skinId : substitute.getIntent().getExtras().getString("id", substitute.skinId);
  }
}
