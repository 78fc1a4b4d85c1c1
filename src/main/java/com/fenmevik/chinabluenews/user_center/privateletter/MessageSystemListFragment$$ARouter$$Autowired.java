/*
 * Copies the fragment's arguments into its position and mType fields when inject is called with
 * that fragment.
 */
package com.fenmevik.chinabluenews.user_center.privateletter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MessageSystemListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageSystemListFragment substitute = (MessageSystemListFragment)target;
    // getArguments() must not be null here; a missing key keeps the field's current value, e.g.
    // position stays as it was.
    substitute.position = substitute.getArguments().getInt("position", substitute.position);
    substitute.mType = substitute.getArguments().getString("type", substitute.mType);
  }
}
