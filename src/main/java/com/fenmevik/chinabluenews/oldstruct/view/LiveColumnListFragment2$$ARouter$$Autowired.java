/*
 * Copies the navigation id, user flag, colour flag, top margin and source from the fragment's
 * arguments into its fields.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveColumnListFragment2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveColumnListFragment2 substitute = (LiveColumnListFragment2)target;
    // None of these reads has a fallback, so an absent key overwrites its field with null, false
    // or 0, and a missing arguments bundle makes the call throw.
    substitute.mNavigationId = substitute.getArguments().getString("navigation_id");
    substitute.mNeedUser = substitute.getArguments().getBoolean("needUser");
    substitute.mColorful = substitute.getArguments().getBoolean("Colorful");
    substitute.mMarginToTop = substitute.getArguments().getInt("margin_to_top");
    substitute.mSource = substitute.getArguments().getString("source");
  }
}
