/*
 * When ARouter injects the fragment, mData is filled from the Serializable argument "data". The
 * fragment's arguments must be set, and a missing key leaves mData null.
 */
package com.fenmevik.chinabluenews.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.oldstruct.model.VerifySessionBean;

public class SessionVerifyDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SessionVerifyDialogFragment substitute = (SessionVerifyDialogFragment)target;
    // The cast fails if "data" holds a Serializable of another type.
    substitute.mData = (VerifySessionBean) substitute.getArguments().getSerializable("data");
  }
}
