/*
 * Copies the "id" and "title" extras of the launching intent into TopicDiscussActivity's mPubId
 * and mTitle. Each field keeps its value when the intent has no extras or lacks that key.
 */
package com.fenmevik.chinabluenews.topicdiscuss;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicDiscussActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicDiscussActivity substitute = (TopicDiscussActivity)target;
    // getString's default is the field itself, so a missing key keeps whatever value the activity
    // already held.
    substitute.mPubId = substitute.getIntent().getExtras() == null ? substitute.mPubId : substitute.getIntent().getExtras().getString("id", substitute.mPubId);
    substitute.mTitle = substitute.getIntent().getExtras() == null ? substitute.mTitle : substitute.getIntent().getExtras().getString("title", substitute.mTitle);
  }
}
