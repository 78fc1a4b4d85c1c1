package com.fenmevik.chinabluenews.looktv;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the route arguments of "/live/live_program_list_content_fragment" into fields: the date
 * (data), channel name (name), replay ban (replayIsForbid), channel id (id) and date index
 * (position).
 */
public class ProgramListContentFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProgramListContentFragment substitute = (ProgramListContentFragment)target;
    substitute.date = substitute.getArguments().getString("data");
    substitute.mChannelName = substitute.getArguments().getString("name");
    substitute.replayIsForbid = substitute.getArguments().getString("replayIsForbid");
    substitute.mBlueCoreChannelId = substitute.getArguments().getString("id");
    substitute.curr_date_pos = substitute.getArguments().getInt("position", substitute.curr_date_pos);
  }
}
