/*
 * Fills name, type and mMarginToTop from the fragment's arguments. The int keeps the field's
 * current value when "margin_to_top" is absent, missing strings become null, and no arguments at
 * all leaves all three untouched.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.list;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Route extras of /interaction/snapshot_fragment.
 */
public class SnapShotListFragment$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    SnapShotListFragment substitute = (SnapShotListFragment)target;
    if (substitute.getArguments() == null) return;
    substitute.name = substitute.getArguments().getString("name");
    substitute.type = substitute.getArguments().getString("type");
    substitute.mMarginToTop = substitute.getArguments().getInt("margin_to_top", substitute.mMarginToTop);
  }
}
