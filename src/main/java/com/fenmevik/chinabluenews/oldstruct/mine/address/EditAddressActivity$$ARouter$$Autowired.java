/*
 * Fills the type and mData fields of an EditAddressActivity from the Intent that started it.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.address;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditAddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditAddressActivity substitute = (EditAddressActivity)target;
    // If there are no extras, or no "type" key, the field keeps its current value.
    substitute.type = substitute.getIntent().getExtras() == null ? substitute.type : substitute.getIntent().getExtras().getString("type", substitute.type);
    // There is no extras guard here. getParcelableExtra returns null when the extra is missing, so
    // mData is then set to null.
    substitute.mData = substitute.getIntent().getParcelableExtra("data");
  }
}
