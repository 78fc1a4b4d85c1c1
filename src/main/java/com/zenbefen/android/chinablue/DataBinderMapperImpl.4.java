package com.zenbefen.android.chinablue;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zenbefen.android.chinablue.databinding.BlueImageItemBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemAudioLeftImageBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemBluemediaHotBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContent5BindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentBbtCategoryListBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentBlueVideo2BindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentBlueVideoBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentBlueVideoSingle2BindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentCardNewBbtBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentCardTopicTextNavBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentCarouselBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentCarouselItemBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentFindChannelBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentFindChannelItemBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentFourVideoBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentFourVideoItemBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentFourVideoWithHeadBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentGovCardBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentGovernmentBannerBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentGridListBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentHeadBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentHotTop1BindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentHotTop2BindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentHotTopBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentHotVideoBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentKuaixunBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentKuaixunTextBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentLiveBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentLiveItemBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentMoreNewRecommendItemBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentMoreServiceItemBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentMoreSubjectItemBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentNewBanner831BindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentNewBannerBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentNewBannerTwoBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentNewHotRecommendBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentNewSubjectBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentNewSubjectItemBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentNewTvColumnListBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentNewTvColumnListNoScrollBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentNewsVideoBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentPureBannerBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentRecommendBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentRecommendLeftImageBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentRecommendNoImageBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentRecommendOneLargeImageBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentRecommendThreeImageBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentRecommendVideoBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentRightImageItemBindingImpl;
import com.zenbefen.android.chinablue.databinding.BlueItemContentServiceBindingImpl;

/**
 * Maps numeric layout ids to their generated binding classes. Each lookup confirms that the view's
 * tag names the expected layout before building the binding, so a view is never wrapped by the
 * binding of a different layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /*
   * Given a layout id from 51 to 100, checks the layout tag and returns the
   * matching binding implementation for the blue_* layouts.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case either returns a binding or throws, so no case falls through into the next. An id
    // outside 51 to 100 matches no case and drops to the null return below.
    switch(internalId) {
        // 51 is the lowest id handled here. The tag check guards the constructor, so the binding
        // is only created for a view whose tag is exactly this layout's string.
        case  51: {
          // The literal is the receiver of equals, so a null tag does not raise a
          // NullPointerException. It is simply unequal and reaches the throw with "Received: null"
          // in the message.
          if ("layout/blue_image_item_0".equals(tag)) {
            return new BlueImageItemBindingImpl(component, view);
          }
          // A wrong tag is an error, not a miss. The caller gets an exception rather than null, so
          // it cannot treat the mismatch as "not handled here". Only the exact "_0" tag for each
          // layout is accepted.
          throw new IllegalArgumentException("The tag for blue_image_item is invalid. Received: " + tag);
        }
        // hot_top (72) sorts before hot_top1 (73) and hot_top2 (74). The three tags share a
        // prefix, and equals compares the whole string, so "layout/blue_item_content_hot_top_0"
        // never matches the hot_top1 case.
        case  52: {
          if ("layout/blue_item_audio_left_image_0".equals(tag)) {
            return new BlueItemAudioLeftImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_audio_left_image is invalid. Received: " + tag);
        }
        case  53: {
          // more_new_recommend_item, more_service_item and more_subject_item (80 to 82) are three
          // separate layouts. Each message names the layout that was expected, so the message
          // shows which branch rejected the tag.
          if ("layout/blue_item_bluemedia_hot_0".equals(tag)) {
            return new BlueItemBluemediaHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_bluemedia_hot is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/blue_item_content_5_0".equals(tag)) {
            return new BlueItemContent5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_5 is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/blue_item_content_bbt_category_list_0".equals(tag)) {
            // The recommend family runs from 93 to 98. Plain recommend comes first because it is a
            // prefix of the others, followed by left_image, no_image, one_large_image, three_image
            // and video in string order.
            return new BlueItemContentBbtCategoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_bbt_category_list is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/blue_item_content_blue_video_0".equals(tag)) {
            return new BlueItemContentBlueVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_blue_video is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/blue_item_content_blue_video2_0".equals(tag)) {
            return new BlueItemContentBlueVideo2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_blue_video2 is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/blue_item_content_blue_video_single2_0".equals(tag)) {
            return new BlueItemContentBlueVideoSingle2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_blue_video_single2 is invalid. Received: " + tag);
        }
        case  59: {
          if ("layout/blue_item_content_card_new_bbt_0".equals(tag)) {
            return new BlueItemContentCardNewBbtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_card_new_bbt is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/blue_item_content_card_topic_text_nav_0".equals(tag)) {
            return new BlueItemContentCardTopicTextNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_card_topic_text_nav is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/blue_item_content_carousel_0".equals(tag)) {
            return new BlueItemContentCarouselBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_carousel is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/blue_item_content_carousel_item_0".equals(tag)) {
            return new BlueItemContentCarouselItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_carousel_item is invalid. Received: " + tag);
        }
        case  63: {
          if ("layout/blue_item_content_find_channel_0".equals(tag)) {
            return new BlueItemContentFindChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_find_channel is invalid. Received: " + tag);
        }
        case  64: {
          if ("layout/blue_item_content_find_channel_item_0".equals(tag)) {
            return new BlueItemContentFindChannelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_find_channel_item is invalid. Received: " + tag);
        }
        case  65: {
          if ("layout/blue_item_content_four_video_0".equals(tag)) {
            return new BlueItemContentFourVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_four_video is invalid. Received: " + tag);
        }
        case  66: {
          if ("layout/blue_item_content_four_video_item_0".equals(tag)) {
            return new BlueItemContentFourVideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_four_video_item is invalid. Received: " + tag);
        }
        case  67: {
          if ("layout/blue_item_content_four_video_with_head_0".equals(tag)) {
            return new BlueItemContentFourVideoWithHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_four_video_with_head is invalid. Received: " + tag);
        }
        case  68: {
          if ("layout/blue_item_content_gov_card_0".equals(tag)) {
            return new BlueItemContentGovCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_gov_card is invalid. Received: " + tag);
        }
        case  69: {
          if ("layout/blue_item_content_government_banner_0".equals(tag)) {
            return new BlueItemContentGovernmentBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_government_banner is invalid. Received: " + tag);
        }
        case  70: {
          if ("layout/blue_item_content_grid_list_0".equals(tag)) {
            return new BlueItemContentGridListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_grid_list is invalid. Received: " + tag);
        }
        case  71: {
          if ("layout/blue_item_content_head_0".equals(tag)) {
            return new BlueItemContentHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_head is invalid. Received: " + tag);
        }
        case  72: {
          if ("layout/blue_item_content_hot_top_0".equals(tag)) {
            return new BlueItemContentHotTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_hot_top is invalid. Received: " + tag);
        }
        case  73: {
          if ("layout/blue_item_content_hot_top1_0".equals(tag)) {
            return new BlueItemContentHotTop1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_hot_top1 is invalid. Received: " + tag);
        }
        case  74: {
          if ("layout/blue_item_content_hot_top2_0".equals(tag)) {
            return new BlueItemContentHotTop2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_hot_top2 is invalid. Received: " + tag);
        }
        case  75: {
          if ("layout/blue_item_content_hot_video_0".equals(tag)) {
            return new BlueItemContentHotVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_hot_video is invalid. Received: " + tag);
        }
        case  76: {
          if ("layout/blue_item_content_kuaixun_0".equals(tag)) {
            return new BlueItemContentKuaixunBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_kuaixun is invalid. Received: " + tag);
        }
        case  77: {
          if ("layout/blue_item_content_kuaixun_text_0".equals(tag)) {
            return new BlueItemContentKuaixunTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_kuaixun_text is invalid. Received: " + tag);
        }
        case  78: {
          if ("layout/blue_item_content_live_0".equals(tag)) {
            return new BlueItemContentLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_live is invalid. Received: " + tag);
        }
        case  79: {
          if ("layout/blue_item_content_live_item_0".equals(tag)) {
            return new BlueItemContentLiveItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_live_item is invalid. Received: " + tag);
        }
        case  80: {
          if ("layout/blue_item_content_more_new_recommend_item_0".equals(tag)) {
            return new BlueItemContentMoreNewRecommendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_more_new_recommend_item is invalid. Received: " + tag);
        }
        case  81: {
          if ("layout/blue_item_content_more_service_item_0".equals(tag)) {
            return new BlueItemContentMoreServiceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_more_service_item is invalid. Received: " + tag);
        }
        case  82: {
          if ("layout/blue_item_content_more_subject_item_0".equals(tag)) {
            return new BlueItemContentMoreSubjectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_more_subject_item is invalid. Received: " + tag);
        }
        case  83: {
          if ("layout/blue_item_content_new_banner_0".equals(tag)) {
            return new BlueItemContentNewBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_new_banner is invalid. Received: " + tag);
        }
        case  84: {
          if ("layout/blue_item_content_new_banner831_0".equals(tag)) {
            return new BlueItemContentNewBanner831BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_new_banner831 is invalid. Received: " + tag);
        }
        case  85: {
          if ("layout/blue_item_content_new_banner_two_0".equals(tag)) {
            return new BlueItemContentNewBannerTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_new_banner_two is invalid. Received: " + tag);
        }
        case  86: {
          if ("layout/blue_item_content_new_hot_recommend_0".equals(tag)) {
            return new BlueItemContentNewHotRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_new_hot_recommend is invalid. Received: " + tag);
        }
        case  87: {
          if ("layout/blue_item_content_new_subject_0".equals(tag)) {
            return new BlueItemContentNewSubjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_new_subject is invalid. Received: " + tag);
        }
        case  88: {
          if ("layout/blue_item_content_new_subject_item_0".equals(tag)) {
            return new BlueItemContentNewSubjectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_new_subject_item is invalid. Received: " + tag);
        }
        case  89: {
          if ("layout/blue_item_content_new_tv_column_list_0".equals(tag)) {
            return new BlueItemContentNewTvColumnListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_new_tv_column_list is invalid. Received: " + tag);
        }
        case  90: {
          if ("layout/blue_item_content_new_tv_column_list_no_scroll_0".equals(tag)) {
            return new BlueItemContentNewTvColumnListNoScrollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_new_tv_column_list_no_scroll is invalid. Received: " + tag);
        }
        case  91: {
          if ("layout/blue_item_content_news_video_0".equals(tag)) {
            return new BlueItemContentNewsVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_news_video is invalid. Received: " + tag);
        }
        case  92: {
          if ("layout/blue_item_content_pure_banner_0".equals(tag)) {
            return new BlueItemContentPureBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_pure_banner is invalid. Received: " + tag);
        }
        case  93: {
          if ("layout/blue_item_content_recommend_0".equals(tag)) {
            return new BlueItemContentRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_recommend is invalid. Received: " + tag);
        }
        case  94: {
          if ("layout/blue_item_content_recommend_left_image_0".equals(tag)) {
            return new BlueItemContentRecommendLeftImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_recommend_left_image is invalid. Received: " + tag);
        }
        case  95: {
          if ("layout/blue_item_content_recommend_no_image_0".equals(tag)) {
            return new BlueItemContentRecommendNoImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_recommend_no_image is invalid. Received: " + tag);
        }
        case  96: {
          if ("layout/blue_item_content_recommend_one_large_image_0".equals(tag)) {
            return new BlueItemContentRecommendOneLargeImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_recommend_one_large_image is invalid. Received: " + tag);
        }
        case  97: {
          if ("layout/blue_item_content_recommend_three_image_0".equals(tag)) {
            return new BlueItemContentRecommendThreeImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_recommend_three_image is invalid. Received: " + tag);
        }
        case  98: {
          if ("layout/blue_item_content_recommend_video_0".equals(tag)) {
            return new BlueItemContentRecommendVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_recommend_video is invalid. Received: " + tag);
        }
        case  99: {
          if ("layout/blue_item_content_right_image_item_0".equals(tag)) {
            return new BlueItemContentRightImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_right_image_item is invalid. Received: " + tag);
        }
        case  100: {
          if ("layout/blue_item_content_service_0".equals(tag)) {
            return new BlueItemContentServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_service is invalid. Received: " + tag);
        }
    }
    // Null means the id is not in this method's range of 51 to 100. It is the only path that
    // returns without a binding, and callers must handle it separately from the exceptions above.
    return null;
  }

}
