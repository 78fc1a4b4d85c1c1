/*
 * Fills AnswersSingleActivity's fields from its intent with the same five keys the match screen
 * reads, except that "id" goes into answerId; an absent key leaves its field null.
 */
package com.fenmevik.chinabluenews.answers.single;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Route extras of /news/answers_single_activity.
 */
public class AnswersSingleActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    AnswersSingleActivity substitute = (AnswersSingleActivity)target;
    substitute.activityId = substitute.getIntent().getStringExtra("activity_id");
    substitute.aqTypeId = substitute.getIntent().getStringExtra("type");
    substitute.answerId = substitute.getIntent().getStringExtra("id");
    substitute.mNeedPoints = substitute.getIntent().getStringExtra("key_str1");
    substitute.source = substitute.getIntent().getStringExtra("source");
  }
}
