/*
 * On ARouter injection, copies the "data" fragment argument into the dialog's msg. A missing key
 * gives null, and the fragment must already have arguments because getArguments() is used
 * unchecked.
 */
package com.fenmevik.chinabluenews.newslive;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VipWarnDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VipWarnDialogFragment substitute = (VipWarnDialogFragment)target;
    substitute.msg = substitute.getArguments().getString("data");
  }
}
