/*
 * ARouter injector for IMVInteractCommentFragment: inject copies the "group_id" and "comment_id"
 * string arguments into the fragment's groupId and commentUUId fields.
 */
package com.fenmevik.chinabluenews.vertical_video;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IMVInteractCommentFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IMVInteractCommentFragment substitute = (IMVInteractCommentFragment)target;
    // The fragment must have arguments set; a missing key leaves the field null.
    substitute.groupId = substitute.getArguments().getString("group_id");
    substitute.commentUUId = substitute.getArguments().getString("comment_id");
  }
}
