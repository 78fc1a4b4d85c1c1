/*
 * Fills a VoteSubjectSearchFragment from its arguments Bundle: "number" goes into maxNumber,
 * "data" into mParam as a VoteSubjectProjectParam, and "type" into voteType.
 */
package com.fenmevik.chinabluenews.votesubject;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.votesubject.bean.VoteSubjectProjectParam;

public class VoteSubjectSearchFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VoteSubjectSearchFragment substitute = (VoteSubjectSearchFragment)target;
    // getInt falls back to the field's current value, so an absent "number" or "type" leaves
    // maxNumber or voteType as initialised. The Bundle itself must not be null.
    substitute.maxNumber = substitute.getArguments().getInt("number", substitute.maxNumber);
    substitute.mParam = (VoteSubjectProjectParam) substitute.getArguments().getSerializable("data");
    substitute.voteType = substitute.getArguments().getInt("type", substitute.voteType);
  }
}
