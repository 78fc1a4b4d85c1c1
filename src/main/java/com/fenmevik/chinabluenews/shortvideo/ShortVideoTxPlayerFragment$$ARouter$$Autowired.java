/*
 * Reads the "url" and "navigation_id" strings from the fragment's arguments into mUrl and
 * mNavigationId.
 */
package com.fenmevik.chinabluenews.shortvideo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShortVideoTxPlayerFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShortVideoTxPlayerFragment substitute = (ShortVideoTxPlayerFragment)target;
    // No default is passed, so an absent key sets the field to null and overwrites whatever it
    // held before.
    substitute.mUrl = substitute.getArguments().getString("url");
    substitute.mNavigationId = substitute.getArguments().getString("navigation_id");
  }
}
