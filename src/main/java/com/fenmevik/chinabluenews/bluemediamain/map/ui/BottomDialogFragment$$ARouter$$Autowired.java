/*
 * Reads the dialog's arguments into its fields: "type" into mType and the boolean "data" into
 * isSubscribe, which is false when the key is absent. Arguments must be set before inject runs.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BottomDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BottomDialogFragment substitute = (BottomDialogFragment)target;
    substitute.mType = substitute.getArguments().getString("type");
    substitute.isSubscribe = substitute.getArguments().getBoolean("data");
  }
}
