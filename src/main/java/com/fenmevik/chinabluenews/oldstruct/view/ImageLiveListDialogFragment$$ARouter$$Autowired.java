/*
 * Copies four strings and one list from the dialog's arguments into its fields. Each string keeps
 * the field's current value when its key is absent.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.oldstruct.datamodel.LiveMoreLinesItem;
import java.util.ArrayList;

public class ImageLiveListDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ImageLiveListDialogFragment substitute = (ImageLiveListDialogFragment)target;
    substitute.liveKeyCommentsEnabled = substitute.getArguments().getString("liveKeyCommentsEnabled", substitute.liveKeyCommentsEnabled);
    // The list is an unchecked cast of the Serializable under "data". An absent key gives null, a
    // value that is not an ArrayList throws ClassCastException, and element types are not checked.
    substitute.liveKeyCommentsList = (ArrayList<LiveMoreLinesItem.DataBean.LiveNewsDetailBean.liveKeyCommentsListsBean>) substitute.getArguments().getSerializable("data");
    substitute.mCurStreamId = substitute.getArguments().getString("mCurStreamId", substitute.mCurStreamId);
    substitute.mUrl = substitute.getArguments().getString("url", substitute.mUrl);
    substitute.mLiveStatus = substitute.getArguments().getString("live_status", substitute.mLiveStatus);
  }
}
