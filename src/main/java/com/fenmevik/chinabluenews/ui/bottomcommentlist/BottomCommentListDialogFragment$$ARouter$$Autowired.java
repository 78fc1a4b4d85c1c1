/*
 * When ARouter injects the fragment, param is set from the Serializable argument "data". The
 * arguments must be non-null, a missing key leaves param null, and a value of another type fails
 * the cast.
 */
package com.fenmevik.chinabluenews.ui.bottomcommentlist;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BottomCommentListDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BottomCommentListDialogFragment substitute = (BottomCommentListDialogFragment)target;
    substitute.param = (BottomCommentListParam) substitute.getArguments().getSerializable("data");
  }
}
