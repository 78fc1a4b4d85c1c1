/*
 * Copies "id", "name" and "needUser" from the activity's intent into its fields. When the intent
 * has no extras or lacks a key, the field keeps the value it already had, because that value is
 * passed as the default.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FlipboardListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FlipboardListActivity substitute = (FlipboardListActivity)target;
    substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("id", substitute.id);
    substitute.name = substitute.getIntent().getExtras() == null ? substitute.name : substitute.getIntent().getExtras().getString("name", substitute.name);
    // getBooleanExtra needs no null check on the extras, since it returns the default when they
    // are missing.
    substitute.needUser = substitute.getIntent().getBooleanExtra("needUser", substitute.needUser);
  }
}
