/*
 * Fills the upload screen's fields from its extras: the tapped category as JSON plus its id and
 * name, a type, and the jump flag. Missing strings become null; a missing flag keeps the field's
 * current value.
 */
package com.fenmevik.chinabluenews.baoliao;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Route extras of /interaction/bao_liao_upload_activity.
 */
public class BaoLiaoUploadActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    BaoLiaoUploadActivity substitute = (BaoLiaoUploadActivity)target;
    substitute.mChanneList = substitute.getIntent().getStringExtra("channelList");
    substitute.mChanneId = substitute.getIntent().getStringExtra("channelId");
    substitute.mChannelName = substitute.getIntent().getStringExtra("channelName");
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.JUMP = substitute.getIntent().getBooleanExtra("jump", substitute.JUMP);
  }
}
