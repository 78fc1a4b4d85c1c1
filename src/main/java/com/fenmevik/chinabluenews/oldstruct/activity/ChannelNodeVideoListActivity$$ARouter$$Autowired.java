/*
 * On ARouter injection, copies four intent string extras into the activity, with "id" going to
 * mChannelId and "source" to mType. getStringExtra gives null for a missing key, which overwrites
 * any field default.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChannelNodeVideoListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChannelNodeVideoListActivity substitute = (ChannelNodeVideoListActivity)target;
    substitute.mChannelId = substitute.getIntent().getStringExtra("id");
    substitute.mTitle = substitute.getIntent().getStringExtra("title");
    substitute.mType = substitute.getIntent().getStringExtra("source");
    substitute.mVid = substitute.getIntent().getStringExtra("vid");
  }
}
