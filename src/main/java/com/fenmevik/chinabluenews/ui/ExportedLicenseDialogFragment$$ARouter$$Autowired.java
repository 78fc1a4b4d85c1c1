/*
 * Fills an ExportedLicenseDialogFragment's mRightStr, isConfirmCallBackInfo and merchantNo from
 * its "right_str", "is_boolead" and "id" arguments when ARouter injects it.
 */
package com.fenmevik.chinabluenews.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExportedLicenseDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExportedLicenseDialogFragment substitute = (ExportedLicenseDialogFragment)target;
    // The string fields get no default, so a missing key sets them to null; the boolean keeps its
    // current value instead.
    substitute.mRightStr = substitute.getArguments().getString("right_str");
    substitute.isConfirmCallBackInfo = substitute.getArguments().getBoolean("is_boolead", substitute.isConfirmCallBackInfo);
    substitute.merchantNo = substitute.getArguments().getString("id");
  }
}
