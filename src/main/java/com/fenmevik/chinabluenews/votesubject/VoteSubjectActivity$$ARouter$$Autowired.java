/*
 * When ARouter injects a VoteSubjectActivity, this sets its pubId from the "id" extra of the
 * launching intent.
 */
package com.fenmevik.chinabluenews.votesubject;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VoteSubjectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VoteSubjectActivity substitute = (VoteSubjectActivity)target;
    // With no extras at all, or no "id" value, pubId keeps its current value.
    substitute.pubId = substitute.getIntent().getExtras() == null ? substitute.pubId : substitute.getIntent().getExtras().getString("id", substitute.pubId);
  }
}
