/*
 * Copies the route's "color" string extra into backColor of the target, which must be an
 * AnswerAnalysisNewActivity, or the cast throws.
 */
package com.fenmevik.chinabluenews.answers;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Route extras of /news/answers_analysis_new_activity.
 */
public class AnswerAnalysisNewActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    AnswerAnalysisNewActivity substitute = (AnswerAnalysisNewActivity)target;
    substitute.backColor = substitute.getIntent().getStringExtra("color");
  }
}
