/*
 * Copies the route argument "activity_id" into H5GuessDialogFragment.activityId; when the fragment
 * has no arguments bundle, the method returns early and the field keeps its current value.
 */
package com.fenmevik.chinabluenews.guess;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Route extras of /common/h5_guess_dialogfragment.
 */
public class H5GuessDialogFragment$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    H5GuessDialogFragment substitute = (H5GuessDialogFragment)target;
    if (substitute.getArguments() == null) return;
    substitute.activityId = substitute.getArguments().getString("activity_id");
  }
}
