/*
 * When ARouter injects the fragment, the "url" string argument is copied into its url field. The
 * arguments must be non-null, and a missing key leaves url null.
 */
package com.fenmevik.chinabluenews.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VoteDialogFragment2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VoteDialogFragment2 substitute = (VoteDialogFragment2)target;
    substitute.url = substitute.getArguments().getString("url");
  }
}
