/*
 * On ARouter injection, sets mNewsPubId from the "id" intent extra; a missing extra gives null,
 * replacing any default the field had.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InteractionWebNewsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InteractionWebNewsActivity substitute = (InteractionWebNewsActivity)target;
    substitute.mNewsPubId = substitute.getIntent().getStringExtra("id");
  }
}
