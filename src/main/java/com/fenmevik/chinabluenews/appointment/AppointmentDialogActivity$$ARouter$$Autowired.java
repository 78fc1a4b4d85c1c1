/*
 * Fills the appointment dialog's fields from its intent: a ScanBean.ExtraBean stored as
 * Serializable under "data", and the "over_time" flag.
 */
package com.fenmevik.chinabluenews.appointment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.huaweiscan.ScanBean;

public class AppointmentDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AppointmentDialogActivity substitute = (AppointmentDialogActivity)target;
    // A missing extra gives null, and a Serializable of another type under "data" throws
    // ClassCastException here.
    substitute.mExtraBean = (ScanBean.ExtraBean) substitute.getIntent().getSerializableExtra("data");
    // The field's own current value is the default, so an absent flag changes nothing.
    substitute.mOverTime = substitute.getIntent().getBooleanExtra("over_time", substitute.mOverTime);
  }
}
