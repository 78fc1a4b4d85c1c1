/*
 * When ARouter injects the fragment, the "name" string goes into solar and the Serializable "data"
 * into mData, both from the fragment's arguments. The arguments must be non-null, and an absent
 * key leaves its field null.
 */
package com.fenmevik.chinabluenews.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.oldstruct.datamodel.SolarTermsBean;

public class SolarTermsDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SolarTermsDialogFragment substitute = (SolarTermsDialogFragment)target;
    substitute.solar = substitute.getArguments().getString("name");
    substitute.mData = (SolarTermsBean.DataDTO) substitute.getArguments().getSerializable("data");
  }
}
