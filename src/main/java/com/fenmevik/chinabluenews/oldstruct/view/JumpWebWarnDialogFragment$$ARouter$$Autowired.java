/*
 * Reads the cancel text, confirm text and content from the dialog's arguments, under "cancel",
 * "confirm" and "data".
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JumpWebWarnDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JumpWebWarnDialogFragment substitute = (JumpWebWarnDialogFragment)target;
    // No fallback is given, so each absent key sets its field to null, overwriting any value it
    // held.
    substitute.cancelText = substitute.getArguments().getString("cancel");
    substitute.confirmText = substitute.getArguments().getString("confirm");
    substitute.content = substitute.getArguments().getString("data");
  }
}
