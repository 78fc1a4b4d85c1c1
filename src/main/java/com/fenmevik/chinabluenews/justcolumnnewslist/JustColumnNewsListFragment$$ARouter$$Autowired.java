/*
 * Copies nine values from the fragment's arguments Bundle into its fields when ARouter injects it.
 */
package com.fenmevik.chinabluenews.justcolumnnewslist;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JustColumnNewsListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JustColumnNewsListFragment substitute = (JustColumnNewsListFragment)target;
    // getArguments() is used without a null check, so the fragment must be created with arguments.
    // Missing keys become false, null or 0 and do not keep the field's prior value.
    substitute.isEn = substitute.getArguments().getBoolean("isEn");
    substitute.colorfulList = substitute.getArguments().getBoolean("Colorful");
    substitute.mNeedUser = substitute.getArguments().getBoolean("needUser");
    substitute.mSource = substitute.getArguments().getString("source");
    substitute.requestUrl = substitute.getArguments().getString("url");
    substitute.mColumnNewsId = substitute.getArguments().getString("id");
    // Read with getInt, so an absent margin yields 0.
    substitute.mMarginToTop = substitute.getArguments().getInt("margin_to_top");
    substitute.navigationPosition = substitute.getArguments().getInt("position");
    substitute.mNavigationId = substitute.getArguments().getString("navigation_id");
  }
}
