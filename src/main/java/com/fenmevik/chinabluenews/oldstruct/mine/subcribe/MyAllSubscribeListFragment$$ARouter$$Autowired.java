/*
 * Copies the "type" and "url" string arguments from a MyAllSubscribeListFragment's argument Bundle
 * into its mType and mUrl fields when ARouter injection runs on it.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.subcribe;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyAllSubscribeListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if any other kind of target is passed in.
    MyAllSubscribeListFragment substitute = (MyAllSubscribeListFragment)target;
    // getString returns null for an absent key, so a missing argument leaves the field null.
    substitute.mType = substitute.getArguments().getString("type");
    substitute.mUrl = substitute.getArguments().getString("url");
  }
}
