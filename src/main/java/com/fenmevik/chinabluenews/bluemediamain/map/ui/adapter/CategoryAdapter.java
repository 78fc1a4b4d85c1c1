/*
 * Drives a multi-row feed list: each ViewTypeItem reports a view type string, the MultiTypeSupport
 * given to the base adapter maps that string to a layout resource, and createHolder maps the
 * layout id to the holder class that binds the row. A second mode, set up by the String
 * constructor, shows one fixed layout for every row: getItemViewType and createHolder then skip
 * both maps. The click listener, liveNeedShare, xxlFloatModeParams and the inherited mColorFul are
 * handed to holders only when they are built, so setters must run before rows are created. Binding
 * adjusts row clickability, and detaching stops flipper views.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean;
import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.AdvertisementPicScrollHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.AlphaVideoHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.BbtCategoryHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.BgfFunctionsHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.BgfInformationHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.BlueMediaHotHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.CardTopicTextNavHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.ChannelsHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.CommonBaseRecommendBindingHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.CommonBaseRecommendBindingHolder2;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.FindHeaderHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.FlowNewHotRecommendHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.FootHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.FreshHeardHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.FunctionsHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.GovermentCardHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.GridListHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.HeadTagBindingHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.HorizontalTwoPicHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.HotSearchHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.HotVideoHolder2;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.HotVideoSingleHolder2;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.InvestigateHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.KuaixunHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.LastTagBindingHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.ListAudioBindingHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.ListSubjectHolder2;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.LiveAnnounceNewsHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.LiveHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.MarqueeListHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.MoreHeardHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.NewBbtCategoryHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.NewHotRecommendHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.PersonalAudioHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.PersonalBigImgHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.PersonalDynamicPlazaHeaderHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.PersonalMultipleImgHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.PersonalVideoHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.PersonalZhongCaoHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.PureSquarePicHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.RightAndTitleRecyclerViewHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.ServiceHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.ShortVideoBindingHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.ShortVideoBindingNewHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.SingleImgListHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.SubjectHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.SubjectHolder2;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.TalkWordsHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.TimeListSubjectHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.TopHotHolder1;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.TopHotHolder2;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.TopicTextNavHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.TvColumnHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.TvContentRvHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.UserCommentCardHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.VideoNewsItemBindingHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.VideoSubjectHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.WebViewBindingHolder1;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.YinshiLiveHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.banner.GovernmentBannerHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.banner.NewBannerHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.banner.NewBannerHolder2;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.banner.PureBannerHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.banner.TvChannelBannerHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.livecolunmlist.LiveAnnouncementHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.subcribe.NewSubjectHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.subcribe.SubscribeHolder;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.JustColumnBigPicHolder;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.JustColumnTopicHolder;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.JustColumnVideoBigPicHolder;
import com.fenmevik.chinabluenews.morningnews.holder.MorningBottomHolder;
import com.fenmevik.chinabluenews.morningnews.holder.MorningHeadTipHolder;
import com.fenmevik.chinabluenews.morningnews.holder.MorningNewsItemHolder;
import com.fenmevik.chinabluenews.morningnews.holder.MorningNewsJustTextItemHolder;
import com.fenmevik.chinabluenews.morningnews.holder.MorningTopHolder;
import com.fenmevik.chinabluenews.topsubject.JustColumnSubjectDiscHolder;
import com.fenmevik.chinabluenews.topsubject.NewSubjectTypeHolder;
import com.fenmevik.chinabluenews.user.IntegralBindingHolder;
import com.fenmevik.chinabluenews.user.IntegralBlueVideoTotalBindingHolder;
import com.fenmevik.chinabluenews.user.IntegralDetailBindingHolder;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.MultiTypeSupport;
import top.onecity.lxh.baselibrary.adapter.binding.BaseBindRecyclerViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

/**
 * The binding adapter base supplies the inherited mContext, mLayoutId and mColorFul fields read
 * below, and calls createHolder, onBindViewHolder and the attach and detach hooks overridden here.
 */
public class CategoryAdapter extends CommonBindRecyclerAdapter<ViewTypeItem> {
    /**
     * Passed into most holders as a constructor argument. It starts as null, and a holder keeps
     * whatever reference it was given when built. If the setter runs after rows exist, those rows
     * keep the old listener, or null, until the holders are created again.
     */
    protected IBindingItemClickListener mIBindingItemClickListener;
    /**
     * Starts as true. Only createHolder reads it, for the two live layouts (YinshiLiveHolder and
     * LiveHolder). Changing it later affects only holders created after the change.
     */
    private boolean liveNeedShare = true;//是否支持直播分享
    /**
     * Null until the setter runs. It is forwarded to IntegralBindingHolder, for the item_integral
     * layout, and to no other holder.
     */
    private String xxlFloatModeParams;

    /**
     * Call this before the integral rows are created. An IntegralBindingHolder that already exists
     * keeps the string it received at construction.
     */
    public void setXxlFloatModeParams(String xxlFloatModeParams) {
        this.xxlFloatModeParams = xxlFloatModeParams;
    }

    /**
     * Set only by the String constructor. When non-empty it puts the adapter into single-layout
     * mode, checked at the top of createHolder and getItemViewType. TextUtils.isEmpty treats both
     * null and "" as unset, so passing "" leaves the adapter in the multi-type mode.
     */
    private String mNewType;
    /**
     * Stored as given, including null. Nothing else in this class depends on its value.
     */
    private String mListType;

    /**
     * Returns the list type last passed to setListType, or null if it was never set.
     */
    public String getListType() {
        return mListType;
    }

    public void setListType(String listType) {
        mListType = listType;
    }

    /**
     * Multi-type mode: mNewType stays null, so every row's layout comes from the getLayoutId
     * mapping below and every holder comes from the layout switch in createHolder.
     */
    public CategoryAdapter(Context context) {
        // getLayoutId runs per item and position. Its result is the layout id that the switch in
        // createHolder later matches, so any new view type needs a case here and a matching holder
        // case there.
        super(context, new MultiTypeSupport<ViewTypeItem>() {
            @Override
            public int getLayoutId(ViewTypeItem newsItemBean, int position) {

                // Only NodeListBean items can use the two banner layouts. For a NodeListBean whose
                // view type is neither "1" nor "29", control falls through to the general switch.
                // A non-NodeListBean item with view type "1" matches nothing in the general switch
                // and ends at the default, which gives the left-image layout.
                if (newsItemBean instanceof NodeListBean) {
                    switch (newsItemBean.getViewType()) {
                        case "1":
                            return R.layout.blue_item_content_new_banner831;
                        case "29":
                            return R.layout.blue_item_content_new_banner_two;
                    }
                }
                // A switch on a String uses equals, so matching is exact and case-sensitive. A
                // null view type makes the switch throw NullPointerException, so getViewType must
                // not return null.
                switch (newsItemBean.getViewType()) {
                    case "36":
                        return R.layout.item_personal_zhong_cao;
                    case "35":
                        return R.layout.item_advertisement_pic_scroll;
                    case "34":
                        return R.layout.item_time_list_subject;
                    // Grouped cases share one layout: "32", "33" and "7" all produce the same
                    // subject layout, and so the same SubjectHolder.
                    case "32":
                    case "33":
                    case "7":
                        return R.layout.blue_item_content_subject;
                    case "31":
                        return R.layout.blue_item_talk_words;
                    case "10000":
                        return R.layout.blue_item_bluemedia_hot;
                    case "30":
                        return R.layout.blue_item_content_topic_text_nav;
                    case "10004":
                        return R.layout.blue_item_content_card_topic_text_nav;
                    case "28":
                        return R.layout.item_alpha_video;
                    case "10008":
                        return R.layout.bgf_information_item_content;
                    case "10007":
                        return R.layout.bgf_function_item_content;
                    case "10006":
                        return R.layout.blue_item_content_video_subject;
                    case "10005":
                        return R.layout.hot_search_item_content;
                    case "10003":
                        return R.layout.user_comment_card_item_content;
                    case "10002":
                        return R.layout.functions_item_content;
                    case "10001":
                        return R.layout.blue_item_content_gov_card;
                    case "9999":
                        return R.layout.channels_item_content;
                    case "27":
                        return R.layout.blue_item_live_announce;
                    case "26":
                        return R.layout.blue_item_content_new_subject;
                    case "25":
                        return R.layout.blue_item_content_pure_banner;
                    case "24":
                        return R.layout.blue_item_content_blue_video_single2;
                    case "22":
                        return R.layout.item_marquee_list;
                    case "21":
                        return R.layout.blue_item_content_tv_banner;
                    case "20":
                        return R.layout.blue_item_content_government_banner;
                    case "17":
                        return R.layout.item_right_title_recycleview;
                    // Five different view type strings ("16", "12", "10", "8", "3") share the
                    // hot_top2 layout, and so all are bound by TopHotHolder2.
                    case "16":
                    case "12":
                    case "10":
                    case "8":
                    case "3":
                        return R.layout.blue_item_content_hot_top2;
                    case "15":
                        return R.layout.blue_item_content_new_hot_recommend;
                    // "14" and "9" share the tv_rv layout. This "9" is the item's view type. It is
                    // separate from the newType "9" tested in the String constructor.
                    case "14":
                    case "9":
                        return R.layout.blue_item_content_tv_rv;
                    case "13":
                        return R.layout.blue_item_content_service;
                    case "11":
                        return R.layout.blue_item_content_carousel;
                    case "6":
                        return R.layout.blue_item_content_hot_top1;
                    case "5":
                        return R.layout.blue_item_content_blue_video2;
                    case "4":
                        return R.layout.blue_item_content_live;
                    case "2":
                        return R.layout.blue_item_content_kuaixun;
                    case "39":
                        return R.layout.blue_item_content_grid_list;
                    case "37":
                        return R.layout.item_subject_column2;
                    case "100":
                        return R.layout.find_item_header;
                    case "102":
                        return R.layout.find_item_subscribe;
                    case "588":
                        return R.layout.item_subject_foot;
                    case "998":
                        return R.layout.list_item_tip_update;
                    case "999":
                        return R.layout.blue_item_content_head;
                    case "9998":
                        return R.layout.blue_item_content_new_tv_column_list;
                    case "9997":
                        return R.layout.blue_item_content_bbt_category_list;
                    case "9996":
                        return R.layout.blue_item_content_card_new_bbt;
                    case "DISPLAY18":
                        return R.layout.investigate_item;
                    case "DISPLAY15":
                        return R.layout.item_subject_column;
                    // "DISPLAY13" and "DISPLAY2" share the three-image layout. "DISPLAY0" and
                    // "DISPLAY1" below share the left-image layout that is also the default.
                    case "DISPLAY13":
                    case "DISPLAY2":
                        return R.layout.blue_item_content_recommend_three_image;
                    case "DISPLAY0":
                    case "DISPLAY1":
                        return R.layout.blue_item_content_recommend_left_image;
                    case "DISPLAY7":
                        return R.layout.newslist_column_pure_square_picture;
                    case "DISPLAY3":
                        return R.layout.blue_item_content_recommend_one_large_image;
                    // "DISPLAY0_" is its own key, the no-image layout. Exact matching keeps it
                    // apart from "DISPLAY0", which gets the left-image layout.
                    case "DISPLAY0_":
                        return R.layout.blue_item_content_recommend_no_image;
                    case "DISPLAY8":
                        return R.layout.list_webview_item1;
                    case "DISPLAY5":
                        return R.layout.blue_item_content_5;
                    case "DISPLAY6":
                        return R.layout.blue_item_content_news_video;
                    case "DISPLAY14":
                        return R.layout.flow_item_content_new_hot_recommend;
                    case "DISPLAY10":
                        return R.layout.blue_item_content_new_subject_item;
                    case "DISPLAY11":
                        return R.layout.item_yinshi_live;
                    case "DISPLAY4":
                        return R.layout.blue_item_content_recommend_video;
                    case "DISPLAY12":
                        return R.layout.justcolumn_topic;
                    case "DISPLAY_3":
                        return R.layout.justcolumn_big_pic;
                    case "DISPLAY9":
                        return R.layout.item_horizontal_two_pic;
                    // "SHORT_VIDEO1" has an explicit case. Other strings containing SHORT_VIDEO
                    // reach the same layout through the contains test in the default branch.
                    case "SHORT_VIDEO1":
                        return R.layout.blue_item_short_video;
                    case "DISPLAYtest":
                        return R.layout.blue_item_content_singleimg_list_item;
                    case "DISPLAYintegral":
                        return R.layout.item_integral;
                    case "DISPLAYblue_video_total_integral":
                        return R.layout.item_blue_video_total_integral;
                    case "DISPLAYintegral_detail":
                        return R.layout.item_integral_detail;
                    case "DISPLAYCUSTOM_AUDIO_LIST_TYPE":
                        return R.layout.blue_item_audio_left_image;
                    case "DISPLAYCUSTOM_PERSONAL_AUDIO":
                        return R.layout.blue_item_personal_audio;
                    case "DISPLAYCUSTOM_PERSONAL_VIDEO":
                        return R.layout.blue_item_personal_video;
                    case "DISPLAYCUSTOM_PERSONAL_BIG_IMG":
                        return R.layout.blue_item_personal_big_img;
                    case "DISPLAYCUSTOM_PERSONAL_MUL_IMG":
                        return R.layout.blue_item_personal_multiple_img;
                    case "DISPLAYlooktype_16_6":
                        return R.layout.justcolumn_video_big_pic;
                    case "custom_header_38":
                        return R.layout.blue_item_personal_dynamic_plaza_header;
                    case "DISPLAYhead":
                        return R.layout.item_header;
                    case "DISPLAYlast":
                        return R.layout.item_last;
                    case "DISPLAYmorning_news_head_tip":
                        return R.layout.morning_head_tip;
                    case "DISPLAYmorning_news_item":
                        return R.layout.morning_item_content_recommend;
                    case "DISPLAYmorning_news_top":
                        return R.layout.morning_item_content_top;
                    case "DISPLAYmorning_news_bottom":
                        return R.layout.morning_item_content_bottom;
                    case "DISPLAYmorning_0":
                        return R.layout.morning_item_content_just_text;
                    // Reached by any string without a case above. For example, "SHORT_VIDEO7"
                    // contains SHORT_VIDEO and gets blue_item_short_video. "DISPLAY99" does not,
                    // so it gets the left-image layout. The contains test also matches the
                    // substring anywhere, so "XSHORT_VIDEO" maps to the short video layout too.
                    default:
                        // any other short video type uses the short video layout
                        if (newsItemBean.getViewType().contains("SHORT_VIDEO")) {
                            return R.layout.blue_item_short_video;
                        }
                        // This fallback layout pairs with the final fallback in createHolder: both
                        // lead to CommonBaseRecommendBindingHolder2, so an unknown view type still
                        // yields a bindable row.
                        return R.layout.blue_item_content_recommend_left_image;
                }

            }
        });
    }

    /**
     * Passes one layout id straight to the base and leaves mNewType null. createHolder therefore
     * still goes through the layout switch, and getItemViewType defers to the base class.
     */
    public CategoryAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    /**
     * Single-layout mode: newType "9" selects blue_item_short_video_new, and any other value,
     * including null, selects item_blue_video_look_tv. The text of newType is not used after this.
     * Any non-empty value only switches on the single-layout branches.
     */
    public CategoryAdapter(Context context, String newType) {
        // The ternary has to sit inside the super call, because the layout id must be chosen
        // before the base constructor runs.
        super(context, "9".equals(newType) ? R.layout.blue_item_short_video_new : R.layout.item_blue_video_look_tv);
        mNewType = newType;
    }

    /**
     * Plain flag kept for callers through isPageDown and setPageDown. Nothing in this class reads
     * it while building or binding rows.
     */
    private boolean isPageDown;

    public boolean isPageDown() {
        return isPageDown;
    }

    public void setPageDown(boolean pageDown) {
        isPageDown = pageDown;
    }

    /**
     * Single-layout mode checks viewType. The multi-type path switches on viewLayoutId, comparing
     * it against the layout ids that getLayoutId returns. Each holder receives the parent
     * ViewGroup and the layout id. Most also receive the listener and mColorFul as they stand at
     * this moment.
     */
    @Override
    public BaseBindRecyclerViewHolder createHolder(ViewGroup parent, int viewType, int viewLayoutId) {

        // In single-layout mode getItemViewType returns mLayoutId for every row, so viewType here
        // is one of the two layouts the String constructor can pick.
        if (!TextUtils.isEmpty(mNewType)) {
            if (viewType == R.layout.blue_item_short_video_new) {
                return new ShortVideoBindingNewHolder(parent, viewType, mIBindingItemClickListener, mColorFul);
            } else if (viewType == R.layout.item_blue_video_look_tv) {
                // Uses the JustColumnVideoBigPicHolder constructor that takes an extra boolean,
                // passed as true. The justcolumn_video_big_pic case further down uses the overload
                // without it.
                return new JustColumnVideoBigPicHolder(parent, viewType, mIBindingItemClickListener, true, mColorFul);
            }
            // Reached only if viewType matches neither layout. It builds the same holder as the
            // look_tv branch, so single-layout mode only produces these two holder types.
            return new JustColumnVideoBigPicHolder(parent, viewType, mIBindingItemClickListener, true, mColorFul);
        }


        // Cases are resource ids compared with int equality, so one layout id maps to exactly one
        // holder. Layouts shared by several view types in getLayoutId therefore share a holder.
        switch (viewLayoutId) {
            case R.layout.morning_item_content_just_text:
                return new MorningNewsJustTextItemHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            // A few holders get no click listener: TalkWordsHolder here, and also
            // WebViewBindingHolder1, NewBbtCategoryHolder, TvColumnHolder, BbtCategoryHolder,
            // FreshHeardHolder, FootHolder and LastTagBindingHolder. Changing the listener does
            // not reach those rows.
            case R.layout.blue_item_talk_words:
                return new TalkWordsHolder(parent, viewLayoutId, mColorFul);
            case R.layout.list_webview_item1:
                return new WebViewBindingHolder1(parent, viewLayoutId, mColorFul);
            case R.layout.find_item_subscribe:
                return new SubscribeHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.bgf_function_item_content:
                return new BgfFunctionsHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.bgf_information_item_content:
                return new BgfInformationHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_content_topic_text_nav:
                return new TopicTextNavHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_content_card_topic_text_nav://卡片样式文字导航
                return new CardTopicTextNavHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_bluemedia_hot://热榜
                return new BlueMediaHotHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            // Five recommend layouts share CommonBaseRecommendBindingHolder. The left-image layout
            // and the final fallback use CommonBaseRecommendBindingHolder2 instead.
            case R.layout.blue_item_content_recommend_video://视频
            case R.layout.blue_item_content_recommend_one_large_image://单张大图
            case R.layout.blue_item_content_5:
            case R.layout.blue_item_content_recommend_no_image://无图
            case R.layout.blue_item_content_recommend_three_image://三张小图
                return new CommonBaseRecommendBindingHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_content_kuaixun://快讯
                return new KuaixunHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_content_new_hot_recommend://热点推介
                return new NewHotRecommendHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_content_head:
                return new MoreHeardHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_content_gov_card://政务
                return new GovermentCardHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_content_card_new_bbt:
                return new NewBbtCategoryHolder(parent, viewLayoutId, mColorFul);
            case R.layout.blue_item_content_recommend_left_image://推荐类型(默认)左图
                return new CommonBaseRecommendBindingHolder2(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_content_pure_banner:
                return new PureBannerHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_content_new_banner831:
                return new NewBannerHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_content_new_banner_two:
                return new NewBannerHolder2(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_content_government_banner://政务轮播
                return new GovernmentBannerHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_content_tv_banner:
                return new TvChannelBannerHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.flow_item_content_new_hot_recommend://热点推介流式布局
                // Unlike the other holders, this one also receives the fixed int 1 as an argument
                // before mColorFul.
                return new FlowNewHotRecommendHolder(parent, viewLayoutId, mIBindingItemClickListener, 1, mColorFul);
            case R.layout.newslist_column_pure_square_picture:
                return new PureSquarePicHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_content_hot_top1:
                return new TopHotHolder1(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_content_hot_top2:
                return new TopHotHolder2(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.item_horizontal_two_pic://横向两张图
                return new HorizontalTwoPicHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_content_new_tv_column_list://电视频道
                return new TvColumnHolder(parent, viewLayoutId, mColorFul);
            case R.layout.blue_item_content_bbt_category_list:
                return new BbtCategoryHolder(parent, viewLayoutId, mColorFul);
            case R.layout.blue_item_content_service:
                return new ServiceHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_content_blue_video_single2:
                return new HotVideoSingleHolder2(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_content_blue_video2:
                return new HotVideoHolder2(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_content_new_subject_item:
                return new JustColumnSubjectDiscHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_content_new_subject:
                return new NewSubjectTypeHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.item_yinshi_live://新闻流直播
                // Together with LiveHolder below, this is one of the two holders that receive
                // liveNeedShare. Its value is fixed per holder at creation.
                return new YinshiLiveHolder(parent, viewLayoutId, mIBindingItemClickListener, liveNeedShare, mColorFul);
            case R.layout.investigate_item://调查类型
                return new InvestigateHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_live_announce://直播公告列表新闻类型
                return new LiveAnnounceNewsHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_content_grid_list://表格
                return new GridListHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.item_marquee_list://跑马灯
                return new MarqueeListHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.item_right_title_recycleview:
                return new RightAndTitleRecyclerViewHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.item_subject_column:
                return new SubjectHolder2(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_content_video_subject://视频专题
                return new VideoSubjectHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_content_subject://图文专题
                return new SubjectHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.list_item_tip_update:
                return new FreshHeardHolder(parent, viewLayoutId, mColorFul);
            case R.layout.item_subject_foot:
                return new FootHolder(parent, viewLayoutId, mColorFul);
            case R.layout.item_header:
                // LastTagBindingHolder on the next case gets only parent and layout id.
                // FindHeaderHolder, IntegralDetailBindingHolder, AdvertisementPicScrollHolder and
                // AlphaVideoHolder get the listener but not mColorFul.
                return new HeadTagBindingHolder(parent, viewLayoutId, mIBindingItemClickListener,mColorFul);
            case R.layout.item_last:
                return new LastTagBindingHolder(parent, viewLayoutId);
            case R.layout.find_item_header:
                return new FindHeaderHolder(parent, viewLayoutId, mIBindingItemClickListener);
            case R.layout.item_integral:
                // The only holder that receives xxlFloatModeParams, so this setter affects the
                // item_integral layout alone.
                return new IntegralBindingHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul, xxlFloatModeParams);
            case R.layout.item_blue_video_total_integral:
                return new IntegralBlueVideoTotalBindingHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.item_integral_detail:
                return new IntegralDetailBindingHolder(parent, viewLayoutId, mIBindingItemClickListener);
            case R.layout.justcolumn_big_pic://专栏新闻大图列表
                return new JustColumnBigPicHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.item_subject_column2: //专题
                return new ListSubjectHolder2(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.morning_item_content_recommend: //新闻简报列表布局
                return new MorningNewsItemHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_audio_left_image:
                return new ListAudioBindingHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.morning_item_content_top:
                return new MorningTopHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.morning_head_tip:
                return new MorningHeadTipHolder(parent, viewLayoutId, mIBindingItemClickListener,mColorFul);
            case R.layout.morning_item_content_bottom: //新闻简报底部
                return new MorningBottomHolder(parent, viewLayoutId, mIBindingItemClickListener,mColorFul);
            case R.layout.justcolumn_topic: //专栏新闻图
                return new JustColumnTopicHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_content_tv_rv:
                return new TvContentRvHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_content_news_video:
                return new VideoNewsItemBindingHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_short_video:
                return new ShortVideoBindingHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.justcolumn_video_big_pic://专栏新闻大图
                // The multi-type path uses the JustColumnVideoBigPicHolder overload without the
                // boolean. That differs from single-layout mode, which passes true.
                return new JustColumnVideoBigPicHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_content_live:
                // Requires mContext to be an AppCompatActivity, because the holder needs its
                // support FragmentManager. Any other Context makes this cast throw
                // ClassCastException when a live row is created.
                return new LiveHolder(((AppCompatActivity) mContext).getSupportFragmentManager(), parent, viewLayoutId,
                        mIBindingItemClickListener, liveNeedShare, mColorFul);
            case R.layout.blue_item_content_carousel:
                return new NewSubjectHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.channels_item_content:
                return new ChannelsHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.functions_item_content:
                return new FunctionsHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.hot_search_item_content:
                return new HotSearchHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_content_singleimg_list_item:
                return new SingleImgListHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.user_comment_card_item_content:
                return new UserCommentCardHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.item_advertisement_pic_scroll:
                return new AdvertisementPicScrollHolder(parent, viewLayoutId, mIBindingItemClickListener);
            case R.layout.item_alpha_video:
                return new AlphaVideoHolder(parent, viewLayoutId, mIBindingItemClickListener);
            case R.layout.item_personal_zhong_cao:
                return new PersonalZhongCaoHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.item_time_list_subject:
                return new TimeListSubjectHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_personal_audio:
                return new PersonalAudioHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_personal_big_img:
                return new PersonalBigImgHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_personal_dynamic_plaza_header:
                return new PersonalDynamicPlazaHeaderHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_personal_multiple_img:
                return new PersonalMultipleImgHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_personal_video:
                return new PersonalVideoHolder(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
        }
        // Reached for any layout id without a case, including one passed in through the layoutId
        // constructor. The default recommend holder is used, matching the default layout in
        // getLayoutId.
        return new CommonBaseRecommendBindingHolder2(parent, viewLayoutId, mIBindingItemClickListener, mColorFul);
    }


    /**
     * Call this before rows are created. Holders that already exist keep the listener reference
     * they received in createHolder.
     */
    public void setIBindingItemClickListener(IBindingItemClickListener IBindingItemClickListener) {
        mIBindingItemClickListener = IBindingItemClickListener;
    }

    /**
     * Affects only live holders created after this call. Existing YinshiLiveHolder and LiveHolder
     * rows keep the earlier value.
     */
    public void setLiveNeedShare(boolean liveNeedShare) {
        this.liveNeedShare = liveNeedShare;
    }


    /**
     * Binding itself is done by the base call. After it, the row is made clickable again, and it
     * is made unclickable only for NodeListBean items whose look type is "28".
     */
    @Override
    public void onBindViewHolder(BaseBindRecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Holders are recycled across positions. Without resetting to true here, a row turned
        // unclickable for one item would stay unclickable when reused for another item.
        holder.itemView.setClickable(true);
        // Guards against a null data list and a position past its end, so only the clickable reset
        // above applies in those cases.
        if (getData() != null && getData().size() > position) {
            if (getData().get(position) instanceof NodeListBean) {
                NodeListBean contentbbb = (NodeListBean) getData().get(position);
                // TextUtils.equals is null-safe, so a null look type just leaves the row
                // clickable. This tests getLookType, not the view type used for layout choice.
                if (TextUtils.equals("28", contentbbb.getLookType())) {
                    holder.itemView.setClickable(false);
                }

                // Logs, at info level, the item's isDisplayUserSpecific value and the holder's
                // class name for every bound NodeListBean row.
                Log.i("xinhua", contentbbb.getIsDisplayUserSpecific() + "-----" + holder.getClass().getCanonicalName());
            }


        }

    }

    /**
     * The base call runs first. Then any flipper view in a detached holder is stopped, so it does
     * not keep cycling while off screen.
     */
    @Override
    public void onViewDetachedFromWindow(BaseBindRecyclerViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        //从window上面移除的时候停止flipper
        if (holder instanceof KuaixunHolder) {
            ((KuaixunHolder) holder).mHolderBinding.textFlipper.stopFlipping();
        } else if (holder instanceof LiveAnnouncementHolder) {
            ((LiveAnnouncementHolder) holder).mHolderBinding.liveAnnouncementViewflipId.stopFlipping();
        }
    }

    /**
     * Adds nothing to the base behaviour. Flippers stopped on detach are not restarted here.
     */
    @Override
    public void onViewAttachedToWindow(BaseBindRecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    /**
     * In single-layout mode every position reports mLayoutId, so the per-item view type is ignored
     * and all rows share one holder pool. Otherwise the base class decides, using the
     * MultiTypeSupport mapping.
     */
    @Override
    public int getItemViewType(int position) {
        if (!TextUtils.isEmpty(mNewType)) {
            return mLayoutId;
        }
        return super.getItemViewType(position);
    }

    /**
     * Ids equal adapter positions, so an item's id changes whenever items are inserted or removed
     * before it, and two different items at the same position over time get the same id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


}
