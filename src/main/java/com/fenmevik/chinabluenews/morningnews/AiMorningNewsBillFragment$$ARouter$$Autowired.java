/*
 * Copies the "is_boolead" flag and the serializable "data" detail from the fragment's arguments
 * into its fields.
 */
package com.fenmevik.chinabluenews.morningnews;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.oldstruct.model.CommonNewsDetail;

public class AiMorningNewsBillFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AiMorningNewsBillFragment substitute = (AiMorningNewsBillFragment)target;
    // An absent flag keeps the field's current value.
    substitute.mIsMorningNews = substitute.getArguments().getBoolean("is_boolead", substitute.mIsMorningNews);
    // An absent "data" gives null; a value of another type fails the cast with a
    // ClassCastException.
    substitute.mContentBean = (CommonNewsDetail.DataBean) substitute.getArguments().getSerializable("data");
  }
}
