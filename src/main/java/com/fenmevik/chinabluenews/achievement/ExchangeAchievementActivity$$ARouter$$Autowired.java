/*
 * Copies the "activity_id" intent extra into ExchangeAchievementActivity.activityId when inject
 * runs on that activity.
 */
package com.fenmevik.chinabluenews.achievement;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExchangeAchievementActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExchangeAchievementActivity substitute = (ExchangeAchievementActivity)target;
    // When there are no extras or the key is absent, the field keeps the value it already had, so
    // a default set in the activity survives.
    substitute.activityId = substitute.getIntent().getExtras() == null ? substitute.activityId : substitute.getIntent().getExtras().getString("activity_id", substitute.activityId);
  }
}
