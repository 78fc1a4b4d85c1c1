/*
 * Copies the "user_id" argument into MyAchievementListFragment.mUserId.
 */
package com.fenmevik.chinabluenews.achievement;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyAchievementListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyAchievementListFragment substitute = (MyAchievementListFragment)target;
    // The current field value is the fallback, so without the key the user id stays unchanged; a
    // null arguments Bundle throws here.
    substitute.mUserId = substitute.getArguments().getString("user_id", substitute.mUserId);
  }
}
