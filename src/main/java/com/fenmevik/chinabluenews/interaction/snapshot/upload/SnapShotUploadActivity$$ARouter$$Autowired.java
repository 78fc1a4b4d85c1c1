/*
 * Copies six intent extras into the upload activity. isRESULT_OK and JUMP keep their current
 * values when their extras are missing, and the three strings become null. The "name" extra is
 * cast to TalkWords, so any other Serializable stored there throws ClassCastException.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.upload;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.fenmevik.chinabluenews.talkword.TalkWords;

/**
 * Route extras of /interaction/snap_shot_upload_activity.
 */
public class SnapShotUploadActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    SnapShotUploadActivity substitute = (SnapShotUploadActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.categoryId = substitute.getIntent().getStringExtra("categoryId");
    substitute.userDraftId = substitute.getIntent().getStringExtra("id");
    substitute.isRESULT_OK = substitute.getIntent().getBooleanExtra("is_boolead", substitute.isRESULT_OK);
    substitute.JUMP = substitute.getIntent().getBooleanExtra("jump", substitute.JUMP);
    substitute.mTalkWords = (TalkWords) substitute.getIntent().getSerializableExtra("name");
  }
}
