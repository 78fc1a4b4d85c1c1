package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewsColumnListActivityBlue$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsColumnListActivityBlue substitute = (NewsColumnListActivityBlue)target;
    substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("id", substitute.id);
    substitute.name = substitute.getIntent().getExtras() == null ? substitute.name : substitute.getIntent().getExtras().getString("name", substitute.name);
    substitute.categoryTpye = substitute.getIntent().getExtras() == null ? substitute.categoryTpye : substitute.getIntent().getExtras().getString("type", substitute.categoryTpye);
    substitute.target = substitute.getIntent().getExtras() == null ? substitute.target : substitute.getIntent().getExtras().getString("target_param", substitute.target);
    substitute.needUser = substitute.getIntent().getBooleanExtra("needUser", substitute.needUser);
  }
}
