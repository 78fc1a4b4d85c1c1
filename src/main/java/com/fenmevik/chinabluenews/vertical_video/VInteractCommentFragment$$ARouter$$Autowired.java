/*
 * When ARouter injects a VInteractCommentFragment, this fills its flags, object id and list of
 * live-stream hosts from the fragment's arguments bundle.
 */
package com.fenmevik.chinabluenews.vertical_video;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.oldstruct.datamodel.LiveMoreLinesItem;
import java.util.ArrayList;

public class VInteractCommentFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VInteractCommentFragment substitute = (VInteractCommentFragment)target;
    // Boolean and string reads pass the field's current value as the default, so a missing key
    // keeps the initial value. getArguments() must be non-null.
    substitute.AutoRefresh = substitute.getArguments().getBoolean("is_boolead", substitute.AutoRefresh);
    substitute.mIsVertical = substitute.getArguments().getBoolean("set_live_vertical", substitute.mIsVertical);
    // This read has no default: an absent "data" key sets hostsBeans to null, and the unchecked
    // cast assumes an ArrayList of host beans.
    substitute.hostsBeans = (ArrayList<LiveMoreLinesItem.DataBean.MoreLinesListBean.LiveStreamHostsBean>) substitute.getArguments().getSerializable("data");
    substitute.mIsSetBackgroud = substitute.getArguments().getBoolean("set_live_backgroud", substitute.mIsSetBackgroud);
    substitute.mObjectId = substitute.getArguments().getString("id", substitute.mObjectId);
    substitute.isAllowComment = substitute.getArguments().getBoolean("isAllowComment", substitute.isAllowComment);
  }
}
