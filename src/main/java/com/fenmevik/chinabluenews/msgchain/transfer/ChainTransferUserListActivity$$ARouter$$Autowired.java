/*
 * Copies the transfer parameters from the "data" Intent extra into mParam when ARouter injects the
 * user-list activity.
 */
package com.fenmevik.chinabluenews.msgchain.transfer;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.msgchain.bean.ChainTransferParam;

public class ChainTransferUserListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChainTransferUserListActivity substitute = (ChainTransferUserListActivity)target;
    // Null when the extra is absent, and the cast throws ClassCastException if "data" holds
    // another Serializable type.
    substitute.mParam = (ChainTransferParam) substitute.getIntent().getSerializableExtra("data");
  }
}
