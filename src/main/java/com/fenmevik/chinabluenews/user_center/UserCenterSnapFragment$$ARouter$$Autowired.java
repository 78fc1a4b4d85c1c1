/*
 * Fills a UserCenterSnapFragment's user id, concern status, privacy, name, top margin and type
 * from its arguments.
 */
package com.fenmevik.chinabluenews.user_center;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserCenterSnapFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserCenterSnapFragment substitute = (UserCenterSnapFragment)target;
    // Arguments must be non-null; each absent string key yields null, overwriting any field
    // initializer.
    substitute.mUserId = substitute.getArguments().getString("user_id");
    substitute.userConcernStatus = substitute.getArguments().getString("userConcernStatus");
    substitute.privacy = substitute.getArguments().getString("privacy");
    substitute.name = substitute.getArguments().getString("name");
    // The margin is read from the "data" key and becomes 0 when that key is absent.
    substitute.mMarginTop = substitute.getArguments().getInt("data");
    substitute.type = substitute.getArguments().getString("type");
  }
}
