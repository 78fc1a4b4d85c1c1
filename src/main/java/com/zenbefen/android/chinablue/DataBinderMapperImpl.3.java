package com.zenbefen.android.chinablue;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenbefen.android.chinablue.databinding.ActivityAiCenterBindingImpl;
import com.zenbefen.android.chinablue.databinding.ActivityAiNewsBindingImpl;
import com.zenbefen.android.chinablue.databinding.ActivityAiSettingBindingImpl;
import com.zenbefen.android.chinablue.databinding.ActivityAudioMoreListBindingImpl;
import com.zenbefen.android.chinablue.databinding.ActivityAudioPlayBindingImpl;
import com.zenbefen.android.chinablue.databinding.ActivityBroadcastDetailPlayBindingImpl;
import com.zenbefen.android.chinablue.databinding.ActivityBroadcastOndemandDetail2BindingImpl;
import com.zenbefen.android.chinablue.databinding.ActivityChainTransferStatusBindingImpl;
import com.zenbefen.android.chinablue.databinding.ActivityChainTransferUserListBindingImpl;
import com.zenbefen.android.chinablue.databinding.ActivityExchangeAchievementBindingImpl;
import com.zenbefen.android.chinablue.databinding.ActivityHistorySuggestBindingImpl;
import com.zenbefen.android.chinablue.databinding.ActivityMainBindingImpl;
import com.zenbefen.android.chinablue.databinding.ActivityMainRightSlideRootBindingImpl;
import com.zenbefen.android.chinablue.databinding.ActivityMedalChaininfoBindingImpl;
import com.zenbefen.android.chinablue.databinding.ActivityMedalChaininfoItemBindingImpl;
import com.zenbefen.android.chinablue.databinding.ActivityMedalChaininfoShareBindingImpl;
import com.zenbefen.android.chinablue.databinding.ActivityMedalChaininfoTowhoBindingImpl;
import com.zenbefen.android.chinablue.databinding.ActivityMedalDetailBindingImpl;
import com.zenbefen.android.chinablue.databinding.ActivityMedalDetailSkinBindingImpl;
import com.zenbefen.android.chinablue.databinding.ActivityMedalListBindingImpl;
import com.zenbefen.android.chinablue.databinding.ActivityMessageSystemBindingImpl;
import com.zenbefen.android.chinablue.databinding.ActivityMonitorDetailBindingImpl;
import com.zenbefen.android.chinablue.databinding.ActivityMoriningNewsListBindingImpl;
import com.zenbefen.android.chinablue.databinding.ActivityMorningNewsBindingImpl;
import com.zenbefen.android.chinablue.databinding.ActivityMyCollectBindingImpl;
import com.zenbefen.android.chinablue.databinding.ActivityMyCoverBindingImpl;
import com.zenbefen.android.chinablue.databinding.ActivityNewSearchBindingImpl;
import com.zenbefen.android.chinablue.databinding.ActivityNewslivingRightSlideRootBindingImpl;
import com.zenbefen.android.chinablue.databinding.ActivityPersonalDeatilBindingImpl;
import com.zenbefen.android.chinablue.databinding.ActivitySkinDetailBindingImpl;
import com.zenbefen.android.chinablue.databinding.ActivityThemeMyBindingImpl;
import com.zenbefen.android.chinablue.databinding.ActivityUserCenterPermissionSettingBindingImpl;
import com.zenbefen.android.chinablue.databinding.AiMorningActivityShareBillBindingImpl;
import com.zenbefen.android.chinablue.databinding.AnswerAnalysisItemBindingImpl;
import com.zenbefen.android.chinablue.databinding.AnswerAnalysisNewItemBindingImpl;
import com.zenbefen.android.chinablue.databinding.AudioPlaySpeedItemBindingImpl;
import com.zenbefen.android.chinablue.databinding.BannerItemPaddingBindingImpl;
import com.zenbefen.android.chinablue.databinding.BannerItemPaddingTwoBindingImpl;
import com.zenbefen.android.chinablue.databinding.BaoliaoDetailActivityBindingImpl;
import com.zenbefen.android.chinablue.databinding.BaoliaobangSecendItemBindingImpl;
import com.zenbefen.android.chinablue.databinding.BaoliaobangTopBindingImpl;
import com.zenbefen.android.chinablue.databinding.BaoliaobangTopItemBindingImpl;
import com.zenbefen.android.chinablue.databinding.BgfBaoliaobangTopBindingImpl;
import com.zenbefen.android.chinablue.databinding.BgfFunctionItemContentBindingImpl;
import com.zenbefen.android.chinablue.databinding.BgfInformationItemContentBindingImpl;
import com.zenbefen.android.chinablue.databinding.BgfViewEmptyZlbBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueActivityBlueNewslistBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueDiscoverCategoryBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueDiscoverMoreBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueFragmentCategoryBindingImpl;

/**
 * Maps each known layout id plus its view tag to a new instance of the matching generated binding
 * class. Only an exact tag match produces a binding. An unknown id yields null, and a known id
 * with a wrong tag throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds a view data binding for a layout id, checking the supplied tag against the expected
   * layout tag and returning the matching generated binding implementation.
   */
  private final ViewDataBinding internalGetViewDataBinding0(
      DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // The case labels are small consecutive integers, 1 through 50, with one imported binding
    // class per label. Each label, its tag string and its binding class must stay matched.
    // Renumbering one case without the others silently builds the wrong binding, or fails its tag
    // check for a view that is actually correct.
    switch (localizedLayoutId) {
          case  1: {
            // The constant goes on the left so a null tag never throws NullPointerException. A
            // null or non-String tag fails the comparison and lands on the
            // IllegalArgumentException below. Every case follows the same pattern: "layout/" +
            // layout name + "_0". For id 1 that gives "layout/activity_ai_center_0".
            if ("layout/activity_ai_center_0".equals(tag)) {
              // A new binding object is built on every call. Nothing here caches or reuses
              // bindings, so two calls for the same view produce two separate instances.
              return new ActivityAiCenterBindingImpl(component, view);
            }
            // The exception message uses the bare layout name, without the "layout/" prefix or the
            // "_0" suffix, and appends whatever tag arrived (possibly "null"). This is how a view
            // inflated from a different or altered layout shows up for an id that is otherwise
            // known.
            throw new IllegalArgumentException("The tag for activity_ai_center is invalid. Received: " + tag);
          }
          case  2: {
            if ("layout/activity_ai_news_0".equals(tag)) {
              return new ActivityAiNewsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_ai_news is invalid. Received: " + tag);
          }
          case  3: {
            if ("layout/activity_ai_setting_0".equals(tag)) {
              return new ActivityAiSettingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_ai_setting is invalid. Received: " + tag);
          }
          case  4: {
            if ("layout/activity_audio_more_list_0".equals(tag)) {
              return new ActivityAudioMoreListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_audio_more_list is invalid. Received: " + tag);
          }
          case  5: {
            if ("layout/activity_audio_play_0".equals(tag)) {
              return new ActivityAudioPlayBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_audio_play is invalid. Received: " + tag);
          }
          case  6: {
            if ("layout/activity_broadcast_detail_play_0".equals(tag)) {
              return new ActivityBroadcastDetailPlayBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_broadcast_detail_play is invalid. Received: " + tag);
          }
          case  7: {
            if ("layout/activity_broadcast_ondemand_detail2_0".equals(tag)) {
              return new ActivityBroadcastOndemandDetail2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_broadcast_ondemand_detail2 is invalid. Received: " + tag);
          }
          case  8: {
            if ("layout/activity_chain_transfer_status_0".equals(tag)) {
              return new ActivityChainTransferStatusBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_chain_transfer_status is invalid. Received: " + tag);
          }
          case  9: {
            if ("layout/activity_chain_transfer_user_list_0".equals(tag)) {
              return new ActivityChainTransferUserListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_chain_transfer_user_list is invalid. Received: " + tag);
          }
          case  10: {
            if ("layout/activity_exchange_achievement_0".equals(tag)) {
              return new ActivityExchangeAchievementBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_exchange_achievement is invalid. Received: " + tag);
          }
          case  11: {
            if ("layout/activity_history_suggest_0".equals(tag)) {
              return new ActivityHistorySuggestBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_history_suggest is invalid. Received: " + tag);
          }
          case  12: {
            if ("layout/activity_main_0".equals(tag)) {
              return new ActivityMainBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          case  13: {
            if ("layout/activity_main_right_slide_root_0".equals(tag)) {
              return new ActivityMainRightSlideRootBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_main_right_slide_root is invalid. Received: " + tag);
          }
          case  14: {
            if ("layout/activity_medal_chaininfo_0".equals(tag)) {
              return new ActivityMedalChaininfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_medal_chaininfo is invalid. Received: " + tag);
          }
          case  15: {
            // Exact matching keeps this tag apart from case 14. "activity_medal_chaininfo_0" and
            // "activity_medal_chaininfo_item_0" share a prefix but are different strings.
            if ("layout/activity_medal_chaininfo_item_0".equals(tag)) {
              return new ActivityMedalChaininfoItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_medal_chaininfo_item is invalid. Received: " + tag);
          }
          case  16: {
            if ("layout/activity_medal_chaininfo_share_0".equals(tag)) {
              return new ActivityMedalChaininfoShareBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_medal_chaininfo_share is invalid. Received: " + tag);
          }
          case  17: {
            if ("layout/activity_medal_chaininfo_towho_0".equals(tag)) {
              return new ActivityMedalChaininfoTowhoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_medal_chaininfo_towho is invalid. Received: " + tag);
          }
          case  18: {
            if ("layout/activity_medal_detail_0".equals(tag)) {
              return new ActivityMedalDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_medal_detail is invalid. Received: " + tag);
          }
          case  19: {
            if ("layout/activity_medal_detail_skin_0".equals(tag)) {
              return new ActivityMedalDetailSkinBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_medal_detail_skin is invalid. Received: " + tag);
          }
          case  20: {
            if ("layout/activity_medal_list_0".equals(tag)) {
              return new ActivityMedalListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_medal_list is invalid. Received: " + tag);
          }
          case  21: {
            if ("layout/activity_message_system_0".equals(tag)) {
              return new ActivityMessageSystemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_message_system is invalid. Received: " + tag);
          }
          case  22: {
            if ("layout/activity_monitor_detail_0".equals(tag)) {
              return new ActivityMonitorDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_monitor_detail is invalid. Received: " + tag);
          }
          case  23: {
            // The tag is compared character for character with the layout name as spelled here. It
            // must stay identical to that name and to the binding class, or views from this layout
            // will be rejected.
            if ("layout/activity_morining_news_list_0".equals(tag)) {
              return new ActivityMoriningNewsListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_morining_news_list is invalid. Received: " + tag);
          }
          case  24: {
            // This is a separate layout from case 23, with its own tag and binding class. The two
            // tags are not interchangeable despite the similar names.
            if ("layout/activity_morning_news_0".equals(tag)) {
              return new ActivityMorningNewsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_morning_news is invalid. Received: " + tag);
          }
          case  25: {
            if ("layout/activity_my_collect_0".equals(tag)) {
              return new ActivityMyCollectBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_my_collect is invalid. Received: " + tag);
          }
          case  26: {
            if ("layout/activity_my_cover_0".equals(tag)) {
              return new ActivityMyCoverBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_my_cover is invalid. Received: " + tag);
          }
          case  27: {
            if ("layout/activity_new_search_0".equals(tag)) {
              return new ActivityNewSearchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_new_search is invalid. Received: " + tag);
          }
          case  28: {
            if ("layout/activity_newsliving_right_slide_root_0".equals(tag)) {
              return new ActivityNewslivingRightSlideRootBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_newsliving_right_slide_root is invalid. Received: " + tag);
          }
          case  29: {
            // The tag spelling must match the layout resource name exactly as written. Changing
            // the spelling in only one place, here or in the layout, makes every view of this
            // layout fail the check.
            if ("layout/activity_personal_deatil_0".equals(tag)) {
              return new ActivityPersonalDeatilBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_personal_deatil is invalid. Received: " + tag);
          }
          case  30: {
            if ("layout/activity_skin_detail_0".equals(tag)) {
              return new ActivitySkinDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_skin_detail is invalid. Received: " + tag);
          }
          case  31: {
            if ("layout/activity_theme_my_0".equals(tag)) {
              return new ActivityThemeMyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_theme_my is invalid. Received: " + tag);
          }
          case  32: {
            if ("layout/activity_user_center_permission_setting_0".equals(tag)) {
              return new ActivityUserCenterPermissionSettingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_user_center_permission_setting is invalid. Received: " + tag);
          }
          case  33: {
            if ("layout/ai_morning_activity_share_bill_0".equals(tag)) {
              return new AiMorningActivityShareBillBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for ai_morning_activity_share_bill is invalid. Received: " + tag);
          }
          case  34: {
            if ("layout/answer_analysis_item_0".equals(tag)) {
              return new AnswerAnalysisItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for answer_analysis_item is invalid. Received: " + tag);
          }
          case  35: {
            if ("layout/answer_analysis_new_item_0".equals(tag)) {
              return new AnswerAnalysisNewItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for answer_analysis_new_item is invalid. Received: " + tag);
          }
          case  36: {
            if ("layout/audio_play_speed_item_0".equals(tag)) {
              return new AudioPlaySpeedItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for audio_play_speed_item is invalid. Received: " + tag);
          }
          case  37: {
            if ("layout/banner_item_padding_0".equals(tag)) {
              return new BannerItemPaddingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for banner_item_padding is invalid. Received: " + tag);
          }
          case  38: {
            // Matching is exact, not by prefix. "banner_item_padding_two_0" never satisfies case
            // 37, and "banner_item_padding_0" never satisfies this case, even though one name
            // contains the other.
            if ("layout/banner_item_padding_two_0".equals(tag)) {
              return new BannerItemPaddingTwoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for banner_item_padding_two is invalid. Received: " + tag);
          }
          case  39: {
            if ("layout/baoliao_detail_activity_0".equals(tag)) {
              return new BaoliaoDetailActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for baoliao_detail_activity is invalid. Received: " + tag);
          }
          case  40: {
            if ("layout/baoliaobang_secend_item_0".equals(tag)) {
              return new BaoliaobangSecendItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for baoliaobang_secend_item is invalid. Received: " + tag);
          }
          case  41: {
            // Also distinct from case 42, whose tag adds "_item". Neither case accepts the other's
            // tag.
            if ("layout/baoliaobang_top_0".equals(tag)) {
              return new BaoliaobangTopBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for baoliaobang_top is invalid. Received: " + tag);
          }
          case  42: {
            if ("layout/baoliaobang_top_item_0".equals(tag)) {
              return new BaoliaobangTopItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for baoliaobang_top_item is invalid. Received: " + tag);
          }
          case  43: {
            // This is a different layout from case 41. The extra "bgf_" prefix makes the tag a
            // distinct string, and each case accepts only its own tag.
            if ("layout/bgf_baoliaobang_top_0".equals(tag)) {
              return new BgfBaoliaobangTopBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bgf_baoliaobang_top is invalid. Received: " + tag);
          }
          case  44: {
            if ("layout/bgf_function_item_content_0".equals(tag)) {
              return new BgfFunctionItemContentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bgf_function_item_content is invalid. Received: " + tag);
          }
          case  45: {
            if ("layout/bgf_information_item_content_0".equals(tag)) {
              return new BgfInformationItemContentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bgf_information_item_content is invalid. Received: " + tag);
          }
          case  46: {
            // Like every case, only the "_0" variant of this tag is accepted. A tag with any other
            // suffix is reported as invalid, not treated as a fallback.
            if ("layout/bgf_view_empty_zlb_0".equals(tag)) {
              return new BgfViewEmptyZlbBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bgf_view_empty_zlb is invalid. Received: " + tag);
          }
          case  47: {
            if ("layout/blue_activity_blue_newslist_0".equals(tag)) {
              return new BlueActivityBlueNewslistBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_activity_blue_newslist is invalid. Received: " + tag);
          }
          case  48: {
            if ("layout/blue_discover_category_0".equals(tag)) {
              return new BlueDiscoverCategoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_discover_category is invalid. Received: " + tag);
          }
          case  49: {
            if ("layout/blue_discover_more_0".equals(tag)) {
              return new BlueDiscoverMoreBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_discover_more is invalid. Received: " + tag);
          }
          case  50: {
            if ("layout/blue_fragment_category_0".equals(tag)) {
              return new BlueFragmentCategoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_fragment_category is invalid. Received: " + tag);
          }
    }
    // Any id outside 1 to 50, including 0 and negative values, falls through to here and yields
    // null rather than an exception. Callers must treat null as "this mapper has no binding for
    // that id", which is different from the exception thrown for a known id with a bad tag.
    return null;
  }

}
