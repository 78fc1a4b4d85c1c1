/*
 * Copies AnswersActivity's route extras into its fields; getStringExtra gives null for any key the
 * intent lacks, and the points value arrives as text under "key_str1", not as a number.
 */
package com.fenmevik.chinabluenews.answers.pvp;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Route extras of /news/answers_activity.
 */
public class AnswersActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    AnswersActivity substitute = (AnswersActivity)target;
    substitute.activityId = substitute.getIntent().getStringExtra("activity_id");
    substitute.aqTypeId = substitute.getIntent().getStringExtra("type");
    substitute.answersId = substitute.getIntent().getStringExtra("id");
    substitute.mNeedPoints = substitute.getIntent().getStringExtra("key_str1");
    substitute.source = substitute.getIntent().getStringExtra("source");
  }
}
