/*
 * Maps Android layout resources to their data binding classes for the androidx data binding
 * library, and converts between the related ids and names. A static SparseIntArray turns each
 * known R.layout id into a private key from 1 to 272. getDataBinder reads that key, requires a
 * non-null view tag and picks one of six switch helpers by splitting the keys into blocks of 50.
 * That helper compares the tag with one expected layout/<name>_0 string, then either constructs
 * the layout's binding class or throws. getLayoutId goes the other way, from such a tag string to
 * an R.layout id, through a HashMap in a nested holder class; convertBrIdToString reads variable
 * names from a second holder with 22 entries, and collectDependencies hands back two further
 * mappers from other packages. Each layout appears in four places: its key constant, its lookup
 * put, its switch case with the tag literal, and its tag map entry. All four must agree.
 */
package com.zenbefen.android.chinablue;

import android.util.SparseArray;
import android.util.SparseIntArray;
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

/**
 * DataBinderMapper is the androidx data binding base type for looking up binding classes by
 * layout. This class declares private int keys for its 272 layouts, fills the R.layout id to key
 * lookup from them, and builds the generated binding of a layout for its root view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The LAYOUT_ values start at 1 and rise by one in declaration order, so no two names share a
   * value and zero is never used. A new key should take the next free number, 273, so the run
   * stays unique and has no gaps.
   */
  private static final int LAYOUT_ACTIVITYAICENTER = 1;

  /**
   * Apart from its declaration, each key is used twice: by name in the static put block and as a
   * bare number in a switch case. For key 2 that is the put for R.layout.activity_ai_news and case
   * 2 of internalGetViewDataBinding0. Changing this value alone would send activity_ai_news views
   * into another layout's tag check.
   */
  private static final int LAYOUT_ACTIVITYAINEWS = 2;

  /**
   * getDataBinder chooses the helper by integer division: (3 - 1) / 50 = 0, so key 3 is served by
   * internalGetViewDataBinding0, whose case 3 accepts only the tag layout/activity_ai_setting_0.
   */
  private static final int LAYOUT_ACTIVITYAISETTING = 3;

  /**
   * Each name is LAYOUT_ followed by the layout name in upper case with its underscores dropped,
   * so activity_audio_more_list becomes ACTIVITYAUDIOMORELIST. Only the int value reaches the
   * lookup table, so the name matters solely to the reader and to the put line.
   */
  private static final int LAYOUT_ACTIVITYAUDIOMORELIST = 4;

  /**
   * Key 5 is what getDataBinder passes on for R.layout.activity_audio_play. The helper receives 5
   * itself, not the R.layout id, so the case labels never depend on the values of the resource
   * ids.
   */
  private static final int LAYOUT_ACTIVITYAUDIOPLAY = 5;

  /**
   * Keys 6 and 7 both begin with activity_broadcast and are served by the same helper. Their tags,
   * layout/activity_broadcast_detail_play_0 and layout/activity_broadcast_ondemand_detail2_0, are
   * compared whole and never overlap.
   */
  private static final int LAYOUT_ACTIVITYBROADCASTDETAILPLAY = 6;

  /**
   * The trailing 2 of activity_broadcast_ondemand_detail2 carries into the constant name. It
   * belongs to the layout name and has no link to the key value 7.
   */
  private static final int LAYOUT_ACTIVITYBROADCASTONDEMANDDETAIL2 = 7;

  private static final int LAYOUT_ACTIVITYCHAINTRANSFERSTATUS = 8;

  /**
   * Keys 8 and 9 both start with activity_chain_transfer. The tags
   * layout/activity_chain_transfer_status_0 and layout/activity_chain_transfer_user_list_0 are
   * compared whole, so the shared prefix never lets one case accept the other layout's view.
   */
  private static final int LAYOUT_ACTIVITYCHAINTRANSFERUSERLIST = 9;

  /**
   * Integer division drops the fraction, so (10 - 1) / 50 is 0, not 0.18. Every key from 1 to 50
   * gives 0 in the same way and lands in the first helper.
   */
  private static final int LAYOUT_ACTIVITYEXCHANGEACHIEVEMENT = 10;

  private static final int LAYOUT_ACTIVITYHISTORYSUGGEST = 11;

  /**
   * Key 12 pairs with the tag layout/activity_main_0. If a view is looked up with
   * R.layout.activity_main but carries any other non-null tag, case 12 throws
   * IllegalArgumentException naming activity_main and echoing the tag it received.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 12;

  /**
   * activity_main and activity_main_right_slide_root share a prefix yet have separate keys, 12 and
   * 13. The shorter name takes the lower number here, as item_subject_column (220) does before
   * item_subject_column2 (221).
   */
  private static final int LAYOUT_ACTIVITYMAINRIGHTSLIDEROOT = 13;

  /**
   * Keys 14 to 17 cover activity_medal_chaininfo and three layouts whose names extend it with
   * _item, _share and _towho. Each has its own tag string and binding class, so a view tagged for
   * one of them is rejected by the other three cases.
   */
  private static final int LAYOUT_ACTIVITYMEDALCHAININFO = 14;

  private static final int LAYOUT_ACTIVITYMEDALCHAININFOITEM = 15;

  private static final int LAYOUT_ACTIVITYMEDALCHAININFOSHARE = 16;

  private static final int LAYOUT_ACTIVITYMEDALCHAININFOTOWHO = 17;

  /**
   * activity_medal_detail (18) and activity_medal_detail_skin (19) sit next to each other. If one
   * of them were renumbered, its case literal in internalGetViewDataBinding0 would have to move
   * with it, or the view would be checked against its neighbour's tag.
   */
  private static final int LAYOUT_ACTIVITYMEDALDETAIL = 18;

  private static final int LAYOUT_ACTIVITYMEDALDETAILSKIN = 19;

  /**
   * activity_medal_list at 20 is unrelated to mine_medal_list (239), to types_medal_list (269) and
   * to the fragment_*_medal_list keys 172 to 174. Each name maps to its own key and its own
   * binding class.
   */
  private static final int LAYOUT_ACTIVITYMEDALLIST = 20;

  private static final int LAYOUT_ACTIVITYMESSAGESYSTEM = 21;

  /**
   * activity_monitor_detail (22) and the fragment_monitor_request and fragment_monitor_response
   * layouts (175, 176) are separate entries in different helpers: (22 - 1) / 50 = 0, but (175 - 1)
   * / 50 = 3.
   */
  private static final int LAYOUT_ACTIVITYMONITORDETAIL = 22;

  /**
   * The spelling follows the layout activity_morining_news_list exactly. The put line refers to
   * R.layout.activity_morining_news_list, which must exist under that name for this class to
   * compile.
   */
  private static final int LAYOUT_ACTIVITYMORININGNEWSLIST = 23;

  /**
   * activity_morning_news is a different layout from activity_morining_news_list at 23. The two
   * keys, cases and tags are independent of each other.
   */
  private static final int LAYOUT_ACTIVITYMORNINGNEWS = 24;

  /**
   * activity_my_collect (25) and fragment_my_collect (178) are separate layouts. Each R.layout id
   * maps to its own key, so a fragment_my_collect id never reaches case 25.
   */
  private static final int LAYOUT_ACTIVITYMYCOLLECT = 25;

  private static final int LAYOUT_ACTIVITYMYCOVER = 26;

  private static final int LAYOUT_ACTIVITYNEWSEARCH = 27;

  private static final int LAYOUT_ACTIVITYNEWSLIVINGRIGHTSLIDEROOT = 28;

  /**
   * Spelled as the layout activity_personal_deatil. The same spelling appears in the put, in case
   * 29's tag literal and in the tag map, and all four must keep it.
   */
  private static final int LAYOUT_ACTIVITYPERSONALDEATIL = 29;

  private static final int LAYOUT_ACTIVITYSKINDETAIL = 30;

  private static final int LAYOUT_ACTIVITYTHEMEMY = 31;

  /**
   * Key 32 is the last activity_* layout. From 33 on the names start with other words, but the
   * numbering simply continues, because a key carries no grouping other than its block of 50.
   */
  private static final int LAYOUT_ACTIVITYUSERCENTERPERMISSIONSETTING = 32;

  private static final int LAYOUT_AIMORNINGACTIVITYSHAREBILL = 33;

  private static final int LAYOUT_ANSWERANALYSISITEM = 34;

  private static final int LAYOUT_ANSWERANALYSISNEWITEM = 35;

  private static final int LAYOUT_AUDIOPLAYSPEEDITEM = 36;

  /**
   * banner_item_padding (37) and banner_item_padding_two (38) are a pair in which the second name
   * extends the first. As elsewhere, the shorter name has the lower key.
   */
  private static final int LAYOUT_BANNERITEMPADDING = 37;

  private static final int LAYOUT_BANNERITEMPADDINGTWO = 38;

  /**
   * baoliao_detail_activity takes 39, before the baoliaobang_* keys 40 to 42, because '_' comes
   * before 'b' where the names part. The order only decides the numbers; it does not change how
   * lookup works.
   */
  private static final int LAYOUT_BAOLIAODETAILACTIVITY = 39;

  /**
   * Spelled as the layout baoliaobang_secend_item. R.layout.baoliaobang_secend_item must exist
   * under that spelling for the put of key 40 to compile.
   */
  private static final int LAYOUT_BAOLIAOBANGSECENDITEM = 40;

  private static final int LAYOUT_BAOLIAOBANGTOP = 41;

  private static final int LAYOUT_BAOLIAOBANGTOPITEM = 42;

  /**
   * bgf_baoliaobang_top (43), baoliaobang_top (41) and new_baoliaobang_top (252) are three
   * layouts, with three keys, three tags and three binding classes. The helpers never fall back
   * from one of them to another.
   */
  private static final int LAYOUT_BGFBAOLIAOBANGTOP = 43;

  private static final int LAYOUT_BGFFUNCTIONITEMCONTENT = 44;

  /**
   * Keys 43 to 46 are the bgf_* layouts. All four lie in the first block, so
   * internalGetViewDataBinding0 binds every one of them.
   */
  private static final int LAYOUT_BGFINFORMATIONITEMCONTENT = 45;

  private static final int LAYOUT_BGFVIEWEMPTYZLB = 46;

  /**
   * blue_activity_blue_newslist begins the run of blue_* names that carries on to 130. The run
   * crosses two block edges, at 50/51 and at 100/101, so its layouts are bound by three different
   * helpers.
   */
  private static final int LAYOUT_BLUEACTIVITYBLUENEWSLIST = 47;

  private static final int LAYOUT_BLUEDISCOVERCATEGORY = 48;

  private static final int LAYOUT_BLUEDISCOVERMORE = 49;

  /**
   * Key 50 is the last one for internalGetViewDataBinding0: (50 - 1) / 50 = 0, while 51 gives (51
   * - 1) / 50 = 1. The case for a layout with key 50 has to live in helper 0; placed in helper 1,
   * it would never be reached.
   */
  private static final int LAYOUT_BLUEFRAGMENTCATEGORY = 50;

  /**
   * Key 51 opens the second block: (51 - 1) / 50 = 1, so blue_image_item is bound by
   * internalGetViewDataBinding1. Subtracting 1 before dividing is what keeps 50 in the first block
   * and puts 51 in the second.
   */
  private static final int LAYOUT_BLUEIMAGEITEM = 51;

  private static final int LAYOUT_BLUEITEMAUDIOLEFTIMAGE = 52;

  private static final int LAYOUT_BLUEITEMBLUEMEDIAHOT = 53;

  /**
   * From blue_item_content_5. Once the underscores are dropped, the digit runs straight on, so the
   * constant name alone would not tell this layout apart from one named blue_item_content5,
   * although the tag strings would.
   */
  private static final int LAYOUT_BLUEITEMCONTENT5 = 54;

  private static final int LAYOUT_BLUEITEMCONTENTBBTCATEGORYLIST = 55;

  private static final int LAYOUT_BLUEITEMCONTENTBLUEVIDEO = 56;

  /**
   * blue_item_content_blue_video2 takes 57, between blue_video at 56 and blue_video_single2 at 58,
   * because '2' sorts before '_'. The three tags differ only in that tail, and each case compares
   * the full string.
   */
  private static final int LAYOUT_BLUEITEMCONTENTBLUEVIDEO2 = 57;

  private static final int LAYOUT_BLUEITEMCONTENTBLUEVIDEOSINGLE2 = 58;

  private static final int LAYOUT_BLUEITEMCONTENTCARDNEWBBT = 59;

  /**
   * blue_item_content_card_topic_text_nav (60) and blue_item_content_topic_text_nav (105) are
   * separate layouts in different helpers: (60 - 1) / 50 = 1 and (105 - 1) / 50 = 2.
   */
  private static final int LAYOUT_BLUEITEMCONTENTCARDTOPICTEXTNAV = 60;

  private static final int LAYOUT_BLUEITEMCONTENTCAROUSEL = 61;

  private static final int LAYOUT_BLUEITEMCONTENTCAROUSELITEM = 62;

  /**
   * blue_item_content_find_channel (63) is one of several find_channel layouts; others are its
   * _item variant at 64 and the blue_media_*find_channel* names at 124 to 127. Each name is its
   * own key with its own case.
   */
  private static final int LAYOUT_BLUEITEMCONTENTFINDCHANNEL = 63;

  private static final int LAYOUT_BLUEITEMCONTENTFINDCHANNELITEM = 64;

  private static final int LAYOUT_BLUEITEMCONTENTFOURVIDEO = 65;

  private static final int LAYOUT_BLUEITEMCONTENTFOURVIDEOITEM = 66;

  private static final int LAYOUT_BLUEITEMCONTENTFOURVIDEOWITHHEAD = 67;

  /**
   * blue_item_content_gov_card (68), blue_item_content_government_banner (69) and
   * government_banner_item (187) are three layouts. gov_card and government_banner share only the
   * letters gov, and each has its own key and tag.
   */
  private static final int LAYOUT_BLUEITEMCONTENTGOVCARD = 68;

  private static final int LAYOUT_BLUEITEMCONTENTGOVERNMENTBANNER = 69;

  private static final int LAYOUT_BLUEITEMCONTENTGRIDLIST = 70;

  private static final int LAYOUT_BLUEITEMCONTENTHEAD = 71;

  /**
   * blue_item_content_hot_top (72) comes before hot_top1 (73) and hot_top2 (74), because a shorter
   * name sorts before the longer names it begins. Case 72 accepts
   * layout/blue_item_content_hot_top_0 and nothing that ends in 1_0 or 2_0.
   */
  private static final int LAYOUT_BLUEITEMCONTENTHOTTOP = 72;

  private static final int LAYOUT_BLUEITEMCONTENTHOTTOP1 = 73;

  private static final int LAYOUT_BLUEITEMCONTENTHOTTOP2 = 74;

  private static final int LAYOUT_BLUEITEMCONTENTHOTVIDEO = 75;

  /**
   * blue_item_content_kuaixun (76) and blue_item_content_kuaixun_text (77) have separate keys and
   * separate cases. Extending a layout's name creates a new layout with a new key, never a variant
   * of the existing one.
   */
  private static final int LAYOUT_BLUEITEMCONTENTKUAIXUN = 76;

  private static final int LAYOUT_BLUEITEMCONTENTKUAIXUNTEXT = 77;

  private static final int LAYOUT_BLUEITEMCONTENTLIVE = 78;

  private static final int LAYOUT_BLUEITEMCONTENTLIVEITEM = 79;

  private static final int LAYOUT_BLUEITEMCONTENTMORENEWRECOMMENDITEM = 80;

  private static final int LAYOUT_BLUEITEMCONTENTMORESERVICEITEM = 81;

  private static final int LAYOUT_BLUEITEMCONTENTMORESUBJECTITEM = 82;

  private static final int LAYOUT_BLUEITEMCONTENTNEWBANNER = 83;

  /**
   * From blue_item_content_new_banner831. The 831 is part of the layout name and has nothing to do
   * with the key 84. It sits between new_banner and new_banner_two because '8' sorts before '_'.
   */
  private static final int LAYOUT_BLUEITEMCONTENTNEWBANNER831 = 84;

  private static final int LAYOUT_BLUEITEMCONTENTNEWBANNERTWO = 85;

  private static final int LAYOUT_BLUEITEMCONTENTNEWHOTRECOMMEND = 86;

  private static final int LAYOUT_BLUEITEMCONTENTNEWSUBJECT = 87;

  private static final int LAYOUT_BLUEITEMCONTENTNEWSUBJECTITEM = 88;

  private static final int LAYOUT_BLUEITEMCONTENTNEWTVCOLUMNLIST = 89;

  /**
   * blue_item_content_new_tv_column_list_no_scroll takes 90, and the shorter
   * blue_item_content_new_tv_column_list takes 89. Both fall in block (key - 1) / 50 = 1 and are
   * bound by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_BLUEITEMCONTENTNEWTVCOLUMNLISTNOSCROLL = 90;

  private static final int LAYOUT_BLUEITEMCONTENTNEWSVIDEO = 91;

  private static final int LAYOUT_BLUEITEMCONTENTPUREBANNER = 92;

  private static final int LAYOUT_BLUEITEMCONTENTRECOMMEND = 93;

  private static final int LAYOUT_BLUEITEMCONTENTRECOMMENDLEFTIMAGE = 94;

  /**
   * Keys 93 to 98 are the blue_item_content_recommend family. Each suffix, such as _no_image here,
   * names a separate layout with its own binding class and tag.
   */
  private static final int LAYOUT_BLUEITEMCONTENTRECOMMENDNOIMAGE = 95;

  private static final int LAYOUT_BLUEITEMCONTENTRECOMMENDONELARGEIMAGE = 96;

  private static final int LAYOUT_BLUEITEMCONTENTRECOMMENDTHREEIMAGE = 97;

  private static final int LAYOUT_BLUEITEMCONTENTRECOMMENDVIDEO = 98;

  private static final int LAYOUT_BLUEITEMCONTENTRIGHTIMAGEITEM = 99;

  /**
   * Key 100 is the last for internalGetViewDataBinding1: (100 - 1) / 50 = 1. The next key, 101 for
   * blue_item_content_service_item, gives 2 and is bound by internalGetViewDataBinding2, even
   * though its name extends the layout at 100.
   */
  private static final int LAYOUT_BLUEITEMCONTENTSERVICE = 100;

  private static final int LAYOUT_BLUEITEMCONTENTSERVICEITEM = 101;

  private static final int LAYOUT_BLUEITEMCONTENTSINGLEIMGLISTITEM = 102;

  private static final int LAYOUT_BLUEITEMCONTENTSUBJECT = 103;

  private static final int LAYOUT_BLUEITEMCONTENTSUBJECTITEM = 104;

  private static final int LAYOUT_BLUEITEMCONTENTTOPICTEXTNAV = 105;

  /**
   * blue_item_content_tv (106), tv_banner (107) and tv_rv (108) differ only after tv. A tag must
   * match the whole string, so layout/blue_item_content_tv_0 satisfies case 106 alone.
   */
  private static final int LAYOUT_BLUEITEMCONTENTTV = 106;

  private static final int LAYOUT_BLUEITEMCONTENTTVBANNER = 107;

  private static final int LAYOUT_BLUEITEMCONTENTTVRV = 108;

  private static final int LAYOUT_BLUEITEMCONTENTVIDEOSUBJECT = 109;

  /**
   * blue_item_hot_top_head is not part of the blue_item_content_hot_top family at 72 to 74. Its
   * name lacks the word content, so it has a separate key, 110, in the next helper.
   */
  private static final int LAYOUT_BLUEITEMHOTTOPHEAD = 110;

  private static final int LAYOUT_BLUEITEMLIVEANNOUNCE = 111;

  private static final int LAYOUT_BLUEITEMLIVECONTENTHEAD = 112;

  /**
   * Keys 113 to 117 are the blue_item_personal_* layouts. Each gives (key - 1) / 50 = 2, so all
   * are bound by internalGetViewDataBinding2.
   */
  private static final int LAYOUT_BLUEITEMPERSONALAUDIO = 113;

  private static final int LAYOUT_BLUEITEMPERSONALBIGIMG = 114;

  private static final int LAYOUT_BLUEITEMPERSONALDYNAMICPLAZAHEADER = 115;

  private static final int LAYOUT_BLUEITEMPERSONALMULTIPLEIMG = 116;

  private static final int LAYOUT_BLUEITEMPERSONALVIDEO = 117;

  /**
   * blue_item_recommend_three_image_image_item (118) and its two_image counterpart (119) repeat
   * the word image in their names. The tags repeat it too, so a tag with image written only once
   * would match neither case.
   */
  private static final int LAYOUT_BLUEITEMRECOMMENDTHREEIMAGEIMAGEITEM = 118;

  private static final int LAYOUT_BLUEITEMRECOMMENDTWOIMAGEIMAGEITEM = 119;

  /**
   * blue_item_short_video (120) and blue_item_short_video_new (121) are two layouts. The _new
   * suffix produces a new key, a new case and a new binding class.
   */
  private static final int LAYOUT_BLUEITEMSHORTVIDEO = 120;

  private static final int LAYOUT_BLUEITEMSHORTVIDEONEW = 121;

  private static final int LAYOUT_BLUEITEMTALKWORDS = 122;

  private static final int LAYOUT_BLUELOCATIONCATEGORY = 123;

  /**
   * From blue_media_channel_number_content_find_channel, one of the longest names. Every layout
   * name shown uses only lower case letters, digits and underscores, so dropping the underscores
   * always leaves a valid Java identifier after LAYOUT_.
   */
  private static final int LAYOUT_BLUEMEDIACHANNELNUMBERCONTENTFINDCHANNEL = 124;

  private static final int LAYOUT_BLUEMEDIAITEMCONTENTFINDCHANNEL = 125;

  private static final int LAYOUT_BLUEMEDIAPLUSITEMCONTENTFINDCHANNEL = 126;

  private static final int LAYOUT_BLUEMEDIAPLUSITEMCONTENTFINDCHANNELITEM = 127;

  /**
   * blue_media_plus_more comes after the two blue_media_plus_item_content_find_channel keys, 126
   * and 127, because 'm' sorts after 'i'. Inserting a layout between them would shift 128 and
   * every key after it.
   */
  private static final int LAYOUT_BLUEMEDIAPLUSMORE = 128;

  private static final int LAYOUT_BLUENEWSITEMTEXT = 129;

  private static final int LAYOUT_BLUESUBSCRIBE = 130;

  /**
   * Key 131 still belongs to the third block: (131 - 1) / 50 = 2. So bottom_dialog_update_bg is
   * bound in internalGetViewDataBinding2, alongside keys 101 to 150.
   */
  private static final int LAYOUT_BOTTOMDIALOGUPDATEBG = 131;

  /**
   * This is the highest key of this first run, 132. Every constant here is private, so
   * renumbering them cannot affect any other class.
   */
  private static final int LAYOUT_CHANNELCHANNELITEM = 132;

  /**
   * channel_channel_item (132) and channels_item_content (133) are separate layouts whose names
   * part at the eighth character, '_' against 's'. Each has its own case in
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_CHANNELSITEMCONTENT = 133;

  /**
   * debug_http_logging (134) and debug_recycler_http_logging (135) are put into the lookup in the
   * static block like every other layout. This class applies no condition of its own to either of
   * them.
   */
  private static final int LAYOUT_DEBUGHTTPLOGGING = 134;

  private static final int LAYOUT_DEBUGRECYCLERHTTPLOGGING = 135;

  /**
   * dialog_attestation (136), its _detail and _white variants (137, 138) and
   * dialog_link_attestation (145) are four separate layouts. All four are in the same helper, each
   * with its own tag literal.
   */
  private static final int LAYOUT_DIALOGATTESTATION = 136;

  private static final int LAYOUT_DIALOGATTESTATIONDETAIL = 137;

  private static final int LAYOUT_DIALOGATTESTATIONWHITE = 138;

  /**
   * From dialog_fragment_common. Names from dialog_fragment_* (139 to 144) and from
   * dialogfragment_* (150 to 156) both start with DIALOGFRAGMENT once the underscores go. Two
   * layouts that differed only by that underscore would therefore yield the same constant name,
   * and the class would not compile.
   */
  private static final int LAYOUT_DIALOGFRAGMENTCOMMON = 139;

  private static final int LAYOUT_DIALOGFRAGMENTCONFIRMEXCHANGEINTEGRAL = 140;

  /**
   * The _ok suffix makes dialog_fragment_confirm_exchange_integral_ok a separate layout at 141.
   * Its tag ends in ok_0, so the case for 140 rejects it.
   */
  private static final int LAYOUT_DIALOGFRAGMENTCONFIRMEXCHANGEINTEGRALOK = 141;

  private static final int LAYOUT_DIALOGFRAGMENTIMAGELIVELIST = 142;

  private static final int LAYOUT_DIALOGFRAGMENTMYACHIEVEMENT = 143;

  private static final int LAYOUT_DIALOGFRAGMENTUSERWARN = 144;

  private static final int LAYOUT_DIALOGLINKATTESTATION = 145;

  private static final int LAYOUT_DIALOGNEWSSURVEY = 146;

  private static final int LAYOUT_DIALOGNEWSSURVEYITEM = 147;

  private static final int LAYOUT_DIALOGRAWTEXTHOMECOMMAND = 148;

  private static final int LAYOUT_DIALOGSIGNMESSAGE = 149;

  /**
   * Key 150 closes the third block: (150 - 1) / 50 = 2. Its neighbour
   * dialogfragment_coupons_received, key 151, computes 3 and is bound by
   * internalGetViewDataBinding3 instead.
   */
  private static final int LAYOUT_DIALOGFRAGMENTCHAINTRANSFERWARN = 150;

  private static final int LAYOUT_DIALOGFRAGMENTCOUPONSRECEIVED = 151;

  private static final int LAYOUT_DIALOGFRAGMENTEVERYDAYHD = 152;

  private static final int LAYOUT_DIALOGFRAGMENTINTEGRALRULER = 153;

  /**
   * dialogfragment_sign_month (154), its _confirm variant (155) and fragment_item_sign_month (170)
   * all give (key - 1) / 50 = 3. internalGetViewDataBinding3 binds each of them, in separate
   * cases.
   */
  private static final int LAYOUT_DIALOGFRAGMENTSIGNMONTH = 154;

  private static final int LAYOUT_DIALOGFRAGMENTSIGNMONTHCONFIRM = 155;

  private static final int LAYOUT_DIALOGFRAGMENTWEBTEXTSELECTSHARE = 156;

  private static final int LAYOUT_FEEDBACKHISTORYITEM = 157;

  private static final int LAYOUT_FINDITEMHEADER = 158;

  private static final int LAYOUT_FINDITEMSUBSCRIBE = 159;

  /**
   * find_item_header, find_item_subscribe and find_item_subscribe_item take 158 to 160.
   * find_item_subscribe_item extends find_item_subscribe and has a separate case and tag.
   */
  private static final int LAYOUT_FINDITEMSUBSCRIBEITEM = 160;

  private static final int LAYOUT_FLOWITEMCONTENTNEWHOTRECOMMEND = 161;

  /**
   * Keys 162 to 184 are the fragment_* layouts. Putting a constant in the middle of this list
   * would shift every later number, and each shifted number would then have to change in its
   * switch case, and possibly its helper, as well.
   */
  private static final int LAYOUT_FRAGMENTACTIVITYWEEKHISTORY = 162;

  private static final int LAYOUT_FRAGMENTAIDIGITHUMAN = 163;

  private static final int LAYOUT_FRAGMENTALLSUBSCRIBE = 164;

  private static final int LAYOUT_FRAGMENTBLUEAIHOTPLAYRANK = 165;

  private static final int LAYOUT_FRAGMENTCHAINTRANSFERCONFIRM = 166;

  private static final int LAYOUT_FRAGMENTCHAINTRANSFERSTATUS = 167;

  private static final int LAYOUT_FRAGMENTIMINTERACTCOMMENT = 168;

  /**
   * fragment_im_interact_comment (168) and fragment_image_live_and_comment (169) share the start
   * fragment_im. Their tags, layout/fragment_im_interact_comment_0 and
   * layout/fragment_image_live_and_comment_0, are compared whole, so neither case accepts the
   * other's view.
   */
  private static final int LAYOUT_FRAGMENTIMAGELIVEANDCOMMENT = 169;

  private static final int LAYOUT_FRAGMENTITEMSIGNMONTH = 170;

  private static final int LAYOUT_FRAGMENTMESSAGESYSTEMLIST = 171;

  /**
   * Keys 172 to 174 are the fragment_mine_*_medal_list layouts. They are grouped with the other
   * fragment_* keys in block 3 and bound by internalGetViewDataBinding3.
   */
  private static final int LAYOUT_FRAGMENTMINEALLMEDALLIST = 172;

  private static final int LAYOUT_FRAGMENTMINEMEDALLIST = 173;

  private static final int LAYOUT_FRAGMENTMINETYPESMEDALLIST = 174;

  private static final int LAYOUT_FRAGMENTMONITORREQUEST = 175;

  private static final int LAYOUT_FRAGMENTMONITORRESPONSE = 176;

  private static final int LAYOUT_FRAGMENTMYACHIEVEMENTLIST = 177;

  private static final int LAYOUT_FRAGMENTMYCOLLECT = 178;

  /**
   * fragment_my_snap_shot (179) is separate from my_snap_shot_item (249) and from
   * fragment_user_center_snap (184). The fragment layout lies in block 3, the item in block 4.
   */
  private static final int LAYOUT_FRAGMENTMYSNAPSHOT = 179;

  private static final int LAYOUT_FRAGMENTMYTHEMELIST = 180;

  private static final int LAYOUT_FRAGMENTMYWALLPAGERLIST = 181;

  /**
   * fragment_news_im_interact_comment (182) is a separate layout from fragment_im_interact_comment
   * (168), with its own binding class. A view carrying one of the two tags throws if it is passed
   * with the other layout's R.layout id.
   */
  private static final int LAYOUT_FRAGMENTNEWSIMINTERACTCOMMENT = 182;

  /**
   * Spelled as the layout fragment_splash_resouce. R.layout.fragment_splash_resouce must exist
   * under that spelling for the put of key 183 to compile, and the tag literal in case 183 uses
   * the same spelling.
   */
  private static final int LAYOUT_FRAGMENTSPLASHRESOUCE = 183;

  private static final int LAYOUT_FRAGMENTUSERCENTERSNAP = 184;

  /**
   * functions_item_content (185) and functions_list_item (186) differ from
   * bgf_function_item_content (44). The plural functions marks a separate name with a separate
   * key.
   */
  private static final int LAYOUT_FUNCTIONSITEMCONTENT = 185;

  private static final int LAYOUT_FUNCTIONSLISTITEM = 186;

  private static final int LAYOUT_GOVERNMENTBANNERITEM = 187;

  /**
   * Key 188: (188 - 1) / 50 = 3 with the remainder dropped, so hot_live_main_toast is handled by
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_HOTLIVEMAINTOAST = 188;

  private static final int LAYOUT_HOTSEARCHITEMCONTENT = 189;

  private static final int LAYOUT_INVESTIGATEITEM = 190;

  private static final int LAYOUT_INVESTIGATEITEMCONTENT = 191;

  private static final int LAYOUT_ITEMACTIVITYEXCHANGENEWMODE = 192;

  private static final int LAYOUT_ITEMADVERTISEMENTPICSCROLL = 193;

  private static final int LAYOUT_ITEMAIHOTPLAYRANK = 194;

  private static final int LAYOUT_ITEMALPHAVIDEO = 195;

  private static final int LAYOUT_ITEMBANNERCAROUSEL = 196;

  private static final int LAYOUT_ITEMBLUEVIDEOLOOKTV = 197;

  private static final int LAYOUT_ITEMBLUEVIDEOTOTALINTEGRAL = 198;

  /**
   * Keys 199 and 200, item_common_recycler and item_header, are the last two served by
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_ITEMCOMMONRECYCLER = 199;

  /**
   * Key 200 is the last in internalGetViewDataBinding3: (200 - 1) / 50 = 3.
   * item_horizontal_two_pic at 201 gives (201 - 1) / 50 = 4 and starts
   * internalGetViewDataBinding4.
   */
  private static final int LAYOUT_ITEMHEADER = 200;

  private static final int LAYOUT_ITEMHORIZONTALTWOPIC = 201;

  /**
   * item_hot_head_rank (202) and item_hot_play_rank (203) differ from item_ai_hot_play_rank (194)
   * and fragment_blue_ai_hot_play_rank (165). These four rank-named layouts are spread over two
   * helpers, each with its own key.
   */
  private static final int LAYOUT_ITEMHOTHEADRANK = 202;

  private static final int LAYOUT_ITEMHOTPLAYRANK = 203;

  private static final int LAYOUT_ITEMINTEGRAL = 204;

  private static final int LAYOUT_ITEMINTEGRALDETAIL = 205;

  /**
   * item_last has key 206, not the highest; the highest key is 272, held by user_qcode_dialog. The
   * word last in a layout name has no effect on its place here.
   */
  private static final int LAYOUT_ITEMLAST = 206;

  private static final int LAYOUT_ITEMLIVINGBANNER = 207;

  private static final int LAYOUT_ITEMLOOKTVNEWSBOTTOM = 208;

  private static final int LAYOUT_ITEMMARQUEELIST = 209;

  private static final int LAYOUT_ITEMMORNINGLIST = 210;

  private static final int LAYOUT_ITEMNEWSLIVEANNOUNCEMENT = 211;

  private static final int LAYOUT_ITEMNEWSLIVEHOT = 212;

  private static final int LAYOUT_ITEMNEWSLIVEPLAYBACK = 213;

  /**
   * item_news_living (214) and item_news_living_category (215) follow the three item_news_live_*
   * keys 211 to 213. live_ sorts before living because '_' comes before 'i'.
   */
  private static final int LAYOUT_ITEMNEWSLIVING = 214;

  private static final int LAYOUT_ITEMNEWSLIVINGCATEGORY = 215;

  private static final int LAYOUT_ITEMPERSONALZHONGCAO = 216;

  private static final int LAYOUT_ITEMRIGHTTITLERECYCLEVIEW = 217;

  private static final int LAYOUT_ITEMSERVERANSWER = 218;

  private static final int LAYOUT_ITEMSINGLEANSWERSBODYBANNER = 219;

  /**
   * item_subject_column (220) and item_subject_column2 (221) have the tags
   * layout/item_subject_column_0 and layout/item_subject_column2_0. The 2 sits before the _0
   * suffix, and equals requires the whole string, so each case accepts only its own layout.
   */
  private static final int LAYOUT_ITEMSUBJECTCOLUMN = 220;

  private static final int LAYOUT_ITEMSUBJECTCOLUMN2 = 221;

  private static final int LAYOUT_ITEMSUBJECTFOOT = 222;

  private static final int LAYOUT_ITEMTIMELISTSUBJECT = 223;

  /**
   * The 2 inside item_top_hot_holder2_header stays in the constant name. It is part of the layout
   * name and unrelated to the key 224.
   */
  private static final int LAYOUT_ITEMTOPHOTHOLDER2HEADER = 224;

  private static final int LAYOUT_ITEMUSERCOMMENTCARDBANNER = 225;

  private static final int LAYOUT_ITEMYINSHILIVE = 226;

  /**
   * From just_column_live_content_head, which has an underscore inside just_column, while keys 228
   * to 234 come from justcolumn_* names. All eight constant names begin with JUSTCOLUMN once the
   * underscores are dropped, but the layouts and their tags stay distinct.
   */
  private static final int LAYOUT_JUSTCOLUMNLIVECONTENTHEAD = 227;

  private static final int LAYOUT_JUSTCOLUMNBIGPIC = 228;

  private static final int LAYOUT_JUSTCOLUMNCONTENTLIVE = 229;

  /**
   * justcolumn_pure_square_picture (230), more_pure_square_picture (240) and
   * newslist_column_pure_square_picture (255) share their ending but are three layouts. They fall
   * in blocks 4, 4 and 5.
   */
  private static final int LAYOUT_JUSTCOLUMNPURESQUAREPICTURE = 230;

  private static final int LAYOUT_JUSTCOLUMNRIGHTPIC = 231;

  private static final int LAYOUT_JUSTCOLUMNTHREEPIC = 232;

  private static final int LAYOUT_JUSTCOLUMNTOPIC = 233;

  private static final int LAYOUT_JUSTCOLUMNVIDEOBIGPIC = 234;

  private static final int LAYOUT_LISTITEMTIPUPDATE = 235;

  /**
   * list_webview_item (236) and list_webview_item1 (237) differ only by the trailing 1. At binding
   * time, the tags layout/list_webview_item_0 and layout/list_webview_item1_0 are what tell the
   * two apart.
   */
  private static final int LAYOUT_LISTWEBVIEWITEM = 236;

  private static final int LAYOUT_LISTWEBVIEWITEM1 = 237;

  private static final int LAYOUT_LIVEPREITEMCONTENT = 238;

  /**
   * mine_medal_list (239) and types_medal_list (269) are different layouts from
   * fragment_mine_medal_list (173) and fragment_mine_types_medal_list (174). A name that adds a
   * prefix is a separate entry with its own key and helper.
   */
  private static final int LAYOUT_MINEMEDALLIST = 239;

  private static final int LAYOUT_MOREPURESQUAREPICTURE = 240;

  /**
   * morning_activity_share_bill (241) and ai_morning_activity_share_bill (33) are separate
   * layouts. The ai_ prefix gives the other one key 33, which is in helper 0, so the two are bound
   * by different helpers.
   */
  private static final int LAYOUT_MORNINGACTIVITYSHAREBILL = 241;

  private static final int LAYOUT_MORNINGHEADTIP = 242;

  /**
   * Keys 243 to 246 are the morning_item_content_* layouts, all in block (key - 1) / 50 = 4. Each
   * has its own case in internalGetViewDataBinding4.
   */
  private static final int LAYOUT_MORNINGITEMCONTENTBOTTOM = 243;

  private static final int LAYOUT_MORNINGITEMCONTENTJUSTTEXT = 244;

  private static final int LAYOUT_MORNINGITEMCONTENTRECOMMEND = 245;

  private static final int LAYOUT_MORNINGITEMCONTENTTOP = 246;

  /**
   * morning_news_bill (247) and morning_news_calendar (248) close the morning_* run that began at
   * 241. All of 241 to 248 are in block 4.
   */
  private static final int LAYOUT_MORNINGNEWSBILL = 247;

  private static final int LAYOUT_MORNINGNEWSCALENDAR = 248;

  private static final int LAYOUT_MYSNAPSHOTITEM = 249;

  /**
   * Key 250 ends internalGetViewDataBinding4: (250 - 1) / 50 = 4. Its companion my_snap_shot_item
   * at 249 shares that helper, while mycard_item_content at 251 opens the last one.
   */
  private static final int LAYOUT_MYSNAPSHOTITEMV2 = 250;

  /**
   * (251 - 1) / 50 = 5, so keys from 251 on go to internalGetViewDataBinding5. That helper has
   * cases only up to 272, so the last block holds 22 keys instead of 50.
   */
  private static final int LAYOUT_MYCARDITEMCONTENT = 251;

  /**
   * new_baoliaobang_top (252) and new_baoliaobang_top_item (253) sit in helper 5, far from
   * baoliaobang_top at 41, because their names begin with new.
   */
  private static final int LAYOUT_NEWBAOLIAOBANGTOP = 252;

  private static final int LAYOUT_NEWBAOLIAOBANGTOPITEM = 253;

  private static final int LAYOUT_NEWSAICHATITEMCONTENT = 254;

  private static final int LAYOUT_NEWSLISTCOLUMNPURESQUAREPICTURE = 255;

  private static final int LAYOUT_PERSONDETAILPLAY = 256;

  private static final int LAYOUT_POPULARSHOWLIVEITEM = 257;

  private static final int LAYOUT_PUSHDIALOGWARM = 258;

  private static final int LAYOUT_REPORTITEM = 259;

  private static final int LAYOUT_RIGHTSLIDEFIRSTCHANNELITEM = 260;

  private static final int LAYOUT_RIGHTSLIDESECEND = 261;

  /**
   * Keys 260 to 262 are the right_slide_* layouts. The spelling secend in right_slide_secend at
   * 261 is carried as it stands into the constant, the put, the case and the tag.
   */
  private static final int LAYOUT_RIGHTSLIDETOP = 262;

  /**
   * snap_shot_detail_comment (263) and snap_shot_detail_content (264) part at 'm' against 'n'.
   * Each has its own case in internalGetViewDataBinding5.
   */
  private static final int LAYOUT_SNAPSHOTDETAILCOMMENT = 263;

  private static final int LAYOUT_SNAPSHOTDETAILCONTENT = 264;

  /**
   * snap_shot_item (265) and snap_shot_item_v2 (266) are distinct from my_snap_shot_item (249) and
   * my_snap_shot_item_v2 (250). That makes four layouts, four keys, four tags and four binding
   * classes, split over two helpers.
   */
  private static final int LAYOUT_SNAPSHOTITEM = 265;

  private static final int LAYOUT_SNAPSHOTITEMV2 = 266;

  private static final int LAYOUT_TALKWORDITEM = 267;

  private static final int LAYOUT_TVSUBSCRIBLEITEMCONTENT = 268;

  /**
   * types_medal_list sits near the end only because of its name. Its key, 269, gives (269 - 1) /
   * 50 = 5, so it is bound by internalGetViewDataBinding5.
   */
  private static final int LAYOUT_TYPESMEDALLIST = 269;

  /**
   * user_comment_card_item_content (270), user_comment_child_item (271) and
   * item_user_comment_card_banner (225) are separate layouts. The first two are in helper 5, the
   * third in helper 4.
   */
  private static final int LAYOUT_USERCOMMENTCARDITEMCONTENT = 270;

  private static final int LAYOUT_USERCOMMENTCHILDITEM = 271;

  /**
   * The highest key. getDataBinder gives (272 - 1) / 50 = 5, the last helper index it tests. A key
   * of 301 or more would give 6, match none of its tests and fall through to return null.
   */
  private static final int LAYOUT_USERQCODEDIALOG = 272;

  /**
   * Maps a layout resource id to a local index from 1 to 272. An unknown id reads back as 0, and
   * the callers treat 0 as "not handled by this mapper".
   * The initial capacity of 272 is the highest LAYOUT_ value, not the count of constants in the
   * second run, which is 140. A SparseIntArray grows past its capacity when needed, so a larger
   * count still works and only costs a resize. Keys are kept sorted and found by binary search, so
   * a lookup takes about log2(272), or 9, steps. Putting a key that is already present replaces its
   * value rather than adding a second entry.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(272);

  static {
    // The static block runs once, when the class is initialized and before any method here can
    // read the table, so every lookup sees all 272 pairs. The R class is named in full on each
    // line, so no import is needed and no R class from another package can be picked up by
    // mistake.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.activity_ai_center, LAYOUT_ACTIVITYAICENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.activity_ai_news, LAYOUT_ACTIVITYAINEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.activity_ai_setting, LAYOUT_ACTIVITYAISETTING);
    // Each put takes a value from the R class and a constant from above. Both are ints, so a put
    // written with the wrong constant would still compile; only a tag mismatch at runtime would
    // reveal it, when the view reaches another layout's case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.activity_audio_more_list, LAYOUT_ACTIVITYAUDIOMORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.activity_audio_play, LAYOUT_ACTIVITYAUDIOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.activity_broadcast_detail_play, LAYOUT_ACTIVITYBROADCASTDETAILPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.activity_broadcast_ondemand_detail2, LAYOUT_ACTIVITYBROADCASTONDEMANDDETAIL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.activity_chain_transfer_status, LAYOUT_ACTIVITYCHAINTRANSFERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.activity_chain_transfer_user_list, LAYOUT_ACTIVITYCHAINTRANSFERUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.activity_exchange_achievement, LAYOUT_ACTIVITYEXCHANGEACHIEVEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.activity_history_suggest, LAYOUT_ACTIVITYHISTORYSUGGEST);
    // Worked example: this put stores 12 for R.layout.activity_main. getDataBinder(component,
    // view, R.layout.activity_main) then reads 12, computes (12 - 1) / 50 = 0 and reaches case 12
    // of internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.activity_main_right_slide_root, LAYOUT_ACTIVITYMAINRIGHTSLIDEROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.activity_medal_chaininfo, LAYOUT_ACTIVITYMEDALCHAININFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.activity_medal_chaininfo_item, LAYOUT_ACTIVITYMEDALCHAININFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.activity_medal_chaininfo_share, LAYOUT_ACTIVITYMEDALCHAININFOSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.activity_medal_chaininfo_towho, LAYOUT_ACTIVITYMEDALCHAININFOTOWHO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.activity_medal_detail, LAYOUT_ACTIVITYMEDALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.activity_medal_detail_skin, LAYOUT_ACTIVITYMEDALDETAILSKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.activity_medal_list, LAYOUT_ACTIVITYMEDALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.activity_message_system, LAYOUT_ACTIVITYMESSAGESYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.activity_monitor_detail, LAYOUT_ACTIVITYMONITORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.activity_morining_news_list, LAYOUT_ACTIVITYMORININGNEWSLIST);
    // activity_morning_news maps to 24, and activity_morining_news_list, one line up, maps to 23.
    // The lookup compares R.layout ints, not names, so the spelling matters only in that each must
    // match a real R.layout field.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.activity_morning_news, LAYOUT_ACTIVITYMORNINGNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.activity_my_collect, LAYOUT_ACTIVITYMYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.activity_my_cover, LAYOUT_ACTIVITYMYCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.activity_new_search, LAYOUT_ACTIVITYNEWSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.activity_newsliving_right_slide_root, LAYOUT_ACTIVITYNEWSLIVINGRIGHTSLIDEROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.activity_personal_deatil, LAYOUT_ACTIVITYPERSONALDEATIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.activity_skin_detail, LAYOUT_ACTIVITYSKINDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.activity_theme_my, LAYOUT_ACTIVITYTHEMEMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.activity_user_center_permission_setting, LAYOUT_ACTIVITYUSERCENTERPERMISSIONSETTING);
    // The R.layout id only picks a key; it is never compared with the tag. For
    // ai_morning_activity_share_bill the id yields 33, and case 33 then checks the view's tag
    // against layout/ai_morning_activity_share_bill_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.ai_morning_activity_share_bill, LAYOUT_AIMORNINGACTIVITYSHAREBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.answer_analysis_item, LAYOUT_ANSWERANALYSISITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.answer_analysis_new_item, LAYOUT_ANSWERANALYSISNEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.audio_play_speed_item, LAYOUT_AUDIOPLAYSPEEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.banner_item_padding, LAYOUT_BANNERITEMPADDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.banner_item_padding_two, LAYOUT_BANNERITEMPADDINGTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.baoliao_detail_activity, LAYOUT_BAOLIAODETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.baoliaobang_secend_item, LAYOUT_BAOLIAOBANGSECENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.baoliaobang_top, LAYOUT_BAOLIAOBANGTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.baoliaobang_top_item, LAYOUT_BAOLIAOBANGTOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.bgf_baoliaobang_top, LAYOUT_BGFBAOLIAOBANGTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.bgf_function_item_content, LAYOUT_BGFFUNCTIONITEMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.bgf_information_item_content, LAYOUT_BGFINFORMATIONITEMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.bgf_view_empty_zlb, LAYOUT_BGFVIEWEMPTYZLB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_activity_blue_newslist, LAYOUT_BLUEACTIVITYBLUENEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_discover_category, LAYOUT_BLUEDISCOVERCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_discover_more, LAYOUT_BLUEDISCOVERMORE);
    // Last put in the first block. If R.layout.blue_fragment_category were mapped to 51 instead,
    // getDataBinder would compute (51 - 1) / 50 = 1 and reach case 51 of
    // internalGetViewDataBinding1. That case expects layout/blue_image_item_0, so the binding
    // would fail with IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_fragment_category, LAYOUT_BLUEFRAGMENTCATEGORY);
    // The order of these put lines has no effect on lookups. An entry's place inside the array is
    // set by the value of its R.layout id, not by where its line stands in this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_image_item, LAYOUT_BLUEIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_audio_left_image, LAYOUT_BLUEITEMAUDIOLEFTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_bluemedia_hot, LAYOUT_BLUEITEMBLUEMEDIAHOT);
    // blue_item_content_5 maps to 54 through its constant. The R.layout field keeps the underscore
    // before the 5, as the tag does; only the constant name drops it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_5, LAYOUT_BLUEITEMCONTENT5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_bbt_category_list, LAYOUT_BLUEITEMCONTENTBBTCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_blue_video, LAYOUT_BLUEITEMCONTENTBLUEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_blue_video2, LAYOUT_BLUEITEMCONTENTBLUEVIDEO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_blue_video_single2, LAYOUT_BLUEITEMCONTENTBLUEVIDEOSINGLE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_card_new_bbt, LAYOUT_BLUEITEMCONTENTCARDNEWBBT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_card_topic_text_nav, LAYOUT_BLUEITEMCONTENTCARDTOPICTEXTNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_carousel, LAYOUT_BLUEITEMCONTENTCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_carousel_item, LAYOUT_BLUEITEMCONTENTCAROUSELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_find_channel, LAYOUT_BLUEITEMCONTENTFINDCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_find_channel_item, LAYOUT_BLUEITEMCONTENTFINDCHANNELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_four_video, LAYOUT_BLUEITEMCONTENTFOURVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_four_video_item, LAYOUT_BLUEITEMCONTENTFOURVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_four_video_with_head, LAYOUT_BLUEITEMCONTENTFOURVIDEOWITHHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_gov_card, LAYOUT_BLUEITEMCONTENTGOVCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_government_banner, LAYOUT_BLUEITEMCONTENTGOVERNMENTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_grid_list, LAYOUT_BLUEITEMCONTENTGRIDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_head, LAYOUT_BLUEITEMCONTENTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_hot_top, LAYOUT_BLUEITEMCONTENTHOTTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_hot_top1, LAYOUT_BLUEITEMCONTENTHOTTOP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_hot_top2, LAYOUT_BLUEITEMCONTENTHOTTOP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_hot_video, LAYOUT_BLUEITEMCONTENTHOTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_kuaixun, LAYOUT_BLUEITEMCONTENTKUAIXUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_kuaixun_text, LAYOUT_BLUEITEMCONTENTKUAIXUNTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_live, LAYOUT_BLUEITEMCONTENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_live_item, LAYOUT_BLUEITEMCONTENTLIVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_more_new_recommend_item, LAYOUT_BLUEITEMCONTENTMORENEWRECOMMENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_more_service_item, LAYOUT_BLUEITEMCONTENTMORESERVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_more_subject_item, LAYOUT_BLUEITEMCONTENTMORESUBJECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_new_banner, LAYOUT_BLUEITEMCONTENTNEWBANNER);
    // Maps blue_item_content_new_banner831 to 84. getDataBinder then gives (84 - 1) / 50 = 1, and
    // case 84 in internalGetViewDataBinding1 accepts only
    // layout/blue_item_content_new_banner831_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_new_banner831, LAYOUT_BLUEITEMCONTENTNEWBANNER831);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_new_banner_two, LAYOUT_BLUEITEMCONTENTNEWBANNERTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_new_hot_recommend, LAYOUT_BLUEITEMCONTENTNEWHOTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_new_subject, LAYOUT_BLUEITEMCONTENTNEWSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_new_subject_item, LAYOUT_BLUEITEMCONTENTNEWSUBJECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_new_tv_column_list, LAYOUT_BLUEITEMCONTENTNEWTVCOLUMNLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_new_tv_column_list_no_scroll, LAYOUT_BLUEITEMCONTENTNEWTVCOLUMNLISTNOSCROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_news_video, LAYOUT_BLUEITEMCONTENTNEWSVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_pure_banner, LAYOUT_BLUEITEMCONTENTPUREBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_recommend, LAYOUT_BLUEITEMCONTENTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_recommend_left_image, LAYOUT_BLUEITEMCONTENTRECOMMENDLEFTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_recommend_no_image, LAYOUT_BLUEITEMCONTENTRECOMMENDNOIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_recommend_one_large_image, LAYOUT_BLUEITEMCONTENTRECOMMENDONELARGEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_recommend_three_image, LAYOUT_BLUEITEMCONTENTRECOMMENDTHREEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_recommend_video, LAYOUT_BLUEITEMCONTENTRECOMMENDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_right_image_item, LAYOUT_BLUEITEMCONTENTRIGHTIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_service, LAYOUT_BLUEITEMCONTENTSERVICE);
    // blue_item_content_service (100) and blue_item_content_service_item (101) fall on either side
    // of a block edge. (101 - 1) / 50 = 2, so the item layout is bound by
    // internalGetViewDataBinding2 rather than by the helper that binds key 100.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_service_item, LAYOUT_BLUEITEMCONTENTSERVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_singleimg_list_item, LAYOUT_BLUEITEMCONTENTSINGLEIMGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_subject, LAYOUT_BLUEITEMCONTENTSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_subject_item, LAYOUT_BLUEITEMCONTENTSUBJECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_topic_text_nav, LAYOUT_BLUEITEMCONTENTTOPICTEXTNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_tv, LAYOUT_BLUEITEMCONTENTTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_tv_banner, LAYOUT_BLUEITEMCONTENTTVBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_tv_rv, LAYOUT_BLUEITEMCONTENTTVRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_content_video_subject, LAYOUT_BLUEITEMCONTENTVIDEOSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_hot_top_head, LAYOUT_BLUEITEMHOTTOPHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_live_announce, LAYOUT_BLUEITEMLIVEANNOUNCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_live_content_head, LAYOUT_BLUEITEMLIVECONTENTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_personal_audio, LAYOUT_BLUEITEMPERSONALAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_personal_big_img, LAYOUT_BLUEITEMPERSONALBIGIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_personal_dynamic_plaza_header, LAYOUT_BLUEITEMPERSONALDYNAMICPLAZAHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_personal_multiple_img, LAYOUT_BLUEITEMPERSONALMULTIPLEIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_personal_video, LAYOUT_BLUEITEMPERSONALVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_recommend_three_image_image_item, LAYOUT_BLUEITEMRECOMMENDTHREEIMAGEIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_recommend_two_image_image_item, LAYOUT_BLUEITEMRECOMMENDTWOIMAGEIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_short_video, LAYOUT_BLUEITEMSHORTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_short_video_new, LAYOUT_BLUEITEMSHORTVIDEONEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_item_talk_words, LAYOUT_BLUEITEMTALKWORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_location_category, LAYOUT_BLUELOCATIONCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_media_channel_number_content_find_channel, LAYOUT_BLUEMEDIACHANNELNUMBERCONTENTFINDCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_media_item_content_find_channel, LAYOUT_BLUEMEDIAITEMCONTENTFINDCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_media_plus_item_content_find_channel, LAYOUT_BLUEMEDIAPLUSITEMCONTENTFINDCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_media_plus_item_content_find_channel_item, LAYOUT_BLUEMEDIAPLUSITEMCONTENTFINDCHANNELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_media_plus_more, LAYOUT_BLUEMEDIAPLUSMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_news_item_text, LAYOUT_BLUENEWSITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.blue_subscribe, LAYOUT_BLUESUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.bottom_dialog_update_bg, LAYOUT_BOTTOMDIALOGUPDATEBG);
    // Maps channel_channel_item to 132. Integer division gives (132 - 1) / 50 = 2, so its case
    // sits in internalGetViewDataBinding2, in the middle of the 101 to 150 run.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.channel_channel_item, LAYOUT_CHANNELCHANNELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.channels_item_content, LAYOUT_CHANNELSITEMCONTENT);
    // debug_http_logging is put here with no condition, so a call with R.layout.debug_http_logging
    // is routed like any other id, through key 134 to internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.debug_http_logging, LAYOUT_DEBUGHTTPLOGGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.debug_recycler_http_logging, LAYOUT_DEBUGRECYCLERHTTPLOGGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.dialog_attestation, LAYOUT_DIALOGATTESTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.dialog_attestation_detail, LAYOUT_DIALOGATTESTATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.dialog_attestation_white, LAYOUT_DIALOGATTESTATIONWHITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.dialog_fragment_common, LAYOUT_DIALOGFRAGMENTCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.dialog_fragment_confirm_exchange_integral, LAYOUT_DIALOGFRAGMENTCONFIRMEXCHANGEINTEGRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.dialog_fragment_confirm_exchange_integral_ok, LAYOUT_DIALOGFRAGMENTCONFIRMEXCHANGEINTEGRALOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.dialog_fragment_image_live_list, LAYOUT_DIALOGFRAGMENTIMAGELIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.dialog_fragment_my_achievement, LAYOUT_DIALOGFRAGMENTMYACHIEVEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.dialog_fragment_user_warn, LAYOUT_DIALOGFRAGMENTUSERWARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.dialog_link_attestation, LAYOUT_DIALOGLINKATTESTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.dialog_news_survey, LAYOUT_DIALOGNEWSSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.dialog_news_survey_item, LAYOUT_DIALOGNEWSSURVEYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.dialog_raw_text_home_command, LAYOUT_DIALOGRAWTEXTHOMECOMMAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.dialog_sign_message, LAYOUT_DIALOGSIGNMESSAGE);
    // Key 150 gives (150 - 1) / 50 = 2 and is the last key for internalGetViewDataBinding2. The
    // next line's key, 151, moves to internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.dialogfragment_chain_transfer_warn, LAYOUT_DIALOGFRAGMENTCHAINTRANSFERWARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.dialogfragment_coupons_received, LAYOUT_DIALOGFRAGMENTCOUPONSRECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.dialogfragment_every_day_hd, LAYOUT_DIALOGFRAGMENTEVERYDAYHD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.dialogfragment_integral_ruler, LAYOUT_DIALOGFRAGMENTINTEGRALRULER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.dialogfragment_sign_month, LAYOUT_DIALOGFRAGMENTSIGNMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.dialogfragment_sign_month_confirm, LAYOUT_DIALOGFRAGMENTSIGNMONTHCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.dialogfragment_web_text_select_share, LAYOUT_DIALOGFRAGMENTWEBTEXTSELECTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.feedback_history_item, LAYOUT_FEEDBACKHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.find_item_header, LAYOUT_FINDITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.find_item_subscribe, LAYOUT_FINDITEMSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.find_item_subscribe_item, LAYOUT_FINDITEMSUBSCRIBEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.flow_item_content_new_hot_recommend, LAYOUT_FLOWITEMCONTENTNEWHOTRECOMMEND);
    // From here to fragment_user_center_snap the keys run from 162 to 184, all in block 3 by (key
    // - 1) / 50. The fragment_* layouts are therefore bound by a single helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.fragment_activity_week_history, LAYOUT_FRAGMENTACTIVITYWEEKHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.fragment_ai_digit_human, LAYOUT_FRAGMENTAIDIGITHUMAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.fragment_all_subscribe, LAYOUT_FRAGMENTALLSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.fragment_blue_ai_hot_play_rank, LAYOUT_FRAGMENTBLUEAIHOTPLAYRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.fragment_chain_transfer_confirm, LAYOUT_FRAGMENTCHAINTRANSFERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.fragment_chain_transfer_status, LAYOUT_FRAGMENTCHAINTRANSFERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.fragment_im_interact_comment, LAYOUT_FRAGMENTIMINTERACTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.fragment_image_live_and_comment, LAYOUT_FRAGMENTIMAGELIVEANDCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.fragment_item_sign_month, LAYOUT_FRAGMENTITEMSIGNMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.fragment_message_system_list, LAYOUT_FRAGMENTMESSAGESYSTEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.fragment_mine_all_medal_list, LAYOUT_FRAGMENTMINEALLMEDALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.fragment_mine_medal_list, LAYOUT_FRAGMENTMINEMEDALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.fragment_mine_types_medal_list, LAYOUT_FRAGMENTMINETYPESMEDALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.fragment_monitor_request, LAYOUT_FRAGMENTMONITORREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.fragment_monitor_response, LAYOUT_FRAGMENTMONITORRESPONSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.fragment_my_achievement_list, LAYOUT_FRAGMENTMYACHIEVEMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.fragment_my_collect, LAYOUT_FRAGMENTMYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.fragment_my_snap_shot, LAYOUT_FRAGMENTMYSNAPSHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.fragment_my_theme_list, LAYOUT_FRAGMENTMYTHEMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.fragment_my_wall_pager_list, LAYOUT_FRAGMENTMYWALLPAGERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.fragment_news_im_interact_comment, LAYOUT_FRAGMENTNEWSIMINTERACTCOMMENT);
    // fragment_splash_resouce maps to 183. A caller must pass R.layout.fragment_splash_resouce
    // exactly, since a differently spelled layout would have a different id or none at all.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.fragment_splash_resouce, LAYOUT_FRAGMENTSPLASHRESOUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.fragment_user_center_snap, LAYOUT_FRAGMENTUSERCENTERSNAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.functions_item_content, LAYOUT_FUNCTIONSITEMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.functions_list_item, LAYOUT_FUNCTIONSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.government_banner_item, LAYOUT_GOVERNMENTBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.hot_live_main_toast, LAYOUT_HOTLIVEMAINTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.hot_search_item_content, LAYOUT_HOTSEARCHITEMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.investigate_item, LAYOUT_INVESTIGATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.investigate_item_content, LAYOUT_INVESTIGATEITEMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.item_activity_exchange_new_mode, LAYOUT_ITEMACTIVITYEXCHANGENEWMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.item_advertisement_pic_scroll, LAYOUT_ITEMADVERTISEMENTPICSCROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.item_ai_hot_play_rank, LAYOUT_ITEMAIHOTPLAYRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.item_alpha_video, LAYOUT_ITEMALPHAVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.item_banner_carousel, LAYOUT_ITEMBANNERCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.item_blue_video_look_tv, LAYOUT_ITEMBLUEVIDEOLOOKTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.item_blue_video_total_integral, LAYOUT_ITEMBLUEVIDEOTOTALINTEGRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.item_common_recycler, LAYOUT_ITEMCOMMONRECYCLER);
    // item_header maps to 200, the top of block 3. Traced through getDataBinder, (200 - 1) / 50 =
    // 3, so case 200 of internalGetViewDataBinding3 checks for layout/item_header_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.item_header, LAYOUT_ITEMHEADER);
    // (201 - 1) / 50 = 4, so item_horizontal_two_pic is the first layout handled by
    // internalGetViewDataBinding4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.item_horizontal_two_pic, LAYOUT_ITEMHORIZONTALTWOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.item_hot_head_rank, LAYOUT_ITEMHOTHEADRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.item_hot_play_rank, LAYOUT_ITEMHOTPLAYRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.item_integral, LAYOUT_ITEMINTEGRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.item_integral_detail, LAYOUT_ITEMINTEGRALDETAIL);
    // item_last maps to 206, in the middle of block 4. Nothing here treats it as the final entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.item_last, LAYOUT_ITEMLAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.item_living_banner, LAYOUT_ITEMLIVINGBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.item_look_tv_news_bottom, LAYOUT_ITEMLOOKTVNEWSBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.item_marquee_list, LAYOUT_ITEMMARQUEELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.item_morning_list, LAYOUT_ITEMMORNINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.item_news_live_announcement, LAYOUT_ITEMNEWSLIVEANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.item_news_live_hot, LAYOUT_ITEMNEWSLIVEHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.item_news_live_playback, LAYOUT_ITEMNEWSLIVEPLAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.item_news_living, LAYOUT_ITEMNEWSLIVING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.item_news_living_category, LAYOUT_ITEMNEWSLIVINGCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.item_personal_zhong_cao, LAYOUT_ITEMPERSONALZHONGCAO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.item_right_title_recycleview, LAYOUT_ITEMRIGHTTITLERECYCLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.item_server_answer, LAYOUT_ITEMSERVERANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.item_single_answersbody_banner, LAYOUT_ITEMSINGLEANSWERSBODYBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.item_subject_column, LAYOUT_ITEMSUBJECTCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.item_subject_column2, LAYOUT_ITEMSUBJECTCOLUMN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.item_subject_foot, LAYOUT_ITEMSUBJECTFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.item_time_list_subject, LAYOUT_ITEMTIMELISTSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.item_top_hot_holder2_header, LAYOUT_ITEMTOPHOTHOLDER2HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.item_user_comment_card_banner, LAYOUT_ITEMUSERCOMMENTCARDBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.item_yinshi_live, LAYOUT_ITEMYINSHILIVE);
    // just_column_live_content_head maps to 227, and justcolumn_big_pic on the next line maps to
    // 228. The two R.layout fields have distinct names, so each put keeps its own id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.just_column_live_content_head, LAYOUT_JUSTCOLUMNLIVECONTENTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.justcolumn_big_pic, LAYOUT_JUSTCOLUMNBIGPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.justcolumn_content_live, LAYOUT_JUSTCOLUMNCONTENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.justcolumn_pure_square_picture, LAYOUT_JUSTCOLUMNPURESQUAREPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.justcolumn_right_pic, LAYOUT_JUSTCOLUMNRIGHTPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.justcolumn_three_pic, LAYOUT_JUSTCOLUMNTHREEPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.justcolumn_topic, LAYOUT_JUSTCOLUMNTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.justcolumn_video_big_pic, LAYOUT_JUSTCOLUMNVIDEOBIGPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.list_item_tip_update, LAYOUT_LISTITEMTIPUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.list_webview_item, LAYOUT_LISTWEBVIEWITEM);
    // list_webview_item1 maps to 237 and list_webview_item to 236. The lookup key is the R.layout
    // int, so the two never collide even though their names differ by one digit.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.list_webview_item1, LAYOUT_LISTWEBVIEWITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.live_pre_item_content, LAYOUT_LIVEPREITEMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.mine_medal_list, LAYOUT_MINEMEDALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.more_pure_square_picture, LAYOUT_MOREPURESQUAREPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.morning_activity_share_bill, LAYOUT_MORNINGACTIVITYSHAREBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.morning_head_tip, LAYOUT_MORNINGHEADTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.morning_item_content_bottom, LAYOUT_MORNINGITEMCONTENTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.morning_item_content_just_text, LAYOUT_MORNINGITEMCONTENTJUSTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.morning_item_content_recommend, LAYOUT_MORNINGITEMCONTENTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.morning_item_content_top, LAYOUT_MORNINGITEMCONTENTTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.morning_news_bill, LAYOUT_MORNINGNEWSBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.morning_news_calendar, LAYOUT_MORNINGNEWSCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.my_snap_shot_item, LAYOUT_MYSNAPSHOTITEM);
    // my_snap_shot_item_v2 maps to 250, the last key of block 4: (250 - 1) / 50 = 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.my_snap_shot_item_v2, LAYOUT_MYSNAPSHOTITEMV2);
    // (251 - 1) / 50 = 5, so mycard_item_content and every later entry here are bound by
    // internalGetViewDataBinding5.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.mycard_item_content, LAYOUT_MYCARDITEMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.new_baoliaobang_top, LAYOUT_NEWBAOLIAOBANGTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.new_baoliaobang_top_item, LAYOUT_NEWBAOLIAOBANGTOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.news_ai_chat_item_content, LAYOUT_NEWSAICHATITEMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.newslist_column_pure_square_picture, LAYOUT_NEWSLISTCOLUMNPURESQUAREPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.person_detail_play, LAYOUT_PERSONDETAILPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.popular_show_live_item, LAYOUT_POPULARSHOWLIVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.push_dialog_warm, LAYOUT_PUSHDIALOGWARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.report_item, LAYOUT_REPORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.right_slide_first_channel_item, LAYOUT_RIGHTSLIDEFIRSTCHANNELITEM);
    // right_slide_secend maps to 261. The constant and the R.layout field share the spelling
    // secend, and a call with any other layout id does not reach case 261.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.right_slide_secend, LAYOUT_RIGHTSLIDESECEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.right_slide_top, LAYOUT_RIGHTSLIDETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.snap_shot_detail_comment, LAYOUT_SNAPSHOTDETAILCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.snap_shot_detail_content, LAYOUT_SNAPSHOTDETAILCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.snap_shot_item, LAYOUT_SNAPSHOTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.snap_shot_item_v2, LAYOUT_SNAPSHOTITEMV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.talk_word_item, LAYOUT_TALKWORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.tv_subscrible_item_content, LAYOUT_TVSUBSCRIBLEITEMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.types_medal_list, LAYOUT_TYPESMEDALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.user_comment_card_item_content, LAYOUT_USERCOMMENTCARDITEMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.user_comment_child_item, LAYOUT_USERCOMMENTCHILDITEM);
    // Last pair, making 272 entries. A get for an R.layout id not put here returns 0, and
    // getDataBinder then returns null without reading the view's tag, so views of unlisted layouts
    // never reach the tag checks.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenbefen.android.chinablue.R.layout.user_qcode_dialog, LAYOUT_USERQCODEDIALOG);
  }

  /**
   * Builds a view data binding for a layout id, checking the supplied tag against the expected
   * layout tag and returning the matching generated binding implementation.
   */
  private final ViewDataBinding internalGetViewDataBinding0(
      DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Receives only keys 1 to 50, since getDataBinder calls this helper when (key - 1) / 50 is 0.
    // Each case ends in a return or a throw, so no case can fall through into the next.
    switch (localizedLayoutId) {
          // The case labels are literals, not the LAYOUT_ constants. Case 1 holds the same number
          // as LAYOUT_ACTIVITYAICENTER, and the two have to be changed together.
          case  1: {
            // The literal is the receiver of equals, so a tag that is not a String, such as an
            // Integer, simply compares false and reaches the throw; no cast is attempted.
            if ("layout/activity_ai_center_0".equals(tag)) {
              // A successful check builds a new binding object on every call. Nothing is cached
              // here, so binding the same view twice yields two objects.
              return new ActivityAiCenterBindingImpl(component, view);
            }
            // Example message: a view tagged layout/activity_ai_center_1 gives The tag for
            // activity_ai_center is invalid. Received: layout/activity_ai_center_1. The
            // concatenation uses the tag's toString, so a tag that is not a String also appears as
            // text.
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
            // The tag keeps the layout name whole, digit included, then the _0 suffix that every
            // expected tag here ends with: layout/activity_broadcast_ondemand_detail2_0.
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
            // Only the exact string layout/activity_main_0 passes. String.equals is case-sensitive
            // and trims nothing, so layout/Activity_main_0, or the same text with a trailing
            // space, goes to the throw.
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
            // Case 14 accepts layout/activity_medal_chaininfo_0 only. The tags for 15 to 17 begin
            // with the same text but carry more before _0, so they fail here.
            if ("layout/activity_medal_chaininfo_0".equals(tag)) {
              return new ActivityMedalChaininfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_medal_chaininfo is invalid. Received: " + tag);
          }
          case  15: {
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
            // Case 23 compares against the morining spelling. A view whose tag used a
            // morning_news_list spelling would be rejected here, even when passed with this
            // layout's R.layout id.
            if ("layout/activity_morining_news_list_0".equals(tag)) {
              return new ActivityMoriningNewsListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_morining_news_list is invalid. Received: " + tag);
          }
          case  24: {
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
            // Case 29's literal keeps deatil as in the layout name. The tag map entry for this
            // layout uses the same string, so getLayoutId and this check agree.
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
            // Case 43's tag starts with layout/bgf_. A view tagged layout/baoliaobang_top_0 fails
            // here even though both names end in baoliaobang_top.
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
          // Last case of this helper: 50 is the highest key for which (key - 1) / 50 is 0.
          case  50: {
            if ("layout/blue_fragment_category_0".equals(tag)) {
              return new BlueFragmentCategoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_fragment_category is invalid. Received: " + tag);
          }
    }
    // Reached only for a key with no case above. getDataBinder sends keys 1 to 50 here and each of
    // them has a case, so along that path the method returns a binding or throws instead.
    return null;
  }

  /*
   * Given a layout id from 51 to 100, checks the layout tag and returns the
   * matching binding implementation for the blue_* layouts.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Receives keys 51 to 100, those for which (key - 1) / 50 is 1. As in the first helper, the
    // case labels repeat the LAYOUT_ values as plain numbers and must be edited by hand if a
    // constant changes.
    switch(internalId) {
        // Case 51 is the first of this block. getDataBinder reaches it only through
        // R.layout.blue_image_item, whose put stores 51.
        case  51: {
          if ("layout/blue_image_item_0".equals(tag)) {
            return new BlueImageItemBindingImpl(component, view);
          }
          // The message drops the layout/ prefix and the _0 suffix. For an Integer tag of 7 it
          // reads The tag for blue_image_item is invalid. Received: 7.
          throw new IllegalArgumentException("The tag for blue_image_item is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/blue_item_audio_left_image_0".equals(tag)) {
            return new BlueItemAudioLeftImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_audio_left_image is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/blue_item_bluemedia_hot_0".equals(tag)) {
            return new BlueItemBluemediaHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_bluemedia_hot is invalid. Received: " + tag);
        }
        case  54: {
          // The tag keeps the underscore before the 5, as in layout/blue_item_content_5_0,
          // although the constant name dropped it. The tag follows the layout name as written.
          if ("layout/blue_item_content_5_0".equals(tag)) {
            return new BlueItemContent5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_5 is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/blue_item_content_bbt_category_list_0".equals(tag)) {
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
          // layout/blue_item_content_blue_video2_0 and layout/blue_item_content_blue_video_0,
          // checked in case 56, differ by one character. equals tells them apart, so a view
          // carrying one tag cannot be bound here with the other layout's R.layout id.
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
          // Case 84 wants layout/blue_item_content_new_banner831_0. The digits are part of the tag
          // and must match exactly.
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
          // Case 90's tag has _no_scroll before _0, while the list layout at case 89 ends directly
          // in list_0. The two strings never match each other.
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
        // Last case of this helper: key 100 is the highest for which (key - 1) / 50 is 1.
        case  100: {
          if ("layout/blue_item_content_service_0".equals(tag)) {
            return new BlueItemContentServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_item_content_service is invalid. Received: " + tag);
        }
    }
    // Returned only for a key without a case. Every key from 51 to 100 has a case, so
    // getDataBinder's calls here end in a binding or an exception.
    return null;
  }

  /**
   * Maps internal layout ids 101 to 150 to their binding implementation after checking
   * the view's layout tag; returns null for ids outside that range.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Keys 101 to 150 arrive here. For example, key 132 from channel_channel_item gives (132 - 1)
    // / 50 = 2.
    switch(internalId) {
          // Case 101 starts this block with blue_item_content_service_item, although
          // blue_item_content_service is bound one helper earlier, at case 100.
          case  101: {
            if ("layout/blue_item_content_service_item_0".equals(tag)) {
              return new BlueItemContentServiceItemBindingImpl(component, view);
            }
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
            // Case 106 accepts layout/blue_item_content_tv_0 only. The tags for 107 and 108 extend
            // it but are not equal to it.
            if ("layout/blue_item_content_tv_0".equals(tag)) {
              return new BlueItemContentTvBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_item_content_tv is invalid. Received: " + tag);
          }
          case  107: {
            if ("layout/blue_item_content_tv_banner_0".equals(tag)) {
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
          case  112: {
            if ("layout/blue_item_live_content_head_0".equals(tag)) {
              return new BlueItemLiveContentHeadBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_item_live_content_head is invalid. Received: " + tag);
          }
          case  113: {
            if ("layout/blue_item_personal_audio_0".equals(tag)) {
              return new BlueItemPersonalAudioBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_item_personal_audio is invalid. Received: " + tag);
          }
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
            // debug_http_logging is bound under the same rule as the other cases: the tag must be
            // exactly layout/debug_http_logging_0, or an IllegalArgumentException follows.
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
            // Case 139 expects dialog_fragment with an underscore. The dialogfragment_* layouts
            // from 150 on have none and are compared in their own cases.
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
          // Last case of this helper: 150 is the highest key that (key - 1) / 50 maps to 2.
          case  150: {
            if ("layout/dialogfragment_chain_transfer_warn_0".equals(tag)) {
              return new DialogfragmentChainTransferWarnBindingImpl(component, view);
            }
            // Example: with key 150 and the tag layout/dialog_fragment_chain_transfer_warn_0, the
            // check fails, because this layout's name has no underscore between dialog and
            // fragment. The message then names dialogfragment_chain_transfer_warn.
            throw new IllegalArgumentException("The tag for dialogfragment_chain_transfer_warn is invalid. Received: " + tag);
          }
    }
    // As in the earlier helpers, reached only by a key without a case, and none of 101 to 150
    // lacks one.
    return null;
  }

    /**
     * Picks the binding implementation for a layout id in the 151-200 range, after
     * checking that the supplied tag matches the expected layout tag.
     */
    private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int layoutId,
            Object tag) {
        // Keys 151 to 200 arrive here, those for which (key - 1) / 50 is 3, such as 188 for
        // hot_live_main_toast.
        switch (layoutId) {
            // First case of this block: for dialogfragment_coupons_received, key 151,
            // getDataBinder computed (151 - 1) / 50 = 3.
            case 151: {
                if ("layout/dialogfragment_coupons_received_0".equals(tag)) {
                    return new DialogfragmentCouponsReceivedBindingImpl(component, view);
                }
                // The view's own tag is echoed as received. The message therefore shows both the
                // layout the id pointed to and whatever the view was actually tagged with.
                throw new IllegalArgumentException("The tag for dialogfragment_coupons_received is invalid. Received: " + tag);
            }
            case 152: {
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
                // Case 168 expects layout/fragment_im_interact_comment_0. The similar tag
                // layout/fragment_news_im_interact_comment_0 belongs to case 182, so a view
                // carrying it fails here.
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
                // The tag literal uses the resouce spelling of the layout, so a tag spelled with
                // resource fails this check.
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
                // investigate_item (190) and investigate_item_content (191) have tags that differ
                // by _content. equals rejects a tag that matches only a prefix.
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
                if ("layout/item_common_recycler_0".equals(tag)) {
                    return new ItemCommonRecyclerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_common_recycler is invalid. Received: " + tag);
            }
            // Last case of this helper: (200 - 1) / 50 = 3, while 201 moves to the next helper.
            case 200: {
                if ("layout/item_header_0".equals(tag)) {
                    return new ItemHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
            }
        }
        // Reached only by a key without a case above, and each key from 151 to 200 has one.
        return null;
    }

    /**
     * Maps internal layout ids 201 to 250 to their generated binding implementations,
     * checking each view tag before creating the binding.
     */
    private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view, int internalId, Object tag) {
        // Keys 201 to 250 arrive here, those for which (key - 1) / 50 is 4.
        switch(internalId) {
            // Case 201 is the first of this block. Its layout, item_horizontal_two_pic, was given
            // key 201 by its put.
            case  201: {
                if ("layout/item_horizontal_two_pic_0".equals(tag)) {
                    return new ItemHorizontalTwoPicBindingImpl(component, view);
                }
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
                // Case 206 checks for layout/item_last_0. The layout named last is an ordinary
                // middle entry of this helper.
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
                // layout/item_subject_column2_0 here and layout/item_subject_column_0 in case 220
                // differ by the digit. equals requires the whole string, so each case accepts only
                // its own layout.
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
                // Case 227's tag keeps the underscore in just_column, as in
                // layout/just_column_live_content_head_0, while cases 228 to 234 expect justcolumn
                // without one.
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
                if ("layout/list_webview_item_0".equals(tag)) {
                    return new ListWebviewItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_webview_item is invalid. Received: " + tag);
            }
            case  237: {
                // Case 237 accepts layout/list_webview_item1_0. A view tagged
                // layout/list_webview_item_0 belongs to case 236 and is rejected here.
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
            // Last case of this helper: (250 - 1) / 50 = 4.
            case  250: {
                if ("layout/my_snap_shot_item_v2_0".equals(tag)) {
                    return new MySnapShotItemV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for my_snap_shot_item_v2 is invalid. Received: " + tag);
            }
        }
        // Reached only by a key without a case above, and each key from 201 to 250 has one.
        return null;
    }

  /**
   * Handles the last 22 keys, 251 to 272. Keys 273 to 300 would also give (key - 1) / 50 = 5, but
   * no put stores them, so none reaches this method.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view, int localizedLayoutId,
      Object tag) {
    // The parameter is named localizedLayoutId here and internalId or layoutId in the other
    // helpers. In every helper it is the key from INTERNAL_LAYOUT_ID_LOOKUP, never an R.layout id.
    switch(localizedLayoutId) {
      // First case of this block: mycard_item_content's key, 251, gives (251 - 1) / 50 = 5.
      case  251: {
        if ("layout/mycard_item_content_0".equals(tag)) {
          return new MycardItemContentBindingImpl(component, view);
        }
        // Thrown for key 251 when the tag is anything other than layout/mycard_item_content_0.
        // IllegalArgumentException is unchecked, so callers are not forced to catch it.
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
        // Case 261 compares against layout/right_slide_secend_0, keeping the layout's spelling
        // secend.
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
        // Case 265 expects layout/snap_shot_item_0. A view tagged layout/my_snap_shot_item_0
        // belongs to case 249 in the previous helper and throws here.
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
      // The highest key; case 272 checks for the tag layout/user_qcode_dialog_0.
      case  272: {
        if ("layout/user_qcode_dialog_0".equals(tag)) {
          return new UserQcodeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_qcode_dialog is invalid. Received: " + tag);
      }
    }
    // Reached only by a key with no case. Each key from 251 to 272 has one, and getDataBinder
    // never passes 273 or more, since no put stores such a key.
    return null;
  }

  /**
   * Entry point for one root view. It reads the key k for layoutId and, when k is positive, hands
   * the view to a helper. Example: R.layout.item_header gives k = 200 and (200 - 1) / 50 = 3.
   * internalGetViewDataBinding3 then builds the binding if the view's tag is layout/item_header_0,
   * and throws IllegalArgumentException otherwise.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A key of 0 skips the whole if block, and the method returns null at its end without reading
    // the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a key from 1 to 272 passes this test. Each such key gives a helper index from 0 to 5
    // below, so exactly one of the six tests matches.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known, so views of unlisted layouts are never
      // required to carry one.
      final Object tag = view.getTag();
      // A null tag is rejected before any helper runs, with RuntimeException rather than the
      // IllegalArgumentException the helpers throw for a wrong tag. The two failures therefore
      // differ in exception class and in message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled by helpers in blocks of 50 ids each.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked values: key 1 gives 0, key 50 gives 0, key 51 gives 1 and key 272 gives 5.
      // Subtracting 1 first is what places each multiple of 50 at the end of its block rather than
      // at the start of the next.
      if(methodIndex == 0) {
        // Keys 1 to 50, for example 12 for activity_main.
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      if(methodIndex == 1) {
        // Keys 51 to 100, for example 84 for blue_item_content_new_banner831.
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
      if(methodIndex == 2) {
        // Keys 101 to 150, for example 132 for channel_channel_item.
        return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
      }
      if(methodIndex == 3) {
        // Keys 151 to 200, for example 200 for item_header.
        return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
      }
      if(methodIndex == 4) {
        // Keys 201 to 250, for example 206 for item_last.
        return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
      }
      if(methodIndex == 5) {
        // Index 5 is the last tested. The highest key, 272, gives (272 - 1) / 50 = 5, so no known
        // key goes past this test.
        return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when the key is 0. A known key always returns or throws inside the if block, because
    // its index is 0 to 5 and the chosen helper has a case for it.
    return null;
  }

  /**
   * Overload for a binding made from several root views. It returns null for a null or empty
   * array, checks that the first view of a known layout has a tag, and otherwise returns null as
   * well.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Tested before views[0] is read, so a null or empty array returns null instead of throwing
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as in the single-view overload. An unknown id gives 0 and skips the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag throws RuntimeException, just as in the
        // single-view overload.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for every array and
    // id. It calls no helper.
    return null;
  }

  /**
   * Converts a tag string such as layout/activity_main_0 back to R.layout.activity_main, the
   * reverse of the check in the switch cases. The result can be passed as layoutId to
   * getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // Handled before the map is touched, so a null tag returns 0 without initializing
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // Matching is exact: layout/activity_main_1, activity_main_0 without the layout/ prefix, and
    // the bare name activity_main all give null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing; returning tmpVal as an int while it is null would
    // throw NullPointerException. An unknown tag therefore yields 0, the same value the id lookup
    // gives for an unknown layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a binding id; for example, 21 gives vm and 0 gives _all.
   * SparseArray.get yields null for an id with no entry, so ids below 0 or above 21 return null
   * rather than throwing.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and runs its 22 puts. After that, each call is a
    // binary search over 22 sorted ids.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list on each call, holding two new mapper instances: one from the androidx base
   * adapters package and one from another package. The caller owns the returned ArrayList, so
   * changes to it do not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 matches the two adds below, so the list never grows during this call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The mappers are created with new on each call, so no instance is shared between calls of
    // this method.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new top.onecity.lxh.baselibrary.DataBinderMapperImpl());
    return result;
  }

  // Nested lookup tables that map layout keys to layout ids and binding ids to their names.
  /**
   * Keyed by the same "layout/<name>_0" strings the helpers compare against. If a key differs from
   * a helper's string, getLayoutId will return an id whose binding then fails the tag check.
   * This holder keeps the layout table apart from the outer class and from the binding-name table.
   * The JVM builds a nested class's statics only on first use, so the 272 puts below run the first
   * time sKeys is read, not when the outer class loads. Reading the binding-name table does not
   * build this one. Class initialization runs under the JVM's init lock, so any thread that reads
   * sKeys sees the map with every put below already done.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 272 up to a table of 512 buckets. With the default
     * load factor of 0.75, it resizes only past 384 entries, so the 272 puts below never resize
     * it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(272);

    static {
      // Each key is the tag a view carries and the very string a switch case compares, here
      // layout/activity_ai_center_0 as in case 1. The value is the R.layout id that the id lookup
      // turns into key 1.
      sKeys.put("layout/activity_ai_center_0", com.zenbefen.android.chinablue.R.layout.activity_ai_center);
      sKeys.put("layout/activity_ai_news_0", com.zenbefen.android.chinablue.R.layout.activity_ai_news);
      sKeys.put("layout/activity_ai_setting_0", com.zenbefen.android.chinablue.R.layout.activity_ai_setting);
      sKeys.put("layout/activity_audio_more_list_0", com.zenbefen.android.chinablue.R.layout.activity_audio_more_list);
      sKeys.put("layout/activity_audio_play_0", com.zenbefen.android.chinablue.R.layout.activity_audio_play);
      sKeys.put("layout/activity_broadcast_detail_play_0", com.zenbefen.android.chinablue.R.layout.activity_broadcast_detail_play);
      // The digit 2 of activity_broadcast_ondemand_detail2 stays before the _0 suffix, so the key
      // reads ..._detail2_0, matching the literal in case 7.
      sKeys.put("layout/activity_broadcast_ondemand_detail2_0", com.zenbefen.android.chinablue.R.layout.activity_broadcast_ondemand_detail2);
      sKeys.put("layout/activity_chain_transfer_status_0", com.zenbefen.android.chinablue.R.layout.activity_chain_transfer_status);
      sKeys.put("layout/activity_chain_transfer_user_list_0", com.zenbefen.android.chinablue.R.layout.activity_chain_transfer_user_list);
      sKeys.put("layout/activity_exchange_achievement_0", com.zenbefen.android.chinablue.R.layout.activity_exchange_achievement);
      sKeys.put("layout/activity_history_suggest_0", com.zenbefen.android.chinablue.R.layout.activity_history_suggest);
      // Round trip: getLayoutId("layout/activity_main_0") returns R.layout.activity_main, the id
      // lookup turns that into 12, and case 12 accepts the same string as the view's tag.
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
      // The morining spelling here matches case 23 and the R.layout field.
      // getLayoutId("layout/activity_morning_news_list_0") finds no entry and returns 0.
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
      // The entries run in the same layout order as the constants, but order does not matter to a
      // HashMap; a lookup depends only on the content of the string.
      sKeys.put("layout/blue_fragment_category_0", com.zenbefen.android.chinablue.R.layout.blue_fragment_category);
      sKeys.put("layout/blue_image_item_0", com.zenbefen.android.chinablue.R.layout.blue_image_item);
      sKeys.put("layout/blue_item_audio_left_image_0", com.zenbefen.android.chinablue.R.layout.blue_item_audio_left_image);
      sKeys.put("layout/blue_item_bluemedia_hot_0", com.zenbefen.android.chinablue.R.layout.blue_item_bluemedia_hot);
      // Underscores stay in these strings, so the key is layout/blue_item_content_5_0, although
      // the constant for this layout is LAYOUT_BLUEITEMCONTENT5.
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
      // layout/blue_item_content_new_banner831_0 maps to the R.layout id for new_banner831. A tag
      // of layout/blue_item_content_new_banner_0 finds the id on the line above instead.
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
      // blue_item_content_service_item's string maps to its own R.layout id. getLayoutId does not
      // depend on which helper binds a layout, so the block edge between keys 100 and 101 has no
      // effect here.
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
      // channel_channel_item and channels_item_content are present as separate strings. Even if
      // their hashes collided, HashMap would compare the full strings and keep both entries.
      sKeys.put("layout/channel_channel_item_0", com.zenbefen.android.chinablue.R.layout.channel_channel_item);
      sKeys.put("layout/channels_item_content_0", com.zenbefen.android.chinablue.R.layout.channels_item_content);
      sKeys.put("layout/debug_http_logging_0", com.zenbefen.android.chinablue.R.layout.debug_http_logging);
      sKeys.put("layout/debug_recycler_http_logging_0", com.zenbefen.android.chinablue.R.layout.debug_recycler_http_logging);
      sKeys.put("layout/dialog_attestation_0", com.zenbefen.android.chinablue.R.layout.dialog_attestation);
      sKeys.put("layout/dialog_attestation_detail_0", com.zenbefen.android.chinablue.R.layout.dialog_attestation_detail);
      sKeys.put("layout/dialog_attestation_white_0", com.zenbefen.android.chinablue.R.layout.dialog_attestation_white);
      // dialog_fragment_common keeps both underscores in its string, while the dialogfragment_*
      // entries below have none between dialog and fragment. getLayoutId needs the exact form.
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
      // A tag of layout/dialog_fragment_chain_transfer_warn_0 finds no entry and gives 0; only the
      // dialogfragment spelling is listed.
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
      // fragment_splash_resouce is listed with that spelling, so
      // getLayoutId("layout/fragment_splash_resource_0") finds nothing and returns 0.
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
      // item_header's string gives its R.layout id. Passing that id to getDataBinder then goes
      // through key 200 to internalGetViewDataBinding3.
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
      // layout/just_column_live_content_head_0 is listed with the underscore. Its neighbours start
      // with layout/justcolumn_ and are different keys.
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
      // layout/my_snap_shot_item_v2_0 and layout/snap_shot_item_v2_0, further down, are separate
      // entries. getLayoutId matches whole strings, so the shared tail does not mix them up.
      sKeys.put("layout/my_snap_shot_item_v2_0", com.zenbefen.android.chinablue.R.layout.my_snap_shot_item_v2);
      // From here on, the R.layout ids belong to layouts with keys 251 to 272 in the id lookup;
      // this map itself has no notion of keys or blocks.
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
      // Last of the 272 entries. sKeys, the id lookup and the switch cases each hold one entry per
      // layout. A layout added to only some of them is either unknown to getLayoutId or never
      // bound by getDataBinder.
      sKeys.put("layout/user_qcode_dialog_0", com.zenbefen.android.chinablue.R.layout.user_qcode_dialog);
    }
  }

  /**
   * Holds the binding variable names by id and is read only through convertBrIdToString. The ids
   * run from 0 to 21 with no gaps.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 22 matches the 22 puts below, ids 0 to 21, so the array does not grow while it
     * is filled.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      // Id 0 is mapped to _all, so convertBrIdToString(0) returns that name rather than null.
      sKeys.put(0, "_all");
      // Names are stored exactly as written, mixed case included: id 1 gives ItemDecoration, with
      // an upper case I.
      sKeys.put(1, "ItemDecoration");
      sKeys.put(2, "adapter");
      sKeys.put(3, "cover");
      sKeys.put(4, "data");
      sKeys.put(5, "getMore");
      // img_url1 to img_url3 take the consecutive ids 6, 7 and 8; the trailing digit is part of
      // each name.
      sKeys.put(6, "img_url1");
      sKeys.put(7, "img_url2");
      sKeys.put(8, "img_url3");
      sKeys.put(9, "liveData");
      sKeys.put(10, "more");
      sKeys.put(11, "needHead");
      sKeys.put(12, "onDemandData");
      sKeys.put(13, "position");
      // Ids 14 to 18 all end in _visible. Each id maps to one name, so convertBrIdToString(16)
      // gives source_visible and nothing else.
      sKeys.put(14, "pv_visible");
      sKeys.put(15, "recomment_status_visible");
      sKeys.put(16, "source_visible");
      sKeys.put(17, "tag_visible");
      sKeys.put(18, "time_visible");
      sKeys.put(19, "tipsBean");
      // tipsBean (19) and tips_data (20) are separate entries with different spelling styles; the
      // lookup returns whichever string is stored for the id.
      sKeys.put(20, "tips_data");
      // The highest id, 21, gives vm. convertBrIdToString(22) finds no entry and returns null.
      sKeys.put(21, "vm");
    }
  }
}
