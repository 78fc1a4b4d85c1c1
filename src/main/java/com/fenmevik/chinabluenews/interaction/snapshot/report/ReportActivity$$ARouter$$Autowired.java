/*
 * Sets the activity's pubId from the intent's "id" string extra, leaving it null when that extra
 * is absent.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.report;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Route extras of /news/snap_shot_report_activity.
 */
public class ReportActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    ReportActivity substitute = (ReportActivity)target;
    substitute.pubId = substitute.getIntent().getStringExtra("id");
  }
}
