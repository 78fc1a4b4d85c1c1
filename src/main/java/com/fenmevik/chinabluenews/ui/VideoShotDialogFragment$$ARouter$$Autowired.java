/*
 * When ARouter injects the fragment, two fields are filled from its arguments, which must be set.
 * The int "data" goes into streamListHeight, keeping the current value when the key is absent, and
 * the string "name" goes into instructiontext.
 */
package com.fenmevik.chinabluenews.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoShotDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoShotDialogFragment substitute = (VideoShotDialogFragment)target;
    substitute.streamListHeight = substitute.getArguments().getInt("data", substitute.streamListHeight);
    substitute.instructiontext = substitute.getArguments().getString("name");
  }
}
