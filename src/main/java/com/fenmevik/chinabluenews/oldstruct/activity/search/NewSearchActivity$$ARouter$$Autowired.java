/*
 * Fills NewSearchActivity's selected position, displayed word, hot search content and AI search
 * content from the launching intent. Each field falls back to its current value when its extra is
 * missing.
 */
package com.fenmevik.chinabluenews.oldstruct.activity.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewSearchActivity substitute = (NewSearchActivity)target;
    // Takes the int extra "position", keeping defaultSelectedPos when it is absent.
    substitute.defaultSelectedPos = substitute.getIntent().getIntExtra("position", substitute.defaultSelectedPos);
    // getExtras() is null when the intent carries no extras at all, and the check keeps the field
    // in that case. The keys map as follows: "name" to displayedChildStr, "data2" to
    // hotSearchContent and "data" to aiSearchContent.
    substitute.displayedChildStr = substitute.getIntent().getExtras() == null ? substitute.displayedChildStr : substitute.getIntent().getExtras().getString("name", substitute.displayedChildStr);
    substitute.hotSearchContent = substitute.getIntent().getExtras() == null ? substitute.hotSearchContent : substitute.getIntent().getExtras().getString("data2", substitute.hotSearchContent);
    substitute.aiSearchContent = substitute.getIntent().getExtras() == null ? substitute.aiSearchContent : substitute.getIntent().getExtras().getString("data", substitute.aiSearchContent);
  }
}
