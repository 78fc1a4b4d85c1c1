/*
 * Fills a BGFAnchorActivity's user id, user name and position from its launch intent when inject
 * is called with it. A missing key leaves the field's current value in place.
 */
package com.fenmevik.chinabluenews.bgf;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BGFAnchorActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BGFAnchorActivity substitute = (BGFAnchorActivity)target;
    // String extras are read only when the intent has extras at all; getIntExtra below needs no
    // such check.
    substitute.mUserId = substitute.getIntent().getExtras() == null ? substitute.mUserId : substitute.getIntent().getExtras().getString("user_id", substitute.mUserId);
    substitute.mUserName = substitute.getIntent().getExtras() == null ? substitute.mUserName : substitute.getIntent().getExtras().getString("name", substitute.mUserName);
    substitute.mPosition = substitute.getIntent().getIntExtra("position", substitute.mPosition);
  }
}
