/*
 * Fills six fields of the fragment from its arguments. mMarginTop comes from the int under "data"
 * and keeps its current value when that key is absent, while the five strings become null when
 * missing. No arguments at all leaves every field unchanged.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.mysnapshot;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Route extras of /interaction/my_snap_shot_fragment.
 */
public class MySnapShotFragment$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    MySnapShotFragment substitute = (MySnapShotFragment)target;
    if (substitute.getArguments() == null) return;
    substitute.mMarginTop = substitute.getArguments().getInt("data", substitute.mMarginTop);
    substitute.mUserId = substitute.getArguments().getString("user_id");
    substitute.name = substitute.getArguments().getString("name");
    substitute.type = substitute.getArguments().getString("type");
    substitute.privacy = substitute.getArguments().getString("privacy");
    substitute.userConcernStatus = substitute.getArguments().getString("userConcernStatus");
  }
}
