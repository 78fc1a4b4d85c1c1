/*
 * Fills a LookDetailDialogFragment from its arguments Bundle: "source" goes into mSource, and the
 * Serializable "data" goes into item, cast to VerticalVideoParam.
 */
package com.fenmevik.chinabluenews.shortvideo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LookDetailDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LookDetailDialogFragment substitute = (LookDetailDialogFragment)target;
    // The fragment must have arguments set before inject runs. A missing key simply leaves the
    // field null.
    substitute.mSource = substitute.getArguments().getString("source");
    substitute.item = (VerticalVideoParam) substitute.getArguments().getSerializable("data");
  }
}
