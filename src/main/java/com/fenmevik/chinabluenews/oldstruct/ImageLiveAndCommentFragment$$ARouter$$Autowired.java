/*
 * On ARouter injection, fills the fragment from its arguments: six strings, two booleans and two
 * serializable lists cast to ArrayList, with several keys named differently from their fields.
 */
package com.fenmevik.chinabluenews.oldstruct;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.oldstruct.datamodel.LiveMoreLinesItem;
import java.util.ArrayList;

public class ImageLiveAndCommentFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ImageLiveAndCommentFragment substitute = (ImageLiveAndCommentFragment)target;
    substitute.mUrl = substitute.getArguments().getString("url");
    substitute.mCurStreamId = substitute.getArguments().getString("mCurStreamId");
    substitute.mCommentSteamId = substitute.getArguments().getString("commentSteamId");
    substitute.liveKeyCommentsEnabled = substitute.getArguments().getString("liveKeyCommentsEnabled");
    // getBoolean without a default gives false for a missing key, so hasBg and isAllowComment
    // default to off.
    substitute.hasBg = substitute.getArguments().getBoolean("hasBg");
    // The key "live_status" fills mLiveStatus, and "pub_id" below fills mPubId.
    substitute.mLiveStatus = substitute.getArguments().getString("live_status");
    // "data2" holds the stream hosts and "data" holds the key comments. A missing key leaves the
    // field null, and a value that is not an ArrayList fails the cast.
    substitute.hostsBeans = (ArrayList<LiveMoreLinesItem.DataBean.MoreLinesListBean.LiveStreamHostsBean>) substitute.getArguments().getSerializable("data2");
    substitute.liveKeyCommentsList = (ArrayList<LiveMoreLinesItem.DataBean.LiveNewsDetailBean.liveKeyCommentsListsBean>) substitute.getArguments().getSerializable("data");
    substitute.isAllowComment = substitute.getArguments().getBoolean("isAllowComment");
    substitute.mPubId = substitute.getArguments().getString("pub_id");
  }
}
