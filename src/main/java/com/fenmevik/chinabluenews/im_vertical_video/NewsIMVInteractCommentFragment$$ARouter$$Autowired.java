/*
 * Copies the "group_id" and "comment_id" string arguments of a NewsIMVInteractCommentFragment into
 * its fields whenever ARouter calls inject on it.
 */
package com.fenmevik.chinabluenews.im_vertical_video;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewsIMVInteractCommentFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be that fragment; any other object makes this cast throw ClassCastException.
    NewsIMVInteractCommentFragment substitute = (NewsIMVInteractCommentFragment)target;
    // The fragment's arguments Bundle must be set before injection, and getString yields null for
    // a missing key.
    substitute.groupId = substitute.getArguments().getString("group_id");
    substitute.commentUUId = substitute.getArguments().getString("comment_id");
  }
}
