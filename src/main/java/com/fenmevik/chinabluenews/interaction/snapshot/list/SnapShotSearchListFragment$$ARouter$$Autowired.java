/*
 * Copies the "name" and "type" arguments into the search fragment's fields. A missing key sets
 * null, while a fragment with no arguments keeps both fields unchanged.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.list;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Route extras of /interaction/snapshot_search_fragment.
 */
public class SnapShotSearchListFragment$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    SnapShotSearchListFragment substitute = (SnapShotSearchListFragment)target;
    if (substitute.getArguments() == null) return;
    substitute.name = substitute.getArguments().getString("name");
    substitute.type = substitute.getArguments().getString("type");
  }
}
