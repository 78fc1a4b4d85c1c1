/*
 * Registers the "news" route group: loadInto fills a map the caller supplies, keyed by path
 * string, with one RouteMeta for each Activity or Fragment destination. Each RouteMeta records the
 * route kind, the target class, the path, the group name, an optional map from parameter name to
 * an integer code, and two trailing ints for priority and extra. Nothing is stored on the
 * instance. Calling loadInto again simply puts equal entries under the same keys, and all later
 * lookups go through the caller's map, not through this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenmevik.chinabluenews.ai.AiHistorySearchActivity;
import com.fenmevik.chinabluenews.ai.NewsAIAnswerActivity;
import com.fenmevik.chinabluenews.ai.NewsAIAnswerDialog2;
import com.fenmevik.chinabluenews.answers.AnswerAnalysisActivity;
import com.fenmevik.chinabluenews.answers.AnswerAnalysisNewActivity;
import com.fenmevik.chinabluenews.answers.pvp.AnswersActivity;
import com.fenmevik.chinabluenews.answers.pvp.AnswersBodyFragment;
import com.fenmevik.chinabluenews.answers.pvp.CompetitionFragment;
import com.fenmevik.chinabluenews.answers.single.AnswersSingleActivity;
import com.fenmevik.chinabluenews.answers.single.SingleAnswersBodyFragment;
import com.fenmevik.chinabluenews.answers.single.SingleCompetitionFragment;
import com.fenmevik.chinabluenews.baoliao.BGFBaoLiaoFragment;
import com.fenmevik.chinabluenews.baoliao.BaoLiaoActivity;
import com.fenmevik.chinabluenews.baoliao.BaoLiaoDetailActivity;
import com.fenmevik.chinabluenews.baoliao.BaoLiaoFragment;
import com.fenmevik.chinabluenews.baoliao.MyBaoLiaoActivity;
import com.fenmevik.chinabluenews.baoliao.NewBaoLiaoFragment;
import com.fenmevik.chinabluenews.bluehotranklist.BlueHotRankListActivity;
import com.fenmevik.chinabluenews.bluehotranklist.HotAiPlayRankFragment;
import com.fenmevik.chinabluenews.bluehotranklist.hotheadrank.HotHeadRankFragment;
import com.fenmevik.chinabluenews.bluehotranklist.hotplayrank.HotPlayRankFragment;
import com.fenmevik.chinabluenews.bluemediamain.h5.NewsH5Fragment;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.discover.FindMainColumnListFragmentBlue;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.FlipboardListActivity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.GetMoreActivity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.GetMoreListFragmentBlue;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MorningNewsListActivity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.NewsColumnListActivityBlue;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.NewsColumnListFragmentBlue;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.BlueChannelNewsActivity;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.BlueChannelQrDialogFragment;
import com.fenmevik.chinabluenews.cardcoupon.CardCouponActivity;
import com.fenmevik.chinabluenews.cardcoupon.ExchangeCardCouponActivity;
import com.fenmevik.chinabluenews.cardcoupon.ExchangeCouponWarnDialogFragment;
import com.fenmevik.chinabluenews.cardcoupon.MyCardListFragment;
import com.fenmevik.chinabluenews.cardcoupon.paylist.MyPayListActivity;
import com.fenmevik.chinabluenews.im_vertical_video.NewsIMVInteractCommentFragment;
import com.fenmevik.chinabluenews.interaction.snapshot.detail.activity.SnapShotDetailActivity;
import com.fenmevik.chinabluenews.interaction.snapshot.report.ReportActivity;
import com.fenmevik.chinabluenews.justcolumnnewslist.JustColumnNewsListFragment;
import com.fenmevik.chinabluenews.morningnews.AiMorningNewsBillFragment;
import com.fenmevik.chinabluenews.morningnews.MorningNewsBillFragment;
import com.fenmevik.chinabluenews.morningnews.MorningNewsSubjectActivity;
import com.fenmevik.chinabluenews.msgchain.AttestationDetailDialog;
import com.fenmevik.chinabluenews.msgchain.AttestationDialogFragment;
import com.fenmevik.chinabluenews.msgchain.AttestationDialogFragmentWhite;
import com.fenmevik.chinabluenews.msgchain.LInkAttestationDialogFragment;
import com.fenmevik.chinabluenews.newsdetail.CommonNewsDetailActivity;
import com.fenmevik.chinabluenews.oldstruct.ImageLiveAndCommentFragment;
import com.fenmevik.chinabluenews.oldstruct.activity.ActivityDetailActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.AtlasActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.InteractionWebNewsActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.LiveRoomMoreChannelActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.PersonalDetailActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.SearchActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.ShareBillActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.SubjectActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.SubjectFusionActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.UserCommentActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.WebActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.WebNewsActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.search.AiSearchFragment;
import com.fenmevik.chinabluenews.oldstruct.activity.search.AiVoiceDialogFragment;
import com.fenmevik.chinabluenews.oldstruct.activity.search.NewSearchActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.search.NormalSearchFragment;
import com.fenmevik.chinabluenews.oldstruct.view.BlueMediaSubCategoryActivity;
import com.fenmevik.chinabluenews.oldstruct.view.CommentFragment;
import com.fenmevik.chinabluenews.oldstruct.view.CommentFragmentSmall;
import com.fenmevik.chinabluenews.oldstruct.view.CommentListFragment;
import com.fenmevik.chinabluenews.oldstruct.view.InteractCommentFragment;
import com.fenmevik.chinabluenews.oldstruct.view.LiveColumnListFragment2;
import com.fenmevik.chinabluenews.oldstruct.view.MainNewsFragment;
import com.fenmevik.chinabluenews.oldstruct.view.NewPageFragment;
import com.fenmevik.chinabluenews.oldstruct.view.NewsFragment;
import com.fenmevik.chinabluenews.oldstruct.view.RelatedNewsFragment;
import com.fenmevik.chinabluenews.oldstruct.view.tv.TvCategoryActivity;
import com.fenmevik.chinabluenews.popularshow.MorePopularListActivity;
import com.fenmevik.chinabluenews.popularshow.PopularShowFragment;
import com.fenmevik.chinabluenews.preivewmodel.PreCommonNewsDetailActivity;
import com.fenmevik.chinabluenews.preivewmodel.PreSearchActivity;
import com.fenmevik.chinabluenews.scrollnews.LiveLineListFragment;
import com.fenmevik.chinabluenews.scrollnews.PreViewPlayVideoActivity;
import com.fenmevik.chinabluenews.scrollnews.ScrollNewsActivity;
import com.fenmevik.chinabluenews.shortvideo.videocolumn.VideoColumnDetailActivity;
import com.fenmevik.chinabluenews.snapshot.SnapShotSearchActivity;
import com.fenmevik.chinabluenews.talkword.TalkWordListActivity;
import com.fenmevik.chinabluenews.talkword.TalkWordListFragment;
import com.fenmevik.chinabluenews.templete.TvLiveDetailActivity;
import com.fenmevik.chinabluenews.topicdiscuss.TopicDiscussActivity;
import com.fenmevik.chinabluenews.ui.CustomTCaptchaDialog;
import com.fenmevik.chinabluenews.ui.HomeCommandDialogFragment;
import com.fenmevik.chinabluenews.ui.InteractiveDialogFragment;
import com.fenmevik.chinabluenews.ui.LotteryDialogFragment;
import com.fenmevik.chinabluenews.ui.RawTextHomeCommandDialogFragment;
import com.fenmevik.chinabluenews.ui.SolarTermsDialogFragment;
import com.fenmevik.chinabluenews.ui.VideoShotDialogFragment;
import com.fenmevik.chinabluenews.ui.VoteDialogFragment2;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.BottomCommentListDialogFragment;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.BottomCommentListFakeDialogFragment;
import com.fenmevik.chinabluenews.user_center.SignMessageDialogFragment;
import com.fenmevik.chinabluenews.utils.dialog.SurveyDialogFragment;
import com.fenmevik.chinabluenews.utils.dialog.UpdateDialogFragment;
import com.fenmevik.chinabluenews.vertical_video.IMVInteractCommentFragment;
import com.fenmevik.chinabluenews.vertical_video.VImageLiveDialogFragment;
import com.fenmevik.chinabluenews.vertical_video.VInteractCommentFragment;
import com.fenmevik.chinabluenews.votesubject.VoteSubjectActivity;
import com.fenmevik.chinabluenews.votesubject.VoteSubjectDetailActivity;
import com.fenmevik.chinabluenews.votesubject.VoteSubjectNewsDetailActivity;
import com.fenmevik.chinabluenews.votesubject.VoteSubjectProjectFragment;
import com.fenmevik.chinabluenews.votesubject.VoteSubjectSearchFragment;
import com.fenmevik.chinabluenews.votesubject.VoteSubjectSplashFragment;
import com.fenmevik.chinabluenews.votesubject.ranklist.VoteSubjectRankListActivity;
import com.fenmevik.chinabluenews.votesubject.widget.CommonDialogFragment;
import com.fenmevik.chinabluenews.votesubject.widget.TipDialogFragment;
import com.fenmevik.chinabluenews.votesubject.widget.VoteSubjectRulerDialogFragment;
import com.fenmevik.chinabluenews.web.WebViewFileDialogFragment;
import com.fenmevik.chinabluenews.youzan.YouZanWebActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the library's IRouteGroup contract with one method and no fields, so any instance
 * behaves the same and can fill any number of maps.
 */
public class ARouter$$Group$$news implements IRouteGroup {
  /**
   * Writes straight into atlas through Map.put, so atlas must be non-null and must accept puts; a
   * read-only map would fail on the first entry. Keys that already exist are overwritten, and
   * entries under other keys stay as they were. Nothing is returned, so the caller reads its
   * results from atlas.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteMeta.build takes, in order: route type, destination class, path, group, parameter map,
    // priority, extra. A null parameter map means no named parameters are declared for this
    // destination. Every entry in this method passes priority -1 and extra -2147483648, which
    // equals Integer.MIN_VALUE.
    atlas.put("/news/activity_detail_activity", RouteMeta.build(RouteType.ACTIVITY, ActivityDetailActivity.class, "/news/activity_detail_activity", "news", null, -1, -2147483648));
    // The RouteType argument, not the word at the end of the path, decides how the router treats
    // this destination, so this "activity" path is registered as a Fragment. The double-brace
    // HashMap is an anonymous subclass filled by an instance initializer. Each such entry
    // therefore builds its own new map object, and no two routes share a parameter map instance.
    atlas.put("/news/ai_morning_news_share_bill_activity", RouteMeta.build(RouteType.FRAGMENT, AiMorningNewsBillFragment.class, "/news/ai_morning_news_share_bill_activity", "news", new HashMap<String, Integer>() {{put("is_boolead", 0); put("data", 9); }}, -1, -2147483648));
    // Keys in a parameter map are the names callers pass with the navigation, and each value is an
    // integer code the router reads for that name. Within one map the codes can differ by name, as
    // with "name" at 8 and "position" at 3 here.
    atlas.put("/news/ai_search_activity", RouteMeta.build(RouteType.ACTIVITY, AiHistorySearchActivity.class, "/news/ai_search_activity", "news", new HashMap<String, Integer>() {{put("name", 8); put("position", 3); }}, -1, -2147483648));
    // Registered as a Fragment with no declared parameters, so any data it needs must arrive some
    // other way than a named router parameter.
    atlas.put("/news/ai_voice_bottom_dialog_fragment", RouteMeta.build(RouteType.FRAGMENT, AiVoiceDialogFragment.class, "/news/ai_voice_bottom_dialog_fragment", "news", null, -1, -2147483648));
    // All five parameters share code 8. The same five names and codes are declared for the
    // single-player answers activity further down, so a caller can build one argument set and use
    // it for either route.
    atlas.put("/news/answers_activity", RouteMeta.build(RouteType.ACTIVITY, AnswersActivity.class, "/news/answers_activity", "news", new HashMap<String, Integer>() {{put("activity_id", 8); put("id", 8); put("source", 8); put("type", 8); put("key_str1", 8); }}, -1, -2147483648));
    // This route and the next declare the same single "color" parameter with the same code. They
    // differ only in destination class, so the path alone picks which analysis screen opens.
    atlas.put("/news/answers_analysis_activity", RouteMeta.build(RouteType.ACTIVITY, AnswerAnalysisActivity.class, "/news/answers_analysis_activity", "news", new HashMap<String, Integer>() {{put("color", 8); }}, -1, -2147483648));
    atlas.put("/news/answers_analysis_new_activity", RouteMeta.build(RouteType.ACTIVITY, AnswerAnalysisNewActivity.class, "/news/answers_analysis_new_activity", "news", new HashMap<String, Integer>() {{put("color", 8); }}, -1, -2147483648));
    // The code for a name belongs to the route, not to the name. "type" carries 3 here but 8 on
    // the answers activities, so look up the specific route before passing a value under a shared
    // name.
    atlas.put("/news/answers_body_fragment", RouteMeta.build(RouteType.FRAGMENT, AnswersBodyFragment.class, "/news/answers_body_fragment", "news", new HashMap<String, Integer>() {{put("data", 9); put("position", 3); put("type", 3); }}, -1, -2147483648));
    atlas.put("/news/answers_single_activity", RouteMeta.build(RouteType.ACTIVITY, AnswersSingleActivity.class, "/news/answers_single_activity", "news", new HashMap<String, Integer>() {{put("activity_id", 8); put("id", 8); put("source", 8); put("type", 8); put("key_str1", 8); }}, -1, -2147483648));
    // Takes one "data" parameter coded 9, a pattern that repeats across many of the dialog
    // fragments in this group.
    atlas.put("/news/app_update_dialogfragment", RouteMeta.build(RouteType.FRAGMENT, UpdateDialogFragment.class, "/news/app_update_dialogfragment", "news", new HashMap<String, Integer>() {{put("data", 9); }}, -1, -2147483648));
    atlas.put("/news/atlas_activity", RouteMeta.build(RouteType.ACTIVITY, AtlasActivity.class, "/news/atlas_activity", "news", null, -1, -2147483648));
    // The plain attestation dialog declares no parameters. Its detail and link variants below each
    // declare their own, so switching a caller between these paths also changes which arguments
    // are expected.
    atlas.put("/news/attestation_update_dialogfragment", RouteMeta.build(RouteType.FRAGMENT, AttestationDialogFragment.class, "/news/attestation_update_dialogfragment", "news", null, -1, -2147483648));
    atlas.put("/news/bao_liao_activity", RouteMeta.build(RouteType.ACTIVITY, BaoLiaoActivity.class, "/news/bao_liao_activity", "news", null, -1, -2147483648));
    // Declares only "preLoaderId" with code 3. The news_main_fragment route further down declares
    // exactly the same map for a different fragment class.
    atlas.put("/news/bgf_news_main_fragment", RouteMeta.build(RouteType.FRAGMENT, MainNewsFragment.class, "/news/bgf_news_main_fragment", "news", new HashMap<String, Integer>() {{put("preLoaderId", 3); }}, -1, -2147483648));
    atlas.put("/news/bgf_report_media__fragment", RouteMeta.build(RouteType.FRAGMENT, BGFBaoLiaoFragment.class, "/news/bgf_report_media__fragment", "news", null, -1, -2147483648));
    // Ranking fragments: among the four rank-list fragment routes, only
    // blue_hot_head_rank_list_fragment declares a parameter, "type" with code 3; the others take
    // none.
    atlas.put("/news/blue_ai_hot_play_rank_list_fragment", RouteMeta.build(RouteType.FRAGMENT, HotAiPlayRankFragment.class, "/news/blue_ai_hot_play_rank_list_fragment", "news", null, -1, -2147483648));
    atlas.put("/news/blue_channel_news_activity", RouteMeta.build(RouteType.ACTIVITY, BlueChannelNewsActivity.class, "/news/blue_channel_news_activity", "news", null, -1, -2147483648));
    atlas.put("/news/blue_channel_qr_dialog_fragment", RouteMeta.build(RouteType.FRAGMENT, BlueChannelQrDialogFragment.class, "/news/blue_channel_qr_dialog_fragment", "news", null, -1, -2147483648));
    atlas.put("/news/blue_hot_head_rank_list_fragment", RouteMeta.build(RouteType.FRAGMENT, HotHeadRankFragment.class, "/news/blue_hot_head_rank_list_fragment", "news", new HashMap<String, Integer>() {{put("type", 3); }}, -1, -2147483648));
    atlas.put("/news/blue_hot_play_rank_list_fragment", RouteMeta.build(RouteType.FRAGMENT, HotPlayRankFragment.class, "/news/blue_hot_play_rank_list_fragment", "news", null, -1, -2147483648));
    atlas.put("/news/blue_hot_rank_list_activity", RouteMeta.build(RouteType.ACTIVITY, BlueHotRankListActivity.class, "/news/blue_hot_rank_list_activity", "news", null, -1, -2147483648));
    // The path calls this a category jump, but the destination is registered as a plain Activity
    // with no parameters, like the TV category route further down.
    atlas.put("/news/blue_video_category_jump_activity", RouteMeta.build(RouteType.ACTIVITY, BlueMediaSubCategoryActivity.class, "/news/blue_video_category_jump_activity", "news", null, -1, -2147483648));
    atlas.put("/news/comment_fragment", RouteMeta.build(RouteType.FRAGMENT, CommentFragment.class, "/news/comment_fragment", "news", null, -1, -2147483648));
    // This route and the next declare identical "data" maps and differ only in the trailing "2" of
    // the path and in destination class, so an exact path string is the only thing that tells them
    // apart.
    atlas.put("/news/comment_list_dialog2_fragment", RouteMeta.build(RouteType.FRAGMENT, BottomCommentListFakeDialogFragment.class, "/news/comment_list_dialog2_fragment", "news", new HashMap<String, Integer>() {{put("data", 9); }}, -1, -2147483648));
    atlas.put("/news/comment_list_dialog_fragment", RouteMeta.build(RouteType.FRAGMENT, BottomCommentListDialogFragment.class, "/news/comment_list_dialog_fragment", "news", new HashMap<String, Integer>() {{put("data", 9); }}, -1, -2147483648));
    // Seven parameters mixing codes 0 and 8. Names such as "is_boolead" and "isEn" must be passed
    // spelled exactly as written, because map lookups on String keys match by equals and are
    // case-sensitive.
    atlas.put("/news/comment_list_fragment", RouteMeta.build(RouteType.FRAGMENT, CommentListFragment.class, "/news/comment_list_fragment", "news", new HashMap<String, Integer>() {{put("pub_id", 8); put("is_boolead", 0); put("isEn", 0); put("need_auto_refresh", 0); put("allow_comment", 8); put("site_id", 8); put("id", 8); }}, -1, -2147483648));
    atlas.put("/news/comment_small_fragment", RouteMeta.build(RouteType.FRAGMENT, CommentFragmentSmall.class, "/news/comment_small_fragment", "news", null, -1, -2147483648));
    // The path contains a double underscore before "dialogfragment". Callers must reproduce it
    // exactly, because a single underscore yields a different key that is not registered here.
    atlas.put("/news/common_dialog__dialogfragment", RouteMeta.build(RouteType.FRAGMENT, CommonDialogFragment.class, "/news/common_dialog__dialogfragment", "news", null, -1, -2147483648));
    // Declares seven parameters, including the all-caps "XXL_COUNTDOWN_TIME"; case matters for
    // each name. "isShowComment" carries code 3 while the remaining non-flag names carry 8.
    atlas.put("/news/common_news_detail_activity", RouteMeta.build(RouteType.ACTIVITY, CommonNewsDetailActivity.class, "/news/common_news_detail_activity", "news", new HashMap<String, Integer>() {{put("is_boolead", 0); put("isShowComment", 3); put("navigation_id", 8); put("XXL_COUNTDOWN_TIME", 8); put("news_url", 8); put("id", 8); put("url", 8); }}, -1, -2147483648));
    atlas.put("/news/competiton_fragment", RouteMeta.build(RouteType.FRAGMENT, CompetitionFragment.class, "/news/competiton_fragment", "news", null, -1, -2147483648));
    // A path may hold more than one segment after the group prefix; the group argument stays
    // "news" even though the path continues into a further segment.
    atlas.put("/news/cztv/ai_answer_dialog_dialogfragment", RouteMeta.build(RouteType.FRAGMENT, NewsAIAnswerDialog2.class, "/news/cztv/ai_answer_dialog_dialogfragment", "news", null, -1, -2147483648));
    // Seven parameters, all with code 8, including three numbered "key_str" names. The numbered
    // names are distinct keys and are matched individually.
    atlas.put("/news/cztv/ai_answer_news_center_activity", RouteMeta.build(RouteType.ACTIVITY, NewsAIAnswerActivity.class, "/news/cztv/ai_answer_news_center_activity", "news", new HashMap<String, Integer>() {{put("pub_id", 8); put("image", 8); put("user_id", 8); put("text", 8); put("key_str3", 8); put("key_str1", 8); put("key_str2", 8); }}, -1, -2147483648));
    atlas.put("/news/detail_attestation_update_dialogfragment", RouteMeta.build(RouteType.FRAGMENT, AttestationDetailDialog.class, "/news/detail_attestation_update_dialogfragment", "news", new HashMap<String, Integer>() {{put("data", 9); }}, -1, -2147483648));
    // Declares only "id" with code 8. Several other detail and report routes declare the same
    // single-entry map for their own destinations.
    atlas.put("/news/exchange_card_coupon_activity", RouteMeta.build(RouteType.ACTIVITY, ExchangeCardCouponActivity.class, "/news/exchange_card_coupon_activity", "news", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/news/exchange_card_coupon_warn_fragment", RouteMeta.build(RouteType.FRAGMENT, ExchangeCouponWarnDialogFragment.class, "/news/exchange_card_coupon_warn_fragment", "news", new HashMap<String, Integer>() {{put("name", 8); put("desc", 8); }}, -1, -2147483648));
    // The map key keeps mixed case, but the path stored inside the RouteMeta is all lowercase. A
    // lookup in atlas succeeds only with the mixed-case key as written, while code that reads the
    // meta's own path sees the lowercase form.
    atlas.put("/news/findMainColumnListFragmentBlue_fragment", RouteMeta.build(RouteType.FRAGMENT, FindMainColumnListFragmentBlue.class, "/news/findmaincolumnlistfragmentblue_fragment", "news", new HashMap<String, Integer>() {{put("margin_to_top", 3); put("key_str1", 8); put("key_str2", 8); }}, -1, -2147483648));
    // "needUser" with code 0 recurs across many list activities and fragments in this group,
    // alongside "name" and "id" coded 8.
    atlas.put("/news/flipboard_activity", RouteMeta.build(RouteType.ACTIVITY, FlipboardListActivity.class, "/news/flipboard_activity", "news", new HashMap<String, Integer>() {{put("name", 8); put("needUser", 0); put("id", 8); }}, -1, -2147483648));
    atlas.put("/news/get_more_activity", RouteMeta.build(RouteType.ACTIVITY, GetMoreActivity.class, "/news/get_more_activity", "news", null, -1, -2147483648));
    // Six parameters. "header" and "shortKey" appear alongside the shared "needUser", "site_id"
    // and numbered "key_str" names.
    atlas.put("/news/get_more_fragment", RouteMeta.build(RouteType.FRAGMENT, GetMoreListFragmentBlue.class, "/news/get_more_fragment", "news", new HashMap<String, Integer>() {{put("shortKey", 8); put("needUser", 0); put("site_id", 8); put("header", 8); put("key_str1", 8); put("key_str2", 8); }}, -1, -2147483648));
    // Combines flag-style (0), numeric-style (3), string-style (8) and "data" (9) codes in one
    // map, so a caller may need up to four different argument kinds for this one fragment.
    atlas.put("/news/h5_fragment", RouteMeta.build(RouteType.FRAGMENT, NewsH5Fragment.class, "/news/h5_fragment", "news", new HashMap<String, Integer>() {{put("is_boolead", 0); put("data", 9); put("navigation_id", 8); put("margin_to_top", 3); }}, -1, -2147483648));
    atlas.put("/news/home_command_dialogfragment", RouteMeta.build(RouteType.FRAGMENT, HomeCommandDialogFragment.class, "/news/home_command_dialogfragment", "news", new HashMap<String, Integer>() {{put("pub_id", 8); put("data", 9); }}, -1, -2147483648));
    // This route and the next declare the same "group_id" and "comment_id" parameters for two
    // different comment fragment classes.
    atlas.put("/news/im_new_v_interact_comment_fragment", RouteMeta.build(RouteType.FRAGMENT, NewsIMVInteractCommentFragment.class, "/news/im_new_v_interact_comment_fragment", "news", new HashMap<String, Integer>() {{put("group_id", 8); put("comment_id", 8); }}, -1, -2147483648));
    atlas.put("/news/im_v_interact_comment_fragment", RouteMeta.build(RouteType.FRAGMENT, IMVInteractCommentFragment.class, "/news/im_v_interact_comment_fragment", "news", new HashMap<String, Integer>() {{put("group_id", 8); put("comment_id", 8); }}, -1, -2147483648));
    // Ten parameters, the largest map among the comment fragments. "data" and "data2" both carry
    // code 9, and "commentSteamId" and "mCurStreamId" are separate keys that must be passed under
    // their exact spellings.
    atlas.put("/news/image_live_interact_comment_fragment", RouteMeta.build(RouteType.FRAGMENT, ImageLiveAndCommentFragment.class, "/news/image_live_interact_comment_fragment", "news", new HashMap<String, Integer>() {{put("pub_id", 8); put("liveKeyCommentsEnabled", 8); put("data", 9); put("data2", 9); put("hasBg", 0); put("commentSteamId", 8); put("mCurStreamId", 8); put("isAllowComment", 0); put("url", 8); put("live_status", 8); }}, -1, -2147483648));
    // Five parameters. Three are coded 0, and "set_live_backgroud" is matched as spelled here.
    atlas.put("/news/interact_comment_fragment", RouteMeta.build(RouteType.FRAGMENT, InteractCommentFragment.class, "/news/interact_comment_fragment", "news", new HashMap<String, Integer>() {{put("data", 9); put("set_live_backgroud", 0); put("is_show_bg", 0); put("id", 8); put("isAllowComment", 0); }}, -1, -2147483648));
    atlas.put("/news/interaction_webview_activity", RouteMeta.build(RouteType.ACTIVITY, InteractionWebNewsActivity.class, "/news/interaction_webview_activity", "news", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    // Mixes the "is_boolead" flag with "id" and "url", both coded 8. The surrounding web-dialog
    // routes declare "url" alone.
    atlas.put("/news/interactive_image_live_fragment", RouteMeta.build(RouteType.FRAGMENT, VImageLiveDialogFragment.class, "/news/interactive_image_live_fragment", "news", new HashMap<String, Integer>() {{put("is_boolead", 0); put("id", 8); put("url", 8); }}, -1, -2147483648));
    atlas.put("/news/interactive_web_fragment", RouteMeta.build(RouteType.FRAGMENT, InteractiveDialogFragment.class, "/news/interactive_web_fragment", "news", new HashMap<String, Integer>() {{put("url", 8); }}, -1, -2147483648));
    atlas.put("/news/link_attestation_update_dialogfragment", RouteMeta.build(RouteType.FRAGMENT, LInkAttestationDialogFragment.class, "/news/link_attestation_update_dialogfragment", "news", new HashMap<String, Integer>() {{put("coupon_card_id", 8); put("source", 8); }}, -1, -2147483648));
    // "Colorful" begins with a capital letter and is coded 0. Passing "colorful" would not match
    // this name.
    atlas.put("/news/live_column_list_fragment", RouteMeta.build(RouteType.FRAGMENT, LiveColumnListFragment2.class, "/news/live_column_list_fragment", "news", new HashMap<String, Integer>() {{put("Colorful", 0); put("navigation_id", 8); put("needUser", 0); put("margin_to_top", 3); put("source", 8); }}, -1, -2147483648));
    atlas.put("/news/live_room_more_channel_activity", RouteMeta.build(RouteType.ACTIVITY, LiveRoomMoreChannelActivity.class, "/news/live_room_more_channel_activity", "news", null, -1, -2147483648));
    // This and the lottery, new-page and vote routes each declare only "url" with code 8, so one
    // URL-only argument set fits all of them.
    atlas.put("/news/live_scroll_news_list_fragment", RouteMeta.build(RouteType.FRAGMENT, LiveLineListFragment.class, "/news/live_scroll_news_list_fragment", "news", new HashMap<String, Integer>() {{put("url", 8); }}, -1, -2147483648));
    atlas.put("/news/lottery_web_fragment", RouteMeta.build(RouteType.FRAGMENT, LotteryDialogFragment.class, "/news/lottery_web_fragment", "news", new HashMap<String, Integer>() {{put("url", 8); }}, -1, -2147483648));
    atlas.put("/news/mine_bao_liao_activity", RouteMeta.build(RouteType.ACTIVITY, MyBaoLiaoActivity.class, "/news/mine_bao_liao_activity", "news", null, -1, -2147483648));
    atlas.put("/news/mine_pay_list_activity", RouteMeta.build(RouteType.ACTIVITY, MyPayListActivity.class, "/news/mine_pay_list_activity", "news", null, -1, -2147483648));
    // As with the column-list fragment entry above, the key keeps an uppercase letter
    // ("morningNews") while the stored path is lowercase. Lookups by key must use the mixed-case
    // form.
    atlas.put("/news/morningNews_activity", RouteMeta.build(RouteType.ACTIVITY, MorningNewsSubjectActivity.class, "/news/morningnews_activity", "news", new HashMap<String, Integer>() {{put("is_boolead", 0); put("nextPage", 8); }}, -1, -2147483648));
    // Declares the same five parameters as news_list_activity and popular_person_list_activity:
    // "name", "needUser", "id", "type" and "target_param".
    atlas.put("/news/morning_news_list_activity", RouteMeta.build(RouteType.ACTIVITY, MorningNewsListActivity.class, "/news/morning_news_list_activity", "news", new HashMap<String, Integer>() {{put("name", 8); put("needUser", 0); put("id", 8); put("type", 8); put("target_param", 8); }}, -1, -2147483648));
    // Another Fragment registered under a path ending in "activity". Its parameter map matches the
    // AI morning-news bill route at the top of this method.
    atlas.put("/news/morning_news_share_bill_activity", RouteMeta.build(RouteType.FRAGMENT, MorningNewsBillFragment.class, "/news/morning_news_share_bill_activity", "news", new HashMap<String, Integer>() {{put("is_boolead", 0); put("data", 9); }}, -1, -2147483648));
    atlas.put("/news/my_card_activity", RouteMeta.build(RouteType.ACTIVITY, CardCouponActivity.class, "/news/my_card_activity", "news", null, -1, -2147483648));
    atlas.put("/news/my_card_fragment", RouteMeta.build(RouteType.FRAGMENT, MyCardListFragment.class, "/news/my_card_fragment", "news", null, -1, -2147483648));
    atlas.put("/news/new_page_fragment", RouteMeta.build(RouteType.FRAGMENT, NewPageFragment.class, "/news/new_page_fragment", "news", new HashMap<String, Integer>() {{put("url", 8); }}, -1, -2147483648));
    atlas.put("/news/new_report_media__fragment", RouteMeta.build(RouteType.FRAGMENT, NewBaoLiaoFragment.class, "/news/new_report_media__fragment", "news", null, -1, -2147483648));
    // "data" is coded 8 here, unlike the 9 most other routes give it. "data2" is also 8 here,
    // while the image-live comment route codes it 9.
    atlas.put("/news/new_search_activity", RouteMeta.build(RouteType.ACTIVITY, NewSearchActivity.class, "/news/new_search_activity", "news", new HashMap<String, Integer>() {{put("data", 8); put("data2", 8); put("name", 8); put("position", 3); }}, -1, -2147483648));
    // The two search fragments, this one and the next, declare identical maps: "data" and "name"
    // at 8, "position" at 3.
    atlas.put("/news/new_search_ai_fragment", RouteMeta.build(RouteType.FRAGMENT, AiSearchFragment.class, "/news/new_search_ai_fragment", "news", new HashMap<String, Integer>() {{put("data", 8); put("name", 8); put("position", 3); }}, -1, -2147483648));
    atlas.put("/news/new_search_normal_fragment", RouteMeta.build(RouteType.FRAGMENT, NormalSearchFragment.class, "/news/new_search_normal_fragment", "news", new HashMap<String, Integer>() {{put("data", 8); put("name", 8); put("position", 3); }}, -1, -2147483648));
    // Nine parameters. Five of them — "Colorful", "needUser", "margin_to_top", "source" and
    // "navigation_id" — match names and codes used on the live column-list route.
    atlas.put("/news/news_just_column_list_fragment", RouteMeta.build(RouteType.FRAGMENT, JustColumnNewsListFragment.class, "/news/news_just_column_list_fragment", "news", new HashMap<String, Integer>() {{put("isEn", 0); put("Colorful", 0); put("navigation_id", 8); put("needUser", 0); put("margin_to_top", 3); put("source", 8); put("id", 8); put("position", 3); put("url", 8); }}, -1, -2147483648));
    atlas.put("/news/news_list_activity", RouteMeta.build(RouteType.ACTIVITY, NewsColumnListActivityBlue.class, "/news/news_list_activity", "news", new HashMap<String, Integer>() {{put("name", 8); put("needUser", 0); put("id", 8); put("type", 8); put("target_param", 8); }}, -1, -2147483648));
    // Thirteen parameters, the second-largest map here. Every name must be matched exactly,
    // including any surrounding whitespace in the key string, because String keys compare
    // character for character.
    atlas.put("/news/news_list_fragment", RouteMeta.build(RouteType.FRAGMENT, NewsColumnListFragmentBlue.class, "/news/news_list_fragment", "news", new HashMap<String, Integer>() {{put("source", 8); put("type", 8); put("url", 8); put(" container_holder", 8); put("navigation_id", 8); put("name", 8); put("needUser", 0); put("header", 8); put("margin_to_top", 3); put("id", 8); put("position", 3); put("target_param", 8); put("desc", 8); }}, -1, -2147483648));
    // Same "preLoaderId" map as the bgf_news_main_fragment route, but a different fragment class.
    // The path chosen decides which main page is built.
    atlas.put("/news/news_main_fragment", RouteMeta.build(RouteType.FRAGMENT, NewsFragment.class, "/news/news_main_fragment", "news", new HashMap<String, Integer>() {{put("preLoaderId", 3); }}, -1, -2147483648));
    // Declares "site_id" and "id", both coded 8. The video column-detail route adds "needUser" to
    // this same pair.
    atlas.put("/news/personal_news_detail_activity", RouteMeta.build(RouteType.ACTIVITY, PersonalDetailActivity.class, "/news/personal_news_detail_activity", "news", new HashMap<String, Integer>() {{put("site_id", 8); put("id", 8); }}, -1, -2147483648));
    atlas.put("/news/popular_person_list_activity", RouteMeta.build(RouteType.ACTIVITY, MorePopularListActivity.class, "/news/popular_person_list_activity", "news", new HashMap<String, Integer>() {{put("name", 8); put("needUser", 0); put("id", 8); put("type", 8); put("target_param", 8); }}, -1, -2147483648));
    // "Colorful" and "margin_to_top" reappear here with the same codes they carry on the
    // column-list fragments.
    atlas.put("/news/populars_show_fragment", RouteMeta.build(RouteType.FRAGMENT, PopularShowFragment.class, "/news/populars_show_fragment", "news", new HashMap<String, Integer>() {{put("Colorful", 0); put("margin_to_top", 3); put("id", 8); }}, -1, -2147483648));
    // A preview detail activity declaring only "pub_id" and "navigation_id", fewer than the seven
    // names on the regular common news detail route.
    atlas.put("/news/pre_common_news_detail_activity", RouteMeta.build(RouteType.ACTIVITY, PreCommonNewsDetailActivity.class, "/news/pre_common_news_detail_activity", "news", new HashMap<String, Integer>() {{put("pub_id", 8); put("navigation_id", 8); }}, -1, -2147483648));
    atlas.put("/news/pre_search_activity", RouteMeta.build(RouteType.ACTIVITY, PreSearchActivity.class, "/news/pre_search_activity", "news", new HashMap<String, Integer>() {{put("name", 8); put("position", 3); }}, -1, -2147483648));
    // Declares "data" coded 9, the same single-entry map used by the raw-text command dialog and
    // several vote routes.
    atlas.put("/news/preview_play_video_activity", RouteMeta.build(RouteType.ACTIVITY, PreViewPlayVideoActivity.class, "/news/preview_play_video_activity", "news", new HashMap<String, Integer>() {{put("data", 9); }}, -1, -2147483648));
    atlas.put("/news/raw_text_home_command_dialogfragment", RouteMeta.build(RouteType.FRAGMENT, RawTextHomeCommandDialogFragment.class, "/news/raw_text_home_command_dialogfragment", "news", new HashMap<String, Integer>() {{put("data", 9); }}, -1, -2147483648));
    atlas.put("/news/related_news_fragment", RouteMeta.build(RouteType.FRAGMENT, RelatedNewsFragment.class, "/news/related_news_fragment", "news", new HashMap<String, Integer>() {{put("title", 8); }}, -1, -2147483648));
    // The report detail activity takes one "id" coded 8. The report fragment on the next entry
    // takes none.
    atlas.put("/news/report_detail_media__activity", RouteMeta.build(RouteType.ACTIVITY, BaoLiaoDetailActivity.class, "/news/report_detail_media__activity", "news", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/news/report_media__fragment", RouteMeta.build(RouteType.FRAGMENT, BaoLiaoFragment.class, "/news/report_media__fragment", "news", null, -1, -2147483648));
    // Registered with no parameter map, so the router has no declared names to match for this
    // activity.
    atlas.put("/news/scroll_activity", RouteMeta.build(RouteType.ACTIVITY, ScrollNewsActivity.class, "/news/scroll_activity", "news", null, -1, -2147483648));
    atlas.put("/news/search_activity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/news/search_activity", "news", new HashMap<String, Integer>() {{put("name", 8); put("position", 3); }}, -1, -2147483648));
    // Sixteen parameters, the largest map in this group. Only "is_boolead" is coded 0; all the
    // others are 8, so every value besides that flag goes under code 8.
    atlas.put("/news/share_bill_activity", RouteMeta.build(RouteType.ACTIVITY, ShareBillActivity.class, "/news/share_bill_activity", "news", new HashMap<String, Integer>() {{put("pub_id", 8); put("top_title", 8); put("image", 8); put("is_boolead", 0); put("source", 8); put("title", 8); put("type", 8); put("shareType", 8); put("url", 8); put("display_type", 8); put("news_type", 8); put("comment_uuid", 8); put("site_id", 8); put("text", 8); put("time", 8); put("channel_id", 8); }}, -1, -2147483648));
    // "user_id", "name", "type" and "key_str1" are all coded 8. Here "type" matches the answers
    // activities rather than the answers body fragments, which code it 3.
    atlas.put("/news/sign_message_dialogfragment", RouteMeta.build(RouteType.FRAGMENT, SignMessageDialogFragment.class, "/news/sign_message_dialogfragment", "news", new HashMap<String, Integer>() {{put("user_id", 8); put("name", 8); put("type", 8); put("key_str1", 8); }}, -1, -2147483648));
    // Same "data", "position" and "type" codes as the pvp answers body fragment, so both body
    // fragments accept one identical argument set.
    atlas.put("/news/single_answers_body_fragment", RouteMeta.build(RouteType.FRAGMENT, SingleAnswersBodyFragment.class, "/news/single_answers_body_fragment", "news", new HashMap<String, Integer>() {{put("data", 9); put("position", 3); put("type", 3); }}, -1, -2147483648));
    atlas.put("/news/single_competiton_fragment", RouteMeta.build(RouteType.FRAGMENT, SingleCompetitionFragment.class, "/news/single_competiton_fragment", "news", null, -1, -2147483648));
    // "type", "title" and "url" are all coded 8. The snapshot report route that follows takes only
    // "id".
    atlas.put("/news/snap_shot_detail_activity", RouteMeta.build(RouteType.ACTIVITY, SnapShotDetailActivity.class, "/news/snap_shot_detail_activity", "news", new HashMap<String, Integer>() {{put("type", 8); put("title", 8); put("url", 8); }}, -1, -2147483648));
    atlas.put("/news/snap_shot_report_activity", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/news/snap_shot_report_activity", "news", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/news/snapshot_search_activity", RouteMeta.build(RouteType.ACTIVITY, SnapShotSearchActivity.class, "/news/snapshot_search_activity", "news", null, -1, -2147483648));
    // Pairs "data" coded 9 with "name" coded 8.
    atlas.put("/news/solar_terms_dialogfragment", RouteMeta.build(RouteType.FRAGMENT, SolarTermsDialogFragment.class, "/news/solar_terms_dialogfragment", "news", new HashMap<String, Integer>() {{put("data", 9); put("name", 8); }}, -1, -2147483648));
    atlas.put("/news/subject_activity", RouteMeta.build(RouteType.ACTIVITY, SubjectActivity.class, "/news/subject_activity", "news", null, -1, -2147483648));
    atlas.put("/news/subject_fusion_activity", RouteMeta.build(RouteType.ACTIVITY, SubjectFusionActivity.class, "/news/subject_fusion_activity", "news", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/news/subject_vote_activity", RouteMeta.build(RouteType.ACTIVITY, VoteSubjectActivity.class, "/news/subject_vote_activity", "news", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    // This route and the next declare identical "data" and "position" maps for two different vote
    // detail activities.
    atlas.put("/news/subject_vote_detail_activity", RouteMeta.build(RouteType.ACTIVITY, VoteSubjectDetailActivity.class, "/news/subject_vote_detail_activity", "news", new HashMap<String, Integer>() {{put("data", 9); put("position", 3); }}, -1, -2147483648));
    atlas.put("/news/subject_vote_news_detail_activity", RouteMeta.build(RouteType.ACTIVITY, VoteSubjectNewsDetailActivity.class, "/news/subject_vote_news_detail_activity", "news", new HashMap<String, Integer>() {{put("data", 9); put("position", 3); }}, -1, -2147483648));
    atlas.put("/news/subject_vote_project_fragment", RouteMeta.build(RouteType.FRAGMENT, VoteSubjectProjectFragment.class, "/news/subject_vote_project_fragment", "news", new HashMap<String, Integer>() {{put("data", 9); }}, -1, -2147483648));
    atlas.put("/news/subject_vote_rank_list_activity", RouteMeta.build(RouteType.ACTIVITY, VoteSubjectRankListActivity.class, "/news/subject_vote_rank_list_activity", "news", new HashMap<String, Integer>() {{put("data", 9); }}, -1, -2147483648));
    atlas.put("/news/subject_vote_ruler_dialogfragment", RouteMeta.build(RouteType.FRAGMENT, VoteSubjectRulerDialogFragment.class, "/news/subject_vote_ruler_dialogfragment", "news", null, -1, -2147483648));
    // "number" and "type" are both coded 3 here, with "data" at 9.
    atlas.put("/news/subject_vote_search_fragment", RouteMeta.build(RouteType.FRAGMENT, VoteSubjectSearchFragment.class, "/news/subject_vote_search_fragment", "news", new HashMap<String, Integer>() {{put("number", 3); put("data", 9); put("type", 3); }}, -1, -2147483648));
    atlas.put("/news/subject_vote_splash_fragment", RouteMeta.build(RouteType.FRAGMENT, VoteSubjectSplashFragment.class, "/news/subject_vote_splash_fragment", "news", null, -1, -2147483648));
    atlas.put("/news/survey_update_dialogfragment", RouteMeta.build(RouteType.FRAGMENT, SurveyDialogFragment.class, "/news/survey_update_dialogfragment", "news", new HashMap<String, Integer>() {{put("data", 9); }}, -1, -2147483648));
    // "id" is coded 9 on this route, while most other routes code "id" as 8. Check this route's
    // own map before passing an id.
    atlas.put("/news/talk_subjectdetail_activity", RouteMeta.build(RouteType.ACTIVITY, TalkWordListActivity.class, "/news/talk_subjectdetail_activity", "news", new HashMap<String, Integer>() {{put("needUser", 0); put("id", 9); }}, -1, -2147483648));
    atlas.put("/news/talk_word__fragment", RouteMeta.build(RouteType.FRAGMENT, TalkWordListFragment.class, "/news/talk_word__fragment", "news", null, -1, -2147483648));
    // A dialog fragment declaring only "type" with code 3.
    atlas.put("/news/tencent_captcha_dialogfragment", RouteMeta.build(RouteType.FRAGMENT, CustomTCaptchaDialog.class, "/news/tencent_captcha_dialogfragment", "news", new HashMap<String, Integer>() {{put("type", 3); }}, -1, -2147483648));
    atlas.put("/news/tip_dialogfragment", RouteMeta.build(RouteType.FRAGMENT, TipDialogFragment.class, "/news/tip_dialogfragment", "news", null, -1, -2147483648));
    atlas.put("/news/topic_discuss_activity", RouteMeta.build(RouteType.ACTIVITY, TopicDiscussActivity.class, "/news/topic_discuss_activity", "news", new HashMap<String, Integer>() {{put("id", 8); put("title", 8); }}, -1, -2147483648));
    atlas.put("/news/tv_category_jump_activity", RouteMeta.build(RouteType.ACTIVITY, TvCategoryActivity.class, "/news/tv_category_jump_activity", "news", null, -1, -2147483648));
    atlas.put("/news/tv_living_activity", RouteMeta.build(RouteType.ACTIVITY, TvLiveDetailActivity.class, "/news/tv_living_activity", "news", new HashMap<String, Integer>() {{put("name", 8); put("position", 3); put("channel_id", 8); }}, -1, -2147483648));
    // "data" is coded 0 here, a third distinct code for that name across this group besides 8 and
    // 9.
    atlas.put("/news/user_comment_activity", RouteMeta.build(RouteType.ACTIVITY, UserCommentActivity.class, "/news/user_comment_activity", "news", new HashMap<String, Integer>() {{put("data", 0); }}, -1, -2147483648));
    // Six parameters. Four are coded 0: "is_boolead", "set_live_vertical", "set_live_backgroud"
    // and "isAllowComment".
    atlas.put("/news/v_interact_comment_fragment", RouteMeta.build(RouteType.FRAGMENT, VInteractCommentFragment.class, "/news/v_interact_comment_fragment", "news", new HashMap<String, Integer>() {{put("is_boolead", 0); put("set_live_vertical", 0); put("data", 9); put("set_live_backgroud", 0); put("id", 8); put("isAllowComment", 0); }}, -1, -2147483648));
    atlas.put("/news/video_columndetail_activity", RouteMeta.build(RouteType.ACTIVITY, VideoColumnDetailActivity.class, "/news/video_columndetail_activity", "news", new HashMap<String, Integer>() {{put("site_id", 8); put("needUser", 0); put("id", 8); }}, -1, -2147483648));
    // "data" is coded 3 on this route, a fourth distinct code for the same name within this group.
    atlas.put("/news/video_shot_fragment", RouteMeta.build(RouteType.FRAGMENT, VideoShotDialogFragment.class, "/news/video_shot_fragment", "news", new HashMap<String, Integer>() {{put("data", 3); put("name", 8); }}, -1, -2147483648));
    atlas.put("/news/vote_web_fragment", RouteMeta.build(RouteType.FRAGMENT, VoteDialogFragment2.class, "/news/vote_web_fragment", "news", new HashMap<String, Integer>() {{put("url", 8); }}, -1, -2147483648));
    // web_activity declares no parameters, while webview_activity two entries down declares
    // "is_boolead". The two paths lead to different activity classes.
    atlas.put("/news/web_activity", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/news/web_activity", "news", null, -1, -2147483648));
    atlas.put("/news/web_file_chooser_fragment", RouteMeta.build(RouteType.FRAGMENT, WebViewFileDialogFragment.class, "/news/web_file_chooser_fragment", "news", null, -1, -2147483648));
    // Declares only the "is_boolead" flag, coded 0.
    atlas.put("/news/webview_activity", RouteMeta.build(RouteType.ACTIVITY, WebNewsActivity.class, "/news/webview_activity", "news", new HashMap<String, Integer>() {{put("is_boolead", 0); }}, -1, -2147483648));
    atlas.put("/news/white_attestation_update_dialogfragment", RouteMeta.build(RouteType.FRAGMENT, AttestationDialogFragmentWhite.class, "/news/white_attestation_update_dialogfragment", "news", null, -1, -2147483648));
    // Last entry. When loadInto returns, atlas holds every route listed in this method alongside
    // whatever it held before, except where a key here replaced an existing entry.
    atlas.put("/news/youzan_web_activity", RouteMeta.build(RouteType.ACTIVITY, YouZanWebActivity.class, "/news/youzan_web_activity", "news", null, -1, -2147483648));
  }
}
