/*
 * When ARouter injects an UpdateDialogFragment, this fills its mData from the Serializable stored
 * under "data" in the fragment's arguments.
 */
package com.fenmevik.chinabluenews.utils.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.oldstruct.model.UpdateInfo;

public class UpdateDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UpdateDialogFragment substitute = (UpdateDialogFragment)target;
    // getArguments() must be non-null here; a missing "data" key leaves mData null.
    substitute.mData = (UpdateInfo) substitute.getArguments().getSerializable("data");
  }
}
