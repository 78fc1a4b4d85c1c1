/*
 * Fills a preview detail activity's publication id and navigation id from the "pub_id" and
 * "navigation_id" extras of its launching intent when inject is called.
 */
package com.fenmevik.chinabluenews.preivewmodel;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PreCommonNewsDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PreCommonNewsDetailActivity substitute = (PreCommonNewsDetailActivity)target;
    // When the intent has no extras at all, both fields keep their current values; with extras, a
    // missing key also falls back to the current value.
    substitute.mPubId = substitute.getIntent().getExtras() == null ? substitute.mPubId : substitute.getIntent().getExtras().getString("pub_id", substitute.mPubId);
    substitute.mNewsNavId = substitute.getIntent().getExtras() == null ? substitute.mNewsNavId : substitute.getIntent().getExtras().getString("navigation_id", substitute.mNewsNavId);
  }
}
