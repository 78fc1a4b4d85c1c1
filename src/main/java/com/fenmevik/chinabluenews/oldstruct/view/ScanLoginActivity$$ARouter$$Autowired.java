/*
 * Sets a ScanLoginActivity's scan result from the serializable "data" extra of its launching
 * intent through ARouter injection.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.huaweiscan.ScanBean;

public class ScanLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ScanLoginActivity substitute = (ScanLoginActivity)target;
    // A missing extra gives null. An extra of any type other than ScanBean fails the cast with
    // ClassCastException.
    substitute.mScanBean = (ScanBean) substitute.getIntent().getSerializableExtra("data");
  }
}
