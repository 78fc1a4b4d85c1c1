/*
 * Fills the fields of a NewsColumnListFragmentBlue from its arguments bundle when inject is called
 * with that fragment. Unlike the activity counterpart, no current values are kept as defaults:
 * each key is read straight from the bundle. The fragment must therefore have arguments set before
 * injection.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewsColumnListFragmentBlue$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsColumnListFragmentBlue substitute = (NewsColumnListFragmentBlue)target;
    // An absent key gives null for strings, 0 for the ints "position" and "margin_to_top", and
    // false for "needUser", replacing whatever the field held. Several keys differ from the field
    // names, e.g. "type" goes to categoryType and "desc" to mClz.
    substitute.name = substitute.getArguments().getString("name");
    substitute.url = substitute.getArguments().getString("url");
    substitute.categoryType = substitute.getArguments().getString("type");
    substitute.mNavigationId = substitute.getArguments().getString("navigation_id");
    substitute.mContainerHolder = substitute.getArguments().getString(" container_holder");
    substitute.mSource = substitute.getArguments().getString("source");
    substitute.mClz = substitute.getArguments().getString("desc");
    substitute.mId = substitute.getArguments().getString("id");
    substitute.navigationPosition = substitute.getArguments().getInt("position");
    substitute.mTarget = substitute.getArguments().getString("target_param");
    substitute.mCustomHeader = substitute.getArguments().getString("header");
    substitute.mMarginToTop = substitute.getArguments().getInt("margin_to_top");
    substitute.mNeedUser = substitute.getArguments().getBoolean("needUser");
  }
}
