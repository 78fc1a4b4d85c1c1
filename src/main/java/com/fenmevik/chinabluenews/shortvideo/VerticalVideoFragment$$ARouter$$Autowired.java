/*
 * Loads four arguments into a VerticalVideoFragment: "is_boolead" into mNeedUser, "source", the
 * "data" string and "position".
 */
package com.fenmevik.chinabluenews.shortvideo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VerticalVideoFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VerticalVideoFragment substitute = (VerticalVideoFragment)target;
    // The boolean and int reads pass the field's current value as the default, so missing keys
    // keep initial values. The string reads yield null instead.
    substitute.mNeedUser = substitute.getArguments().getBoolean("is_boolead", substitute.mNeedUser);
    substitute.mSource = substitute.getArguments().getString("source");
    substitute.mDataString = substitute.getArguments().getString("data");
    substitute.position = substitute.getArguments().getInt("position", substitute.position);
  }
}
