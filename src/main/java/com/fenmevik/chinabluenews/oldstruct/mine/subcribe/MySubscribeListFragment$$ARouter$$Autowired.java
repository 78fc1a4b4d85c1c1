/*
 * Reads the "type" and "url" strings from a MySubscribeListFragment's arguments into mType and
 * mUrl. A missing key leaves null, and the fragment must have an arguments Bundle because it is
 * read without a null check.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.subcribe;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MySubscribeListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MySubscribeListFragment substitute = (MySubscribeListFragment)target;
    substitute.mType = substitute.getArguments().getString("type");
    substitute.mUrl = substitute.getArguments().getString("url");
  }
}
