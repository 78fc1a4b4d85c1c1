/*
 * Reads "site_id", "needUser" and "id" from the launching Intent into siteId, isNeedUser and id.
 */
package com.fenmevik.chinabluenews.shortvideo.videocolumn;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoColumnDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoColumnDetailActivity substitute = (VideoColumnDetailActivity)target;
    // When the Intent has no extras or a key is absent, each field keeps its previous value. The
    // null check, the getString default and the getBooleanExtra default all return it.
    substitute.siteId = substitute.getIntent().getExtras() == null ? substitute.siteId : substitute.getIntent().getExtras().getString("site_id", substitute.siteId);
    substitute.isNeedUser = substitute.getIntent().getBooleanExtra("needUser", substitute.isNeedUser);
    substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("id", substitute.id);
  }
}
