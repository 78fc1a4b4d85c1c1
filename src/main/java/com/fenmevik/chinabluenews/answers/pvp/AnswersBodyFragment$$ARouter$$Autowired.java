package com.fenmevik.chinabluenews.answers.pvp;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.fenmevik.chinabluenews.answers.data.AnswersEntity;

/**
 * Route extras of /news/answers_body_fragment: the question ("data"), its index ("position") and
 * the round type ("type").
 */
public class AnswersBodyFragment$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    AnswersBodyFragment substitute = (AnswersBodyFragment)target;
    substitute.mQuestionsBean = (AnswersEntity.DataBean.QuestionsBean) substitute.getArguments().getSerializable("data");
    substitute.position = substitute.getArguments().getInt("position", substitute.position);
    substitute.mode = substitute.getArguments().getInt("type", substitute.mode);
  }
}
