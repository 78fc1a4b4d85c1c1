/*
 * Copies the fragment's launch arguments from its Bundle into its fields.
 * CommentListFragment.onCreate triggers this through ARouter.getInstance().inject(this), before
 * any view is built.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommentListFragment substitute = (CommentListFragment)target;
    // getArguments() must be non-null here. A missing string key yields null and a missing boolean
    // yields false, replacing the field defaults: for example, mAllow_comment would become null
    // instead of "1", and srlEnableRefresh false instead of true.
    substitute.mPubId = substitute.getArguments().getString("pub_id");
    substitute.mSiteId = substitute.getArguments().getString("site_id");
    substitute.mObjectId = substitute.getArguments().getString("id");
    substitute.isEn = substitute.getArguments().getBoolean("isEn");
    substitute.mAllow_comment = substitute.getArguments().getString("allow_comment");
    substitute.AutoRefresh = substitute.getArguments().getBoolean("need_auto_refresh");
    substitute.srlEnableRefresh = substitute.getArguments().getBoolean("is_boolead");
  }
}
