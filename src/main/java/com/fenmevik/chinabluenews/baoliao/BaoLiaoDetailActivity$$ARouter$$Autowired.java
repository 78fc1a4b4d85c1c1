/*
 * Sets BaoLiaoDetailActivity's mPubId from the "id" extra; it is null when the intent has none.
 */
package com.fenmevik.chinabluenews.baoliao;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Route extras of /news/report_detail_media__activity.
 */
public class BaoLiaoDetailActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    BaoLiaoDetailActivity substitute = (BaoLiaoDetailActivity)target;
    substitute.mPubId = substitute.getIntent().getStringExtra("id");
  }
}
