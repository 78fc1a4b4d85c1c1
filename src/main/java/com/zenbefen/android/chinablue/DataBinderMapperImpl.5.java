package com.zenbefen.android.chinablue;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zenbefen.android.chinablue.databinding.BlueItemContentServiceItemBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentSingleimgListItemBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentSubjectBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentSubjectItemBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentTopicTextNavBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentTvBannerBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentTvBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentTvRvBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentVideoSubjectBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemHotTopHeadBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemLiveAnnounceBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemLiveContentHeadBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemPersonalAudioBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemPersonalBigImgBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemPersonalDynamicPlazaHeaderBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemPersonalMultipleImgBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemPersonalVideoBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemRecommendThreeImageImageItemBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemRecommendTwoImageImageItemBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemShortVideoBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemShortVideoNewBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemTalkWordsBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueLocationCategoryBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueMediaChannelNumberContentFindChannelBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueMediaItemContentFindChannelBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueMediaPlusItemContentFindChannelBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueMediaPlusItemContentFindChannelItemBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueMediaPlusMoreBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueNewsItemTextBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueSubscribeBindingImpl;
import com.zenbefen.android.chinablue.databinding.BottomDialogUpdateBgBindingImpl;
import com.zenbefen.android.chinablue.databinding.ChannelChannelItemBindingImpl;
import com.zenbefen.android.chinablue.databinding.ChannelsItemContentBindingImpl;
import com.zenbefen.android.chinablue.databinding.DebugHttpLoggingBindingImpl;
import com.zenbefen.android.chinablue.databinding.DebugRecyclerHttpLoggingBindingImpl;
import com.zenbefen.android.chinablue.databinding.DialogAttestationBindingImpl;
import com.zenbefen.android.chinablue.databinding.DialogAttestationDetailBindingImpl;
import com.zenbefen.android.chinablue.databinding.DialogAttestationWhiteBindingImpl;
import com.zenbefen.android.chinablue.databinding.DialogFragmentCommonBindingImpl;
import com.zenbefen.android.chinablue.databinding.DialogFragmentConfirmExchangeIntegralBindingImpl;
import com.zenbefen.android.chinablue.databinding.DialogFragmentConfirmExchangeIntegralOkBindingImpl;
import com.zenbefen.android.chinablue.databinding.DialogFragmentImageLiveListBindingImpl;
import com.zenbefen.android.chinablue.databinding.DialogFragmentMyAchievementBindingImpl;
import com.zenbefen.android.chinablue.databinding.DialogFragmentUserWarnBindingImpl;
import com.zenbefen.android.chinablue.databinding.DialogLinkAttestationBindingImpl;
import com.zenbefen.android.chinablue.databinding.DialogNewsSurveyBindingImpl;
import com.zenbefen.android.chinablue.databinding.DialogNewsSurveyItemBindingImpl;
import com.zenbefen.android.chinablue.databinding.DialogRawTextHomeCommandBindingImpl;
import com.zenbefen.android.chinablue.databinding.DialogSignMessageBindingImpl;
import com.zenbefen.android.chinablue.databinding.DialogfragmentChainTransferWarnBindingImpl;

/**
 * Each import above is used by exactly one case below. Removing a case leaves its import unused,
 * and adding one needs a new import.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps internal layout ids 101 to 150 to their binding implementation after checking
   * the view's layout tag; returns null for ids outside that range.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case ties one internal id to exactly one layout tag and one binding class, so ids 101
    // to 150 must stay unique within this switch. Renaming a layout means changing the tag
    // literal, the binding class and its import together.
    switch(internalId) {
          case  101: {
            // The tag must equal the whole string exactly, including the "layout/" prefix and the
            // "_0" suffix. Calling equals on the literal keeps a null tag from throwing
            // NullPointerException; null goes to the exception below and shows as "Received:
            // null".
            if ("layout/blue_item_content_service_item_0".equals(tag)) {
              // Each call constructs a new binding object for the given view, and nothing is
              // cached between calls. For example, id 101 with
              // "layout/blue_item_content_service_item_0" yields a
              // BlueItemContentServiceItemBindingImpl. Id 101 with
              // "layout/blue_item_content_subject_0" throws, even though that tag is valid for id
              // 103.
              return new BlueItemContentServiceItemBindingImpl(component, view);
            }
            // A known id with a wrong tag throws instead of returning null. This keeps it distinct
            // from an unknown id, which returns null at the end of the method.
            throw new IllegalArgumentException("The tag for blue_item_content_service_item is invalid. Received: " + tag);
          }
          case  102: {
            if ("layout/blue_item_content_singleimg_list_item_0".equals(tag)) {
              return new BlueItemContentSingleimgListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_item_content_singleimg_list_item is invalid. Received: " + tag);
          }
          case  103: {
            if ("layout/blue_item_content_subject_0".equals(tag)) {
              return new BlueItemContentSubjectBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_item_content_subject is invalid. Received: " + tag);
          }
          case  104: {
            if ("layout/blue_item_content_subject_item_0".equals(tag)) {
              return new BlueItemContentSubjectItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_item_content_subject_item is invalid. Received: " + tag);
          }
          case  105: {
            if ("layout/blue_item_content_topic_text_nav_0".equals(tag)) {
              return new BlueItemContentTopicTextNavBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_item_content_topic_text_nav is invalid. Received: " + tag);
          }
          case  106: {
            if ("layout/blue_item_content_tv_0".equals(tag)) {
              return new BlueItemContentTvBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_item_content_tv is invalid. Received: " + tag);
          }
          case  107: {
            if ("layout/blue_item_content_tv_banner_0".equals(tag)) {
              // Ids 106, 107 and 108 share the "blue_item_content_tv" prefix, but matching is
              // whole-string. So "layout/blue_item_content_tv_0" never satisfies the banner or rv
              // cases, and the reverse also holds.
              return new BlueItemContentTvBannerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_item_content_tv_banner is invalid. Received: " + tag);
          }
          case  108: {
            if ("layout/blue_item_content_tv_rv_0".equals(tag)) {
              return new BlueItemContentTvRvBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_item_content_tv_rv is invalid. Received: " + tag);
          }
          case  109: {
            if ("layout/blue_item_content_video_subject_0".equals(tag)) {
              return new BlueItemContentVideoSubjectBindingImpl(component, view);
            }
            // Ids 120 and 121 differ only by the "_new" suffix. Each id accepts only its own tag,
            // so a view tagged for one cannot be bound through the other's id.
            throw new IllegalArgumentException("The tag for blue_item_content_video_subject is invalid. Received: " + tag);
          }
          case  110: {
            if ("layout/blue_item_hot_top_head_0".equals(tag)) {
              return new BlueItemHotTopHeadBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_item_hot_top_head is invalid. Received: " + tag);
          }
          case  111: {
            if ("layout/blue_item_live_announce_0".equals(tag)) {
              return new BlueItemLiveAnnounceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_item_live_announce is invalid. Received: " + tag);
          }
          // Ids 134 and 135 have different layout names and tags, so each must be inflated from
          // its own layout to pass the check.
          case  112: {
            if ("layout/blue_item_live_content_head_0".equals(tag)) {
              // Ids 136, 137 and 138 all start with "dialog_attestation". The suffix, or its
              // absence, decides which of the three matches.
              return new BlueItemLiveContentHeadBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_item_live_content_head is invalid. Received: " + tag);
          }
          // Ids 140 and 141 differ only by "_ok". Whole-string equality keeps the plain tag from
          // matching the "_ok" case and the "_ok" tag from matching this one.
          case  113: {
            if ("layout/blue_item_personal_audio_0".equals(tag)) {
              return new BlueItemPersonalAudioBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_item_personal_audio is invalid. Received: " + tag);
          }
          // Ids 146 and 147 differ only by "_item". As with the other near-duplicate names, only
          // the exact tag for this id is accepted.
          case  114: {
            if ("layout/blue_item_personal_big_img_0".equals(tag)) {
              return new BlueItemPersonalBigImgBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_item_personal_big_img is invalid. Received: " + tag);
          }
          case  115: {
            if ("layout/blue_item_personal_dynamic_plaza_header_0".equals(tag)) {
              return new BlueItemPersonalDynamicPlazaHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_item_personal_dynamic_plaza_header is invalid. Received: " + tag);
          }
          case  116: {
            if ("layout/blue_item_personal_multiple_img_0".equals(tag)) {
              return new BlueItemPersonalMultipleImgBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_item_personal_multiple_img is invalid. Received: " + tag);
          }
          case  117: {
            if ("layout/blue_item_personal_video_0".equals(tag)) {
              return new BlueItemPersonalVideoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_item_personal_video is invalid. Received: " + tag);
          }
          case  118: {
            if ("layout/blue_item_recommend_three_image_image_item_0".equals(tag)) {
              return new BlueItemRecommendThreeImageImageItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_item_recommend_three_image_image_item is invalid. Received: " + tag);
          }
          case  119: {
            if ("layout/blue_item_recommend_two_image_image_item_0".equals(tag)) {
              return new BlueItemRecommendTwoImageImageItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_item_recommend_two_image_image_item is invalid. Received: " + tag);
          }
          case  120: {
            if ("layout/blue_item_short_video_0".equals(tag)) {
              return new BlueItemShortVideoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_item_short_video is invalid. Received: " + tag);
          }
          case  121: {
            if ("layout/blue_item_short_video_new_0".equals(tag)) {
              return new BlueItemShortVideoNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_item_short_video_new is invalid. Received: " + tag);
          }
          case  122: {
            if ("layout/blue_item_talk_words_0".equals(tag)) {
              return new BlueItemTalkWordsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_item_talk_words is invalid. Received: " + tag);
          }
          case  123: {
            if ("layout/blue_location_category_0".equals(tag)) {
              return new BlueLocationCategoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_location_category is invalid. Received: " + tag);
          }
          case  124: {
            if ("layout/blue_media_channel_number_content_find_channel_0".equals(tag)) {
              return new BlueMediaChannelNumberContentFindChannelBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_media_channel_number_content_find_channel is invalid. Received: " + tag);
          }
          case  125: {
            if ("layout/blue_media_item_content_find_channel_0".equals(tag)) {
              return new BlueMediaItemContentFindChannelBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_media_item_content_find_channel is invalid. Received: " + tag);
          }
          case  126: {
            if ("layout/blue_media_plus_item_content_find_channel_0".equals(tag)) {
              return new BlueMediaPlusItemContentFindChannelBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_media_plus_item_content_find_channel is invalid. Received: " + tag);
          }
          case  127: {
            if ("layout/blue_media_plus_item_content_find_channel_item_0".equals(tag)) {
              return new BlueMediaPlusItemContentFindChannelItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_media_plus_item_content_find_channel_item is invalid. Received: " + tag);
          }
          case  128: {
            if ("layout/blue_media_plus_more_0".equals(tag)) {
              return new BlueMediaPlusMoreBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_media_plus_more is invalid. Received: " + tag);
          }
          case  129: {
            if ("layout/blue_news_item_text_0".equals(tag)) {
              return new BlueNewsItemTextBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_news_item_text is invalid. Received: " + tag);
          }
          case  130: {
            if ("layout/blue_subscribe_0".equals(tag)) {
              return new BlueSubscribeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_subscribe is invalid. Received: " + tag);
          }
          case  131: {
            if ("layout/bottom_dialog_update_bg_0".equals(tag)) {
              return new BottomDialogUpdateBgBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottom_dialog_update_bg is invalid. Received: " + tag);
          }
          case  132: {
            if ("layout/channel_channel_item_0".equals(tag)) {
              return new ChannelChannelItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for channel_channel_item is invalid. Received: " + tag);
          }
          case  133: {
            if ("layout/channels_item_content_0".equals(tag)) {
              return new ChannelsItemContentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for channels_item_content is invalid. Received: " + tag);
          }
          case  134: {
            if ("layout/debug_http_logging_0".equals(tag)) {
              return new DebugHttpLoggingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for debug_http_logging is invalid. Received: " + tag);
          }
          case  135: {
            if ("layout/debug_recycler_http_logging_0".equals(tag)) {
              return new DebugRecyclerHttpLoggingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for debug_recycler_http_logging is invalid. Received: " + tag);
          }
          case  136: {
            if ("layout/dialog_attestation_0".equals(tag)) {
              return new DialogAttestationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_attestation is invalid. Received: " + tag);
          }
          case  137: {
            if ("layout/dialog_attestation_detail_0".equals(tag)) {
              return new DialogAttestationDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_attestation_detail is invalid. Received: " + tag);
          }
          case  138: {
            if ("layout/dialog_attestation_white_0".equals(tag)) {
              return new DialogAttestationWhiteBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_attestation_white is invalid. Received: " + tag);
          }
          case  139: {
            if ("layout/dialog_fragment_common_0".equals(tag)) {
              return new DialogFragmentCommonBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_common is invalid. Received: " + tag);
          }
          case  140: {
            if ("layout/dialog_fragment_confirm_exchange_integral_0".equals(tag)) {
              return new DialogFragmentConfirmExchangeIntegralBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_confirm_exchange_integral is invalid. Received: " + tag);
          }
          case  141: {
            if ("layout/dialog_fragment_confirm_exchange_integral_ok_0".equals(tag)) {
              return new DialogFragmentConfirmExchangeIntegralOkBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_confirm_exchange_integral_ok is invalid. Received: " + tag);
          }
          case  142: {
            if ("layout/dialog_fragment_image_live_list_0".equals(tag)) {
              return new DialogFragmentImageLiveListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_image_live_list is invalid. Received: " + tag);
          }
          case  143: {
            if ("layout/dialog_fragment_my_achievement_0".equals(tag)) {
              return new DialogFragmentMyAchievementBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_my_achievement is invalid. Received: " + tag);
          }
          case  144: {
            if ("layout/dialog_fragment_user_warn_0".equals(tag)) {
              return new DialogFragmentUserWarnBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_user_warn is invalid. Received: " + tag);
          }
          case  145: {
            if ("layout/dialog_link_attestation_0".equals(tag)) {
              return new DialogLinkAttestationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_link_attestation is invalid. Received: " + tag);
          }
          case  146: {
            if ("layout/dialog_news_survey_0".equals(tag)) {
              return new DialogNewsSurveyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_news_survey is invalid. Received: " + tag);
          }
          case  147: {
            if ("layout/dialog_news_survey_item_0".equals(tag)) {
              return new DialogNewsSurveyItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_news_survey_item is invalid. Received: " + tag);
          }
          case  148: {
            if ("layout/dialog_raw_text_home_command_0".equals(tag)) {
              return new DialogRawTextHomeCommandBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_raw_text_home_command is invalid. Received: " + tag);
          }
          case  149: {
            if ("layout/dialog_sign_message_0".equals(tag)) {
              return new DialogSignMessageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_sign_message is invalid. Received: " + tag);
          }
          // This is the last case, so the method's range ends at 150. An added layout in this
          // method needs its own case and a matching update to the range stated in the method
          // comment.
          case  150: {
            // This tag begins with "dialogfragment_", without the underscore used by the
            // "dialog_fragment_" tags in ids 139 to 144. The literal must keep the layout name's
            // exact spelling, because no normalisation happens before the comparison.
            if ("layout/dialogfragment_chain_transfer_warn_0".equals(tag)) {
              return new DialogfragmentChainTransferWarnBindingImpl(component, view);
            }
            // The message names the layout without the "layout/" prefix and the "_0" suffix.
            // Compare the received tag against the full literal above it, not against the name in
            // the message.
            throw new IllegalArgumentException("The tag for dialogfragment_chain_transfer_warn is invalid. Received: " + tag);
          }
    }
    // Null is returned only for ids with no case here, that is, outside 101 to 150. Every id
    // inside the range either returns a binding or throws.
    return null;
  }

}
