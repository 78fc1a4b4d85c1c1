/*
 * Fills MyAchievementDialog's mUserId and item from its arguments Bundle, using the keys "user_id"
 * and "data".
 */
package com.fenmevik.chinabluenews.achievement;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.user_center.bean.MyAchievementListBean;

public class MyAchievementDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyAchievementDialog substitute = (MyAchievementDialog)target;
    substitute.mUserId = substitute.getArguments().getString("user_id");
    // The cast expects a MyAchievementListBean.DataDTO, so any other Serializable throws
    // ClassCastException; an absent key gives null.
    substitute.item = (MyAchievementListBean.DataDTO) substitute.getArguments().getSerializable("data");
  }
}
