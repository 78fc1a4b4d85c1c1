/*
 * Reads the subject id from the "nextPage" string extra and the isEn flag from the launch intent
 * into the activity's fields.
 */
package com.fenmevik.chinabluenews.morningnews;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MorningNewsSubjectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MorningNewsSubjectActivity substitute = (MorningNewsSubjectActivity)target;
    // Without extras, or without the key, the id keeps its current value.
    substitute.mSubjectId = substitute.getIntent().getExtras() == null ? substitute.mSubjectId : substitute.getIntent().getExtras().getString("nextPage", substitute.mSubjectId);
    // getBooleanExtra handles missing extras itself, so no null check is needed; the field's
    // current value is the fallback.
    substitute.isEn = substitute.getIntent().getBooleanExtra("isEn", substitute.isEn);
  }
}
