/*
 * Holds shared constants of two kinds: small int codes and String keys. Each is a compile-time
 * constant that Java copies into every class using it, so a changed value only takes effect in
 * callers once they are recompiled. Nothing here is computed or holds state; matching on these
 * values is done by the code that reads them, by int equality or by string content.
 */
package com.fenmevik.chinabluenews.config;

public class BusType {
    /**
     * The int codes are neither contiguous nor in order: the values run 0, 1, 2, 5, 6, 13 and 4
     * here, then 13 and 12 below, and no constant here uses 3.
     */
    public static final int USER_LOGIN = 0;
    public static final int USER_LOGOUT = 1;
    public static final int USER_SUBSCRIBE = 2;
    public static final int LOCATION_NO_DATA = 5;
    public static final int APPOINT_REMOVE = 6;
    public static final int TV_CHANNEL_USER_SUBSCRIBE = 13;
    public static final int TOGGLE_BLUE_MAP = 4;

    public static final int REFRESH_LOGO_BLUE = 13;
    public static final int TOGGLE_HEAD = 12;
    /**
     * Some String keys equal their constant's name and some do not, as CHANGE_HEAD_COLOR just
     * below shows, so code matching on the text must use the value, not the name.
     */
    public static final String CHANGE_HEAD_ALPHA = "CHANGE_HEAD_ALPHA";
    public static final String CHANGE_HEAD_COLOR = "BANNER_COLOR_TOGGLE";//修改状态栏颜色(白天模式)

    /**
     * The login refresh keys share the login_refresh prefix but each is a separate key; the
     * trailing comments say which screen each one is for.
     */
    public static final String LOGIN_REFRESH = "login_refresh_two_level";// two level
    public static final String LOGIN_REFRESH_ME_SIGN_IN = "login_refresh_me_sign_in";// in me fragment
    public static final String LOGIN_REFRESG_TOPIC_DISCUSS = "login_refresh_topic_discuss";// discuss
    public static final String LOGIN_REFRESH_LOOKTV_LIVE_RANKLIST = "login_refresh_looktv_live_ranklist";// live  refresh ranklist
    public static final String LOGIN_REFRESH_LOOKTV_LIVE_PROGRAM_APPOINT = "login_refresh_looktv_live_program_appoint";// live program appoint

    public static final String TV_SUBSCRIBLE_CONFIG = "key_TV_SUBSCRIBLE_CONFIG";

    public static final String USER_COMMENTS_STATUS = "user_comments_rely_count";

    public static final String SCAN_RESULT_STATUS = "not_need_finish_scan_result";//与扫码有关的 页面延迟关闭

    public static final String USER_KEY = "USER_KEY";
    public static final String LOGO_KEY = "LOGO_KEY";
    public static final String LOCATION_NO_DATA_KEY = "LOCATION_NO_DATA_KEY";

    public static final String CUR_LOCATION_WEATHER = "cur_location_weather";

    public static final String BLUE_VIDEO_SUBSCRIBLE_CONFIG = "key_blue_video_SUBSCRIBLE_CONFIG";
    public static final String BLUE_IM_SERVICE = "blue_im_play_service";
    public static final String SET_NEWS_RECOMMAND_HEAD = "set_news_recommand_head";

    public static final String CHANGE_OPEN_TWO_FLOW_NEWSFRAGMENT = "CHANGE_OPEN_TWO_FLOW_NEWSFRAGMENT";

    /**
     * The toggle keys differ only after key_toggle_, and the long-click key extends the blueMedia
     * one with _longclick, so a prefix check would match more than one of them; only whole-string
     * equality keeps them apart.
     */
    public static final String SET_NEWS_MODE_AND_REFRESH = "key_toggle_bluenews";//toggle Press
    public static final String SET_BLUE_MEDIA_MODE_AND_REFRESH = "key_toggle_blueMedia";//toggle Press
    public static final String SET_BLUE_MEDIA_MODE_AND_REFRESH_LONG = "key_toggle_blueMedia_longclick";
    /**
     * PictureInPictureParams events
     */
    public static final String PICTURE_IN_PICTURE_ACTIONS = "PictureInPictureActions";
    public static final String PUSH_ACTIONS = "NEWS_PUSH_ACTIONS";
    public static final String PUSH_ACTIONS_WHEN_LIVEROOM = "PUSH_ACTIONS_WHEN_LIVEROOM";
    /**
     * 列表自动滚动的标志
     */
    public static final String NEW_BLUE_COLUMN_LIST_AUTOSCROLL = "NEW_BLUE_COLUMN_LIST_AUTOSCROLL";
    public static final String GLOBAL_NEWS_LIST_WINDOWS_REFRESH = "GLOBAL_NEWS_LIST_WINDOWS_REFRESH";
    public static final String ANDROID_SCRIPT_MY_ADDRESS = "ANDROID_SCRIPT_MY_ADDRESS";
    public static final String ANDROID_SCRIPT_SHARE = "ANDROID_SCRIPT_SHARE";
    /**
     * This value ends in lower-case scan while its two siblings are fully upper case; string
     * comparison is case-sensitive, so this exact spelling is what must match.
     */
    public static final String ANDROID_SCRIPT_SCAN = "ANDROID_SCRIPT_scan";
    public static final String NO_TOUCH_BOTTOM_MAINACTIVITY = "NO_TOUCH_BOTTOM_MAINACTIVITY";
    public static final String NO_TOUCH_ACTIVITY = "NO_TOUCH_ACTIVITY";
    public static final String ANSWERS_SELECTED = "answers_selected";
    public static final String ANSWERS_NEXT_SHOW = "answers_next_show";
    public static final String TOGGLE = "TOGGLE";

    public static final String SHOW_HIDE_BOTTOMBAR = "SHOW_HIDE_BOTTOMBAR";

    /**
     * Play and stop keys come in pairs, one for activities and one for fragments, and the final
     * word of the value is the only difference within each pair.
     */
    public static final String PLAY_SHORT_VIDEO_OTHERS_ACTIVITY = "play_short_video_others_activity";
    public static final String STOP_SHORT_VIDEO_OTHERS_ACTIVITY = "stop_short_video_others_activity";
    public static final String PLAY_SHORT_VIDEO_OTHERS_FRAGMENT = "play_short_video_others_fragment";
    public static final String STOP_SHORT_VIDEO_OTHERS_FRAGMENT = "stop_short_video_others_fragment";

    public static final String EXCHANGE_CARD_COUPON_CHAIN_SUCCESS = "exchange_card_coupon_chain_success";//兑换卡券成功后

    public static final String GLOBAL_SHORT_VIDEO_SUBSCRIBE_REFRESH = "global_short_video_subscribe_refresh";

    public static final String MINI_PROGRAM_MAIN = "mini_program_main";
    public static final String MINI_PROGRAM_CHILD = "mini_program_child";

    public static final String DEFAULT_NEWS_LIST_SHOWCONTENT = "DEFAULT_NEWS_LIST_SHOWCONTENT";

}
