/*
 * Copies the favourites page's value type and page position from a MyCollectFragment's arguments
 * through ARouter injection. Each read passes the field's current value as the default, so a
 * missing key leaves that field unchanged. MyCollectOnDeletingListener sends this position along
 * with each delete selection.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyCollectFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyCollectFragment substitute = (MyCollectFragment)target;
    substitute.mValueType = substitute.getArguments().getString("valueType", substitute.mValueType);
    substitute.mPosition = substitute.getArguments().getInt("Position", substitute.mPosition);
  }
}
