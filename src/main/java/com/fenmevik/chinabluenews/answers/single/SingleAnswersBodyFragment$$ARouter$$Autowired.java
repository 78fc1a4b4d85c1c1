package com.fenmevik.chinabluenews.answers.single;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.fenmevik.chinabluenews.answers.data.AnswersEntity;

/**
 * Route extras of /news/single_answers_body_fragment: the question ("data"), its index ("position") and
 * the round type ("type").
 */
public class SingleAnswersBodyFragment$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    SingleAnswersBodyFragment substitute = (SingleAnswersBodyFragment)target;
    substitute.mQuestionsBean = (AnswersEntity.DataBean.QuestionsBean) substitute.getArguments().getSerializable("data");
    substitute.position = substitute.getArguments().getInt("position", substitute.position);
    substitute.mode = substitute.getArguments().getInt("type", substitute.mode);
  }
}
