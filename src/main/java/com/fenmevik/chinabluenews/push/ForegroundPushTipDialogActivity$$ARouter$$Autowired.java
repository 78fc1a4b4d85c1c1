/*
 * Fills the weather-alert tip activity from its launching intent when inject is called: the alert
 * list from "weatheralertModel" and the isPush flag.
 */
package com.fenmevik.chinabluenews.push;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.weatheralert.Weatheralert;
import java.util.ArrayList;

public class ForegroundPushTipDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ForegroundPushTipDialogActivity substitute = (ForegroundPushTipDialogActivity)target;
    // Unchecked cast: the list's element type is not verified, and a missing extra sets the field
    // to null.
    substitute.weatheralertModel = (ArrayList<Weatheralert.DataBean>) substitute.getIntent().getSerializableExtra("weatheralertModel");
    // A missing "isPush" extra keeps the field's current value.
    substitute.isPush = substitute.getIntent().getBooleanExtra("isPush", substitute.isPush);
  }
}
