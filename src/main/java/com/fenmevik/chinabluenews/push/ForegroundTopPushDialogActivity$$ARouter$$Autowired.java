/*
 * Sets the top push dialog activity's mPushModel from the Serializable "data" extra of its
 * launching intent when inject is called.
 */
package com.fenmevik.chinabluenews.push;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.oldstruct.model.PushModel;

public class ForegroundTopPushDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ForegroundTopPushDialogActivity substitute = (ForegroundTopPushDialogActivity)target;
    // With no "data" extra this assigns null, replacing any value the field had.
    substitute.mPushModel = (PushModel) substitute.getIntent().getSerializableExtra("data");
  }
}
