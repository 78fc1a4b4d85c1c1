/*
 * Fills eight fields of a NavigationSubscribeFragment from its arguments bundle through ARouter
 * injection: the English flag, the colourful flag, the navigation id, the top margin, the source,
 * the column id, the position and the request URL. Each read uses the field's current value as the
 * default, so any key missing from the bundle leaves that field as it was.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NavigationSubscribeFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NavigationSubscribeFragment substitute = (NavigationSubscribeFragment)target;
    substitute.isEn = substitute.getArguments().getBoolean("isEn", substitute.isEn);
    // The bundle key "Colorful" is stored in colorfulList.
    substitute.colorfulList = substitute.getArguments().getBoolean("Colorful", substitute.colorfulList);
    substitute.mNavigationId = substitute.getArguments().getString("navigation_id", substitute.mNavigationId);
    substitute.mMarginToTop = substitute.getArguments().getInt("margin_to_top", substitute.mMarginToTop);
    substitute.mSource = substitute.getArguments().getString("source", substitute.mSource);
    // The plain key "id" is stored in mColumnNewsId, and the plain key "url" below is stored in
    // requestUrl.
    substitute.mColumnNewsId = substitute.getArguments().getString("id", substitute.mColumnNewsId);
    substitute.navigationPosition = substitute.getArguments().getInt("position", substitute.navigationPosition);
    substitute.requestUrl = substitute.getArguments().getString("url", substitute.requestUrl);
  }
}
