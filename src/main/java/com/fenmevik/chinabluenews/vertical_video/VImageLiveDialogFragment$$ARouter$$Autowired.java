/*
 * Fills a VImageLiveDialogFragment's fields from its arguments: "url" into mUrl, "id" into
 * mCurStreamId and "is_boolead" into hasBg. The target must already carry an arguments bundle,
 * because getArguments() is used directly.
 */
package com.fenmevik.chinabluenews.vertical_video;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VImageLiveDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looks up the serialization service first, although the three plain fields read here do not
    // use it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VImageLiveDialogFragment substitute = (VImageLiveDialogFragment)target;
    substitute.mUrl = substitute.getArguments().getString("url");
    substitute.mCurStreamId = substitute.getArguments().getString("id");
    substitute.hasBg = substitute.getArguments().getBoolean("is_boolead");
  }
}
