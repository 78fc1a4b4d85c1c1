/*
 * Sets a HomeCommandDialogFragment's mPubId from its "pub_id" argument and item from its "data"
 * argument when ARouter injects it.
 */
package com.fenmevik.chinabluenews.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.oldstruct.datamodel.PromotionPostsBean;

public class HomeCommandDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeCommandDialogFragment substitute = (HomeCommandDialogFragment)target;
    substitute.mPubId = substitute.getArguments().getString("pub_id");
    // The cast expects "data" to hold a PromotionPostsBean.DataDTO.ExtraDTO; a missing key gives
    // null and any other type throws ClassCastException.
    substitute.item = (PromotionPostsBean.DataDTO.ExtraDTO) substitute.getArguments().getSerializable("data");
  }
}
