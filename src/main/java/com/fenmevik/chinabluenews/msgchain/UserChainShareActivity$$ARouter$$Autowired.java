/*
 * Restores the ChainDetailBean passed as the "data" Serializable extra into a
 * UserChainShareActivity's mChainDetailBean. A missing extra leaves the field null, and the cast
 * fails if another type was stored under that key.
 */
package com.fenmevik.chinabluenews.msgchain;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.msgchain.bean.ChainDetailBean;

public class UserChainShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserChainShareActivity substitute = (UserChainShareActivity)target;
    substitute.mChainDetailBean = (ChainDetailBean) substitute.getIntent().getSerializableExtra("data");
  }
}
