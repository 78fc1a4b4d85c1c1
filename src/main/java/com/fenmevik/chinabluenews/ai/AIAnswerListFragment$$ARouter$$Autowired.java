/*
 * Copies four string arguments into AIAnswerListFragment: the user id, privacy, the concern status
 * and a tip text.
 */
package com.fenmevik.chinabluenews.ai;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Route extras of /mine/cztv/ai_answer_list_fragment.
 */
public class AIAnswerListFragment$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    AIAnswerListFragment substitute = (AIAnswerListFragment)target;
    Bundle arguments = substitute.getArguments();
    if (arguments == null) return;
    // No fallback is given here, unlike in the activity injector, so a missing key sets the field
    // to null and overwrites any default.
    substitute.userId = arguments.getString("user_id");
    substitute.privacy = arguments.getString("privacy");
    substitute.userConcernStatus = arguments.getString("userConcernStatus");
    substitute.userTipContent = arguments.getString("key_str1");
  }
}
