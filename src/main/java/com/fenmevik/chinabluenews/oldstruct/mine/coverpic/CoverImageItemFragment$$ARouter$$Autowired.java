/*
 * Fills a CoverImageItemFragment's fields from its arguments Bundle: the int under "position" goes
 * into postion, and the Serializable under "data" goes into data. These are the same keys
 * SplashResourceAdapter writes when it builds the route.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.coverpic;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.oldstruct.datamodel.OpenLoadingItem;

public class CoverImageItemFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CoverImageItemFragment substitute = (CoverImageItemFragment)target;
    // getArguments() is read without a null check, so the fragment must have an arguments Bundle;
    // a missing "position" reads as 0 and a missing "data" as null.
    substitute.postion = substitute.getArguments().getInt("position");
    substitute.data = (OpenLoadingItem.DataBean.NodeListBean) substitute.getArguments().getSerializable("data");
  }
}
