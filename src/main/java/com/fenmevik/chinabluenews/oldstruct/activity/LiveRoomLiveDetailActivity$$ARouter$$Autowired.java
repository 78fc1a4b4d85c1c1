/*
 * On ARouter injection, sets mMode, isVip and mUrl from the "mode", "is_vip" and "url" extras.
 * Each field is passed as its own default, so it keeps its initial value when the intent has no
 * extras bundle.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveRoomLiveDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveRoomLiveDetailActivity substitute = (LiveRoomLiveDetailActivity)target;
    substitute.mMode = substitute.getIntent().getExtras() == null ? substitute.mMode : substitute.getIntent().getExtras().getString("mode", substitute.mMode);
    // Bundle.getString falls back to the default when the key is missing or its value is not a
    // String, so a boolean under "is_vip" leaves isVip unchanged.
    substitute.isVip = substitute.getIntent().getExtras() == null ? substitute.isVip : substitute.getIntent().getExtras().getString("is_vip", substitute.isVip);
    substitute.mUrl = substitute.getIntent().getExtras() == null ? substitute.mUrl : substitute.getIntent().getExtras().getString("url", substitute.mUrl);
  }
}
