/*
 * Copies the route's "color" string extra into backColor of the target, which must be an
 * AnswerAnalysisActivity or the cast throws.
 */
package com.fenmevik.chinabluenews.answers;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Route extras of /news/answers_analysis_activity.
 */
public class AnswerAnalysisActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    AnswerAnalysisActivity substitute = (AnswerAnalysisActivity)target;
    // getStringExtra gives null when the extra is absent.
    substitute.backColor = substitute.getIntent().getStringExtra("color");
  }
}
