/*
 * Copies the routing extras "channel_id", "position" and "name" from the launching intent into the
 * matching fields of a TvLiveDetailActivity. A field keeps its current value when its extra is
 * absent.
 */
package com.fenmevik.chinabluenews.templete;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TvLiveDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TvLiveDetailActivity substitute = (TvLiveDetailActivity)target;
    // The extras bundle is checked for null before each string read, so an intent with no extras
    // at all leaves the field at its initial value.
    substitute.mAutoSelectTvChannelId = substitute.getIntent().getExtras() == null ? substitute.mAutoSelectTvChannelId : substitute.getIntent().getExtras().getString("channel_id", substitute.mAutoSelectTvChannelId);
    // No null check is needed here, because getIntExtra returns the given default when there are
    // no extras or no "position" key.
    substitute.mAutoSelectTvChannelIdPos = substitute.getIntent().getIntExtra("position", substitute.mAutoSelectTvChannelIdPos);
    substitute.mChannelName = substitute.getIntent().getExtras() == null ? substitute.mChannelName : substitute.getIntent().getExtras().getString("name", substitute.mChannelName);
  }
}
