/*
 * On ARouter injection, sets displayedChildStr from the "name" extra and displayedChild from the
 * int extra "position", each falling back to its current value when absent.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchActivity substitute = (SearchActivity)target;
    substitute.displayedChildStr = substitute.getIntent().getExtras() == null ? substitute.displayedChildStr : substitute.getIntent().getExtras().getString("name", substitute.displayedChildStr);
    // getIntExtra needs no extras check and returns the default for a missing key.
    substitute.displayedChild = substitute.getIntent().getIntExtra("position", substitute.displayedChild);
  }
}
