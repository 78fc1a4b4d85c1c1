/*
 * On ARouter injection, fills the share dialog from its fragment arguments: "desc" goes to
 * content, with the current content as the default, and "data" is cast to a news detail bean.
 */
package com.fenmevik.chinabluenews.newsdetail.texselect;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.oldstruct.model.CommonNewsDetail;

public class WebTextSelectShareDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebTextSelectShareDialog substitute = (WebTextSelectShareDialog)target;
    substitute.content = substitute.getArguments().getString("desc", substitute.content);
    // getArguments() is used unchecked, so arguments must be set before inject runs; a missing
    // "data" key leaves mNewsData null.
    substitute.mNewsData = (CommonNewsDetail.DataBean) substitute.getArguments().getSerializable("data");
  }
}
