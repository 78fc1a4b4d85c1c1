/*
 * Injects the route argument "id" of CouponsReceivedDialogFragment into its mCouponsId field when
 * inject is called with that fragment.
 */
package com.fenmevik.chinabluenews.achievement;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CouponsReceivedDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CouponsReceivedDialogFragment substitute = (CouponsReceivedDialogFragment)target;
    // getArguments() is used without a null check, so the fragment needs an arguments Bundle; a
    // missing "id" key leaves null.
    substitute.mCouponsId = substitute.getArguments().getString("id");
  }
}
