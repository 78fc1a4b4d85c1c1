/*
 * Copies the "source" string extra of the launching Intent into the given SingleScanActivity's
 * source field, which becomes null when the extra is absent.
 */
package com.fenmevik.chinabluenews.huaweiscan.single;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Route extras of /mine/single_scan_activity.
 */
public class SingleScanActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    SingleScanActivity substitute = (SingleScanActivity)target;
    substitute.source = substitute.getIntent().getStringExtra("source");
  }
}
