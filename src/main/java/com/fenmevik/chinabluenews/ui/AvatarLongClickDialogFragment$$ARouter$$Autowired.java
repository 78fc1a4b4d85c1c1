/*
 * Copies the "id" and "user_id" arguments of an AvatarLongClickDialogFragment into its mDataId and
 * mDisinterestUserId fields when ARouter injects it, so inject must run after the arguments are
 * set.
 */
package com.fenmevik.chinabluenews.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AvatarLongClickDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AvatarLongClickDialogFragment substitute = (AvatarLongClickDialogFragment)target;
    // The field's current value is the default, so a missing key leaves the field as it was.
    substitute.mDataId = substitute.getArguments().getString("id", substitute.mDataId);
    substitute.mDisinterestUserId = substitute.getArguments().getString("user_id", substitute.mDisinterestUserId);
  }
}
