/*
 * Sets an AudioCommentDialogFragment's content item from the serializable "data" argument through
 * ARouter injection.
 */
package com.fenmevik.chinabluenews.personid;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;

public class AudioCommentDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AudioCommentDialogFragment substitute = (AudioCommentDialogFragment)target;
    // A missing key gives null. A value of any type other than ContentsBean fails the cast with
    // ClassCastException.
    substitute.mData = (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) substitute.getArguments().getSerializable("data");
  }
}
