/*
 * Copies six values from the fragment's argument bundle into its fields. A missing string key
 * leaves the field null, and a missing "needUser" gives false, so the fields' earlier values are
 * not kept here.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GetMoreListFragmentBlue$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GetMoreListFragmentBlue substitute = (GetMoreListFragmentBlue)target;
    substitute.mShortManagerKey = substitute.getArguments().getString("shortKey");
    substitute.mNeedUser = substitute.getArguments().getBoolean("needUser");
    substitute.mSiteId = substitute.getArguments().getString("site_id");
    substitute.mCustomHeader = substitute.getArguments().getString("header");
    // "key_str1" goes to str1 and "key_str2" to mType.
    substitute.str1 = substitute.getArguments().getString("key_str1");
    substitute.mType = substitute.getArguments().getString("key_str2");
  }
}
