/*
 * Fills a OneKeyLoginActivity's mode, targetPagePath and targetOptionsBundle from the intent that
 * launched it, read under the keys "mode", "target_path" and "target_param".
 */
package com.fenmevik.chinabluenews.user.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OneKeyLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OneKeyLoginActivity substitute = (OneKeyLoginActivity)target;
    // Missing extras, or a missing key, leave mode and targetPagePath unchanged.
    substitute.mode = substitute.getIntent().getExtras() == null ? substitute.mode : substitute.getIntent().getExtras().getString("mode", substitute.mode);
    substitute.targetPagePath = substitute.getIntent().getExtras() == null ? substitute.targetPagePath : substitute.getIntent().getExtras().getString("target_path", substitute.targetPagePath);
    // Unlike the two strings, this has no fallback: without "target_param" the field becomes null.
    substitute.targetOptionsBundle = substitute.getIntent().getParcelableExtra("target_param");
  }
}
