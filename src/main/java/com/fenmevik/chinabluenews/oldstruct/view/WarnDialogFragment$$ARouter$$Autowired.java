/*
 * Sets a WarnDialogFragment's cancel text, confirm text and title from its arguments bundle
 * through ARouter injection.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WarnDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WarnDialogFragment substitute = (WarnDialogFragment)target;
    // Each read defaults to the field's current value, so a missing key leaves that text
    // unchanged.
    substitute.cancel = substitute.getArguments().getString("cancel", substitute.cancel);
    substitute.confirm = substitute.getArguments().getString("confirm", substitute.confirm);
    substitute.title = substitute.getArguments().getString("title", substitute.title);
  }
}
