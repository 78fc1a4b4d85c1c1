/*
 * Fills WebNewsActivity's isSourceXxlFloatView from the launching intent's boolean extra
 * "is_boolead", keeping the field's current value when the extra is absent.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebNewsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebNewsActivity substitute = (WebNewsActivity)target;
    // Reads getIntent(), so inject must run once the activity has its intent.
    substitute.isSourceXxlFloatView = substitute.getIntent().getBooleanExtra("is_boolead", substitute.isSourceXxlFloatView);
  }
}
