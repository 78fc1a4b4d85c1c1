/*
 * When inject is called, it copies the fragment argument "source" into BlueMediaFragment.source.
 */
package com.fenmevik.chinabluenews.bluemediamain.bluemedia;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BlueMediaFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looks up the serialization service through ARouter's navigation on each inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BlueMediaFragment substitute = (BlueMediaFragment)target;
    // getArguments() must be non-null when inject runs; a missing "source" key leaves the field
    // null.
    substitute.source = substitute.getArguments().getString("source");
  }
}
