/*
 * Copies values from the launching Intent's extras into fields of the given
 * MorePopularListActivity. Each field keeps its current value when the extras are missing or lack
 * that key, so field initializers act as defaults.
 */
package com.fenmevik.chinabluenews.popularshow;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MorePopularListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MorePopularListActivity substitute = (MorePopularListActivity)target;
    // The null check on getExtras() avoids calling getString on null, and the second argument of
    // getString is used when the key is absent.
    substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("id", substitute.id);
    substitute.name = substitute.getIntent().getExtras() == null ? substitute.name : substitute.getIntent().getExtras().getString("name", substitute.name);
    // Extra keys do not always match field names: "type" fills categoryTpye and "target_param"
    // fills target.
    substitute.categoryTpye = substitute.getIntent().getExtras() == null ? substitute.categoryTpye : substitute.getIntent().getExtras().getString("type", substitute.categoryTpye);
    // getBooleanExtra needs no null check here because it returns the supplied default when there
    // are no extras.
    substitute.needUser = substitute.getIntent().getBooleanExtra("needUser", substitute.needUser);
    substitute.target = substitute.getIntent().getExtras() == null ? substitute.target : substitute.getIntent().getExtras().getString("target_param", substitute.target);
  }
}
