/*
 * Copies the Serializable "data" argument into mData, cast to VerticalVideoParam. An arguments
 * Bundle must exist, and a missing key leaves mData null.
 */
package com.fenmevik.chinabluenews.shortvideo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShortVideoCommentDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShortVideoCommentDialogFragment substitute = (ShortVideoCommentDialogFragment)target;
    substitute.mData = (VerticalVideoParam) substitute.getArguments().getSerializable("data");
  }
}
