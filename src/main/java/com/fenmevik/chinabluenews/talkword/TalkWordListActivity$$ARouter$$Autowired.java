/*
 * Reads the launching intent of the TalkWordListActivity passed to inject, stores the TalkWords
 * object carried under the extra "id" in its mTalkWords field, and looks up ARouter's
 * SerializationService.
 */
package com.fenmevik.chinabluenews.talkword;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TalkWordListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TalkWordListActivity substitute = (TalkWordListActivity)target;
    // The whole topic arrives as one Serializable, and mTalkWords is null when the extra is
    // absent.
    substitute.mTalkWords = (TalkWords) substitute.getIntent().getSerializableExtra("id");
  }
}
