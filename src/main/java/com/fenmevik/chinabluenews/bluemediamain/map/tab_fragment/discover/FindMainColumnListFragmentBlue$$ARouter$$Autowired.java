/*
 * Fills the discover fragment's mUrl and mName from its argument bundle under "key_str1" and
 * "key_str2"; a missing key leaves the field null.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.discover;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FindMainColumnListFragmentBlue$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FindMainColumnListFragmentBlue substitute = (FindMainColumnListFragmentBlue)target;
    // mUrl is the address FindColumnListPresenter.onRefresh requests.
    substitute.mUrl = substitute.getArguments().getString("key_str1");
    substitute.mName = substitute.getArguments().getString("key_str2");
  }
}
