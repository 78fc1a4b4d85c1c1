/*
 * Defines the string paths that identify screens, dialogs and fragments. Each value joins a
 * leading group segment such as /app, /mine, /news, /common, /interaction, /media, /live or
 * /short_video to a lower-case page name, and a few add a middle /cztv segment. Every field is a
 * compile-time constant, so compilers copy the text into each class that reads it, and a changed
 * value only takes effect once those readers are rebuilt. Group prefixes are constants of their
 * own and must sit above any initializer that names them. Paths declared before their prefix write
 * that prefix out as a literal.
 */
package com.fenmevik.chinabluenews.config;

/**
 * Holds only constants and no methods, so callers read members as RoutePath.NAME without any
 * instance; every field here is implicitly public, static and final.
 */
public interface RoutePath {

    /**
     * Suffix strings for the three kinds of target. Within this file only DIALOGFRAGMENT is joined
     * into a path, at COMMON_DIALOG_FRAGMENT; all other paths spell their endings out as literals.
     */
    String ACTIVITY = "_activity";
    String DIALOGFRAGMENT = "_dialogfragment";
    String FRAGMENT = "_fragment";



    /**
     * Group prefix for start-up screens. The explicit public static final changes nothing, since
     * interface fields already carry those modifiers. Declaring it first lets the lines below
     * build on it, e.g. APP + "/splash_fragment" gives "/app/splash_fragment".
     */
    public static final String APP="/app";
    //引导页
    String GUIDE_PAGE_FRAGMENT = APP + "/guide_page_fragment";
    /**
     * The splash screen and its image and video page fragments share the /app group; the splash
     * resource fragment further down sits under /mine instead.
     */
    String APP_SPLASH_FRAGMENT = APP + "/splash_fragment";
    String APP_SPLASH_IMAGE_PAGE_FRAGMENT = APP + "/splash_image_page_fragment";
    String APP_SPLASH_VIDEO_PAGE_FRAGMENT = APP + "/splash_video_page_fragment";
    String APP_MAIN_ACTIVITY = APP + "/main_activity";

    /**
     * Gives "/app/logout_dialog_activity", an activity path whose page name carries a dialog word.
     */
    String APP_LOGOUT_DIALOG_ACTIVITY=APP+"/logout_dialog_activity";
    String HUAWEI_SPORT_WARN_DIALOG_FRAGMENT=APP+"/huawei_sport_warn_dialogfragment";
    /**
     * The stored text reads integral_ruler_wran_dialogfragment, and any string comparison against
     * this path must use that exact spelling rather than the constant name.
     */
    String INTEGRAL_RULER_WARN_DIALOG_FRAGMENT=APP+"/integral_ruler_wran_dialogfragment";
    /**
     * Ends in _dialog_fragment with an underscore, while its neighbours end in _dialogfragment.
     * Both endings occur in this file, so the DIALOGFRAGMENT suffix constant does not match every
     * dialog path.
     */
    String COMMON_LOADING_DIALOG_FRAGMENT=APP+"/common_loading_dialog_fragment";


    /**
     * Group prefix for account and personal pages. It must stay above every initializer that reads
     * it, because an interface field initializer may not use the simple name of a field declared
     * later.
     */
    public static final String MINE="/mine";
    /**
     * Gives "/mine/user_login2_activity"; the 2 belongs to the stored page name.
     */
    String NEW_USER_LOGIN = MINE + "/user_login2_activity";

    /**
     * Written as a literal under /news rather than /mine. NEWS is only declared further down, so
     * an initializer at this point could not name it.
     */
    String MINE_BAO_LIAO_ACTIVITY = "/news/mine_bao_liao_activity";

    //播放列表
    String MINE_PLAY_LIST_ACTIVITY = "/news/mine_pay_list_activity";
    String MINE_SESSIONID_VERIFY=MINE+"/sessionid_verify_dialog_fragment";





    // 登录界面
    String ONE_KEY_LOGIN_ACTIVITY = MINE + "/one_key_login_activity";
    // 播放历史
    String MY_FOOTMARK_ACTIVITY = MINE + "/footmark_activity";
    /**
     * Unlike the splash entries under /app, this path sits in the /mine group:
     * "/mine/splash_resource_fragment".
     */
    String SPLASH_RESOURCE_FRAGMENT=MINE+"/splash_resource_fragment";
    String FORGET_PWD_FRAGMENT=MINE+"/forget_pwd_fragment";
    //提示消息
    String SIGN_MESSAGE_DIALOG_FRAGMENT="/news/sign_message_dialogfragment";
    // 我的积分
    String INTEGRATION_ACTIVITY = MINE + "/integral_activity";
    //积分明细
    String INTEGRATION_DETAIL_ACTIVITY = MINE + "/integral_detail_activity";
    /**
     * Shares its page name with the activity above but ends in _fragment, so the two constants
     * hold different strings.
     */
    String INTEGRATION_DETAIL_FRAGMENT = MINE + "/integral_detail_fragment";
    // 积分好友
    String INTEGRATION_FRIENDS_ACTIVITY = MINE + "/integral_friends_activity";
    //我的订阅
    String MY_SUBSCRIBE=MINE+"/my_subscribe_fragment";

    //我的账号
    String PERSONAL_INFORMATION_ACTIVITY=MINE + "/personal_information_activity";
    //我的历史版本
    String PRIVACY_HISTORY_VERSION_ACTIVITY=MINE + "/privacy_history_version_activity";

    //机顶盒订阅列表
    String MY_TV_SUBSCRIBE=MINE+"/my_tv_subscribe_fragment";
    //机顶盒订阅右侧
    String MY_TV_SUBSCRIBE_LIST=MINE+"/my_tv_subscribe_list_fragment";

    String MY_SUBSCRIBE_RIGHT=MINE+"/my_subscribe_right_fragment";
    //我的收藏列表
    String MY_COLLECT_ACTIVITY=MINE + "/my_collect_activity";
    /**
     * Pairs with MY_COLLECT_ACTIVITY above; only the final word differs,
     * "/mine/my_collect_fragment" against "/mine/my_collect_activity".
     */
    String MY_COLLECT_FRAGMENT=MINE+"/my_collect_fragment";

    //我的广告
    String MY_AD_FRAGMENT=MINE+"/my_ad_fragment";
    //用户注销
    String MY_USER_LOGOUT_ACTIVITY=MINE + "/user_logout_activity";

    //新闻订阅界面
    String NAVIGATION_SUBSCRIBE_LIST=MINE+"/navigation_subscribe_list_fragment";

    String MY_WALL_PAGER_LIST_FRAGMENT=MINE+"/my_wall_pager_list_fragment";
    //系统消息
    String MESSAGE_SYSTEM_LIST_FRAGMENT=MINE+"/message_system_list_fragment";

    String MY_ALL_SUBSCRIBE_RIGHT = MINE+"/my_all_subscribe_right_fragment";
    /**
     * The page name keeps upper-case BGF. String comparison is case-sensitive, so
     * "/mine/bgf_subscribe_right_fragment" would not equal this value.
     */
    String BGF_SUBSCRIBE_RIGHT = MINE+"/BGF_subscribe_right_fragment";
    /**
     * Has a twin, MY_ADDRESS_ACTIVITY, further down, which differs only in the final word:
     * "/mine/my_address_activity".
     */
    String MY_ADDRESS_FRAGMENT=MINE+"/my_address_fragment";




    /**
     * Image and video cover item fragments differ only in the middle word of the page name.
     */
    String COVER_IMAGE_ITEM_FRAGMENT=MINE+"/cover_image_item_fragment";
    String COVER_VIDEO_ITEM_FRAGMENT=MINE+"/cover_video_item_fragment";
    /**
     * The value carries a setting_ prefix that the constant name leaves out:
     * "/mine/setting_warn_dialogfragment".
     */
    String WARN_DIALOG_FRAGMENT=MINE+"/setting_warn_dialogfragment";
    String SPORT_PERMISSION_WARN_DIALOGFRAGMENT=MINE+"/sport_permission_warn_dialogfragment";
    String PUSH_SETTING_WARN_DIALOG_FRAGMENT=MINE+"/push_setting_warn_dialogfragment";
    String WORN_DIALOGFRAGMENT=MINE+"/worn_dialogfragment";
    /**
     * Uses the literal prefix "/common" because COMMON is declared further down; the text equals
     * COMMON + "/weather_list_activity".
     */
    String WEATHER_LIST_ACTIVITY="/common/weather_list_activity";

    //微信登录
    String WECHAT_DIALOG_FRAGMENT=MINE+"/wechat_tip_fragment";

    //支付宝登录
    String ALIPAY_DIALOG_FRAGMENT=MINE+"/alipay_tip_fragment";
    //绑定电话
    String BAND_PHONE_FRAGMENT=MINE+"/band_phone_fragment";

    String NIGHT_WARN_DIALOG_FRAGMENT =MINE+"/night_setting_warn_dialogfragment";
    String JUMP_WEB_WARN_DIALOG_FRAGMENT = MINE+"/jump_web_warn_dialogfragment";
    //优惠券领取
    String ACHIEVEMENT_COUPONS_RECEIVED_DIALOG_FRAGMENT =MINE+"/achievement_coupons_received_dialogfragment";

    //兑换码兑换奖品
    String REDEEM_CODE_ACTIVITY=MINE + "/redeem_code_activity";
    // 贡献值
    String ACHIEVEMENT_LIST_FRAGMENT=MINE+"/achievement_list_fragment";

    //权限操作
    String PERMISSION_SETTING_ACTIVITY=MINE + "/permission_setting_activity";
    /**
     * Three permission setting screens, this one, the one above and the one below, are told apart
     * only by the words before _activity.
     */
    String PERMISSION_SETTING_USER_CENTER_ACTIVITY=MINE + "/permission_setting_user_center_activity";
    String HUAWEI_PERMISSION_SETTING_ACTIVITY=MINE + "/huawei_permission_setting_activity";
    //关于我们
    String ABOUT_US_ACTIVITY=MINE + "/about_us_activity";
    String INVITE_CODE_ACTIVITY=MINE + "/invite_code_activity";
    // 我的编辑地址
    String EDIT_ADDRESS_ACTIVITY=MINE + "/edit_address_activity";
    /**
     * A three-segment path: MINE + "/cztv/ai_digit_human_list_fragment" gives
     * "/mine/cztv/ai_digit_human_list_fragment". The same cztv middle segment recurs below under
     * /mine, /news and /media.
     */
    String AI_DIGIT_HUMAN_FRAGMENT=MINE+"/cztv/ai_digit_human_list_fragment";
    String BGF_ANCHOR_FRAGMENT=MINE+"/cztv/bgf_anchor_fragment";
    /**
     * One of two bao_liao activity paths. This one is "/news/bao_liao_activity";
     * MINE_BAO_LIAO_ACTIVITY above adds a mine_ prefix to the page name.
     */
    String BAO_LIAO_ACTIVITY="/news/bao_liao_activity";
    /**
     * Literal /interaction prefix, since INTERACTION is only declared further down.
     */
    String MY_SNAP_SHOT_ACTIVITY = "/interaction/my_snap_shot_activity";
    String THEME_LIST_FRAGMENT=MINE+"/theme_list_fragment";
    String THEME_ACTIVITY = MINE + "/theme_activity";
    String MY_FOOTMARK_LIST_FRAGMENT=MINE+"/footmark_list_fragment";

    String DEVICE_HISTORY_ACTIVITY = MINE + "/device_history_activity";
    //黑名单列表
    String MY_BLACK_LIST_ACTIVITY = MINE + "/black_list_activity";
    //通知
    String PUSH_SETTING_ACTIVITY = MINE + "/push_setting_activity";

    String PRIVATE_LETTER_ACTIVITY = MINE + "/private_letter_activity";
    String IMAGE_LIVE_LIST_DIALOG_FRAGMENT = MINE + "/image_live_list_dialogfragment";

    /******************             发现               ****************************/
    String TRENDS_FRAGMENT=MINE+"/cztv/trends_fragment";
    //粉丝列表
    String FANS_FRAGMENT=MINE+"/cztv/fans_fragment";
    //订阅列表
    String FOLLOW_FRAGMENT=MINE+"/cztv/follow_fragment";
    //个人中心
    String INTERACTION_USER_CENTER=MINE + "/cztv/user_center_activity";
    //搜索词条
    String SEARCH_FRAGMENT=MINE+"/cztv/search_fragment";
    //粉丝页
    String FOLLOWERS_FANS_CENTER=MINE + "/cztv/follower_fans_activity";
    //问问我
    String AI_ANSWER_FRAGMENT=MINE+"/cztv/ai_answer_list_fragment";
    String AUDIO_PLAY_ACTIVITY = MINE + "/audio_play_activity";
    //AI创作中心
    String AI_CENTER = MINE + "/cztv/ai_answer_center_activity";
    String SKIN_ACTIVITY = MINE + "/skin_activity";
    String SKIN_DETAIL_ACTIVITY = MINE + "/skin_detail_activity";
    //    关于短视频订阅
    String SHORT_VIDEO_SUBSCRIBE_LIST=MINE+"/short_video_subscribe_list_fragment";
    /**
     * The constant name starts with NEWS_, but the value lives under /mine:
     * "/mine/cztv/news_ai_answer_list_fragment".
     */
    String NEWS_AI_ANSWER_FRAGMENT = MINE + "/cztv/news_ai_answer_list_fragment";
    /**
     * Spells out the /video_news group that VIDEO_NEWS names only later in the file.
     */
    String ALL_AND_SUBSCRIBE_FRAGMENT = "/video_news/all_and_subscribe_fragment";
    //消息通知
    String MESSAGE_ACTIVITY=MINE + "/message_activity";
    //消息评论
    String MESSAGE_COMMENT_ACTIVITY=MINE + "/message_comment_activity";
    //点赞
    String MESSAGE_DO_GOOD_ACTIVITY=MINE + "/message_do_good_activity";
    //消息添加订阅
    String MESSAGE_FANS_ACTIVITY=MINE + "/message_fans_activity";
    //系统通知
    String MESSAGE_SYSTEM_ACTIVITY=MINE + "/message_system_activity";
    //点赞
    String DO_GOOD_MSG_FRAGMENT=MINE+"/cztv/do_good_msg_fragment";
    /**
     * Literal /common prefix, because COMMON has not been declared at this point.
     */
    String EVERY_DAY_HD_DIALOG_FRAGMENT="/common/every_day_hd_dialogfragment";
    //积分兑换页
    String EXCHANGE_INTEGRAL=MINE + "/cztv/exchange_integral_activity";
    //我的贡献值
    String EXCHANGE_ACHIEVEMENT=MINE + "/cztv/exchange_achievement_activity";
    //我的贡献值
    String MY_ACHIEVEMENT_DIALOG_FRAGMENT=MINE+"/my_achievement_dialogfragment";
    String BGF_ANCHOR_LIST = MINE + "/cztv/anchor_list_activity";
    /**
     * The stored text has a double underscore before fragment: "/news/bgf_report_media__fragment".
     * Other report paths below follow the same pattern.
     */
    String BGF_BAO_LIAO_FRAGMENT="/news/bgf_report_media__fragment";
    //用户反馈
    String USER_SUGGEST = MINE + "/cztv/feedback_activity";
    /**
     * Equals MEDIA + "/my_subscribe_fragment" but is written as a literal. It differs from
     * MY_SUBSCRIBE, which is "/mine/my_subscribe_fragment".
     */
    String MY_SUBSCRIBLE="/media/my_subscribe_fragment";
    /**
     * From here on initializers can build on NEWS; /news paths above this line carry the literal
     * text instead.
     */
    String NEWS="/news";
    String NEWS_FRAGMENT = NEWS + "/news_main_fragment";
    String NEW_PAGE_FRAGMENT = NEWS + "/new_page_fragment";
    String BGF_NEWS_FRAGMENT = NEWS + "/bgf_news_main_fragment";
    String AI_MORNING_NEWS_SHARE_BILL_ACTIVITY = NEWS + "/ai_morning_news_share_bill_activity";
    String TV_LIVING_ACTIVITY = NEWS + "/tv_living_activity";
    String YOU_ZAN_WEB_ACTIVITY = NEWS + "/youzan_web_activity";
    String BLUE_CHANNEL_NEWS = NEWS + "/blue_channel_news_activity";
    String BLUE_CHANNEL_QR_DIALOG_FRAGMENT = NEWS + "/blue_channel_qr_dialog_fragment";
    /**
     * The page name mixes in camel case, "/news/morningNews_activity", and must be matched with
     * that exact case.
     */
    String MORNING_NEWS_ACTIVITY = NEWS + "/morningNews_activity";
    String AI_SEARCH_ACTIVITY = NEWS + "/ai_search_activity";
    String AI_VOICE_BOTTOM_DIALOG_FRAGMENT = NEWS + "/ai_voice_bottom_dialog_fragment";
    String AI_NEWS_CENTER = NEWS + "/cztv/ai_answer_news_center_activity";
    String AI_NEWS_DIALOG_FRAGMENT = NEWS + "/cztv/ai_answer_dialog_dialogfragment";
    /**
     * A three-segment path under /news/cztv. Despite DIALOG in its name, it resolves to a
     * _fragment page: "/news/cztv/ai_answer_news_center_fragment".
     */
    String AI_NEWS_CENTER_DIALOG = NEWS + "/cztv/ai_answer_news_center_fragment";
    String NEWS_TOPIC_TEXT_NAV_FRAGMENT = NEWS + "/topic_text_nav_fragment";
    String SOLAR_TERMS_DIALOG_FRAGMENT = NEWS + "/solar_terms_dialogfragment";
    String RELATED_NEWS_FRAGMENT = NEWS + "/related_news_fragment";
    String NEWS_HOME_COMMAND_DIALOG_FRAGMENT = NEWS + "/home_command_dialogfragment";
    String NEWS_RAW_TEXT_HOME_COMMAND_DIALOG_FRAGMENT = NEWS + "/raw_text_home_command_dialogfragment";
    String NEWS_APP_UPDATE_DIALOG_FRAGMENT = NEWS + "/app_update_dialogfragment";
    /**
     * Resolves to "/news/survey_update_dialogfragment"; the word stored in the value is spelled
     * differently from the one in the constant name.
     */
    String NEWS_SURVERY_DIALOG_FRAGMENT = NEWS + "/survey_update_dialogfragment";
    String NEWS_IMAGE_LIVE_INTERACT_COMMENT_FRAGMENT = NEWS + "/image_live_interact_comment_fragment";
    String BLUE_HOT_HEAD_RANK_LIST_FRAGMENT = NEWS + "/blue_hot_head_rank_list_fragment";
    String BLUE_AI_HOT_PLAY_RANK_LIST_FRAGMENT = NEWS + "/blue_ai_hot_play_rank_list_fragment";
    String BLUE_HOT_PLAY_RANK_LIST_FRAGMENT = NEWS + "/blue_hot_play_rank_list_fragment";
    /**
     * Written with a literal /media/cztv prefix, because MEDIA is declared further down.
     */
    String CHANNEL_NODE_VIDEO_LIST_DETAIL = "/media/cztv/channel_node_video_detail_activity";
    String BROADCAST_DEMAND_DETAIL = "/media/cztv/broadcast_on_demand_detail_activity";
    /**
     * Differs from BROADCAST_DEMAND_DETAIL only by the 2 in its page name, so the two are separate
     * strings.
     */
    String BROADCAST_DEMAND_DETAIL2 = "/media/cztv/broadcast_on_demand_detail2_activity";
    String NEWS_DETAIL = NEWS + "/news_detail_activity";
    String NEWS_COLUMN_LIST_BLUE_ACTIVITY=NEWS + "/news_list_activity";
    String POPULAR_COLUMN_LISTE_ACTIVITY = NEWS + "/popular_person_list_activity";
    String POPULARS_SHOW_FRAGMENT = NEWS + "/populars_show_fragment";
    String BLUE_HOT_RANK_LIST_ACTIVITY = NEWS + "/blue_hot_rank_list_activity";
    String COMMON_NEWS_DETAIL = NEWS + "/common_news_detail_activity";
    String PERSONAL_NEWS_DETAIL = NEWS + "/personal_news_detail_activity";
    String TALK_SUBJECT_DETAIL_ACTIVITY = NEWS + "/talk_subjectdetail_activity";
    String TALK_WORD_FRAGMENT = NEWS + "/talk_word__fragment";
    String TOPIC_DISCUSS_ACTIVITY = NEWS + "/topic_discuss_activity";
    String GET_MORE_ACTIVITY = NEWS + "/get_more_activity";
    String NEWS_LIST_BLUE_GET_MORE_FRAGMENT = NEWS + "/get_more_fragment";
    String SCROLL_NEWS_ACTIVITY = NEWS + "/scroll_activity";
    /**
     * Literal /interaction prefix. Snapshot paths in this file are split between /news and
     * /interaction, so the group cannot be inferred from the word snapshot.
     */
    String SNAPSHOT_ACTIVITY = "/interaction/snapshot_activity";
    String SEARCH_ACTIVITY = NEWS + "/search_activity";
    String PREVIEW_PLAY_VIDEO_ACTIVITY = NEWS + "/preview_play_video_activity";
    String PRE_SEARCH_ACTIVITY = NEWS + "/pre_search_activity";
    String NEW_SEARCH_ACTIVITY = NEWS + "/new_search_activity";
    String COMMENT_LIST_FRAGMENT = NEWS + "/comment_list_fragment";
    String IM_V_NEWS_INTERACT_FRAGMENT = NEWS + "/im_v_interact_comment_fragment";
    String COMMENT_FRAGMENT = NEWS + "/comment_fragment";
    String COMMENT_LIST_DIALOG_FRAGMENT = NEWS + "/comment_list_dialog_fragment";
    /**
     * Set apart from COMMENT_LIST_DIALOG_FRAGMENT by the 2 inside the page name:
     * "/news/comment_list_dialog2_fragment".
     */
    String COMMENT_LIST_DIALOG_FRAGMENT2 = NEWS + "/comment_list_dialog2_fragment";
    String COMMENT_SMALL_FRAGMENT = NEWS + "/comment_small_fragment";
    String POPULAR_SHOW_COMMENT_LIST_DIALOG_FRAGMENT = NEWS + "/popular_show_comment_list_dialog_fragment";
    String NEW_SEARCH_NORMAL= NEWS + "/new_search_normal_fragment";
    String NEW_SEARCH_AI = NEWS + "/new_search_ai_fragment";
    String PRE_COMMON_NEWS_DETAIL = NEWS + "/pre_common_news_detail_activity";
    String ATLAS = NEWS + "/atlas_activity";
    String SHARE_BILL_ACTIVITY = NEWS + "/share_bill_activity";
    String MORNING_NEWS_SHARE_BILL_ACTIVITY = NEWS + "/morning_news_share_bill_activity";
    String USER_COMMENT_ACTIVITY = NEWS + "/user_comment_activity";
    String ACTIVITY_DETAIL = NEWS + "/activity_detail_activity";
    String SUBJECT_ACTIVITY = NEWS + "/subject_activity";
    String SUBJECT_FUSION_ACTIVITY = NEWS + "/subject_fusion_activity";
    String SUBJECT_VOTE = NEWS + "/subject_vote_activity";
    String SUBJECT_VOTE_ATLAS = NEWS + "/subject_vote_atlas_activity";
    String SUBJECT_VOTE_DETAIL = NEWS + "/subject_vote_detail_activity";
    String SUBJECT_VOTE_NEWS_DETAIL = NEWS + "/subject_vote_news_detail_activity";
    /**
     * The stored page name is project_fragment; the FRAFMENT spelling appears only in the constant
     * name.
     */
    String SUBJECT_VOTE_PROJECT_FRAFMENT = NEWS + "/subject_vote_project_fragment";
    String SUBJECT_VOTE_RANK_LIST = NEWS + "/subject_vote_rank_list_activity";
    String SUBJECT_VOTE_RULER_DIALOG_FRAGMENT = NEWS + "/subject_vote_ruler_dialogfragment";
    String SUBJECT_VOTE_SEARCH_FRAFMENT = NEWS + "/subject_vote_search_fragment";
    String SUBJECT_VOTE_SPLASH_FRAGMENT = NEWS + "/subject_vote_splash_fragment";
    /**
     * Declared here, so the /common paths above this line use the literal prefix.
     */
    String COMMON = "/common";
    /**
     * Built from three constants: NEWS + "/common_dialog_" + DIALOGFRAGMENT yields
     * "/news/common_dialog__dialogfragment", with two underscores. It sits under /news even though
     * its name says common.
     */
    String COMMON_DIALOG_FRAGMENT = NEWS + "/common_dialog_"+DIALOGFRAGMENT;
    String SHARE_DIALOG_FRAGMENT = COMMON + "/share_dialogfragment";
    String SIGN_MONTH_DIALOG_FRAGMENT = COMMON + "/sign_month_dialogfragment";
    String SIGN_MONTH_CONFIRM_DIALOG_FRAGMENT = COMMON + "/sign_month_confirm_dialogfragment";
    String SIGN_MONTH_ITEM_FRAGMENT = COMMON + "/sign_month_item_fragment";
    String ANSWERS_ACTIVITY = NEWS + "/answers_activity";
    String ANSWERS_ANALYSIS_ACTIVITY = NEWS + "/answers_analysis_activity";
    String ANSWERS_ANALYSIS_NEW_ACTIVITY = NEWS + "/answers_analysis_new_activity";
    String ANSWERS_SINGLE_ACTIVITY = NEWS + "/answers_single_activity";
    String ANSWERS_BODY_FRAGMENT = NEWS + "/answers_body_fragment";
    String SINGLE_ANSWERS_BODY_FRAGMENT = NEWS + "/single_answers_body_fragment";
    String WEB_VIEW = NEWS + "/webview_activity";
    String WEB_ACTIVITY = NEWS + "/web_activity";
    String INTERACTION_WEB_VIEW = NEWS + "/interaction_webview_activity";
    String BAO_LIAO_DETAIL_ACTIVITY = NEWS + "/report_detail_media__activity";
    String SNAP_SHOT_DETAIL_ACTIVITY = NEWS + "/snap_shot_detail_activity";
    /**
     * The _NEW variant puts new_ in front of the page name: "/news/new_snap_shot_detail_activity".
     */
    String SNAP_SHOT_DETAIL_ACTIVITY_NEW = NEWS + "/new_snap_shot_detail_activity";
    String SNAP_SHOT_DETAIL_FRAGMENT = "/interaction/snap_shot_detail_fragment";
    String SNAPSHOT_SEARCH_ACTIVITY = NEWS + "/snapshot_search_activity";
    String SNAP_SHOT_UPLOAD= "/interaction/snap_shot_upload_activity";
    String BAO_LIAO_UPLOAD= "/interaction/bao_liao_upload_activity";
    String SNAP_SHOT_REPORT_ACTIVITY = NEWS + "/snap_shot_report_activity";
    String TIP_DIALOG_FRAGMENT = NEWS + "/tip_dialogfragment";
    String ATTESTATION_DIALOG_FRAGMENT = NEWS + "/attestation_update_dialogfragment";
    String ATTESTATION_DETAIL_DIALOG_FRAGMENT = NEWS + "/detail_attestation_update_dialogfragment";
    String LINK_ATTESTATION_DIALOG_FRAGMENT = NEWS + "/link_attestation_update_dialogfragment";
    String WHITE_ATTESTATION_DIALOG_FRAGMENT = NEWS + "/white_attestation_update_dialogfragment";
    String USER_CENTER_SNAP_FRAGMENT = MINE + "/user_center_snap_fragment";
    String SNAPSHOT_FRAGMENT = "/interaction/snapshot_fragment";
    String MY_SNAP_SHOT_FRAGMENT = "/interaction/my_snap_shot_fragment";
    String SNAPSHOT_SEARCH_FRAGMENT = "/interaction/snapshot_search_fragment";
    /**
     * Group prefixes declared together. Entries below use them by name, while earlier entries in
     * the same groups write the text out.
     */
    String INTERACTION = "/interaction";
    String MEDIA = "/media";
    String LIVE = "/live";
    /**
     * Resolves to "/bluemedia" with no separator. BLUE_MEDIA_ACTIVITY further down uses a
     * different group, "/blue_media".
     */
    String BLUE_MEDIA = "/bluemedia";
    String CITY_SERVICE = "/city_service";
    /**
     * CITY_SERVICE is declared just above, so its entries build on it, e.g.
     * "/city_service/city_service_activity".
     */
    String CITY_SERVICE_ACTIVITY = CITY_SERVICE + "/city_service_activity";
    String CITY_SERVICE_CITY_SELECT_ACTIVITY = CITY_SERVICE + "/city_service_city_select_activity";
    String CITY_SERVICE_FRAGMENT = CITY_SERVICE + "/city_service_fragment";
    /**
     * Joins two literals. As a constant expression the + is folded at compile time into
     * "/video_news/contentcontent_detail_activity". VIDEO_NEWS holds the same prefix but is
     * declared below.
     */
    String VIDEO_NEWS_CONTENT_DETAIL = "/video_news"+"/contentcontent_detail_activity";
    String VR_VIDEO_NEWS_CONTENT_DETAIL = "/video_news"+"/vrcontentcontent_detail_activity";

    /**
     * The stored text has a double underscore before fragment: "/bluemedia/blue_media__fragment".
     */
    String BLUE_MEDIA_FRAGMENT = BLUE_MEDIA + "/blue_media__fragment";
    String BLUE_MEDIA_CHANNEL_NUMBER_FRAGMENT = BLUE_MEDIA + "/channel_number_fragment";
    String BLUE_MEDIA_MAIN_FRAGMENT = BLUE_MEDIA + "/blue_media_main_fragment";
    String BLUE_MEDIA_PLUS_CHANNEL_DETAIL_ACTIVITY = BLUE_MEDIA + "/blue_media_plus_channel_detail_activity";
    String BLUE_MEDIA_PLUS_CHANNEL_LIST_ACTIVITY = BLUE_MEDIA + "/blue_media_plus_channel_list_activity";
    String BLUE_MEDIA_MAP_FRAGMENT = BLUE_MEDIA + "/blue_media_map_fragment";
    String BLUE_MEDIA_PLUS_FRAGMENT = BLUE_MEDIA + "/blue_media_plus_fragment";
    /**
     * Named for live but placed under MEDIA: "/media/blue_media_live_activity".
     */
    String LIVE_LIST = MEDIA + "/blue_media_live_activity";
    String DEMAND_LIST = MEDIA + "/blue_media_ondemand_list_activity";
    /**
     * Literal group "/blue_media", which differs from BLUE_MEDIA's "/bluemedia" by the underscore,
     * so the two never share a prefix.
     */
    String BLUE_MEDIA_ACTIVITY = "/blue_media/map_activity";
    String BLUE_MEDIA_BOTTOM_DIALOG_FRAGMENT = MEDIA + "/blue_media_bottom_dialog_fragment";
    String CHANNEL_DISCOVER = MEDIA + "/channel_discover_activity";
    String NEWS_COLUMN_LIST_BLUE_FRAGMENT=NEWS+"/news_list_fragment";
    /**
     * The page name keeps its camel case: "/news/findMainColumnListFragmentBlue_fragment".
     */
    String FIND_MAIN_COLUMN_LIST_FRAGMENT = NEWS+"/findMainColumnListFragmentBlue_fragment";
    String ACTIVITY_LIST_ACTIVITY = INTERACTION + "/activity_list_activity";
    String ACTIVITY_WEEK_HISTORY_FRAGMENT = INTERACTION + "/activity_week_history_fragment";
    String BAO_LIAO_FRAGMENT = NEWS + "/report_media__fragment";
    String NEW_BAO_LIAO_FRAGMENT = NEWS + "/new_report_media__fragment";
    String NEWS_V_IMAGE_LIVING_FRAGMENT = NEWS + "/interactive_image_live_fragment";
    String MY_CARS_ACTIVITY = MINE + "/cars_activity";
    String MY_COVER_ACTIVITY = MINE + "/my_cover_activity";
    String MY_DOWNLOAD_ACTIVITY = MINE + "/my_download_activity";
    String MY_ADDRESS_ACTIVITY = MINE + "/my_address_activity";
    String MY_PROGRAM_APPOINT_ACTIVITY = MINE + "/program_appoint_activity";
    String MY_H5_GUESS_DIALOG_FRAGMENT = COMMON + "/my_h5_guess_dialogfragment";
    String SORT_GUESS_DIALOG_FRAGMENT = COMMON + "/my_sort_guess_dialogfragment";
    String H5_GUESS_DIALOG_FRAGMENT = COMMON + "/h5_guess_dialogfragment";
    String H5_GUESS_ITEM_FRAGMENT = COMMON + "/h5_guess_item_fragment";
    String AVATAR_LONG_CLICK_DIALOG_FRAGMENT = COMMON + "/avatar_long_click_dialogfragment";
    String EXPORTED_LICENSE_DIALOG_FRAGMENT = COMMON + "/exported_license_dialogfragment";
    String WEBVIEW_LONG_CLICK_DIALOG_FRAGMENT = COMMON + "/webview_long_click_dialogfragment";
    String USER_CENTER_UPDATE_HEAD_BG = COMMON + "/user_center_update_header_bg_dialogfragment";
    String NEWS_TENCENT_CAPTCHA_DIALOG_FRAGMENT = NEWS + "/tencent_captcha_dialogfragment";
    String NEWS_WEB_FILE_CHOOSER = NEWS + "/web_file_chooser_fragment";
    String WEB_TEXT_SELECT_SHARE_DIALOG_FRAGMENT = COMMON + "/web_text_select_share_dialogfragment";
    /**
     * An activity path under /common whose page name ends _dialog_activity:
     * "/common/appointment_dialog_activity".
     */
    String APPOINTMENT_ACTIVITY = COMMON + "/appointment_dialog_activity";
    /**
     * Declared after VIDEO_NEWS_CONTENT_DETAIL and ALL_AND_SUBSCRIBE_FRAGMENT, which is why those
     * spell "/video_news" literally.
     */
    String VIDEO_NEWS = "/video_news";
    String AUDIO_NEWS = "/audio_news";
    String SHORT_VIDEO = "/short_video";
    String COMPETITON_FRAGMENT =NEWS + "/competiton_fragment";
    String SINGLE_COMPETITON_FRAGMENT =NEWS + "/single_competiton_fragment";
    String NEWS_VOTE_WEB_FRAGMENT =NEWS + "/vote_web_fragment";
    String NEWS_LOTTERY_WEB_FRAGMENT =NEWS + "/lottery_web_fragment";
    String NEWS_INTERACT_FRAGMENT =NEWS + "/interact_comment_fragment";
    String NEWS_JUST_COLUMN_LIST_FRAGMENT =NEWS + "/news_just_column_list_fragment";
    String NEWS_INTERACTIVE_WEB_FRAGMENT =NEWS + "/interactive_web_fragment";
    String V_NEWS_INTERACT_FRAGMENT =NEWS + "/v_interact_comment_fragment";
    String IM_NEW_V_NEWS_INTERACT_FRAGMENT =NEWS + "/im_new_v_interact_comment_fragment";


    // 视频清单列表
    String VIDEO_COLUMN_DETAIL_ACTIVITY=NEWS + "/video_columndetail_activity";

    String INTERACTION_FRAGMENT = INTERACTION + "/interaction_fragment";
    /**
     * Holds "/interaction/event_fragment", the same string as CHAIN_LIST_FRAGMENT below. Both are
     * compile-time constants, so they are equal by equals and are the same interned object.
     */
    String ACTIVITY_FRAGMENT = INTERACTION + "/event_fragment";
    String LIVE_FRAGMENT = LIVE + "/live_fragment";
    String BLUE_VIDEO_FRAGMENT = VIDEO_NEWS + "/blue_video_fragment";
    String AUDIO_BOTTOM_COMMENT_LIST_DIALOG_FRAGMENT = AUDIO_NEWS + "/bottom_comment_list_dialogfragment";
    String AUDIO_BOTTOM_SPEED_DIALOG_FRAGMENT = AUDIO_NEWS + "/bottom_speed_list_dialogfragment";
    String LIVE_DOWNLOAD_LIST_FRAGMENT = LIVE + "/download_list_fragment";
    /**
     * The stored page name reads vip_permisiion_dialog_fragment and must be matched exactly as
     * written.
     */
    String LIVE_VIP_PERMISSION_DIALOG_FRAGMENT = LIVE + "/vip_permisiion_dialog_fragment";
    String LIVE_PROGRAM_DIALOG_FRAGMENT = LIVE + "/live_program_dialog_fragment";
    String RADIO_PROGRAM_DIALOG_FRAGMENT = LIVE + "/radio_program_dialog_fragment";
    String LIVE_PROGRAM_LIST_CONTENT_FRAGMENT = LIVE + "/live_program_list_content_fragment";
    /**
     * Named with LIVE_ but built on NEWS: "/news/live_column_list_fragment".
     */
    String LIVE_COLUMN_LIST = NEWS + "/live_column_list_fragment";
    String LIVE_SCROLL_NEWS_LIST = NEWS + "/live_scroll_news_list_fragment";
    String MORNING_NEWS_LIST_BLUE_ACTIVITY = NEWS + "/morning_news_list_activity";
    String LIVE_ROOM_MORE_CHANNEL = NEWS + "/live_room_more_channel_activity";
    String CATEGORY_ACTIVITY = NEWS + "/tv_category_jump_activity";
    String BLUE_VIDEO_CATEGORY_ACTIVITY = NEWS + "/blue_video_category_jump_activity";
    /**
     * Built from MEDIA: "/media/kuai_pai_bottom_dialog_fragment".
     */
    String KUAIPAI_BOTTOM_DIALOG_FRAGMENT = MEDIA+"/kuai_pai_bottom_dialog_fragment";
    String HOT_LIVE_ACTIVITY = LIVE + "/more_live_activity";
    String NEWS_FLIP_BOARD_ACTIVITY = NEWS + "/flipboard_activity";
    /**
     * Uses BLUE_MEDIA, giving "/bluemedia/location_select_fragment".
     */
    String LOCATION_SELECT_FRAGMENT = BLUE_MEDIA + "/location_select_fragment";
    String H5_FRAGMENT = NEWS + "/h5_fragment";
    String LIVE_PRE_ACTIVITY = LIVE + "/live_pre_activity";
    String LIVE_DETAIL_FRAGMENT = LIVE + "/live_detail_fragment";
    String LIVE_ROOM_DETAIL_ACTIVITY = LIVE + "/room_detail_activity";
    /**
     * IM variant of LIVE_ROOM_DETAIL_ACTIVITY, told apart by the im_ prefix on the page name.
     */
    String IM_LIVE_ROOM_DETAIL_ACTIVITY = LIVE + "/im_room_detail_activity";
    String CARD_ACTIVITY = NEWS + "/my_card_activity";
    String PHOTO_SELECT_FRAGMENT = INTERACTION + "/photo_select_fragment";
    String MY_CARD_FRAGMENT = NEWS + "/my_card_fragment";
    /**
     * The stored text has a double underscore before activity:
     * "/interaction/chain_detail__activity".
     */
    String CHAIN_DETAIL_ACTIVITY = INTERACTION + "/chain_detail__activity";
    String CHAIN_LIST_ACTIVITY = INTERACTION + "/chain_list_activity";
    /**
     * Same value as ACTIVITY_FRAGMENT above, "/interaction/event_fragment".
     */
    String CHAIN_LIST_FRAGMENT = INTERACTION + "/event_fragment";
    String CARD_COUPON_EXCHANGE_ACTIVITY = NEWS + "/exchange_card_coupon_activity";
    /**
     * Despite DIALOGFRAGMENT in its name, the value ends "_warn_fragment":
     * "/news/exchange_card_coupon_warn_fragment".
     */
    String CARD_COUPON_EXCHANGE_WARN_DIALOGFRAGMENT = NEWS + "/exchange_card_coupon_warn_fragment";
    /**
     * Activity paths under /common that end _dialog_activity, as do the foreground push entries
     * below.
     */
    String USER_QCODE_ACTIVITY = COMMON + "/user_qcode_dialog_activity";
    String CAMERA_ACTIVITY = INTERACTION + "/camera_activity";
    String FOREGROUND_PUSH_ACTIVITY = COMMON + "/foreground_push_dialog_activity";
    String FOREGROUND_PUSH_TIP_ACTIVITY = COMMON + "/foreground_push_tip_dialog_activity";
    String FOREGROUND_TOP_PUSH_ACTIVITY = COMMON + "/foreground_top_push_dialog_activity";
    String BAO_LIAO_EDIT_LOCATION = INTERACTION + "/bao_liao_location_activity";
    String WALLPAPER_ACTIVITY = INTERACTION + "/wallpaper_activity";
    String SINGLE_SCAN_ACTIVITY = MINE + "/single_scan_activity";
    String MULTI_SCAN_ACTIVITY = MINE + "/multi_scan_activity";
//二维码登陆扫描
    String SCAN_LOGIN_ACTIVITY = MINE + "/san_login_activity";
    String CHAIN_DETAIL_TO_WHOW_ACTIVITY = INTERACTION + "/chain_detail_to_who_activity";
    String CHAIN_DETAIL_SHARE_ACTIVITY = INTERACTION + "/chain_detail_share_activity";
//    转让链条流程
//    拥有者链条信息
    String CHAIN_INFORMATION_ACTIVITY = INTERACTION + "/chain_detail_info_activity";
//    转让选择用户
    String CHAIN_TRANSFER_CD_DIALOG_FRAGMENT =INTERACTION + "/chain_transfer_cd_dialogfragment";
    String CHAIN_TRANSFER_USER_LIST_ACTIVITY =INTERACTION + "/chain_transfer_user_list_activity";
//    转让确认信息
    String CHAIN_TRANSFER_CONFIRM_FRAGMENT =INTERACTION + "/chain_Transfer_confirm_fragment";
//    转让完成界面
    String CHAIN_TRANSFER_STATUS_FRAGMENT =INTERACTION + "/chain_transfer_status_fragment";
    /**
     * Pairs with the status fragment above; only the final word differs.
     */
    String CHAIN_TRANSFER_STATUS_ACTIVITY =INTERACTION + "/chain_transfer_status_activity";
//    删除确认
    String CONFIRM_DELETE_FRAGMENT =INTERACTION + "/confirm_delete_fragment";

    /**
     * Builds on SHORT_VIDEO, declared above, giving "/short_video/player_activity".
     */
    String SHORT_VIDEO_PLAYER = SHORT_VIDEO + "/player_activity";
//    腾讯短视频详情
    String SHORT_VIDEO_TX_PLAYER = SHORT_VIDEO + "/tx_player_activity";
    String SHORT_VIDEO_CHANNEL_DETAIL = SHORT_VIDEO + "/channel_detail_activity";
    String SHORT_VIDEO_BOTTOM_COMMENT_LIST_DIALOG_FRAGMENT = SHORT_VIDEO + "/bottom_comment_list_dialogfragment";
    String SHORT_VIDEO_GUIDE_DIALOG_FRAGMENT = SHORT_VIDEO + "/guide_dialog_fragment";
    String SHORT_VIDEO_PLAYER_FRAGMENT = SHORT_VIDEO + "/player_fragment";
    String SHORT_VIDEO_TX_PLAYER_VERTICAL_ITEM_FRAGMENT = SHORT_VIDEO + "/tx_player_vertical_item_fragment";
    String SHORT_VIDEO_LOOK_DETAIL_DIALOG_FRAGMENT = SHORT_VIDEO + "/look_detail_dialogfragment";
    /**
     * The tx player has three separate paths, the vertical item fragment, the full player fragment
     * and the activity, told apart only by their page names.
     */
    String SHORT_VIDEO_TX_PLAYER_FRAGMENT = SHORT_VIDEO + "/tx_player_fragment";

//  视频截图弹出框
    String NEWS_VIDEO_SHOT_DIALOG_FRAGMENT = NEWS + "/video_shot_fragment";
}
