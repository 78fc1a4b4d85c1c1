/*
 * Reads a UserCenterActivity's fragment type, user id and skin URL from its launching intent under
 * "type", "user_id" and "image".
 */
package com.fenmevik.chinabluenews.user_center;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserCenterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserCenterActivity substitute = (UserCenterActivity)target;
    // If the intent has no extras, or lacks a key, that field keeps its prior value; for example,
    // an intent with only "user_id" changes mUserId alone.
    substitute.mFragmentType = substitute.getIntent().getExtras() == null ? substitute.mFragmentType : substitute.getIntent().getExtras().getString("type", substitute.mFragmentType);
    substitute.mUserId = substitute.getIntent().getExtras() == null ? substitute.mUserId : substitute.getIntent().getExtras().getString("user_id", substitute.mUserId);
    substitute.mUserSkinUrl = substitute.getIntent().getExtras() == null ? substitute.mUserSkinUrl : substitute.getIntent().getExtras().getString("image", substitute.mUserSkinUrl);
  }
}
