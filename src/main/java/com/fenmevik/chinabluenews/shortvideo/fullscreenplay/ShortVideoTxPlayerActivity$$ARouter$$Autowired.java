/*
 * Fills four fields of ShortVideoTxPlayerActivity from its launch Intent: "id" into newDetailId,
 * "is_boolead" into isUserNewsDetailId, "url" into mMoreUrl and "desc" into className.
 */
package com.fenmevik.chinabluenews.shortvideo.fullscreenplay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShortVideoTxPlayerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShortVideoTxPlayerActivity substitute = (ShortVideoTxPlayerActivity)target;
    // Each string read first checks getExtras() for null and otherwise uses getString with the
    // field as default. Either way a field keeps its initial value when the extra is missing or
    // null.
    substitute.newDetailId = substitute.getIntent().getExtras() == null ? substitute.newDetailId : substitute.getIntent().getExtras().getString("id", substitute.newDetailId);
    // getBooleanExtra already returns the given default when the Intent has no extras, so no null
    // check is needed here.
    substitute.isUserNewsDetailId = substitute.getIntent().getBooleanExtra("is_boolead", substitute.isUserNewsDetailId);
    substitute.mMoreUrl = substitute.getIntent().getExtras() == null ? substitute.mMoreUrl : substitute.getIntent().getExtras().getString("url", substitute.mMoreUrl);
    substitute.className = substitute.getIntent().getExtras() == null ? substitute.className : substitute.getIntent().getExtras().getString("desc", substitute.className);
  }
}
