/*
 * Sets a MyFootmarkListFragment's position from the "position" int in its arguments, which
 * MyFootmarkViewpagerAdapter supplies. When the key is absent, the field keeps the value it
 * already had, because that value is passed as the default.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.footmark;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyFootmarkListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyFootmarkListFragment substitute = (MyFootmarkListFragment)target;
    substitute.position = substitute.getArguments().getInt("position", substitute.position);
  }
}
