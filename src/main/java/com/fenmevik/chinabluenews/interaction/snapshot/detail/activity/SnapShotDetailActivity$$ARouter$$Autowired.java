/*
 * Copies three string extras from the intent into the activity; each is null when absent.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.detail.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Route extras of /news/snap_shot_detail_activity.
 */
public class SnapShotDetailActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    SnapShotDetailActivity substitute = (SnapShotDetailActivity)target;
    // mId comes from the extra named "url", not from one named id.
    substitute.mId = substitute.getIntent().getStringExtra("url");
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
