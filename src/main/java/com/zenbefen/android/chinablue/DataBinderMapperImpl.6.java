package com.zenbefen.android.chinablue;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zenbefen.android.chinablue.databinding.DialogfragmentCouponsReceivedBindingImpl;
import com.zenbefen.android.chinablue.databinding.DialogfragmentEveryDayHdBindingImpl;
import com.zenbefen.android.chinablue.databinding.DialogfragmentIntegralRulerBindingImpl;
import com.zenbefen.android.chinablue.databinding.DialogfragmentSignMonthBindingImpl;
import com.zenbefen.android.chinablue.databinding.DialogfragmentSignMonthConfirmBindingImpl;
import com.zenbefen.android.chinablue.databinding.DialogfragmentWebTextSelectShareBindingImpl;
import com.zenbefen.android.chinablue.databinding.FeedbackHistoryItemBindingImpl;
import com.zenbefen.android.chinablue.databinding.FindItemHeaderBindingImpl;
import com.zenbefen.android.chinablue.databinding.FindItemSubscribeBindingImpl;
import com.zenbefen.android.chinablue.databinding.FindItemSubscribeItemBindingImpl;
import com.zenbefen.android.chinablue.databinding.FlowItemContentNewHotRecommendBindingImpl;
import com.zenbefen.android.chinablue.databinding.FragmentActivityWeekHistoryBindingImpl;
import com.zenbefen.android.chinablue.databinding.FragmentAiDigitHumanBindingImpl;
import com.zenbefen.android.chinablue.databinding.FragmentAllSubscribeBindingImpl;
import com.zenbefen.android.chinablue.databinding.FragmentBlueAiHotPlayRankBindingImpl;
import com.zenbefen.android.chinablue.databinding.FragmentChainTransferConfirmBindingImpl;
import com.zenbefen.android.chinablue.databinding.FragmentChainTransferStatusBindingImpl;
import com.zenbefen.android.chinablue.databinding.FragmentImInteractCommentBindingImpl;
import com.zenbefen.android.chinablue.databinding.FragmentImageLiveAndCommentBindingImpl;
import com.zenbefen.android.chinablue.databinding.FragmentItemSignMonthBindingImpl;
import com.zenbefen.android.chinablue.databinding.FragmentMessageSystemListBindingImpl;
import com.zenbefen.android.chinablue.databinding.FragmentMineAllMedalListBindingImpl;
import com.zenbefen.android.chinablue.databinding.FragmentMineMedalListBindingImpl;
import com.zenbefen.android.chinablue.databinding.FragmentMineTypesMedalListBindingImpl;
import com.zenbefen.android.chinablue.databinding.FragmentMonitorRequestBindingImpl;
import com.zenbefen.android.chinablue.databinding.FragmentMonitorResponseBindingImpl;
import com.zenbefen.android.chinablue.databinding.FragmentMyAchievementListBindingImpl;
import com.zenbefen.android.chinablue.databinding.FragmentMyCollectBindingImpl;
import com.zenbefen.android.chinablue.databinding.FragmentMySnapShotBindingImpl;
import com.zenbefen.android.chinablue.databinding.FragmentMyThemeListBindingImpl;
import com.zenbefen.android.chinablue.databinding.FragmentMyWallPagerListBindingImpl;
import com.zenbefen.android.chinablue.databinding.FragmentNewsImInteractCommentBindingImpl;
import com.zenbefen.android.chinablue.databinding.FragmentSplashResouceBindingImpl;
import com.zenbefen.android.chinablue.databinding.FragmentUserCenterSnapBindingImpl;
import com.zenbefen.android.chinablue.databinding.FunctionsItemContentBindingImpl;
import com.zenbefen.android.chinablue.databinding.FunctionsListItemBindingImpl;
import com.zenbefen.android.chinablue.databinding.GovernmentBannerItemBindingImpl;
import com.zenbefen.android.chinablue.databinding.HotLiveMainToastBindingImpl;
import com.zenbefen.android.chinablue.databinding.HotSearchItemContentBindingImpl;
import com.zenbefen.android.chinablue.databinding.InvestigateItemBindingImpl;
import com.zenbefen.android.chinablue.databinding.InvestigateItemContentBindingImpl;
import com.zenbefen.android.chinablue.databinding.ItemActivityExchangeNewModeBindingImpl;
import com.zenbefen.android.chinablue.databinding.ItemAdvertisementPicScrollBindingImpl;
import com.zenbefen.android.chinablue.databinding.ItemAiHotPlayRankBindingImpl;
import com.zenbefen.android.chinablue.databinding.ItemAlphaVideoBindingImpl;
import com.zenbefen.android.chinablue.databinding.ItemBannerCarouselBindingImpl;
import com.zenbefen.android.chinablue.databinding.ItemBlueVideoLookTvBindingImpl;
import com.zenbefen.android.chinablue.databinding.ItemBlueVideoTotalIntegralBindingImpl;
import com.zenbefen.android.chinablue.databinding.ItemCommonRecyclerBindingImpl;
import com.zenbefen.android.chinablue.databinding.ItemHeaderBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Picks the binding implementation for a layout id in the 151-200 range, after
     * checking that the supplied tag matches the expected layout tag.
     */
    private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int layoutId,
            Object tag) {
        // The case numbers follow the alphabetical order of the layout names, from
        // dialogfragment_coupons_received at 151 to item_header at 200. Each case ties together
        // three things that must agree: the id, the tag string and the binding class. Changing one
        // without the others either hands a view to the wrong binding or makes every view of that
        // layout throw. There is no default branch, so ids outside the range drop through to the
        // final return.
        switch (layoutId) {
            case 151: {
                // The literal is the receiver of equals, so a null tag fails the test and reaches
                // the throw below, which reports "Received: null". It does not raise a
                // NullPointerException. The same holds in every case of this switch.
                if ("layout/dialogfragment_coupons_received_0".equals(tag)) {
                    // The component and view are passed straight to the binding constructor. This
                    // is the same pattern in every case, so a new layout only needs a matching
                    // case, tag and import.
                    return new DialogfragmentCouponsReceivedBindingImpl(component, view);
                }
                // A known id with a wrong tag is an error, not an unknown layout. Throwing keeps
                // it from being mistaken for the null returned for ids this method does not cover.
                // The received tag goes into the message so the layout the view actually carries
                // is visible when this fails.
                throw new IllegalArgumentException("The tag for dialogfragment_coupons_received is invalid. Received: " + tag);
            }
            case 152: {
                // Every tag here is "layout/" plus the layout name plus "_0". All three parts are
                // compared, so the right name with any other prefix or suffix is still rejected.
                if ("layout/dialogfragment_every_day_hd_0".equals(tag)) {
                    return new DialogfragmentEveryDayHdBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialogfragment_every_day_hd is invalid. Received: " + tag);
            }
            case 153: {
                if ("layout/dialogfragment_integral_ruler_0".equals(tag)) {
                    return new DialogfragmentIntegralRulerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialogfragment_integral_ruler is invalid. Received: " + tag);
            }
            case 154: {
                // This tag is a prefix of the one checked for 155. Only a whole-string match is
                // accepted, so a sign_month_confirm view never resolves to this binding.
                if ("layout/dialogfragment_sign_month_0".equals(tag)) {
                    return new DialogfragmentSignMonthBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialogfragment_sign_month is invalid. Received: " + tag);
            }
            case 155: {
                if ("layout/dialogfragment_sign_month_confirm_0".equals(tag)) {
                    return new DialogfragmentSignMonthConfirmBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialogfragment_sign_month_confirm is invalid. Received: " + tag);
            }
            case 156: {
                if ("layout/dialogfragment_web_text_select_share_0".equals(tag)) {
                    return new DialogfragmentWebTextSelectShareBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialogfragment_web_text_select_share is invalid. Received: " + tag);
            }
            case 157: {
                if ("layout/feedback_history_item_0".equals(tag)) {
                    return new FeedbackHistoryItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for feedback_history_item is invalid. Received: " + tag);
            }
            case 158: {
                if ("layout/find_item_header_0".equals(tag)) {
                    return new FindItemHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for find_item_header is invalid. Received: " + tag);
            }
            case 159: {
                // "find_item_subscribe" begins the name handled by 160. Because matching is exact,
                // the two ids never accept each other's tag.
                if ("layout/find_item_subscribe_0".equals(tag)) {
                    return new FindItemSubscribeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for find_item_subscribe is invalid. Received: " + tag);
            }
            case 160: {
                if ("layout/find_item_subscribe_item_0".equals(tag)) {
                    return new FindItemSubscribeItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for find_item_subscribe_item is invalid. Received: " + tag);
            }
            case 161: {
                if ("layout/flow_item_content_new_hot_recommend_0".equals(tag)) {
                    return new FlowItemContentNewHotRecommendBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for flow_item_content_new_hot_recommend is invalid. Received: " + tag);
            }
            case 162: {
                if ("layout/fragment_activity_week_history_0".equals(tag)) {
                    return new FragmentActivityWeekHistoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_activity_week_history is invalid. Received: " + tag);
            }
            case 163: {
                if ("layout/fragment_ai_digit_human_0".equals(tag)) {
                    return new FragmentAiDigitHumanBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ai_digit_human is invalid. Received: " + tag);
            }
            case 164: {
                if ("layout/fragment_all_subscribe_0".equals(tag)) {
                    return new FragmentAllSubscribeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_all_subscribe is invalid. Received: " + tag);
            }
            case 165: {
                if ("layout/fragment_blue_ai_hot_play_rank_0".equals(tag)) {
                    return new FragmentBlueAiHotPlayRankBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_blue_ai_hot_play_rank is invalid. Received: " + tag);
            }
            case 166: {
                if ("layout/fragment_chain_transfer_confirm_0".equals(tag)) {
                    return new FragmentChainTransferConfirmBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_chain_transfer_confirm is invalid. Received: " + tag);
            }
            case 167: {
                if ("layout/fragment_chain_transfer_status_0".equals(tag)) {
                    return new FragmentChainTransferStatusBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_chain_transfer_status is invalid. Received: " + tag);
            }
            case 168: {
                // The layout at 182 is this name with "news_" in front. Whole-string matching
                // keeps each case from accepting the other's tag.
                if ("layout/fragment_im_interact_comment_0".equals(tag)) {
                    return new FragmentImInteractCommentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_im_interact_comment is invalid. Received: " + tag);
            }
            case 169: {
                if ("layout/fragment_image_live_and_comment_0".equals(tag)) {
                    return new FragmentImageLiveAndCommentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_image_live_and_comment is invalid. Received: " + tag);
            }
            case 170: {
                if ("layout/fragment_item_sign_month_0".equals(tag)) {
                    return new FragmentItemSignMonthBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_item_sign_month is invalid. Received: " + tag);
            }
            case 171: {
                if ("layout/fragment_message_system_list_0".equals(tag)) {
                    return new FragmentMessageSystemListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_message_system_list is invalid. Received: " + tag);
            }
            case 172: {
                // The three medal-list layouts at 172-174 differ by one word. Each has its own id,
                // tag and binding class, and none of them shares a branch.
                if ("layout/fragment_mine_all_medal_list_0".equals(tag)) {
                    return new FragmentMineAllMedalListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mine_all_medal_list is invalid. Received: " + tag);
            }
            case 173: {
                if ("layout/fragment_mine_medal_list_0".equals(tag)) {
                    return new FragmentMineMedalListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mine_medal_list is invalid. Received: " + tag);
            }
            case 174: {
                if ("layout/fragment_mine_types_medal_list_0".equals(tag)) {
                    return new FragmentMineTypesMedalListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mine_types_medal_list is invalid. Received: " + tag);
            }
            case 175: {
                if ("layout/fragment_monitor_request_0".equals(tag)) {
                    return new FragmentMonitorRequestBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_monitor_request is invalid. Received: " + tag);
            }
            case 176: {
                if ("layout/fragment_monitor_response_0".equals(tag)) {
                    return new FragmentMonitorResponseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_monitor_response is invalid. Received: " + tag);
            }
            case 177: {
                if ("layout/fragment_my_achievement_list_0".equals(tag)) {
                    return new FragmentMyAchievementListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_achievement_list is invalid. Received: " + tag);
            }
            case 178: {
                if ("layout/fragment_my_collect_0".equals(tag)) {
                    return new FragmentMyCollectBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_collect is invalid. Received: " + tag);
            }
            case 179: {
                if ("layout/fragment_my_snap_shot_0".equals(tag)) {
                    return new FragmentMySnapShotBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_snap_shot is invalid. Received: " + tag);
            }
            case 180: {
                if ("layout/fragment_my_theme_list_0".equals(tag)) {
                    return new FragmentMyThemeListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_theme_list is invalid. Received: " + tag);
            }
            case 181: {
                if ("layout/fragment_my_wall_pager_list_0".equals(tag)) {
                    return new FragmentMyWallPagerListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_wall_pager_list is invalid. Received: " + tag);
            }
            case 182: {
                if ("layout/fragment_news_im_interact_comment_0".equals(tag)) {
                    return new FragmentNewsImInteractCommentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_news_im_interact_comment is invalid. Received: " + tag);
            }
            case 183: {
                // The tag must carry the layout name character for character, as written here, and
                // the binding class name follows the same spelling. Renaming only one side makes
                // the check fail for every view of this layout.
                if ("layout/fragment_splash_resouce_0".equals(tag)) {
                    return new FragmentSplashResouceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_splash_resouce is invalid. Received: " + tag);
            }
            case 184: {
                if ("layout/fragment_user_center_snap_0".equals(tag)) {
                    return new FragmentUserCenterSnapBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_center_snap is invalid. Received: " + tag);
            }
            case 185: {
                if ("layout/functions_item_content_0".equals(tag)) {
                    return new FunctionsItemContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for functions_item_content is invalid. Received: " + tag);
            }
            case 186: {
                if ("layout/functions_list_item_0".equals(tag)) {
                    return new FunctionsListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for functions_list_item is invalid. Received: " + tag);
            }
            case 187: {
                if ("layout/government_banner_item_0".equals(tag)) {
                    return new GovernmentBannerItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for government_banner_item is invalid. Received: " + tag);
            }
            case 188: {
                if ("layout/hot_live_main_toast_0".equals(tag)) {
                    return new HotLiveMainToastBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for hot_live_main_toast is invalid. Received: " + tag);
            }
            case 189: {
                if ("layout/hot_search_item_content_0".equals(tag)) {
                    return new HotSearchItemContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for hot_search_item_content is invalid. Received: " + tag);
            }
            case 190: {
                // "investigate_item" is a prefix of the layout handled by 191. The exact
                // comparison still maps each of the two ids to a single layout.
                if ("layout/investigate_item_0".equals(tag)) {
                    return new InvestigateItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for investigate_item is invalid. Received: " + tag);
            }
            case 191: {
                if ("layout/investigate_item_content_0".equals(tag)) {
                    return new InvestigateItemContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for investigate_item_content is invalid. Received: " + tag);
            }
            case 192: {
                if ("layout/item_activity_exchange_new_mode_0".equals(tag)) {
                    return new ItemActivityExchangeNewModeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_activity_exchange_new_mode is invalid. Received: " + tag);
            }
            case 193: {
                if ("layout/item_advertisement_pic_scroll_0".equals(tag)) {
                    return new ItemAdvertisementPicScrollBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_advertisement_pic_scroll is invalid. Received: " + tag);
            }
            case 194: {
                if ("layout/item_ai_hot_play_rank_0".equals(tag)) {
                    return new ItemAiHotPlayRankBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ai_hot_play_rank is invalid. Received: " + tag);
            }
            case 195: {
                if ("layout/item_alpha_video_0".equals(tag)) {
                    return new ItemAlphaVideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_alpha_video is invalid. Received: " + tag);
            }
            case 196: {
                if ("layout/item_banner_carousel_0".equals(tag)) {
                    return new ItemBannerCarouselBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_banner_carousel is invalid. Received: " + tag);
            }
            case 197: {
                if ("layout/item_blue_video_look_tv_0".equals(tag)) {
                    return new ItemBlueVideoLookTvBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_blue_video_look_tv is invalid. Received: " + tag);
            }
            case 198: {
                if ("layout/item_blue_video_total_integral_0".equals(tag)) {
                    return new ItemBlueVideoTotalIntegralBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_blue_video_total_integral is invalid. Received: " + tag);
            }
            case 199: {
                // item_common_recycler and item_header close the range at 199 and 200. An id above
                // 200 is not matched by any case and returns null from this method rather than
                // throwing.
                if ("layout/item_common_recycler_0".equals(tag)) {
                    return new ItemCommonRecyclerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_common_recycler is invalid. Received: " + tag);
            }
            case 200: {
                if ("layout/item_header_0".equals(tag)) {
                    return new ItemHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
            }
        }
        // This is reached only when layoutId is outside 151-200, because every case either returns
        // a binding or throws. A null here means the id is not handled by this method. A known id
        // with the wrong tag never gets this far.
        return null;
    }
}
