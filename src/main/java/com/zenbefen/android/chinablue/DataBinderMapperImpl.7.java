package com.zenbefen.android.chinablue;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zenbefen.android.chinablue.databinding.ItemHorizontalTwoPicBindingImpl;
import com.zenbefen.android.chinablue.databinding.ItemHotHeadRankBindingImpl;
import com.zenbefen.android.chinablue.databinding.ItemHotPlayRankBindingImpl;
import com.zenbefen.android.chinablue.databinding.ItemIntegralBindingImpl;
import com.zenbefen.android.chinablue.databinding.ItemIntegralDetailBindingImpl;
import com.zenbefen.android.chinablue.databinding.ItemLastBindingImpl;
import com.zenbefen.android.chinablue.databinding.ItemLivingBannerBindingImpl;
import com.zenbefen.android.chinablue.databinding.ItemLookTvNewsBottomBindingImpl;
import com.zenbefen.android.chinablue.databinding.ItemMarqueeListBindingImpl;
import com.zenbefen.android.chinablue.databinding.ItemMorningListBindingImpl;
import com.zenbefen.android.chinablue.databinding.ItemNewsLiveAnnouncementBindingImpl;
import com.zenbefen.android.chinablue.databinding.ItemNewsLiveHotBindingImpl;
import com.zenbefen.android.chinablue.databinding.ItemNewsLivePlaybackBindingImpl;
import com.zenbefen.android.chinablue.databinding.ItemNewsLivingBindingImpl;
import com.zenbefen.android.chinablue.databinding.ItemNewsLivingCategoryBindingImpl;
import com.zenbefen.android.chinablue.databinding.ItemPersonalZhongCaoBindingImpl;
import com.zenbefen.android.chinablue.databinding.ItemRightTitleRecycleviewBindingImpl;
import com.zenbefen.android.chinablue.databinding.ItemServerAnswerBindingImpl;
import com.zenbefen.android.chinablue.databinding.ItemSingleAnswersbodyBannerBindingImpl;
import com.zenbefen.android.chinablue.databinding.ItemSubjectColumn2BindingImpl;
import com.zenbefen.android.chinablue.databinding.ItemSubjectColumnBindingImpl;
import com.zenbefen.android.chinablue.databinding.ItemSubjectFootBindingImpl;
import com.zenbefen.android.chinablue.databinding.ItemTimeListSubjectBindingImpl;
import com.zenbefen.android.chinablue.databinding.ItemTopHotHolder2HeaderBindingImpl;
import com.zenbefen.android.chinablue.databinding.ItemUserCommentCardBannerBindingImpl;
import com.zenbefen.android.chinablue.databinding.ItemYinshiLiveBindingImpl;
import com.zenbefen.android.chinablue.databinding.JustColumnLiveContentHeadBindingImpl;
import com.zenbefen.android.chinablue.databinding.JustcolumnBigPicBindingImpl;
import com.zenbefen.android.chinablue.databinding.JustcolumnContentLiveBindingImpl;
import com.zenbefen.android.chinablue.databinding.JustcolumnPureSquarePictureBindingImpl;
import com.zenbefen.android.chinablue.databinding.JustcolumnRightPicBindingImpl;
import com.zenbefen.android.chinablue.databinding.JustcolumnThreePicBindingImpl;
import com.zenbefen.android.chinablue.databinding.JustcolumnTopicBindingImpl;
import com.zenbefen.android.chinablue.databinding.JustcolumnVideoBigPicBindingImpl;
import com.zenbefen.android.chinablue.databinding.ListItemTipUpdateBindingImpl;
import com.zenbefen.android.chinablue.databinding.ListWebviewItem1BindingImpl;
import com.zenbefen.android.chinablue.databinding.ListWebviewItemBindingImpl;
import com.zenbefen.android.chinablue.databinding.LivePreItemContentBindingImpl;
import com.zenbefen.android.chinablue.databinding.MineMedalListBindingImpl;
import com.zenbefen.android.chinablue.databinding.MorePureSquarePictureBindingImpl;
import com.zenbefen.android.chinablue.databinding.MorningActivityShareBillBindingImpl;
import com.zenbefen.android.chinablue.databinding.MorningHeadTipBindingImpl;
import com.zenbefen.android.chinablue.databinding.MorningItemContentBottomBindingImpl;
import com.zenbefen.android.chinablue.databinding.MorningItemContentJustTextBindingImpl;
import com.zenbefen.android.chinablue.databinding.MorningItemContentRecommendBindingImpl;
import com.zenbefen.android.chinablue.databinding.MorningItemContentTopBindingImpl;
import com.zenbefen.android.chinablue.databinding.MorningNewsBillBindingImpl;
import com.zenbefen.android.chinablue.databinding.MorningNewsCalendarBindingImpl;
import com.zenbefen.android.chinablue.databinding.MySnapShotItemBindingImpl;
import com.zenbefen.android.chinablue.databinding.MySnapShotItemV2BindingImpl;

/**
 * This mapper turns an internal layout id plus the root view's tag into the binding object for
 * that layout. Each binding is created only after the view's tag proves that the view came from
 * the expected layout file.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps internal layout ids 201 to 250 to their generated binding implementations,
     * checking each view tag before creating the binding.
     */
    private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view, int internalId, Object tag) {
        // The ids handled here run without gaps from 201 to 250, one per layout, and follow the
        // alphabetical order of the layout names. For example, item_subject_column takes 220 and
        // item_subject_column2 takes 221, and list_webview_item takes 236 before
        // list_webview_item1 at 237. A maintainer who adds or moves an id must keep that id, its
        // tag string and the binding class matched in the same case.
        switch(internalId) {
            // Every case in this switch has the same form: test the tag, build the binding on a
            // match, and throw IllegalArgumentException on a mismatch. A view whose tag names
            // another layout is refused, even when that layout also has a binding class.
            case  201: {
                // The literal is the receiver of equals, so a null tag gives false here and leads
                // to the exception below, not a NullPointerException. The match is exact: a tag
                // with a different suffix, different case or a missing "layout/" prefix is
                // rejected.
                if ("layout/item_horizontal_two_pic_0".equals(tag)) {
                    // The component and view are passed on unchanged. A new binding object is
                    // built on every call, and this method does not cache one.
                    return new ItemHorizontalTwoPicBindingImpl(component, view);
                }
                // The throw belongs to this case only. It ends the case, so control never falls
                // through into case 202 even though there is no break. The message uses the bare
                // layout name, without the "layout/" prefix or the "_0" suffix, and adds the
                // received tag, which shows as "null" when the view had no tag.
                throw new IllegalArgumentException("The tag for item_horizontal_two_pic is invalid. Received: " + tag);
            }
            case  202: {
                if ("layout/item_hot_head_rank_0".equals(tag)) {
                    return new ItemHotHeadRankBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_hot_head_rank is invalid. Received: " + tag);
            }
            case  203: {
                if ("layout/item_hot_play_rank_0".equals(tag)) {
                    return new ItemHotPlayRankBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_hot_play_rank is invalid. Received: " + tag);
            }
            case  204: {
                if ("layout/item_integral_0".equals(tag)) {
                    return new ItemIntegralBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_integral is invalid. Received: " + tag);
            }
            case  205: {
                if ("layout/item_integral_detail_0".equals(tag)) {
                    return new ItemIntegralDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_integral_detail is invalid. Received: " + tag);
            }
            case  206: {
                if ("layout/item_last_0".equals(tag)) {
                    return new ItemLastBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_last is invalid. Received: " + tag);
            }
            case  207: {
                if ("layout/item_living_banner_0".equals(tag)) {
                    return new ItemLivingBannerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_living_banner is invalid. Received: " + tag);
            }
            case  208: {
                if ("layout/item_look_tv_news_bottom_0".equals(tag)) {
                    return new ItemLookTvNewsBottomBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_look_tv_news_bottom is invalid. Received: " + tag);
            }
            case  209: {
                if ("layout/item_marquee_list_0".equals(tag)) {
                    return new ItemMarqueeListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_marquee_list is invalid. Received: " + tag);
            }
            case  210: {
                if ("layout/item_morning_list_0".equals(tag)) {
                    return new ItemMorningListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_morning_list is invalid. Received: " + tag);
            }
            case  211: {
                if ("layout/item_news_live_announcement_0".equals(tag)) {
                    return new ItemNewsLiveAnnouncementBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_news_live_announcement is invalid. Received: " + tag);
            }
            case  212: {
                if ("layout/item_news_live_hot_0".equals(tag)) {
                    return new ItemNewsLiveHotBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_news_live_hot is invalid. Received: " + tag);
            }
            case  213: {
                if ("layout/item_news_live_playback_0".equals(tag)) {
                    return new ItemNewsLivePlaybackBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_news_live_playback is invalid. Received: " + tag);
            }
            case  214: {
                if ("layout/item_news_living_0".equals(tag)) {
                    return new ItemNewsLivingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_news_living is invalid. Received: " + tag);
            }
            case  215: {
                if ("layout/item_news_living_category_0".equals(tag)) {
                    return new ItemNewsLivingCategoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_news_living_category is invalid. Received: " + tag);
            }
            case  216: {
                if ("layout/item_personal_zhong_cao_0".equals(tag)) {
                    return new ItemPersonalZhongCaoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_personal_zhong_cao is invalid. Received: " + tag);
            }
            case  217: {
                if ("layout/item_right_title_recycleview_0".equals(tag)) {
                    return new ItemRightTitleRecycleviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_right_title_recycleview is invalid. Received: " + tag);
            }
            case  218: {
                if ("layout/item_server_answer_0".equals(tag)) {
                    return new ItemServerAnswerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_server_answer is invalid. Received: " + tag);
            }
            case  219: {
                if ("layout/item_single_answersbody_banner_0".equals(tag)) {
                    return new ItemSingleAnswersbodyBannerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_single_answersbody_banner is invalid. Received: " + tag);
            }
            case  220: {
                if ("layout/item_subject_column_0".equals(tag)) {
                    return new ItemSubjectColumnBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_subject_column is invalid. Received: " + tag);
            }
            case  221: {
                // This tag differs from the one in case 220 only by the "2" before "_0". Because
                // equals compares the whole string, each of the two views matches only its own
                // case.
                if ("layout/item_subject_column2_0".equals(tag)) {
                    return new ItemSubjectColumn2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_subject_column2 is invalid. Received: " + tag);
            }
            case  222: {
                if ("layout/item_subject_foot_0".equals(tag)) {
                    return new ItemSubjectFootBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_subject_foot is invalid. Received: " + tag);
            }
            case  223: {
                if ("layout/item_time_list_subject_0".equals(tag)) {
                    return new ItemTimeListSubjectBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_time_list_subject is invalid. Received: " + tag);
            }
            case  224: {
                if ("layout/item_top_hot_holder2_header_0".equals(tag)) {
                    return new ItemTopHotHolder2HeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_top_hot_holder2_header is invalid. Received: " + tag);
            }
            case  225: {
                if ("layout/item_user_comment_card_banner_0".equals(tag)) {
                    return new ItemUserCommentCardBannerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_user_comment_card_banner is invalid. Received: " + tag);
            }
            case  226: {
                if ("layout/item_yinshi_live_0".equals(tag)) {
                    return new ItemYinshiLiveBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_yinshi_live is invalid. Received: " + tag);
            }
            case  227: {
                if ("layout/just_column_live_content_head_0".equals(tag)) {
                    return new JustColumnLiveContentHeadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for just_column_live_content_head is invalid. Received: " + tag);
            }
            case  228: {
                if ("layout/justcolumn_big_pic_0".equals(tag)) {
                    return new JustcolumnBigPicBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for justcolumn_big_pic is invalid. Received: " + tag);
            }
            case  229: {
                if ("layout/justcolumn_content_live_0".equals(tag)) {
                    return new JustcolumnContentLiveBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for justcolumn_content_live is invalid. Received: " + tag);
            }
            case  230: {
                if ("layout/justcolumn_pure_square_picture_0".equals(tag)) {
                    return new JustcolumnPureSquarePictureBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for justcolumn_pure_square_picture is invalid. Received: " + tag);
            }
            case  231: {
                if ("layout/justcolumn_right_pic_0".equals(tag)) {
                    return new JustcolumnRightPicBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for justcolumn_right_pic is invalid. Received: " + tag);
            }
            case  232: {
                if ("layout/justcolumn_three_pic_0".equals(tag)) {
                    return new JustcolumnThreePicBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for justcolumn_three_pic is invalid. Received: " + tag);
            }
            case  233: {
                if ("layout/justcolumn_topic_0".equals(tag)) {
                    return new JustcolumnTopicBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for justcolumn_topic is invalid. Received: " + tag);
            }
            case  234: {
                if ("layout/justcolumn_video_big_pic_0".equals(tag)) {
                    return new JustcolumnVideoBigPicBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for justcolumn_video_big_pic is invalid. Received: " + tag);
            }
            case  235: {
                if ("layout/list_item_tip_update_0".equals(tag)) {
                    return new ListItemTipUpdateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_tip_update is invalid. Received: " + tag);
            }
            case  236: {
                // The list_webview_item tag here and the list_webview_item1 tag in case 237 share
                // a prefix, but the exact comparison keeps them apart. A view from one of these
                // layouts passed with the other's id is rejected.
                if ("layout/list_webview_item_0".equals(tag)) {
                    return new ListWebviewItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_webview_item is invalid. Received: " + tag);
            }
            case  237: {
                if ("layout/list_webview_item1_0".equals(tag)) {
                    return new ListWebviewItem1BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_webview_item1 is invalid. Received: " + tag);
            }
            case  238: {
                if ("layout/live_pre_item_content_0".equals(tag)) {
                    return new LivePreItemContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for live_pre_item_content is invalid. Received: " + tag);
            }
            case  239: {
                if ("layout/mine_medal_list_0".equals(tag)) {
                    return new MineMedalListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mine_medal_list is invalid. Received: " + tag);
            }
            case  240: {
                if ("layout/more_pure_square_picture_0".equals(tag)) {
                    return new MorePureSquarePictureBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for more_pure_square_picture is invalid. Received: " + tag);
            }
            case  241: {
                if ("layout/morning_activity_share_bill_0".equals(tag)) {
                    return new MorningActivityShareBillBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for morning_activity_share_bill is invalid. Received: " + tag);
            }
            case  242: {
                if ("layout/morning_head_tip_0".equals(tag)) {
                    return new MorningHeadTipBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for morning_head_tip is invalid. Received: " + tag);
            }
            case  243: {
                if ("layout/morning_item_content_bottom_0".equals(tag)) {
                    return new MorningItemContentBottomBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for morning_item_content_bottom is invalid. Received: " + tag);
            }
            case  244: {
                if ("layout/morning_item_content_just_text_0".equals(tag)) {
                    return new MorningItemContentJustTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for morning_item_content_just_text is invalid. Received: " + tag);
            }
            case  245: {
                if ("layout/morning_item_content_recommend_0".equals(tag)) {
                    return new MorningItemContentRecommendBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for morning_item_content_recommend is invalid. Received: " + tag);
            }
            case  246: {
                if ("layout/morning_item_content_top_0".equals(tag)) {
                    return new MorningItemContentTopBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for morning_item_content_top is invalid. Received: " + tag);
            }
            case  247: {
                if ("layout/morning_news_bill_0".equals(tag)) {
                    return new MorningNewsBillBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for morning_news_bill is invalid. Received: " + tag);
            }
            case  248: {
                if ("layout/morning_news_calendar_0".equals(tag)) {
                    return new MorningNewsCalendarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for morning_news_calendar is invalid. Received: " + tag);
            }
            case  249: {
                if ("layout/my_snap_shot_item_0".equals(tag)) {
                    return new MySnapShotItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for my_snap_shot_item is invalid. Received: " + tag);
            }
            case  250: {
                // my_snap_shot_item_v2 takes the last id in this range, 250. Case 249 checks the
                // shorter tag "layout/my_snap_shot_item_0", which the v2 tag does not equal.
                if ("layout/my_snap_shot_item_v2_0".equals(tag)) {
                    return new MySnapShotItemV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for my_snap_shot_item_v2 is invalid. Received: " + tag);
            }
        }
        // Any internalId outside 201 to 250 reaches this line, because no case matches and the
        // switch has no default branch. Callers therefore get null, not an exception, for an id
        // that is not in this range, and must check for null themselves. An id inside the range
        // never gets here, because each case either returns a binding or throws.
        return null;
    }

}
