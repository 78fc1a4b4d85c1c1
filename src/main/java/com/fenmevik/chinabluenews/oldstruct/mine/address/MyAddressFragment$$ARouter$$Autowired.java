/*
 * Copies the "source" argument into MyAddressFragment.mSource when inject is called with that
 * fragment.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.address;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyAddressFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyAddressFragment substitute = (MyAddressFragment)target;
    // The fragment must have an arguments Bundle. getArguments() is read without a null check, so
    // a fragment without arguments throws NullPointerException here.
    substitute.mSource = substitute.getArguments().getString("source", substitute.mSource);
  }
}
