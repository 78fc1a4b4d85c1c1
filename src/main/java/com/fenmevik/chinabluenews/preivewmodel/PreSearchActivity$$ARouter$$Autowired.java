/*
 * Fills a search activity's shown-child index and name from the "position" and "name" extras of
 * its launching intent when inject is called.
 */
package com.fenmevik.chinabluenews.preivewmodel;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PreSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PreSearchActivity substitute = (PreSearchActivity)target;
    // getIntExtra works even when the intent has no extras, returning the current value, so only
    // the string read below needs the null check.
    substitute.displayedChild = substitute.getIntent().getIntExtra("position", substitute.displayedChild);
    substitute.displayedChildStr = substitute.getIntent().getExtras() == null ? substitute.displayedChildStr : substitute.getIntent().getExtras().getString("name", substitute.displayedChildStr);
  }
}
