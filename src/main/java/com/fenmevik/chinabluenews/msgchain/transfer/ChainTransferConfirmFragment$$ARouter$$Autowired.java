/*
 * Fills the confirm fragment's fields from its arguments Bundle when ARouter injects it: the view
 * mode under "type", the transfer parameters under "data" and the transfer details under "data2".
 */
package com.fenmevik.chinabluenews.msgchain.transfer;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.msgchain.bean.ChainTransferDetailBean;
import com.fenmevik.chinabluenews.msgchain.bean.ChainTransferParam;

public class ChainTransferConfirmFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // getArguments() must be non-null here, otherwise every read below throws, so the fragment has
    // to be created with an arguments Bundle.
    ChainTransferConfirmFragment substitute = (ChainTransferConfirmFragment)target;
    // Falls back to the field's current value when "type" is absent, while a missing "data" or
    // "data2" leaves that field null.
    substitute.viewMode = substitute.getArguments().getString("type", substitute.viewMode);
    substitute.transferParam = (ChainTransferParam) substitute.getArguments().getSerializable("data");
    substitute.acceptParams = (ChainTransferDetailBean.DataDTO) substitute.getArguments().getSerializable("data2");
  }
}
