/*
 * Copies the "type" intent extra into PrivateLetterActivity's type field when inject is called.
 */
package com.fenmevik.chinabluenews.user_center.privateletter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PrivateLetterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PrivateLetterActivity substitute = (PrivateLetterActivity)target;
    // A missing extra keeps the field's current value; MessageActivity opens this screen with type
    // 0.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
