/*
 * Fills the status activity's transfer id, transfer parameters and view mode from its launching
 * Intent when ARouter injects it.
 */
package com.fenmevik.chinabluenews.msgchain.transfer;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.msgchain.bean.ChainTransferParam;

public class ChainTransferStatusActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChainTransferStatusActivity substitute = (ChainTransferStatusActivity)target;
    // With no extras at all, the id keeps its current value instead of becoming null, and the view
    // mode below is handled the same way.
    substitute.mBlockTransferId = substitute.getIntent().getExtras() == null ? substitute.mBlockTransferId : substitute.getIntent().getExtras().getString("id", substitute.mBlockTransferId);
    // getSerializableExtra tolerates an Intent without extras and returns null, so mParam is null
    // when "data" was not sent.
    substitute.mParam = (ChainTransferParam) substitute.getIntent().getSerializableExtra("data");
    substitute.viewMode = substitute.getIntent().getExtras() == null ? substitute.viewMode : substitute.getIntent().getExtras().getString("type", substitute.viewMode);
  }
}
