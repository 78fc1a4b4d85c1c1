/*
 * Copies the article URL, navigation id, preview id and URL, preview flag, comment setting and
 * countdown text from the launching Intent into the news detail activity when ARouter injects it.
 */
package com.fenmevik.chinabluenews.newsdetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommonNewsDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommonNewsDetailActivity substitute = (CommonNewsDetailActivity)target;
    // Each string read first checks for extras, so an Intent without any leaves the field at its
    // current value; an extra set without this key does the same through the default.
    substitute.mNewsUrl = substitute.getIntent().getExtras() == null ? substitute.mNewsUrl : substitute.getIntent().getExtras().getString("news_url", substitute.mNewsUrl);
    substitute.mNewsNavId = substitute.getIntent().getExtras() == null ? substitute.mNewsNavId : substitute.getIntent().getExtras().getString("navigation_id", substitute.mNewsNavId);
    substitute.mPreViewNewsId = substitute.getIntent().getExtras() == null ? substitute.mPreViewNewsId : substitute.getIntent().getExtras().getString("id", substitute.mPreViewNewsId);
    substitute.mPreViewNewsUrl = substitute.getIntent().getExtras() == null ? substitute.mPreViewNewsUrl : substitute.getIntent().getExtras().getString("url", substitute.mPreViewNewsUrl);
    // getBooleanExtra and getIntExtra cope with an Intent without extras themselves and return the
    // field's current value as default, so no extras check is needed here.
    substitute.isPreviewMode = substitute.getIntent().getBooleanExtra("is_boolead", substitute.isPreviewMode);
    substitute.mIsShowComment = substitute.getIntent().getIntExtra("isShowComment", substitute.mIsShowComment);
    // The countdown arrives as a string, and no number parsing is done here.
    substitute.xxlFloatCountDownTime = substitute.getIntent().getExtras() == null ? substitute.xxlFloatCountDownTime : substitute.getIntent().getExtras().getString("XXL_COUNTDOWN_TIME", substitute.xxlFloatCountDownTime);
  }
}
