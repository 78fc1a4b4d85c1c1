/*
 * Copies the "source" extra of the starting Intent into MyAddressActivity.mSource when inject is
 * called with that activity.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.address;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyAddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyAddressActivity substitute = (MyAddressActivity)target;
    // Keeps the current mSource when the Intent has no extras or no "source" key.
    substitute.mSource = substitute.getIntent().getExtras() == null ? substitute.mSource : substitute.getIntent().getExtras().getString("source", substitute.mSource);
  }
}
