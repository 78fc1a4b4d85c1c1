/*
 * Copies the "position" argument into a UserIntegrationDetailFragment's position field;
 * UserIntegrationDetailFragmentAdapter sets that argument to each tab's index.
 */
package com.fenmevik.chinabluenews.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserIntegrationDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserIntegrationDetailFragment substitute = (UserIntegrationDetailFragment)target;
    // getArguments() must be non-null here; a missing "position" key leaves the field as it was.
    substitute.position = substitute.getArguments().getInt("position", substitute.position);
  }
}
