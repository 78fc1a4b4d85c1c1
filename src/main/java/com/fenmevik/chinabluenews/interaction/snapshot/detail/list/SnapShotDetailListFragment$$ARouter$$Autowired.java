/*
 * Copies six string arguments of the fragment into its fields when inject is called, and some keys
 * differ from the field names, e.g. "url" fills mId. With no arguments it returns at once and
 * leaves every field as it was; an absent key yields null.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.detail.list;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Route extras of /interaction/snap_shot_detail_fragment.
 */
public class SnapShotDetailListFragment$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    SnapShotDetailListFragment substitute = (SnapShotDetailListFragment)target;
    if (substitute.getArguments() == null) return;
    substitute.mId = substitute.getArguments().getString("url");
    substitute.mPubId = substitute.getArguments().getString("pub_id");
    substitute.mUserId = substitute.getArguments().getString("user_id");
    substitute.name = substitute.getArguments().getString("name");
    substitute.type = substitute.getArguments().getString("type");
    substitute.title = substitute.getArguments().getString("title");
  }
}
