/*
 * Fills SortGuessDialogFragment from its arguments bundle: "activity_id" goes to activityId, the
 * serializable "data" list to mRankType, and "is_boolead" to mIsIntegralGuess. When the bundle is
 * missing, all three fields keep their current values.
 */
package com.fenmevik.chinabluenews.guess;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.fenmevik.chinabluenews.oldstruct.datamodel.GuessConfigBean;

import java.util.ArrayList;

/**
 * Route extras of /common/my_sort_guess_dialogfragment.
 */
public class SortGuessDialogFragment$$ARouter$$Autowired implements ISyringe {
  @Override
  @SuppressWarnings("unchecked")
  public void inject(Object target) {
    SortGuessDialogFragment substitute = (SortGuessDialogFragment)target;
    if (substitute.getArguments() == null) return;
    substitute.activityId = substitute.getArguments().getString("activity_id");
    // An unchecked cast: whatever Serializable sits under "data" is assigned, and a missing key
    // gives null.
    substitute.mRankType = (ArrayList<GuessConfigBean.DataDTO.RankTypeDto>) substitute.getArguments().getSerializable("data");
    substitute.mIsIntegralGuess = substitute.getArguments().getBoolean("is_boolead");
  }
}
