/*
 * Copies the "url" intent extra into BlueMediaPlusChannelListActivity.url when inject is called.
 */
package com.fenmevik.chinabluenews.bluemediamain.bluemedia.channellist;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Route extras of /bluemedia/blue_media_plus_channel_list_activity (DispatchActivity.launchChannelBlueMediaPlusActivity).
 */
public class BlueMediaPlusChannelListActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    BlueMediaPlusChannelListActivity substitute = (BlueMediaPlusChannelListActivity)target;
    // getStringExtra returns null when the extra is absent, so url can be null after injection.
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
