/*
 * Fills the fragment's mData from its arguments by reading the Serializable under "data" and
 * casting it to MeAdListEntity.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.oldstruct.model.MeAdListEntity;

public class AdListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AdListFragment substitute = (AdListFragment)target;
    // An absent key gives null; without an arguments bundle, getArguments() is null and this line
    // throws.
    substitute.mData = (MeAdListEntity) substitute.getArguments().getSerializable("data");
  }
}
