/*
 * Fills a SplashVideoPageFragment's position and item from its arguments Bundle when ARouter's
 * inject is called: the int under "position" and the Serializable under "data", cast to
 * NodeListBean. A missing key gives 0 or null.
 */
package com.fenmevik.chinabluenews.splash;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.oldstruct.datamodel.OpenLoadingItem;

public class SplashVideoPageFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SplashVideoPageFragment substitute = (SplashVideoPageFragment)target;
    substitute.currentPosition = substitute.getArguments().getInt("position");
    substitute.item = (OpenLoadingItem.DataBean.NodeListBean) substitute.getArguments().getSerializable("data");
  }
}
