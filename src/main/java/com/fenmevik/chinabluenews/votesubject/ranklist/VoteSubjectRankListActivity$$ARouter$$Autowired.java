/*
 * Fills VoteSubjectRankListActivity's mParam from the Intent extra "data" when ARouter injects
 * into that activity.
 */
package com.fenmevik.chinabluenews.votesubject.ranklist;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.votesubject.bean.VoteRankParam;

public class VoteSubjectRankListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any other target type fails here with ClassCastException.
    VoteSubjectRankListActivity substitute = (VoteSubjectRankListActivity)target;
    // Gives null when the extra is absent.
    substitute.mParam = (VoteRankParam) substitute.getIntent().getSerializableExtra("data");
  }
}
