/*
 * Injects routing parameters into a ChainWallPaperActivity. inject looks up ARouter's
 * serialization service, then sets mWallPagerId from the "id" extra. With no extras or no "id"
 * key, the field keeps its current value.
 */
package com.fenmevik.chinabluenews.msgchain;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChainWallPaperActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChainWallPaperActivity substitute = (ChainWallPaperActivity)target;
    substitute.mWallPagerId = substitute.getIntent().getExtras() == null ? substitute.mWallPagerId : substitute.getIntent().getExtras().getString("id", substitute.mWallPagerId);
  }
}
