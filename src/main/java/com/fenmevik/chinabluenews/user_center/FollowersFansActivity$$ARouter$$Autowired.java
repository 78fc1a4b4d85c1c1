/*
 * Reads a FollowersFansActivity's starting tab, user name and user id from its launching intent,
 * under "position", "name" and "user_id".
 */
package com.fenmevik.chinabluenews.user_center;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FollowersFansActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FollowersFansActivity substitute = (FollowersFansActivity)target;
    // getIntExtra needs no null check on the extras; without "position", mPosition keeps its
    // value.
    substitute.mPosition = substitute.getIntent().getIntExtra("position", substitute.mPosition);
    // The strings keep their current values when there are no extras or the key is absent.
    substitute.mUserName = substitute.getIntent().getExtras() == null ? substitute.mUserName : substitute.getIntent().getExtras().getString("name", substitute.mUserName);
    substitute.mUserId = substitute.getIntent().getExtras() == null ? substitute.mUserId : substitute.getIntent().getExtras().getString("user_id", substitute.mUserId);
  }
}
