/*
 * Copies hasBg and broadcastId from the fragment's arguments, under the keys "hasBg" and "id".
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DownloadListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DownloadListFragment substitute = (DownloadListFragment)target;
    // Each read falls back to the field's current value when its key is absent; without an
    // arguments bundle, getArguments() is null and this throws.
    substitute.hasBg = substitute.getArguments().getBoolean("hasBg", substitute.hasBg);
    substitute.broadcastId = substitute.getArguments().getString("id", substitute.broadcastId);
  }
}
