/*
 * Reads two Intent extras into a VoteSubjectNewsDetailActivity: "data" becomes its
 * VoteDetailParam, and "position" becomes the list row it was opened from.
 */
package com.fenmevik.chinabluenews.votesubject;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.votesubject.bean.VoteDetailParam;

public class VoteSubjectNewsDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VoteSubjectNewsDetailActivity substitute = (VoteSubjectNewsDetailActivity)target;
    substitute.mParam = (VoteDetailParam) substitute.getIntent().getSerializableExtra("data");
    // If there is no "position" extra, getIntExtra falls back to the field's current value, so
    // fromRecycleViewItemPosition keeps its initial value.
    substitute.fromRecycleViewItemPosition = substitute.getIntent().getIntExtra("position", substitute.fromRecycleViewItemPosition);
  }
}
