/*
 * Fills the data field of a PreViewPlayVideoActivity from its launching intent, reading the "data"
 * extra as a Serializable and casting it to LiveLineVideoAndImageEntity.
 */
package com.fenmevik.chinabluenews.scrollnews;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PreViewPlayVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PreViewPlayVideoActivity substitute = (PreViewPlayVideoActivity)target;
    // Yields null when the extra is absent; a value of any other Serializable type makes the cast
    // throw ClassCastException.
    substitute.data = (LiveLineVideoAndImageEntity) substitute.getIntent().getSerializableExtra("data");
  }
}
