/*
 * On ARouter injection, copies sixteen intent extras into the share activity's fields. Each of the
 * fifteen String fields is read with itself as the default, so it keeps its initial value when the
 * intent has no extras, or when the key is missing or not a String. isLive uses getBooleanExtra
 * with the same fallback.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShareBillActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareBillActivity substitute = (ShareBillActivity)target;
    substitute.type = substitute.getIntent().getExtras() == null ? substitute.type : substitute.getIntent().getExtras().getString("type", substitute.type);
    substitute.displayType = substitute.getIntent().getExtras() == null ? substitute.displayType : substitute.getIntent().getExtras().getString("display_type", substitute.displayType);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    // The key "text" fills shareText.
    substitute.shareText = substitute.getIntent().getExtras() == null ? substitute.shareText : substitute.getIntent().getExtras().getString("text", substitute.shareText);
    substitute.time = substitute.getIntent().getExtras() == null ? substitute.time : substitute.getIntent().getExtras().getString("time", substitute.time);
    // The key "image" fills imageUrl.
    substitute.imageUrl = substitute.getIntent().getExtras() == null ? substitute.imageUrl : substitute.getIntent().getExtras().getString("image", substitute.imageUrl);
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    // The boolean key is spelled "is_boolead", and callers must use that exact spelling.
    substitute.isLive = substitute.getIntent().getBooleanExtra("is_boolead", substitute.isLive);
    substitute.topTitle = substitute.getIntent().getExtras() == null ? substitute.topTitle : substitute.getIntent().getExtras().getString("top_title", substitute.topTitle);
    // The singular key "shareType" fills the field shareTypes.
    substitute.shareTypes = substitute.getIntent().getExtras() == null ? substitute.shareTypes : substitute.getIntent().getExtras().getString("shareType", substitute.shareTypes);
    // From here on the keys use snake case ("pub_id", "news_type", "channel_id", "site_id",
    // "comment_uuid") while the fields carry an m prefix.
    substitute.mPubId = substitute.getIntent().getExtras() == null ? substitute.mPubId : substitute.getIntent().getExtras().getString("pub_id", substitute.mPubId);
    substitute.mNewsType = substitute.getIntent().getExtras() == null ? substitute.mNewsType : substitute.getIntent().getExtras().getString("news_type", substitute.mNewsType);
    substitute.mChannelId = substitute.getIntent().getExtras() == null ? substitute.mChannelId : substitute.getIntent().getExtras().getString("channel_id", substitute.mChannelId);
    substitute.mSiteId = substitute.getIntent().getExtras() == null ? substitute.mSiteId : substitute.getIntent().getExtras().getString("site_id", substitute.mSiteId);
    substitute.mSource = substitute.getIntent().getExtras() == null ? substitute.mSource : substitute.getIntent().getExtras().getString("source", substitute.mSource);
    substitute.mCommentUuid = substitute.getIntent().getExtras() == null ? substitute.mCommentUuid : substitute.getIntent().getExtras().getString("comment_uuid", substitute.mCommentUuid);
  }
}
