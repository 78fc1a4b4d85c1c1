/*
 * Puts the Serializable "data" argument into mData as an OpenLoadingItem.DataBean. The fragment
 * must carry an arguments Bundle; a missing key yields null, and an object of another class throws
 * ClassCastException.
 */
package com.fenmevik.chinabluenews.splash;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.oldstruct.datamodel.OpenLoadingItem;

public class SplashFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SplashFragment substitute = (SplashFragment)target;
    substitute.mData = (OpenLoadingItem.DataBean) substitute.getArguments().getSerializable("data");
  }
}
