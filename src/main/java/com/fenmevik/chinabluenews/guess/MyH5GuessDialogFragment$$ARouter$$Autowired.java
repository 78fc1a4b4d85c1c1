/*
 * Copies the route argument "activity_id" into MyH5GuessDialogFragment.activityId; when the
 * fragment has no arguments bundle, injection returns early and the field is left unchanged.
 */
package com.fenmevik.chinabluenews.guess;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Route extras of /common/my_h5_guess_dialogfragment.
 */
public class MyH5GuessDialogFragment$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    MyH5GuessDialogFragment substitute = (MyH5GuessDialogFragment)target;
    if (substitute.getArguments() == null) return;
    substitute.activityId = substitute.getArguments().getString("activity_id");
  }
}
