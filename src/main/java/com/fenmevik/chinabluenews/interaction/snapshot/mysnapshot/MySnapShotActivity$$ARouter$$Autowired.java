/*
 * Copies four string extras of the launching intent into the activity. Unlike the fragment
 * injectors there is no early return: every field is overwritten, with null for each absent extra.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.mysnapshot;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Route extras of /interaction/my_snap_shot_activity.
 */
public class MySnapShotActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    MySnapShotActivity substitute = (MySnapShotActivity)target;
    substitute.mUserId = substitute.getIntent().getStringExtra("user_id");
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.name = substitute.getIntent().getStringExtra("name");
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
