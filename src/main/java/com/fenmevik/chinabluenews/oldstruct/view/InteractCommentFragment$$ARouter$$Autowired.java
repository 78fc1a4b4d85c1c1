/*
 * Copies the host list, two background flags, the object id and the comment switch from the
 * fragment's arguments into its fields.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.oldstruct.datamodel.LiveMoreLinesItem;
import java.util.ArrayList;

public class InteractCommentFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InteractCommentFragment substitute = (InteractCommentFragment)target;
    // Unchecked cast of the Serializable under "data": an absent key gives null, and a value that
    // is not an ArrayList throws ClassCastException.
    substitute.hostsBeans = (ArrayList<LiveMoreLinesItem.DataBean.MoreLinesListBean.LiveStreamHostsBean>) substitute.getArguments().getSerializable("data");
    // The flags and the id keep the field's current value when their key is absent.
    substitute.mIsSetBackgroud = substitute.getArguments().getBoolean("set_live_backgroud", substitute.mIsSetBackgroud);
    substitute.mHasBg = substitute.getArguments().getBoolean("is_show_bg", substitute.mHasBg);
    substitute.mObjectId = substitute.getArguments().getString("id", substitute.mObjectId);
    substitute.isAllowComment = substitute.getArguments().getBoolean("isAllowComment", substitute.isAllowComment);
  }
}
