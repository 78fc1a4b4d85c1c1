/*
 * Copies the fragment's arguments into its fields when inject is called with a
 * PopularShowFragment: the "Colorful", "margin_to_top" and "id" entries.
 */
package com.fenmevik.chinabluenews.popularshow;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PopularShowFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target of another type fails this cast with a ClassCastException.
    PopularShowFragment substitute = (PopularShowFragment)target;
    // Each read passes the field's current value as the default, so a missing key leaves that
    // field as it was; getArguments() is used without a null check, so arguments must be set
    // before inject runs.
    substitute.mColorful = substitute.getArguments().getBoolean("Colorful", substitute.mColorful);
    substitute.mMarginToTop = substitute.getArguments().getInt("margin_to_top", substitute.mMarginToTop);
    substitute.mId = substitute.getArguments().getString("id", substitute.mId);
  }
}
