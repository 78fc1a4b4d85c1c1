/*
 * On ARouter injection, sets nodeId from the "id" extra and mSiteId from "site_id". Each keeps its
 * current value when the intent has no extras, or when the key is missing or not a String.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PersonalDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonalDetailActivity substitute = (PersonalDetailActivity)target;
    substitute.nodeId = substitute.getIntent().getExtras() == null ? substitute.nodeId : substitute.getIntent().getExtras().getString("id", substitute.nodeId);
    substitute.mSiteId = substitute.getIntent().getExtras() == null ? substitute.mSiteId : substitute.getIntent().getExtras().getString("site_id", substitute.mSiteId);
  }
}
