/*
 * Sets a per-item "prohibit skin" flag on the child views of item layouts, so each skin-aware
 * child can be told whether to ignore skin switching. Callers pass a layout resource id and the
 * inflated item view to setNavigationIdForNight or setNavigationIdForNightDisplayType. They can
 * also pass a data-binding object to setNavigationIdForViewDataBinding, which maps the binding
 * class to a layout id and forwards to the display-type method. Each layout case looks up a fixed
 * list of child ids with findViewById and hands each result to insertData, which acts only on
 * views implementing CustomSkinSupport. A few layouts instead call methods on specific skin view
 * classes. isCustomIsProhibit works out a flag value itself from the caller's value and a string
 * in the NavigationTopBgManager dark map; no state is kept between calls.
 */
package com.fenmevik.chinabluenews.justcolumnnewslist.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.NavigationTopBgManager;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinUserCommentContentView;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinUserCommentImage;
import com.fenmevik.chinabluenews.ui.SkinAvatarView;
import com.zenbefen.android.chinablue.databinding.BlueItemContent5Binding;
import com.zenbefen.android.chinablue.databinding.BlueItemContentNewsVideoBinding;
import com.zenbefen.android.chinablue.databinding.BlueItemContentRecommendLeftImageBinding;
import com.zenbefen.android.chinablue.databinding.BlueItemContentRecommendNoImageBinding;
import com.zenbefen.android.chinablue.databinding.BlueItemContentRecommendOneLargeImageBinding;
import com.zenbefen.android.chinablue.databinding.BlueItemContentRecommendThreeImageBinding;
import com.zenbefen.android.chinablue.databinding.BlueItemContentRecommendVideoBinding;
import com.soldemex.trafficsound.R;

import skin.support.app.CustomSkinSupport;

/**
 * Holds only static methods and no fields, so callers use it without an instance and nothing
 * carries over from one call to the next.
 */
public class NewsListNightUtils {


    /**
     * Applies the prohibit flag to a single view. A null view is expected here, because callers
     * pass findViewById results for ids that a given layout may not contain; those calls end with
     * no effect. A view that does not implement CustomSkinSupport is also left alone, so an id
     * that resolves to an ordinary view does no harm. Calling this twice on one view passes the
     * same value twice.
     */
    private static void insertData(boolean isIsProhibit, View view) {
        if (view == null) {
            return;
        }

        // Only skin-aware views honour the prohibit flag
        if (view instanceof CustomSkinSupport) {
            ((CustomSkinSupport) view).setIsProhibitSkin(isIsProhibit);
        }
    }



    /**
     * Decides whether skinning is prohibited for the entry keyed by maps. A true isProhibit
     * returns at once without touching the manager; otherwise the result depends only on the
     * dark-map entry for that key. The lookup result is cast to CharSequence, so the map must hold
     * text under this key, or the cast throws ClassCastException. Example: isProhibit false with
     * the entry "0" gives true, while "1", any other text or no entry gives false.
     */
    public static boolean isCustomIsProhibit(boolean isProhibit, String maps) {
        if (isProhibit) {
            return true;
        }
        // A dark-map value of "0" also disables skinning
        CharSequence dark = (CharSequence) NavigationTopBgManager.getInstance().getDarkMaps().get(maps);
        // TextUtils.equals compares contents and returns false when only one side is null, so a
        // missing key gives a null lookup and goes to the else branch instead of throwing.
        if (TextUtils.equals("0", dark)) {
            return true;
        } else {
            // Only reached when isProhibit is false, so this branch returns false.
            return isProhibit;
        }
    }

    /**
     * Applies the flag to the children of one item view, picking the child ids by the layout
     * resource id in type. itemView must be the root inflated from that layout and must not be
     * null, because every branch calls findViewById on it. A layout with no case leaves the switch
     * without any change, unlike setNavigationIdForNightDisplayType, which has a default branch.
     * isIsNight goes unchanged to insertData as the prohibit flag.
     */
    public static void setNavigationIdForNight(int type, boolean isIsNight, View itemView) {
        // Case labels must be compile-time constants, so this switch depends on the R.layout
        // fields being final. Adding a layout means adding a case here with the child ids that the
        // layout actually contains.
        switch (type) {
            // The pure banner flags its slideTextViewFrameLayout container and lineId;
            // blue_item_content_tv_banner further down uses the same pair in its own case.
            case R.layout.blue_item_content_pure_banner:
                insertData(isIsNight, itemView.findViewById(R.id.slideTextViewFrameLayout));
                insertData(isIsNight, itemView.findViewById(R.id.lineId));
                break;
            case R.layout.blue_item_personal_dynamic_plaza_header:
                insertData(isIsNight, itemView.findViewById(R.id.bgId));
                insertData(isIsNight, itemView.findViewById(R.id.lineId));
                insertData(isIsNight, itemView.findViewById(R.id.img));
                insertData(isIsNight, itemView.findViewById(R.id.personalDynamicHeadName));
                break;
            // The newsflash dialog list flags only its listroot container.
            case R.layout.dialog_newsflash_list:
                insertData(isIsNight, itemView.findViewById(R.id.listroot));
                break;
            case R.layout.user_comment_card_item_content:
                insertData(isIsNight, itemView.findViewById(R.id.bgId));
                insertData(isIsNight, itemView.findViewById(R.id.innerBgId));
                insertData(isIsNight, itemView.findViewById(R.id.userCommentCardCanYu));
                insertData(isIsNight, itemView.findViewById(R.id.lineId));
                break;
            case R.layout.blue_item_content_kuaixun_text:
                insertData(isIsNight, itemView.findViewById(R.id.tv_quick_news_title));
                break;
            case R.layout.blue_item_content_kuaixun:
                insertData(isIsNight, itemView.findViewById(R.id.bgId));
                insertData(isIsNight, itemView.findViewById(R.id.bg_kuangId));
                insertData(isIsNight, itemView.findViewById(R.id.logoId));
                insertData(isIsNight, itemView.findViewById(R.id.skinViewId));
                insertData(isIsNight, itemView.findViewById(R.id.lineId));
                break;
            // These three banner layouts fall through to one shared body, so each must use the
            // iv_subject_item_new id for the view that should get the flag.
            case R.layout.banner_item_padding_two:
            case R.layout.banner_item_padding:
            case R.layout.item_banner_carousel:
                insertData(isIsNight, itemView.findViewById(R.id.iv_subject_item_new));
                break;
            case R.layout.blue_item_bluemedia_hot:
                insertData(isIsNight, itemView.findViewById(R.id.blue_media_hot));
                insertData(isIsNight, itemView.findViewById(R.id.blue_item_content_top2_hot_comment_icon));
                insertData(isIsNight, itemView.findViewById(R.id.lineId));
                break;

            case R.layout.blue_item_content_blue_video_item:
                insertData(isIsNight, itemView.findViewById(R.id.iv_hot_video));
                insertData(isIsNight, itemView.findViewById(R.id.tv_hot_video_title));
                insertData(isIsNight, itemView.findViewById(R.id.tv_hot_video_pv));
                insertData(isIsNight, itemView.findViewById(R.id.tv_hot_video_time));
                break;
            // The live card flags six children, including needshare and the div separator.
            // item_yinshi_live below flags bgId, the video image and tv_time from this set, plus
            // its own bottom_thin_lineId.
            case R.layout.blue_item_content_live:
                insertData(isIsNight, itemView.findViewById(R.id.bgId));
                insertData(isIsNight, itemView.findViewById(R.id.blue_tv_video_news_image));
                insertData(isIsNight, itemView.findViewById(R.id.needshare));
                insertData(isIsNight, itemView.findViewById(R.id.tv_time));
                insertData(isIsNight, itemView.findViewById(R.id.div));
                insertData(isIsNight, itemView.findViewById(R.id.lineId));
                break;
            case R.layout.item_yinshi_live:
                insertData(isIsNight, itemView.findViewById(R.id.bgId));
                insertData(isIsNight, itemView.findViewById(R.id.blue_tv_video_news_image));
                insertData(isIsNight, itemView.findViewById(R.id.tv_time));
                insertData(isIsNight, itemView.findViewById(R.id.bottom_thin_lineId));
                break;
            // All of these layouts fall through to one body that flags only the bgId and lineId
            // children. A layout in this group that lacks one of them just skips it through the
            // null check in insertData. To give one of these layouts more children, move it out of
            // the group into its own case.
            case R.layout.blue_item_live_announce:
            case R.layout.blue_item_content_topic_text_nav:
            case R.layout.blue_item_content_card_topic_text_nav:
            case R.layout.channels_item_content:
            case R.layout.item_right_title_recycleview:
            case R.layout.functions_item_content:
            case R.layout.blue_item_content_subject:
            case R.layout.blue_item_content_carousel:
            case R.layout.blue_item_content_hot_top1:
            case R.layout.blue_item_content_hot_top2:
            case R.layout.blue_item_content_new_hot_recommend:
            case R.layout.flow_item_content_new_hot_recommend:
            case R.layout.blue_item_content_new_banner_two:
            case R.layout.blue_item_content_tv_rv:
            case R.layout.blue_item_content_blue_video_single2:
            case R.layout.blue_item_content_new_tv_column_list:
            case R.layout.blue_item_content_blue_video2:
            case R.layout.blue_item_content_new_subject: {
                insertData(isIsNight, itemView.findViewById(R.id.bgId));
                insertData(isIsNight, itemView.findViewById(R.id.lineId));
            }
                break;
            case R.layout.blue_item_content_tv_banner: {
                insertData(isIsNight, itemView.findViewById(R.id.slideTextViewFrameLayout));
                insertData(isIsNight, itemView.findViewById(R.id.lineId));
            }
                break;
            // Adds video_subject_mask_img to the usual bgId and lineId pair. The break below sits
            // outside the braced block and is what stops fall-through into the gov card case.
            case R.layout.blue_item_content_video_subject: {
                insertData(isIsNight, itemView.findViewById(R.id.bgId));
                insertData(isIsNight, itemView.findViewById(R.id.lineId));
                insertData(isIsNight, itemView.findViewById(R.id.video_subject_mask_img));
            }
            break;
            // The gov card flags a top line, linetopId, as well as bgId and lineId.
            case R.layout.blue_item_content_gov_card:
                insertData(isIsNight, itemView.findViewById(R.id.bgId));
                insertData(isIsNight, itemView.findViewById(R.id.linetopId));
                insertData(isIsNight, itemView.findViewById(R.id.lineId));
                break;
            case R.layout.item_gov_card:
                insertData(isIsNight, itemView.findViewById(R.id.root_cover));
                insertData(isIsNight, itemView.findViewById(R.id.root_cover_bg));
                break;
            case R.layout.item_subject_foot:
                insertData(isIsNight, itemView.findViewById(R.id.bgId));
                insertData(isIsNight, itemView.findViewById(R.id.item_subject_foot_textview));
                break;
            case R.layout.item_subject_column:
                insertData(isIsNight, itemView.findViewById(R.id.bgId));
                insertData(isIsNight, itemView.findViewById(R.id.itemSubjectColumnTitle));
                insertData(isIsNight, itemView.findViewById(R.id.bottom_thin_lineId));
                break;
            case R.layout.item_subject_column_child:
                insertData(isIsNight, itemView.findViewById(R.id.item_subject_column_child_txt));
                break;
            // The service and subscribe layouts share a body that flags only their bgId child.
            case R.layout.blue_item_content_service:
            case R.layout.find_item_subscribe:
                insertData(isIsNight, itemView.findViewById(R.id.bgId));
                break;
            // The service item, channel item and functions list item layouts are handled as one,
            // so each must use iv_service and tv_service_name for the views that should get the
            // flag.
            case R.layout.blue_item_content_service_item:
            case R.layout.channel_channel_item:
            case R.layout.functions_list_item:
                insertData(isIsNight, itemView.findViewById(R.id.iv_service));
                insertData(isIsNight, itemView.findViewById(R.id.tv_service_name));
                break;
            // Both layouts share a body that flags only the iv_image child, so any other child of
            // theirs keeps its current skin setting.
            case R.layout.find_item_subscribe_item:
            case R.layout.more_pure_square_picture:
                insertData(isIsNight, itemView.findViewById(R.id.iv_image));
                break;
            case R.layout.blue_item_talk_words:
                insertData(isIsNight, itemView.findViewById(R.id.blue_item_topic_words_rooId));
                insertData(isIsNight, itemView.findViewById(R.id.blue_item_topic_words_lineId));
                break;
            case R.layout.item_blue_item_topic_words:
                insertData(isIsNight, itemView.findViewById(R.id.item_topic_words_txtId));
                break;
            case R.layout.blue_item_content_subject_item:
                insertData(isIsNight, itemView.findViewById(R.id.iv_subject_item));
                break;
            // The two topic text nav fragment layouts share seven child ids: three titles, three
            // points and a look-more view. They must keep the same id names to stay in this shared
            // case.
            case R.layout.fragment_topic_text_nav:
            case R.layout.fragment_card_topic_text_nav:
                insertData(isIsNight, itemView.findViewById(R.id.fragment_topic_text_nav_first_titleId));
                insertData(isIsNight, itemView.findViewById(R.id.fragment_topic_text_nav_second_titleId));
                insertData(isIsNight, itemView.findViewById(R.id.fragment_topic_text_nav_third_titleId));
                insertData(isIsNight, itemView.findViewById(R.id.first_point));
                insertData(isIsNight, itemView.findViewById(R.id.second_point));
                insertData(isIsNight, itemView.findViewById(R.id.third_point));
                insertData(isIsNight, itemView.findViewById(R.id.fragment_topic_text_nav_look_moreId));
                break;
            case R.layout.item_new_hot_recommend:
                insertData(isIsNight, itemView.findViewById(R.id.root_view));
                insertData(isIsNight, itemView.findViewById(R.id.iv_hot_video));
                insertData(isIsNight, itemView.findViewById(R.id.rv_border));
                insertData(isIsNight, itemView.findViewById(R.id.tv_hot_video_title));
                break;
            // Uses the same four ids as item_new_hot_recommend plus five metadata ids, so a change
            // to the shared ids has to be made in both cases.
            case R.layout.item_tv_content_rv:
                insertData(isIsNight, itemView.findViewById(R.id.root_view));
                insertData(isIsNight, itemView.findViewById(R.id.iv_hot_video));
                insertData(isIsNight, itemView.findViewById(R.id.rv_border));
                insertData(isIsNight, itemView.findViewById(R.id.tv_hot_video_title));
                insertData(isIsNight, itemView.findViewById(R.id.tv_tag));
                insertData(isIsNight, itemView.findViewById(R.id.tv_source));
                insertData(isIsNight, itemView.findViewById(R.id.tv_time));
                insertData(isIsNight, itemView.findViewById(R.id.tv_click_num));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_comment_count));
                break;
            case R.layout.investigate_item:
                insertData(isIsNight, itemView.findViewById(R.id.bgId));
                insertData(isIsNight, itemView.findViewById(R.id.bgId2));
                insertData(isIsNight, itemView.findViewById(R.id.question_title));
                insertData(isIsNight, itemView.findViewById(R.id.lineId));
                break;
            // Shares root_view, iv_hot_video, rv_border and tv_hot_video_title with
            // item_new_hot_recommend. It uses the tv_item_* ids for its metadata and also flags
            // blue_adapter_player_subscribeId.
            case R.layout.just_column_topic_content_item:
                insertData(isIsNight, itemView.findViewById(R.id.root_view));
                insertData(isIsNight, itemView.findViewById(R.id.iv_hot_video));
                insertData(isIsNight, itemView.findViewById(R.id.rv_border));
                insertData(isIsNight, itemView.findViewById(R.id.tv_hot_video_title));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_tag));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_source));
                insertData(isIsNight, itemView.findViewById(R.id.blue_adapter_player_subscribeId));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_time));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_clicked));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_comment_count));
                break;
            case R.layout.justcolumn_topic:
                insertData(isIsNight, itemView.findViewById(R.id.bgId));
                insertData(isIsNight, itemView.findViewById(R.id.bottom_thin_lineId));
                break;
            case R.layout.item_video_subject_adapter:
                // This id comes from the butterknife library R class, not the app's R.
                // findViewById matches only a child whose id has that library value; otherwise
                // insertData gets null and does nothing.
                insertData(isIsNight, itemView.findViewById(butterknife.R.id.text));
                break;
            case R.layout.item_alpha_video:
                insertData(isIsNight, itemView.findViewById(R.id.item_alpha_video_whiteBgId));
                insertData(isIsNight, itemView.findViewById(R.id.blue_adapter_player_recover));
                insertData(isIsNight, itemView.findViewById(R.id.item_alpha_video_imgId));
                insertData(isIsNight, itemView.findViewById(R.id.lineId));
                break;
            case R.layout.item_blue_item_content_new_tv_column_list:
                insertData(isIsNight, itemView.findViewById(R.id.constraint_layoutId));
                insertData(isIsNight, itemView.findViewById(R.id.imageviewId));
                insertData(isIsNight, itemView.findViewById(R.id.titleId));
                insertData(isIsNight, itemView.findViewById(R.id.introId));
                insertData(isIsNight, itemView.findViewById(R.id.timeId));
                break;
            // The braces give this case its own scope, so its local view variable does not clash
            // with the one declared in the next case. This child gets setOnlyIsProhibitSkin on
            // CustomSkinTextView instead of passing through insertData.
            case R.layout.item_tab_topic_text_nav: {
                View view = itemView.findViewById(R.id.item_tab_topic_text_nav_tabId);
                // instanceof is false for null, so a missing or differently typed child is skipped
                // without error.
                if (view != null && view instanceof CustomSkinTextView) {
                    ((CustomSkinTextView) view).setOnlyIsProhibitSkin(isIsNight);
                }
                break;
            }
            // Same child id as the tab case above, but here only a SkinMaskImageView gets
            // setIsProhibitSkin; any other view type or a null lookup is skipped.
            case R.layout.item_tab_card_topic_text_nav: {
                View view = itemView.findViewById(R.id.item_tab_topic_text_nav_tabId);
                if (view != null && view instanceof SkinMaskImageView) {
                    ((SkinMaskImageView) view).setIsProhibitSkin(isIsNight);
                }
                break;
            }
            // Unlike the guarded cases, this cast is unchecked. The layout must contain a
            // SkinAvatarView under this id: a child of another type makes the cast throw
            // ClassCastException, and a missing child throws NullPointerException.
            // startViewNightMode gets the negated flag, so a true prohibit value passes false
            // here.
            case R.layout.item_user_comment_card_avatar:
                ((SkinAvatarView) itemView.findViewById(R.id.item_user_comment_card_avatar_img)).startViewNightMode(!isIsNight);
                break;
            // The title goes through insertData, while the content and image children are cast
            // directly and get the negated flag through startViewNightMode. Both casts carry the
            // same rule as the avatar case: the children must exist with exactly these types.
            case R.layout.item_user_comment_card_banner:
                insertData(isIsNight, itemView.findViewById(R.id.item_user_comment_card_banner_titleId));
                ((SkinUserCommentContentView) itemView.findViewById(R.id.item_user_comment_card_banner_contentId)).startViewNightMode(!isIsNight);
                ((SkinUserCommentImage) itemView.findViewById(R.id.item_user_comment_card_banner_imageId)).startViewNightMode(!isIsNight);
                break;
            case R.layout.blue_item_content_card_new_bbt:
                insertData(isIsNight, itemView.findViewById(R.id.rootId));
                insertData(isIsNight, itemView.findViewById(R.id.bgImg));
                insertData(isIsNight, itemView.findViewById(R.id.xunRen));
                insertData(isIsNight, itemView.findViewById(R.id.jiuYi));
                insertData(isIsNight, itemView.findViewById(R.id.jieYou));
                insertData(isIsNight, itemView.findViewById(R.id.tiaoJie));
                insertData(isIsNight, itemView.findViewById(R.id.chinaBlueBbt));
                insertData(isIsNight, itemView.findViewById(R.id.lineId));
                break;
            // The category list flags its right-side background and image plus lineId; each circle
            // item inside it is handled by the next case.
            case R.layout.blue_item_content_bbt_category_list:
                insertData(isIsNight, itemView.findViewById(R.id.bbt_category_right_bgId));
                insertData(isIsNight, itemView.findViewById(R.id.bbt_category_right_imgId));
                insertData(isIsNight, itemView.findViewById(R.id.lineId));
                break;
            case R.layout.item_blue_item_content_new_bbt_category_list:
                insertData(isIsNight, itemView.findViewById(R.id.bbt_category_circle_item_imgId));
                break;
            // Flags both banner images and the spaceId child between them.
            case R.layout.government_banner_item:
                insertData(isIsNight, itemView.findViewById(R.id.img_item_left));
                insertData(isIsNight, itemView.findViewById(R.id.spaceId));
                insertData(isIsNight, itemView.findViewById(R.id.img_item_right));
                break;
            case R.layout.blue_item_content_government_banner:
                insertData(isIsNight, itemView.findViewById(R.id.slideTextViewFrameLayout));
                insertData(isIsNight, itemView.findViewById(R.id.banner_item_title));
                insertData(isIsNight, itemView.findViewById(R.id.lineId));
                insertData(isIsNight, itemView.findViewById(R.id.slideTextViewFrameLayout));
                insertData(isIsNight, itemView.findViewById(R.id.slideTextViewFrameLayout));
                insertData(isIsNight, itemView.findViewById(R.id.slideTextViewFrameLayout));
                break;
            case R.layout.blue_item_live_announce_padding:
                insertData(isIsNight, itemView.findViewById(R.id.banner_live_announce_bgId));
                insertData(isIsNight, itemView.findViewById(R.id.banner_live_announce_imgId));
                break;
            // Uses the same imageviewId, titleId and introId as the column list item above, but
            // with bgId instead of constraint_layoutId and with no timeId.
            case R.layout.tv_channel_banner_item:
                insertData(isIsNight, itemView.findViewById(R.id.bgId));
                insertData(isIsNight, itemView.findViewById(R.id.imageviewId));
                insertData(isIsNight, itemView.findViewById(R.id.titleId));
                insertData(isIsNight, itemView.findViewById(R.id.introId));
                break;
        }
    }




    /**
     * Follows the same pattern as setNavigationIdForNight for the article display-type layouts,
     * but adds a default branch, so any layout id without a case gets the generic set of article
     * ids. Because insertData skips null, the default does no harm to a layout that has only some
     * of those ids. Example: setNavigationIdForViewDataBinding passes
     * blue_item_content_recommend_left_image, which has no case here, so the default branch flags
     * its iv_left_image, title and metadata children.
     */
    public static void setNavigationIdForNightDisplayType(int viewId, boolean isIsNight, View itemView) {
        switch (viewId) {
            // Each of the four recommend layouts has its own case because they use different line
            // ids (tv_line, bottom_thin_lineId or lineId) and different image children.
            case R.layout.blue_item_content_recommend_no_image:
                insertData(isIsNight, itemView.findViewById(R.id.bgId));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_title));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_tags));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_source));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_time));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_clicked));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_comment_count));
                insertData(isIsNight, itemView.findViewById(R.id.tv_line));
                break;
            case R.layout.blue_item_content_recommend_one_large_image:
                insertData(isIsNight, itemView.findViewById(R.id.bgId));
                insertData(isIsNight, itemView.findViewById(R.id.iv_large_image));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_title));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_tags));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_source));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_time));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_clicked));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_comment_count));
                insertData(isIsNight, itemView.findViewById(R.id.bottom_thin_lineId));
                break;
            case R.layout.blue_item_content_recommend_three_image:
                insertData(isIsNight, itemView.findViewById(R.id.bgId));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_title));
                insertData(isIsNight, itemView.findViewById(R.id.iv_image));
                insertData(isIsNight, itemView.findViewById(R.id.iv_image2));
                insertData(isIsNight, itemView.findViewById(R.id.iv_image3));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_tags));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_source));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_time));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_clicked));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_comment_count));
                insertData(isIsNight, itemView.findViewById(R.id.lineId));
                break;
            case R.layout.blue_item_content_recommend_video:
                insertData(isIsNight, itemView.findViewById(R.id.bgId));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_title));
                insertData(isIsNight, itemView.findViewById(R.id.blue_tv_video_news_image));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_tags));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_source));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_time));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_clicked));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_comment_count));
                insertData(isIsNight, itemView.findViewById(R.id.lineId));
                break;
            // These four layouts share one list that covers the left image, the three-image set
            // and the video image. Any id a given layout lacks resolves to null and is skipped by
            // insertData.
            case R.layout.justcolumn_big_pic:
            case R.layout.justcolumn_three_pic:
            case R.layout.justcolumn_right_pic:
            case R.layout.justcolumn_video_big_pic:
                insertData(isIsNight, itemView.findViewById(R.id.bgId));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_title));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_tag));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_source));
                insertData(isIsNight, itemView.findViewById(R.id.blue_adapter_player_subscribeId));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_time));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_clicked));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_comment_count));
                insertData(isIsNight, itemView.findViewById(R.id.bottom_thin_lineId));
                insertData(isIsNight, itemView.findViewById(R.id.iv_left_image));
                insertData(isIsNight, itemView.findViewById(R.id.iv_image));
                insertData(isIsNight, itemView.findViewById(R.id.iv_image2));
                insertData(isIsNight, itemView.findViewById(R.id.iv_image3));
                insertData(isIsNight, itemView.findViewById(R.id.blue_tv_video_news_image));
                insertData(isIsNight, itemView.findViewById(R.id.show_like_count));
                break;
            // Both square-picture layouts share bgId, iv_image and bottom_thin_lineId.
            case R.layout.justcolumn_pure_square_picture:
            case R.layout.newslist_column_pure_square_picture:
                insertData(isIsNight, itemView.findViewById(R.id.bgId));
                insertData(isIsNight, itemView.findViewById(R.id.iv_image));
                insertData(isIsNight, itemView.findViewById(R.id.bottom_thin_lineId));
                break;
            // This web view item uses constraintLayoutId with bottom_thin_lineId, while
            // list_webview_item1 below uses bgId with lineId.
            case R.layout.list_webview_item:
                insertData(isIsNight, itemView.findViewById(R.id.constraintLayoutId));
                insertData(isIsNight, itemView.findViewById(R.id.bottom_thin_lineId));
                break;
            case R.layout.item_last:
                insertData(isIsNight, itemView.findViewById(R.id.lineId));
                break;
            case R.layout.list_webview_item1:
                insertData(isIsNight, itemView.findViewById(R.id.bgId));
                insertData(isIsNight, itemView.findViewById(R.id.lineId));
                break;
            // Flags top_lineId and bottom_lineId but no bgId, so this layout has no background
            // child flagged.
            case R.layout.justcolumn_content_live:
                insertData(isIsNight, itemView.findViewById(R.id.top_lineId));
                insertData(isIsNight, itemView.findViewById(R.id.bottom_lineId));
                insertData(isIsNight, itemView.findViewById(R.id.blue_tv_video_news_image));
                insertData(isIsNight, itemView.findViewById(R.id.needshare));
                insertData(isIsNight, itemView.findViewById(R.id.tv_time));
                break;
            // Unlike the recommend cases, this layout has no line or comment-count child flagged.
            case R.layout.blue_item_content_news_video:
                insertData(isIsNight, itemView.findViewById(R.id.bgId));
                insertData(isIsNight, itemView.findViewById(R.id.iv_large_image));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_title));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_tags));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_source));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_clicked));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_time));
                break;
            case R.layout.blue_item_content_new_subject_item:
                insertData(isIsNight, itemView.findViewById(R.id.bgId));
                insertData(isIsNight, itemView.findViewById(R.id.tv_subject_title));
                insertData(isIsNight, itemView.findViewById(R.id.tv_subject_sumery));
                insertData(isIsNight, itemView.findViewById(R.id.red_select));
                insertData(isIsNight, itemView.findViewById(R.id.blue_select));
                insertData(isIsNight, itemView.findViewById(R.id.tv_time));
                insertData(isIsNight, itemView.findViewById(R.id.tv_line));
                break;
            case R.layout.blue_item_content_5:
                insertData(isIsNight, itemView.findViewById(R.id.bgId));
                insertData(isIsNight, itemView.findViewById(R.id.iv_subject_image));
                insertData(isIsNight, itemView.findViewById(R.id.lineId));
                break;
            case R.layout.item_header:
                insertData(isIsNight, itemView.findViewById(R.id.rl_head));
                insertData(isIsNight, itemView.findViewById(R.id.head_name));
                insertData(isIsNight, itemView.findViewById(R.id.head_more_txt));
                break;
            // Uses the same metadata ids as item_tv_content_rv (tv_tag, tv_source, tv_time,
            // tv_click_num and tv_item_comment_count), but bgId in place of root_view and
            // rv_border.
            case R.layout.item_routine:
                insertData(isIsNight, itemView.findViewById(R.id.bgId));
                insertData(isIsNight, itemView.findViewById(R.id.iv_hot_video));
                insertData(isIsNight, itemView.findViewById(R.id.tv_hot_video_title));
                insertData(isIsNight, itemView.findViewById(R.id.tv_tag));
                insertData(isIsNight, itemView.findViewById(R.id.tv_source));
                insertData(isIsNight, itemView.findViewById(R.id.tv_time));
                insertData(isIsNight, itemView.findViewById(R.id.tv_click_num));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_comment_count));
                break;
            // This item's metadata row uses tag_* ids instead of the tv_item_* ids, so it needs
            // its own case; the default branch would not reach those children.
            case R.layout.item_horizontal_two_pic:
                insertData(isIsNight, itemView.findViewById(R.id.slideTextViewFrameLayout));
                insertData(isIsNight, itemView.findViewById(R.id.img_item_left));
                insertData(isIsNight, itemView.findViewById(R.id.vertical_lineId));
                insertData(isIsNight, itemView.findViewById(R.id.img_item_right));
                insertData(isIsNight, itemView.findViewById(R.id.banner_item_title));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_tag));
                insertData(isIsNight, itemView.findViewById(R.id.tag_sourceId));
                insertData(isIsNight, itemView.findViewById(R.id.tag_listshowtimeId));
                insertData(isIsNight, itemView.findViewById(R.id.tag_pvId));
                insertData(isIsNight, itemView.findViewById(R.id.tag_comment_countId));
                insertData(isIsNight, itemView.findViewById(R.id.lineId));
                break;
            // Fallback for any layout id without a case, and the path taken by the left-image
            // binding. Ids a layout lacks are skipped through insertData's null check. As the last
            // label, it needs no break.
            default:
                insertData(isIsNight, itemView.findViewById(R.id.bgId));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_tags));
                insertData(isIsNight, itemView.findViewById(R.id.textItem));
                insertData(isIsNight, itemView.findViewById(R.id.iv_left_image));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_title));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_tags));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_source));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_time));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_clicked));
                insertData(isIsNight, itemView.findViewById(R.id.tv_item_comment_count));
                insertData(isIsNight, itemView.findViewById(R.id.tv_line));
        }
    }

    /**
     * Bridges data-binding holders: each recognised binding class is mapped to the layout matching
     * its class name, and its root view is passed to setNavigationIdForNightDisplayType. A null
     * binding returns at once, and any other binding class changes nothing because there is no
     * final else. Example: a BlueItemContent5Binding reaches the blue_item_content_5 case and
     * flags bgId, iv_subject_image and lineId.
     */
    public static void setNavigationIdForViewDataBinding(ViewDataBinding binding, boolean isIsNight) {
        if (binding == null) {
            return;
        }

        // The left-image binding maps to a layout id with no case of its own, so the default
        // branch handles it; the other six bindings each reach a dedicated case.
        if (binding instanceof BlueItemContentRecommendLeftImageBinding) {
            setNavigationIdForNightDisplayType(R.layout.blue_item_content_recommend_left_image,
                    isIsNight, binding.getRoot());
        } else if (binding instanceof BlueItemContentRecommendNoImageBinding) {
            setNavigationIdForNightDisplayType(R.layout.blue_item_content_recommend_no_image,
                    isIsNight, binding.getRoot());
        } else if (binding instanceof BlueItemContentRecommendOneLargeImageBinding) {
            setNavigationIdForNightDisplayType(R.layout.blue_item_content_recommend_one_large_image,
                    isIsNight, binding.getRoot());
        } else if (binding instanceof BlueItemContentRecommendThreeImageBinding) {
            setNavigationIdForNightDisplayType(R.layout.blue_item_content_recommend_three_image,
                    isIsNight, binding.getRoot());
        } else if (binding instanceof BlueItemContentRecommendVideoBinding) {
            setNavigationIdForNightDisplayType(R.layout.blue_item_content_recommend_video,
                    isIsNight, binding.getRoot());
        } else if (binding instanceof BlueItemContent5Binding) {
            setNavigationIdForNightDisplayType(R.layout.blue_item_content_5,
                    isIsNight, binding.getRoot());
        } else if (binding instanceof BlueItemContentNewsVideoBinding) {
            setNavigationIdForNightDisplayType(R.layout.blue_item_content_news_video,
                    isIsNight, binding.getRoot());
        }
    }
}
