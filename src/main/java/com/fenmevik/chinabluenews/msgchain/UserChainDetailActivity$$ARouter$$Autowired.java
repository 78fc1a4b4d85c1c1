/*
 * Copies routing extras into a UserChainDetailActivity: "needUser" as a boolean, and "id",
 * "source" and "coupon_card_id" into mCollectionNumber, mSource and mCouponCardId. Each field
 * keeps its current value when its extra is missing.
 */
package com.fenmevik.chinabluenews.msgchain;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserChainDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserChainDetailActivity substitute = (UserChainDetailActivity)target;
    // getBooleanExtra already falls back to the field's value, so this line needs no null check on
    // the extras.
    substitute.isNeedUser = substitute.getIntent().getBooleanExtra("needUser", substitute.isNeedUser);
    substitute.mCollectionNumber = substitute.getIntent().getExtras() == null ? substitute.mCollectionNumber : substitute.getIntent().getExtras().getString("id", substitute.mCollectionNumber);
    substitute.mSource = substitute.getIntent().getExtras() == null ? substitute.mSource : substitute.getIntent().getExtras().getString("source", substitute.mSource);
    substitute.mCouponCardId = substitute.getIntent().getExtras() == null ? substitute.mCouponCardId : substitute.getIntent().getExtras().getString("coupon_card_id", substitute.mCouponCardId);
  }
}
