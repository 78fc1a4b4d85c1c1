/*
 * Reads four string extras into AIAnswerActivity fields: the user's question, two mode strings and
 * a skin image url.
 */
package com.fenmevik.chinabluenews.ai;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Route extras of /mine/cztv/ai_answer_center_activity; missing extras keep the defaults.
 */
public class AIAnswerActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    AIAnswerActivity substitute = (AIAnswerActivity)target;
    Bundle extras = substitute.getIntent().getExtras();
    if (extras == null) return;
    // The keys differ from the field names: "text" fills the query, "key_str1" the mode type,
    // "key_str2" mUseNet and "image" the skin url.
    substitute.mQueryByUserStr = extras.getString("text", substitute.mQueryByUserStr);
    substitute.mModeType = extras.getString("key_str1", substitute.mModeType);
    substitute.mUseNet = extras.getString("key_str2", substitute.mUseNet);
    substitute.mUserSkinUrl = extras.getString("image", substitute.mUserSkinUrl);
  }
}
