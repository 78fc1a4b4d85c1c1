package com.zenbefen.android.chinablue;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

// Nested lookup tables that map layout keys to layout ids and binding ids to their names.
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * This holder keeps the layout table apart from the outer class and from the binding-name table.
   * The JVM builds a nested class's statics only on first use, so the 272 puts below run the first
   * time sKeys is read, not when the outer class loads. Reading the binding-name table does not
   * build this one. Class initialization runs under the JVM's init lock, so any thread that reads
   * sKeys sees the map with every put below already done.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 272 equals the number of puts below. HashMap rounds 272 up to a table of
     * 512, and at the default load factor of 0.75 it resizes only past 384 entries (512 × 0.75),
     * so filling it never triggers a rehash. The field is final, but that fixes only the
     * reference: the map itself can still be written, and a put from anywhere would change lookups
     * for every caller.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(272);

    static {
      // Each key is "layout/" + the layout resource name + "_0", and it maps to the R.layout id
      // with that same name. For example, "layout/activity_ai_center_0" maps to
      // R.layout.activity_ai_center. A key must repeat the resource name exactly, since
      // HashMap.get does an exact string match and returns null for any key not listed. Entries
      // are kept in alphabetical order so the list is easy to scan and check. The order has no
      // effect on lookups.
      sKeys.put("layout/activity_ai_center_0", com.zenbefen.android.chinablue.R.layout.activity_ai_center);
      sKeys.put("layout/activity_ai_news_0", com.zenbefen.android.chinablue.R.layout.activity_ai_news);
      sKeys.put("layout/activity_ai_setting_0", com.zenbefen.android.chinablue.R.layout.activity_ai_setting);
      sKeys.put("layout/activity_audio_more_list_0", com.zenbefen.android.chinablue.R.layout.activity_audio_more_list);
      sKeys.put("layout/activity_audio_play_0", com.zenbefen.android.chinablue.R.layout.activity_audio_play);
      sKeys.put("layout/activity_broadcast_detail_play_0", com.zenbefen.android.chinablue.R.layout.activity_broadcast_detail_play);
      sKeys.put("layout/activity_broadcast_ondemand_detail2_0", com.zenbefen.android.chinablue.R.layout.activity_broadcast_ondemand_detail2);
      sKeys.put("layout/activity_chain_transfer_status_0", com.zenbefen.android.chinablue.R.layout.activity_chain_transfer_status);
      sKeys.put("layout/activity_chain_transfer_user_list_0", com.zenbefen.android.chinablue.R.layout.activity_chain_transfer_user_list);
      sKeys.put("layout/activity_exchange_achievement_0", com.zenbefen.android.chinablue.R.layout.activity_exchange_achievement);
      sKeys.put("layout/activity_history_suggest_0", com.zenbefen.android.chinablue.R.layout.activity_history_suggest);
      sKeys.put("layout/activity_main_0", com.zenbefen.android.chinablue.R.layout.activity_main);
      sKeys.put("layout/activity_main_right_slide_root_0", com.zenbefen.android.chinablue.R.layout.activity_main_right_slide_root);
      sKeys.put("layout/activity_medal_chaininfo_0", com.zenbefen.android.chinablue.R.layout.activity_medal_chaininfo);
      sKeys.put("layout/activity_medal_chaininfo_item_0", com.zenbefen.android.chinablue.R.layout.activity_medal_chaininfo_item);
      sKeys.put("layout/activity_medal_chaininfo_share_0", com.zenbefen.android.chinablue.R.layout.activity_medal_chaininfo_share);
      sKeys.put("layout/activity_medal_chaininfo_towho_0", com.zenbefen.android.chinablue.R.layout.activity_medal_chaininfo_towho);
      sKeys.put("layout/activity_medal_detail_0", com.zenbefen.android.chinablue.R.layout.activity_medal_detail);
      sKeys.put("layout/activity_medal_detail_skin_0", com.zenbefen.android.chinablue.R.layout.activity_medal_detail_skin);
      sKeys.put("layout/activity_medal_list_0", com.zenbefen.android.chinablue.R.layout.activity_medal_list);
      sKeys.put("layout/activity_message_system_0", com.zenbefen.android.chinablue.R.layout.activity_message_system);
      sKeys.put("layout/activity_monitor_detail_0", com.zenbefen.android.chinablue.R.layout.activity_monitor_detail);
      sKeys.put("layout/activity_morining_news_list_0", com.zenbefen.android.chinablue.R.layout.activity_morining_news_list);
      sKeys.put("layout/activity_morning_news_0", com.zenbefen.android.chinablue.R.layout.activity_morning_news);
      sKeys.put("layout/activity_my_collect_0", com.zenbefen.android.chinablue.R.layout.activity_my_collect);
      sKeys.put("layout/activity_my_cover_0", com.zenbefen.android.chinablue.R.layout.activity_my_cover);
      sKeys.put("layout/activity_new_search_0", com.zenbefen.android.chinablue.R.layout.activity_new_search);
      sKeys.put("layout/activity_newsliving_right_slide_root_0", com.zenbefen.android.chinablue.R.layout.activity_newsliving_right_slide_root);
      sKeys.put("layout/activity_personal_deatil_0", com.zenbefen.android.chinablue.R.layout.activity_personal_deatil);
      sKeys.put("layout/activity_skin_detail_0", com.zenbefen.android.chinablue.R.layout.activity_skin_detail);
      sKeys.put("layout/activity_theme_my_0", com.zenbefen.android.chinablue.R.layout.activity_theme_my);
      sKeys.put("layout/activity_user_center_permission_setting_0", com.zenbefen.android.chinablue.R.layout.activity_user_center_permission_setting);
      sKeys.put("layout/ai_morning_activity_share_bill_0", com.zenbefen.android.chinablue.R.layout.ai_morning_activity_share_bill);
      sKeys.put("layout/answer_analysis_item_0", com.zenbefen.android.chinablue.R.layout.answer_analysis_item);
      sKeys.put("layout/answer_analysis_new_item_0", com.zenbefen.android.chinablue.R.layout.answer_analysis_new_item);
      sKeys.put("layout/audio_play_speed_item_0", com.zenbefen.android.chinablue.R.layout.audio_play_speed_item);
      sKeys.put("layout/banner_item_padding_0", com.zenbefen.android.chinablue.R.layout.banner_item_padding);
      sKeys.put("layout/banner_item_padding_two_0", com.zenbefen.android.chinablue.R.layout.banner_item_padding_two);
      sKeys.put("layout/baoliao_detail_activity_0", com.zenbefen.android.chinablue.R.layout.baoliao_detail_activity);
      sKeys.put("layout/baoliaobang_secend_item_0", com.zenbefen.android.chinablue.R.layout.baoliaobang_secend_item);
      sKeys.put("layout/baoliaobang_top_0", com.zenbefen.android.chinablue.R.layout.baoliaobang_top);
      sKeys.put("layout/baoliaobang_top_item_0", com.zenbefen.android.chinablue.R.layout.baoliaobang_top_item);
      sKeys.put("layout/bgf_baoliaobang_top_0", com.zenbefen.android.chinablue.R.layout.bgf_baoliaobang_top);
      sKeys.put("layout/bgf_function_item_content_0", com.zenbefen.android.chinablue.R.layout.bgf_function_item_content);
      sKeys.put("layout/bgf_information_item_content_0", com.zenbefen.android.chinablue.R.layout.bgf_information_item_content);
      sKeys.put("layout/bgf_view_empty_zlb_0", com.zenbefen.android.chinablue.R.layout.bgf_view_empty_zlb);
      sKeys.put("layout/blue_activity_blue_newslist_0", com.zenbefen.android.chinablue.R.layout.blue_activity_blue_newslist);
      sKeys.put("layout/blue_discover_category_0", com.zenbefen.android.chinablue.R.layout.blue_discover_category);
      sKeys.put("layout/blue_discover_more_0", com.zenbefen.android.chinablue.R.layout.blue_discover_more);
      sKeys.put("layout/blue_fragment_category_0", com.zenbefen.android.chinablue.R.layout.blue_fragment_category);
      sKeys.put("layout/blue_image_item_0", com.zenbefen.android.chinablue.R.layout.blue_image_item);
      sKeys.put("layout/blue_item_audio_left_image_0", com.zenbefen.android.chinablue.R.layout.blue_item_audio_left_image);
      sKeys.put("layout/blue_item_bluemedia_hot_0", com.zenbefen.android.chinablue.R.layout.blue_item_bluemedia_hot);
      // The "_0" suffix is added even when the name already ends in a digit, so resource
      // blue_item_content_5 becomes "layout/blue_item_content_5_0". The "_5" is part of the name
      // and the "_0" is the suffix. Likewise, blue_item_content_blue_video2 becomes
      // "layout/blue_item_content_blue_video2_0".
      sKeys.put("layout/blue_item_content_5_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_5);
      sKeys.put("layout/blue_item_content_bbt_category_list_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_bbt_category_list);
      sKeys.put("layout/blue_item_content_blue_video_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_blue_video);
      sKeys.put("layout/blue_item_content_blue_video2_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_blue_video2);
      sKeys.put("layout/blue_item_content_blue_video_single2_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_blue_video_single2);
      sKeys.put("layout/blue_item_content_card_new_bbt_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_card_new_bbt);
      sKeys.put("layout/blue_item_content_card_topic_text_nav_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_card_topic_text_nav);
      sKeys.put("layout/blue_item_content_carousel_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_carousel);
      sKeys.put("layout/blue_item_content_carousel_item_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_carousel_item);
      sKeys.put("layout/blue_item_content_find_channel_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_find_channel);
      sKeys.put("layout/blue_item_content_find_channel_item_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_find_channel_item);
      sKeys.put("layout/blue_item_content_four_video_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_four_video);
      sKeys.put("layout/blue_item_content_four_video_item_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_four_video_item);
      sKeys.put("layout/blue_item_content_four_video_with_head_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_four_video_with_head);
      sKeys.put("layout/blue_item_content_gov_card_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_gov_card);
      sKeys.put("layout/blue_item_content_government_banner_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_government_banner);
      sKeys.put("layout/blue_item_content_grid_list_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_grid_list);
      sKeys.put("layout/blue_item_content_head_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_head);
      sKeys.put("layout/blue_item_content_hot_top_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_hot_top);
      sKeys.put("layout/blue_item_content_hot_top1_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_hot_top1);
      sKeys.put("layout/blue_item_content_hot_top2_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_hot_top2);
      sKeys.put("layout/blue_item_content_hot_video_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_hot_video);
      sKeys.put("layout/blue_item_content_kuaixun_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_kuaixun);
      sKeys.put("layout/blue_item_content_kuaixun_text_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_kuaixun_text);
      sKeys.put("layout/blue_item_content_live_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_live);
      sKeys.put("layout/blue_item_content_live_item_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_live_item);
      sKeys.put("layout/blue_item_content_more_new_recommend_item_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_more_new_recommend_item);
      sKeys.put("layout/blue_item_content_more_service_item_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_more_service_item);
      sKeys.put("layout/blue_item_content_more_subject_item_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_more_subject_item);
      sKeys.put("layout/blue_item_content_new_banner_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_new_banner);
      sKeys.put("layout/blue_item_content_new_banner831_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_new_banner831);
      sKeys.put("layout/blue_item_content_new_banner_two_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_new_banner_two);
      sKeys.put("layout/blue_item_content_new_hot_recommend_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_new_hot_recommend);
      sKeys.put("layout/blue_item_content_new_subject_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_new_subject);
      sKeys.put("layout/blue_item_content_new_subject_item_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_new_subject_item);
      sKeys.put("layout/blue_item_content_new_tv_column_list_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_new_tv_column_list);
      sKeys.put("layout/blue_item_content_new_tv_column_list_no_scroll_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_new_tv_column_list_no_scroll);
      sKeys.put("layout/blue_item_content_news_video_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_news_video);
      sKeys.put("layout/blue_item_content_pure_banner_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_pure_banner);
      sKeys.put("layout/blue_item_content_recommend_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_recommend);
      sKeys.put("layout/blue_item_content_recommend_left_image_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_recommend_left_image);
      sKeys.put("layout/blue_item_content_recommend_no_image_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_recommend_no_image);
      sKeys.put("layout/blue_item_content_recommend_one_large_image_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_recommend_one_large_image);
      sKeys.put("layout/blue_item_content_recommend_three_image_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_recommend_three_image);
      sKeys.put("layout/blue_item_content_recommend_video_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_recommend_video);
      sKeys.put("layout/blue_item_content_right_image_item_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_right_image_item);
      sKeys.put("layout/blue_item_content_service_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_service);
      sKeys.put("layout/blue_item_content_service_item_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_service_item);
      sKeys.put("layout/blue_item_content_singleimg_list_item_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_singleimg_list_item);
      sKeys.put("layout/blue_item_content_subject_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_subject);
      sKeys.put("layout/blue_item_content_subject_item_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_subject_item);
      sKeys.put("layout/blue_item_content_topic_text_nav_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_topic_text_nav);
      sKeys.put("layout/blue_item_content_tv_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_tv);
      sKeys.put("layout/blue_item_content_tv_banner_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_tv_banner);
      sKeys.put("layout/blue_item_content_tv_rv_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_tv_rv);
      sKeys.put("layout/blue_item_content_video_subject_0", com.zenbefen.android.chinablue.R.layout.blue_item_content_video_subject);
      sKeys.put("layout/blue_item_hot_top_head_0", com.zenbefen.android.chinablue.R.layout.blue_item_hot_top_head);
      sKeys.put("layout/blue_item_live_announce_0", com.zenbefen.android.chinablue.R.layout.blue_item_live_announce);
      sKeys.put("layout/blue_item_live_content_head_0", com.zenbefen.android.chinablue.R.layout.blue_item_live_content_head);
      sKeys.put("layout/blue_item_personal_audio_0", com.zenbefen.android.chinablue.R.layout.blue_item_personal_audio);
      sKeys.put("layout/blue_item_personal_big_img_0", com.zenbefen.android.chinablue.R.layout.blue_item_personal_big_img);
      sKeys.put("layout/blue_item_personal_dynamic_plaza_header_0", com.zenbefen.android.chinablue.R.layout.blue_item_personal_dynamic_plaza_header);
      sKeys.put("layout/blue_item_personal_multiple_img_0", com.zenbefen.android.chinablue.R.layout.blue_item_personal_multiple_img);
      sKeys.put("layout/blue_item_personal_video_0", com.zenbefen.android.chinablue.R.layout.blue_item_personal_video);
      sKeys.put("layout/blue_item_recommend_three_image_image_item_0", com.zenbefen.android.chinablue.R.layout.blue_item_recommend_three_image_image_item);
      sKeys.put("layout/blue_item_recommend_two_image_image_item_0", com.zenbefen.android.chinablue.R.layout.blue_item_recommend_two_image_image_item);
      sKeys.put("layout/blue_item_short_video_0", com.zenbefen.android.chinablue.R.layout.blue_item_short_video);
      sKeys.put("layout/blue_item_short_video_new_0", com.zenbefen.android.chinablue.R.layout.blue_item_short_video_new);
      sKeys.put("layout/blue_item_talk_words_0", com.zenbefen.android.chinablue.R.layout.blue_item_talk_words);
      sKeys.put("layout/blue_location_category_0", com.zenbefen.android.chinablue.R.layout.blue_location_category);
      sKeys.put("layout/blue_media_channel_number_content_find_channel_0", com.zenbefen.android.chinablue.R.layout.blue_media_channel_number_content_find_channel);
      sKeys.put("layout/blue_media_item_content_find_channel_0", com.zenbefen.android.chinablue.R.layout.blue_media_item_content_find_channel);
      sKeys.put("layout/blue_media_plus_item_content_find_channel_0", com.zenbefen.android.chinablue.R.layout.blue_media_plus_item_content_find_channel);
      sKeys.put("layout/blue_media_plus_item_content_find_channel_item_0", com.zenbefen.android.chinablue.R.layout.blue_media_plus_item_content_find_channel_item);
      sKeys.put("layout/blue_media_plus_more_0", com.zenbefen.android.chinablue.R.layout.blue_media_plus_more);
      sKeys.put("layout/blue_news_item_text_0", com.zenbefen.android.chinablue.R.layout.blue_news_item_text);
      sKeys.put("layout/blue_subscribe_0", com.zenbefen.android.chinablue.R.layout.blue_subscribe);
      sKeys.put("layout/bottom_dialog_update_bg_0", com.zenbefen.android.chinablue.R.layout.bottom_dialog_update_bg);
      sKeys.put("layout/channel_channel_item_0", com.zenbefen.android.chinablue.R.layout.channel_channel_item);
      sKeys.put("layout/channels_item_content_0", com.zenbefen.android.chinablue.R.layout.channels_item_content);
      sKeys.put("layout/debug_http_logging_0", com.zenbefen.android.chinablue.R.layout.debug_http_logging);
      sKeys.put("layout/debug_recycler_http_logging_0", com.zenbefen.android.chinablue.R.layout.debug_recycler_http_logging);
      sKeys.put("layout/dialog_attestation_0", com.zenbefen.android.chinablue.R.layout.dialog_attestation);
      sKeys.put("layout/dialog_attestation_detail_0", com.zenbefen.android.chinablue.R.layout.dialog_attestation_detail);
      sKeys.put("layout/dialog_attestation_white_0", com.zenbefen.android.chinablue.R.layout.dialog_attestation_white);
      sKeys.put("layout/dialog_fragment_common_0", com.zenbefen.android.chinablue.R.layout.dialog_fragment_common);
      sKeys.put("layout/dialog_fragment_confirm_exchange_integral_0", com.zenbefen.android.chinablue.R.layout.dialog_fragment_confirm_exchange_integral);
      sKeys.put("layout/dialog_fragment_confirm_exchange_integral_ok_0", com.zenbefen.android.chinablue.R.layout.dialog_fragment_confirm_exchange_integral_ok);
      sKeys.put("layout/dialog_fragment_image_live_list_0", com.zenbefen.android.chinablue.R.layout.dialog_fragment_image_live_list);
      sKeys.put("layout/dialog_fragment_my_achievement_0", com.zenbefen.android.chinablue.R.layout.dialog_fragment_my_achievement);
      sKeys.put("layout/dialog_fragment_user_warn_0", com.zenbefen.android.chinablue.R.layout.dialog_fragment_user_warn);
      sKeys.put("layout/dialog_link_attestation_0", com.zenbefen.android.chinablue.R.layout.dialog_link_attestation);
      sKeys.put("layout/dialog_news_survey_0", com.zenbefen.android.chinablue.R.layout.dialog_news_survey);
      sKeys.put("layout/dialog_news_survey_item_0", com.zenbefen.android.chinablue.R.layout.dialog_news_survey_item);
      sKeys.put("layout/dialog_raw_text_home_command_0", com.zenbefen.android.chinablue.R.layout.dialog_raw_text_home_command);
      sKeys.put("layout/dialog_sign_message_0", com.zenbefen.android.chinablue.R.layout.dialog_sign_message);
      sKeys.put("layout/dialogfragment_chain_transfer_warn_0", com.zenbefen.android.chinablue.R.layout.dialogfragment_chain_transfer_warn);
      sKeys.put("layout/dialogfragment_coupons_received_0", com.zenbefen.android.chinablue.R.layout.dialogfragment_coupons_received);
      sKeys.put("layout/dialogfragment_every_day_hd_0", com.zenbefen.android.chinablue.R.layout.dialogfragment_every_day_hd);
      sKeys.put("layout/dialogfragment_integral_ruler_0", com.zenbefen.android.chinablue.R.layout.dialogfragment_integral_ruler);
      sKeys.put("layout/dialogfragment_sign_month_0", com.zenbefen.android.chinablue.R.layout.dialogfragment_sign_month);
      sKeys.put("layout/dialogfragment_sign_month_confirm_0", com.zenbefen.android.chinablue.R.layout.dialogfragment_sign_month_confirm);
      sKeys.put("layout/dialogfragment_web_text_select_share_0", com.zenbefen.android.chinablue.R.layout.dialogfragment_web_text_select_share);
      sKeys.put("layout/feedback_history_item_0", com.zenbefen.android.chinablue.R.layout.feedback_history_item);
      sKeys.put("layout/find_item_header_0", com.zenbefen.android.chinablue.R.layout.find_item_header);
      sKeys.put("layout/find_item_subscribe_0", com.zenbefen.android.chinablue.R.layout.find_item_subscribe);
      sKeys.put("layout/find_item_subscribe_item_0", com.zenbefen.android.chinablue.R.layout.find_item_subscribe_item);
      sKeys.put("layout/flow_item_content_new_hot_recommend_0", com.zenbefen.android.chinablue.R.layout.flow_item_content_new_hot_recommend);
      sKeys.put("layout/fragment_activity_week_history_0", com.zenbefen.android.chinablue.R.layout.fragment_activity_week_history);
      sKeys.put("layout/fragment_ai_digit_human_0", com.zenbefen.android.chinablue.R.layout.fragment_ai_digit_human);
      sKeys.put("layout/fragment_all_subscribe_0", com.zenbefen.android.chinablue.R.layout.fragment_all_subscribe);
      sKeys.put("layout/fragment_blue_ai_hot_play_rank_0", com.zenbefen.android.chinablue.R.layout.fragment_blue_ai_hot_play_rank);
      sKeys.put("layout/fragment_chain_transfer_confirm_0", com.zenbefen.android.chinablue.R.layout.fragment_chain_transfer_confirm);
      sKeys.put("layout/fragment_chain_transfer_status_0", com.zenbefen.android.chinablue.R.layout.fragment_chain_transfer_status);
      sKeys.put("layout/fragment_im_interact_comment_0", com.zenbefen.android.chinablue.R.layout.fragment_im_interact_comment);
      sKeys.put("layout/fragment_image_live_and_comment_0", com.zenbefen.android.chinablue.R.layout.fragment_image_live_and_comment);
      sKeys.put("layout/fragment_item_sign_month_0", com.zenbefen.android.chinablue.R.layout.fragment_item_sign_month);
      sKeys.put("layout/fragment_message_system_list_0", com.zenbefen.android.chinablue.R.layout.fragment_message_system_list);
      sKeys.put("layout/fragment_mine_all_medal_list_0", com.zenbefen.android.chinablue.R.layout.fragment_mine_all_medal_list);
      sKeys.put("layout/fragment_mine_medal_list_0", com.zenbefen.android.chinablue.R.layout.fragment_mine_medal_list);
      sKeys.put("layout/fragment_mine_types_medal_list_0", com.zenbefen.android.chinablue.R.layout.fragment_mine_types_medal_list);
      sKeys.put("layout/fragment_monitor_request_0", com.zenbefen.android.chinablue.R.layout.fragment_monitor_request);
      sKeys.put("layout/fragment_monitor_response_0", com.zenbefen.android.chinablue.R.layout.fragment_monitor_response);
      sKeys.put("layout/fragment_my_achievement_list_0", com.zenbefen.android.chinablue.R.layout.fragment_my_achievement_list);
      sKeys.put("layout/fragment_my_collect_0", com.zenbefen.android.chinablue.R.layout.fragment_my_collect);
      sKeys.put("layout/fragment_my_snap_shot_0", com.zenbefen.android.chinablue.R.layout.fragment_my_snap_shot);
      sKeys.put("layout/fragment_my_theme_list_0", com.zenbefen.android.chinablue.R.layout.fragment_my_theme_list);
      sKeys.put("layout/fragment_my_wall_pager_list_0", com.zenbefen.android.chinablue.R.layout.fragment_my_wall_pager_list);
      sKeys.put("layout/fragment_news_im_interact_comment_0", com.zenbefen.android.chinablue.R.layout.fragment_news_im_interact_comment);
      sKeys.put("layout/fragment_splash_resouce_0", com.zenbefen.android.chinablue.R.layout.fragment_splash_resouce);
      sKeys.put("layout/fragment_user_center_snap_0", com.zenbefen.android.chinablue.R.layout.fragment_user_center_snap);
      sKeys.put("layout/functions_item_content_0", com.zenbefen.android.chinablue.R.layout.functions_item_content);
      sKeys.put("layout/functions_list_item_0", com.zenbefen.android.chinablue.R.layout.functions_list_item);
      sKeys.put("layout/government_banner_item_0", com.zenbefen.android.chinablue.R.layout.government_banner_item);
      sKeys.put("layout/hot_live_main_toast_0", com.zenbefen.android.chinablue.R.layout.hot_live_main_toast);
      sKeys.put("layout/hot_search_item_content_0", com.zenbefen.android.chinablue.R.layout.hot_search_item_content);
      sKeys.put("layout/investigate_item_0", com.zenbefen.android.chinablue.R.layout.investigate_item);
      sKeys.put("layout/investigate_item_content_0", com.zenbefen.android.chinablue.R.layout.investigate_item_content);
      sKeys.put("layout/item_activity_exchange_new_mode_0", com.zenbefen.android.chinablue.R.layout.item_activity_exchange_new_mode);
      sKeys.put("layout/item_advertisement_pic_scroll_0", com.zenbefen.android.chinablue.R.layout.item_advertisement_pic_scroll);
      sKeys.put("layout/item_ai_hot_play_rank_0", com.zenbefen.android.chinablue.R.layout.item_ai_hot_play_rank);
      sKeys.put("layout/item_alpha_video_0", com.zenbefen.android.chinablue.R.layout.item_alpha_video);
      sKeys.put("layout/item_banner_carousel_0", com.zenbefen.android.chinablue.R.layout.item_banner_carousel);
      sKeys.put("layout/item_blue_video_look_tv_0", com.zenbefen.android.chinablue.R.layout.item_blue_video_look_tv);
      sKeys.put("layout/item_blue_video_total_integral_0", com.zenbefen.android.chinablue.R.layout.item_blue_video_total_integral);
      sKeys.put("layout/item_common_recycler_0", com.zenbefen.android.chinablue.R.layout.item_common_recycler);
      sKeys.put("layout/item_header_0", com.zenbefen.android.chinablue.R.layout.item_header);
      sKeys.put("layout/item_horizontal_two_pic_0", com.zenbefen.android.chinablue.R.layout.item_horizontal_two_pic);
      sKeys.put("layout/item_hot_head_rank_0", com.zenbefen.android.chinablue.R.layout.item_hot_head_rank);
      sKeys.put("layout/item_hot_play_rank_0", com.zenbefen.android.chinablue.R.layout.item_hot_play_rank);
      sKeys.put("layout/item_integral_0", com.zenbefen.android.chinablue.R.layout.item_integral);
      sKeys.put("layout/item_integral_detail_0", com.zenbefen.android.chinablue.R.layout.item_integral_detail);
      sKeys.put("layout/item_last_0", com.zenbefen.android.chinablue.R.layout.item_last);
      sKeys.put("layout/item_living_banner_0", com.zenbefen.android.chinablue.R.layout.item_living_banner);
      sKeys.put("layout/item_look_tv_news_bottom_0", com.zenbefen.android.chinablue.R.layout.item_look_tv_news_bottom);
      sKeys.put("layout/item_marquee_list_0", com.zenbefen.android.chinablue.R.layout.item_marquee_list);
      sKeys.put("layout/item_morning_list_0", com.zenbefen.android.chinablue.R.layout.item_morning_list);
      sKeys.put("layout/item_news_live_announcement_0", com.zenbefen.android.chinablue.R.layout.item_news_live_announcement);
      sKeys.put("layout/item_news_live_hot_0", com.zenbefen.android.chinablue.R.layout.item_news_live_hot);
      sKeys.put("layout/item_news_live_playback_0", com.zenbefen.android.chinablue.R.layout.item_news_live_playback);
      sKeys.put("layout/item_news_living_0", com.zenbefen.android.chinablue.R.layout.item_news_living);
      sKeys.put("layout/item_news_living_category_0", com.zenbefen.android.chinablue.R.layout.item_news_living_category);
      sKeys.put("layout/item_personal_zhong_cao_0", com.zenbefen.android.chinablue.R.layout.item_personal_zhong_cao);
      sKeys.put("layout/item_right_title_recycleview_0", com.zenbefen.android.chinablue.R.layout.item_right_title_recycleview);
      sKeys.put("layout/item_server_answer_0", com.zenbefen.android.chinablue.R.layout.item_server_answer);
      sKeys.put("layout/item_single_answersbody_banner_0", com.zenbefen.android.chinablue.R.layout.item_single_answersbody_banner);
      sKeys.put("layout/item_subject_column_0", com.zenbefen.android.chinablue.R.layout.item_subject_column);
      sKeys.put("layout/item_subject_column2_0", com.zenbefen.android.chinablue.R.layout.item_subject_column2);
      sKeys.put("layout/item_subject_foot_0", com.zenbefen.android.chinablue.R.layout.item_subject_foot);
      sKeys.put("layout/item_time_list_subject_0", com.zenbefen.android.chinablue.R.layout.item_time_list_subject);
      sKeys.put("layout/item_top_hot_holder2_header_0", com.zenbefen.android.chinablue.R.layout.item_top_hot_holder2_header);
      sKeys.put("layout/item_user_comment_card_banner_0", com.zenbefen.android.chinablue.R.layout.item_user_comment_card_banner);
      sKeys.put("layout/item_yinshi_live_0", com.zenbefen.android.chinablue.R.layout.item_yinshi_live);
      sKeys.put("layout/just_column_live_content_head_0", com.zenbefen.android.chinablue.R.layout.just_column_live_content_head);
      sKeys.put("layout/justcolumn_big_pic_0", com.zenbefen.android.chinablue.R.layout.justcolumn_big_pic);
      sKeys.put("layout/justcolumn_content_live_0", com.zenbefen.android.chinablue.R.layout.justcolumn_content_live);
      sKeys.put("layout/justcolumn_pure_square_picture_0", com.zenbefen.android.chinablue.R.layout.justcolumn_pure_square_picture);
      sKeys.put("layout/justcolumn_right_pic_0", com.zenbefen.android.chinablue.R.layout.justcolumn_right_pic);
      sKeys.put("layout/justcolumn_three_pic_0", com.zenbefen.android.chinablue.R.layout.justcolumn_three_pic);
      sKeys.put("layout/justcolumn_topic_0", com.zenbefen.android.chinablue.R.layout.justcolumn_topic);
      sKeys.put("layout/justcolumn_video_big_pic_0", com.zenbefen.android.chinablue.R.layout.justcolumn_video_big_pic);
      sKeys.put("layout/list_item_tip_update_0", com.zenbefen.android.chinablue.R.layout.list_item_tip_update);
      sKeys.put("layout/list_webview_item_0", com.zenbefen.android.chinablue.R.layout.list_webview_item);
      sKeys.put("layout/list_webview_item1_0", com.zenbefen.android.chinablue.R.layout.list_webview_item1);
      sKeys.put("layout/live_pre_item_content_0", com.zenbefen.android.chinablue.R.layout.live_pre_item_content);
      sKeys.put("layout/mine_medal_list_0", com.zenbefen.android.chinablue.R.layout.mine_medal_list);
      sKeys.put("layout/more_pure_square_picture_0", com.zenbefen.android.chinablue.R.layout.more_pure_square_picture);
      sKeys.put("layout/morning_activity_share_bill_0", com.zenbefen.android.chinablue.R.layout.morning_activity_share_bill);
      sKeys.put("layout/morning_head_tip_0", com.zenbefen.android.chinablue.R.layout.morning_head_tip);
      sKeys.put("layout/morning_item_content_bottom_0", com.zenbefen.android.chinablue.R.layout.morning_item_content_bottom);
      sKeys.put("layout/morning_item_content_just_text_0", com.zenbefen.android.chinablue.R.layout.morning_item_content_just_text);
      sKeys.put("layout/morning_item_content_recommend_0", com.zenbefen.android.chinablue.R.layout.morning_item_content_recommend);
      sKeys.put("layout/morning_item_content_top_0", com.zenbefen.android.chinablue.R.layout.morning_item_content_top);
      sKeys.put("layout/morning_news_bill_0", com.zenbefen.android.chinablue.R.layout.morning_news_bill);
      sKeys.put("layout/morning_news_calendar_0", com.zenbefen.android.chinablue.R.layout.morning_news_calendar);
      sKeys.put("layout/my_snap_shot_item_0", com.zenbefen.android.chinablue.R.layout.my_snap_shot_item);
      sKeys.put("layout/my_snap_shot_item_v2_0", com.zenbefen.android.chinablue.R.layout.my_snap_shot_item_v2);
      sKeys.put("layout/mycard_item_content_0", com.zenbefen.android.chinablue.R.layout.mycard_item_content);
      sKeys.put("layout/new_baoliaobang_top_0", com.zenbefen.android.chinablue.R.layout.new_baoliaobang_top);
      sKeys.put("layout/new_baoliaobang_top_item_0", com.zenbefen.android.chinablue.R.layout.new_baoliaobang_top_item);
      sKeys.put("layout/news_ai_chat_item_content_0", com.zenbefen.android.chinablue.R.layout.news_ai_chat_item_content);
      sKeys.put("layout/newslist_column_pure_square_picture_0", com.zenbefen.android.chinablue.R.layout.newslist_column_pure_square_picture);
      sKeys.put("layout/person_detail_play_0", com.zenbefen.android.chinablue.R.layout.person_detail_play);
      sKeys.put("layout/popular_show_live_item_0", com.zenbefen.android.chinablue.R.layout.popular_show_live_item);
      sKeys.put("layout/push_dialog_warm_0", com.zenbefen.android.chinablue.R.layout.push_dialog_warm);
      sKeys.put("layout/report_item_0", com.zenbefen.android.chinablue.R.layout.report_item);
      sKeys.put("layout/right_slide_first_channel_item_0", com.zenbefen.android.chinablue.R.layout.right_slide_first_channel_item);
      sKeys.put("layout/right_slide_secend_0", com.zenbefen.android.chinablue.R.layout.right_slide_secend);
      sKeys.put("layout/right_slide_top_0", com.zenbefen.android.chinablue.R.layout.right_slide_top);
      sKeys.put("layout/snap_shot_detail_comment_0", com.zenbefen.android.chinablue.R.layout.snap_shot_detail_comment);
      sKeys.put("layout/snap_shot_detail_content_0", com.zenbefen.android.chinablue.R.layout.snap_shot_detail_content);
      sKeys.put("layout/snap_shot_item_0", com.zenbefen.android.chinablue.R.layout.snap_shot_item);
      sKeys.put("layout/snap_shot_item_v2_0", com.zenbefen.android.chinablue.R.layout.snap_shot_item_v2);
      sKeys.put("layout/talk_word_item_0", com.zenbefen.android.chinablue.R.layout.talk_word_item);
      sKeys.put("layout/tv_subscrible_item_content_0", com.zenbefen.android.chinablue.R.layout.tv_subscrible_item_content);
      sKeys.put("layout/types_medal_list_0", com.zenbefen.android.chinablue.R.layout.types_medal_list);
      sKeys.put("layout/user_comment_card_item_content_0", com.zenbefen.android.chinablue.R.layout.user_comment_card_item_content);
      sKeys.put("layout/user_comment_child_item_0", com.zenbefen.android.chinablue.R.layout.user_comment_child_item);
      // This is the last of 272 entries, which matches the capacity passed above. If a key were
      // repeated, HashMap.put would keep only the later id and the map would hold fewer than 272
      // entries. When entries are added or removed, change the capacity to match so the count and
      // the no-rehash arithmetic still hold.
      sKeys.put("layout/user_qcode_dialog_0", com.zenbefen.android.chinablue.R.layout.user_qcode_dialog);
    }
  }

  /**
   * This holder maps binding ids to property names. Its key is an int, so it uses a SparseArray
   * rather than a HashMap and avoids boxing each key. As with the layout table, it is built only
   * on first access, independently of the other holder. SparseArray.get returns null for an id
   * that is not listed here.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 22 is the highest id (21) plus one, because the ids run 0 to 21 with no
     * gaps. SparseArray keeps its keys sorted and finds them by binary search. Inserting in
     * ascending order, as below, places each new key at the end, so no stored entries have to
     * shift. The capacity covers all 22 entries, so the backing arrays are not regrown during the
     * fill.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      // Id 0 is "_all", which data binding uses to mean every property at once. The named
      // properties start at 1. Keep 0 for this entry so a change reported with id 0 still resolves
      // to "_all" rather than to a single property name.
      sKeys.put(0, "_all");
      // After "_all", ids follow the alphabetical order of the names, with ties broken by
      // character code. Upper-case letters come before lower-case ones, so "ItemDecoration" takes
      // id 1 ahead of "adapter" at 2. A new name inserted into this order would shift every later
      // id by one. Each number must stay paired with its name, because the number alone is what a
      // lookup uses.
      sKeys.put(1, "ItemDecoration");
      sKeys.put(2, "adapter");
      sKeys.put(3, "cover");
      sKeys.put(4, "data");
      sKeys.put(5, "getMore");
      // The names img_url1, img_url2 and img_url3 get consecutive ids 6, 7 and 8 because they sort
      // together. Each is a separate property with its own id, and none of them is an index into a
      // shared list.
      sKeys.put(6, "img_url1");
      sKeys.put(7, "img_url2");
      sKeys.put(8, "img_url3");
      sKeys.put(9, "liveData");
      sKeys.put(10, "more");
      sKeys.put(11, "needHead");
      sKeys.put(12, "onDemandData");
      sKeys.put(13, "position");
      sKeys.put(14, "pv_visible");
      sKeys.put(15, "recomment_status_visible");
      sKeys.put(16, "source_visible");
      sKeys.put(17, "tag_visible");
      sKeys.put(18, "time_visible");
      sKeys.put(19, "tipsBean");
      sKeys.put(20, "tips_data");
      // "vm" is the last name alphabetically and holds the highest id, 21. Any id greater than 21,
      // or any negative id, is absent from the table and resolves to null.
      sKeys.put(21, "vm");
    }
  }
}
