package com.fenmevik.chinabluenews.appointment;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.fenmevik.chinabluenews.huaweiscan.ScanBean;

/**
 * Route extras of /common/appointment_dialog_activity.
 */
public class AppointmentDialogActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    AppointmentDialogActivity substitute = (AppointmentDialogActivity)target;
    substitute.mExtraBean = (ScanBean.ExtraBean) substitute.getIntent().getSerializableExtra("data");
    substitute.mOverTime = substitute.getIntent().getBooleanExtra("over_time", substitute.mOverTime);
  }
}
