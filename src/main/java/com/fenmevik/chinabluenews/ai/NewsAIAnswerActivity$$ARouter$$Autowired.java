/*
 * Copies seven string extras into NewsAIAnswerActivity's fields when ARouter autowires it, reading
 * "key_str1", "key_str2" and "key_str3" into mModeType, mUseNet and mTipByUserStr.
 */
package com.fenmevik.chinabluenews.ai;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Route extras of /news/cztv/ai_answer_news_center_activity; missing extras keep the defaults.
 */
public class NewsAIAnswerActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    NewsAIAnswerActivity substitute = (NewsAIAnswerActivity)target;
    Bundle extras = substitute.getIntent().getExtras();
    // With no extras every field keeps the value the activity set; otherwise each getString uses
    // the field's current value as its default.
    if (extras == null) return;
    substitute.mUserId = extras.getString("user_id", substitute.mUserId);
    substitute.mQueryByUserStr = extras.getString("text", substitute.mQueryByUserStr);
    substitute.mTipByUserStr = extras.getString("key_str3", substitute.mTipByUserStr);
    substitute.mPubId = extras.getString("pub_id", substitute.mPubId);
    substitute.mModeType = extras.getString("key_str1", substitute.mModeType);
    substitute.mUseNet = extras.getString("key_str2", substitute.mUseNet);
    substitute.mUserSkinUrl = extras.getString("image", substitute.mUserSkinUrl);
  }
}
