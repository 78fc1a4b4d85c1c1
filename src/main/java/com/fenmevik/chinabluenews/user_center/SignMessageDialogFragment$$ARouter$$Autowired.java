/*
 * Fills a SignMessageDialogFragment's name, sign, type and user id from its arguments "name",
 * "key_str1", "type" and "user_id".
 */
package com.fenmevik.chinabluenews.user_center;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SignMessageDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignMessageDialogFragment substitute = (SignMessageDialogFragment)target;
    // These reads have no fallback, so each absent key sets its field to null; the arguments
    // themselves must be non-null.
    substitute.mUserName = substitute.getArguments().getString("name");
    substitute.mSourceSign = substitute.getArguments().getString("key_str1");
    substitute.mType = substitute.getArguments().getString("type");
    substitute.mUserId = substitute.getArguments().getString("user_id");
  }
}
