/*
 * Reads the position and "url" arguments into the fragment. position keeps its prior value when
 * its key is absent, and delUrl becomes null; with no arguments neither field is touched.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.mysnapshot;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Route extras of /interaction/confirm_delete_fragment.
 */
public class ConfirmDeleteFragment$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    ConfirmDeleteFragment substitute = (ConfirmDeleteFragment)target;
    if (substitute.getArguments() == null) return;
    substitute.position = substitute.getArguments().getInt("position", substitute.position);
    substitute.delUrl = substitute.getArguments().getString("url");
  }
}
