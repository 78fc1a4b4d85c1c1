/*
 * Fills a TrendsFragment's privacy, userConcernStatus and userId from the same-named arguments,
 * with userId read from "user_id".
 */
package com.fenmevik.chinabluenews.user_center;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TrendsFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TrendsFragment substitute = (TrendsFragment)target;
    // No fallback here: an absent key sets the field to null, and the arguments must already be
    // set.
    substitute.privacy = substitute.getArguments().getString("privacy");
    substitute.userConcernStatus = substitute.getArguments().getString("userConcernStatus");
    substitute.userId = substitute.getArguments().getString("user_id");
  }
}
