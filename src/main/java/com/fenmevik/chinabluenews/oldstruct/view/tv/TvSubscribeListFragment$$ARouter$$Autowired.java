/*
 * Sets a TvSubscribeListFragment's list type from the "type" argument through ARouter injection.
 * If the key is missing, the field keeps its current value.
 */
package com.fenmevik.chinabluenews.oldstruct.view.tv;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TvSubscribeListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TvSubscribeListFragment substitute = (TvSubscribeListFragment)target;
    substitute.mType = substitute.getArguments().getString("type", substitute.mType);
  }
}
