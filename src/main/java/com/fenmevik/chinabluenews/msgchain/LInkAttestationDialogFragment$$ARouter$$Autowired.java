/*
 * Injects the "coupon_card_id" and "source" arguments into a LInkAttestationDialogFragment. There
 * is no fallback here: the fragment must have an arguments Bundle, and a missing key gives null.
 */
package com.fenmevik.chinabluenews.msgchain;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LInkAttestationDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LInkAttestationDialogFragment substitute = (LInkAttestationDialogFragment)target;
    substitute.mCouponCardId = substitute.getArguments().getString("coupon_card_id");
    substitute.mSource = substitute.getArguments().getString("source");
  }
}
