package com.zenbefen.android.chinablue;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zenbefen.android.chinablue.databinding.MycardItemContentBindingImpl;
import com.zenbefen.android.chinablue.databinding.NewBaoliaobangTopBindingImpl;
import com.zenbefen.android.chinablue.databinding.NewBaoliaobangTopItemBindingImpl;
import com.zenbefen.android.chinablue.databinding.NewsAiChatItemContentBindingImpl;
import com.zenbefen.android.chinablue.databinding.NewslistColumnPureSquarePictureBindingImpl;
import com.zenbefen.android.chinablue.databinding.PersonDetailPlayBindingImpl;
import com.zenbefen.android.chinablue.databinding.PopularShowLiveItemBindingImpl;
import com.zenbefen.android.chinablue.databinding.PushDialogWarmBindingImpl;
import com.zenbefen.android.chinablue.databinding.ReportItemBindingImpl;
import com.zenbefen.android.chinablue.databinding.RightSlideFirstChannelItemBindingImpl;
import com.zenbefen.android.chinablue.databinding.RightSlideSecendBindingImpl;
import com.zenbefen.android.chinablue.databinding.RightSlideTopBindingImpl;
import com.zenbefen.android.chinablue.databinding.SnapShotDetailCommentBindingImpl;
import com.zenbefen.android.chinablue.databinding.SnapShotDetailContentBindingImpl;
import com.zenbefen.android.chinablue.databinding.SnapShotItemBindingImpl;
import com.zenbefen.android.chinablue.databinding.SnapShotItemV2BindingImpl;
import com.zenbefen.android.chinablue.databinding.TalkWordItemBindingImpl;
import com.zenbefen.android.chinablue.databinding.TvSubscribleItemContentBindingImpl;
import com.zenbefen.android.chinablue.databinding.TypesMedalListBindingImpl;
import com.zenbefen.android.chinablue.databinding.UserCommentCardItemContentBindingImpl;
import com.zenbefen.android.chinablue.databinding.UserCommentChildItemBindingImpl;
import com.zenbefen.android.chinablue.databinding.UserQcodeDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to a local index from 1 to 272. An unknown id reads back as 0, and
   * the callers treat 0 as "not handled by this mapper".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(272);

  /**
   * Handles local indexes 251 to 300. Each case binds only when the root tag names the same
   * layout. A mismatched tag throws instead of building the wrong binding class. An index in this
   * block with no case returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view, int localizedLayoutId,
      Object tag) {
    switch(localizedLayoutId) {
      case  251: {
        // The match is exact and case-sensitive. A layout renamed without also changing this
        // string will always hit the throw below.
        if ("layout/mycard_item_content_0".equals(tag)) {
          return new MycardItemContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mycard_item_content is invalid. Received: " + tag);
      }
      case  252: {
        if ("layout/new_baoliaobang_top_0".equals(tag)) {
          return new NewBaoliaobangTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_baoliaobang_top is invalid. Received: " + tag);
      }
      case  253: {
        if ("layout/new_baoliaobang_top_item_0".equals(tag)) {
          return new NewBaoliaobangTopItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_baoliaobang_top_item is invalid. Received: " + tag);
      }
      case  254: {
        if ("layout/news_ai_chat_item_content_0".equals(tag)) {
          return new NewsAiChatItemContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_ai_chat_item_content is invalid. Received: " + tag);
      }
      case  255: {
        if ("layout/newslist_column_pure_square_picture_0".equals(tag)) {
          return new NewslistColumnPureSquarePictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for newslist_column_pure_square_picture is invalid. Received: " + tag);
      }
      case  256: {
        if ("layout/person_detail_play_0".equals(tag)) {
          return new PersonDetailPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_detail_play is invalid. Received: " + tag);
      }
      case  257: {
        if ("layout/popular_show_live_item_0".equals(tag)) {
          return new PopularShowLiveItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popular_show_live_item is invalid. Received: " + tag);
      }
      case  258: {
        if ("layout/push_dialog_warm_0".equals(tag)) {
          return new PushDialogWarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for push_dialog_warm is invalid. Received: " + tag);
      }
      case  259: {
        if ("layout/report_item_0".equals(tag)) {
          return new ReportItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_item is invalid. Received: " + tag);
      }
      case  260: {
        if ("layout/right_slide_first_channel_item_0".equals(tag)) {
          return new RightSlideFirstChannelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for right_slide_first_channel_item is invalid. Received: " + tag);
      }
      case  261: {
        if ("layout/right_slide_secend_0".equals(tag)) {
          return new RightSlideSecendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for right_slide_secend is invalid. Received: " + tag);
      }
      case  262: {
        if ("layout/right_slide_top_0".equals(tag)) {
          return new RightSlideTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for right_slide_top is invalid. Received: " + tag);
      }
      case  263: {
        if ("layout/snap_shot_detail_comment_0".equals(tag)) {
          return new SnapShotDetailCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for snap_shot_detail_comment is invalid. Received: " + tag);
      }
      case  264: {
        if ("layout/snap_shot_detail_content_0".equals(tag)) {
          return new SnapShotDetailContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for snap_shot_detail_content is invalid. Received: " + tag);
      }
      case  265: {
        if ("layout/snap_shot_item_0".equals(tag)) {
          return new SnapShotItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for snap_shot_item is invalid. Received: " + tag);
      }
      case  266: {
        if ("layout/snap_shot_item_v2_0".equals(tag)) {
          return new SnapShotItemV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for snap_shot_item_v2 is invalid. Received: " + tag);
      }
      case  267: {
        if ("layout/talk_word_item_0".equals(tag)) {
          return new TalkWordItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for talk_word_item is invalid. Received: " + tag);
      }
      case  268: {
        if ("layout/tv_subscrible_item_content_0".equals(tag)) {
          return new TvSubscribleItemContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tv_subscrible_item_content is invalid. Received: " + tag);
      }
      case  269: {
        if ("layout/types_medal_list_0".equals(tag)) {
          return new TypesMedalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for types_medal_list is invalid. Received: " + tag);
      }
      case  270: {
        if ("layout/user_comment_card_item_content_0".equals(tag)) {
          return new UserCommentCardItemContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_comment_card_item_content is invalid. Received: " + tag);
      }
      case  271: {
        if ("layout/user_comment_child_item_0".equals(tag)) {
          return new UserCommentChildItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_comment_child_item is invalid. Received: " + tag);
      }
      case  272: {
        if ("layout/user_qcode_dialog_0".equals(tag)) {
          return new UserQcodeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_qcode_dialog is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for a missing key, so 0 must never be used as a real local index.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked before dispatch, so every helper can assume it is non-null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled by helpers in blocks of 50 ids each.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Example: index 251 gives (251 - 1) / 50 = 5, so it goes to the last helper. Index 250
      // gives 4. An index of 301 or more would give 6, match no branch and return null.
      if(methodIndex == 0) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      if(methodIndex == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
      if(methodIndex == 2) {
        return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
      }
      if(methodIndex == 3) {
        return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
      }
      if(methodIndex == 4) {
        return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
      }
      if(methodIndex == 5) {
        return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new top.onecity.lxh.baselibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keyed by the same "layout/<name>_0" strings the helpers compare against. If a key differs from
   * a helper's string, getLayoutId will return an id whose binding then fails the tag check.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(272);
  }
}
