/*
 * ARouter injector that fills NewShareDialogFragment.shareParam from the "shareParam" argument and
 * androidScriptData from the "script_data" argument, both read as Serializable.
 */
package com.fenmevik.chinabluenews.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.oldstruct.model.ShareDialogParam;
import java.util.ArrayList;

public class NewShareDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewShareDialogFragment substitute = (NewShareDialogFragment)target;
    substitute.shareParam = (ShareDialogParam) substitute.getArguments().getSerializable("shareParam");
    // Generic types are not checked at runtime, so this cast only checks for ArrayList; a wrong
    // element type fails later, when an element is read as Integer.
    substitute.androidScriptData = (ArrayList<Integer>) substitute.getArguments().getSerializable("script_data");
  }
}
