/*
 * Copies the transfer details from the fragment's "data" argument into chainData when ARouter
 * injects the fragment.
 */
package com.fenmevik.chinabluenews.msgchain.transfer;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.msgchain.bean.ChainTransferDetailBean;

public class ChainTransferStatusFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChainTransferStatusFragment substitute = (ChainTransferStatusFragment)target;
    // Requires an arguments Bundle; a missing "data" entry leaves chainData null.
    substitute.chainData = (ChainTransferDetailBean.DataDTO) substitute.getArguments().getSerializable("data");
  }
}
