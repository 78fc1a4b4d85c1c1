/*
 * Ties each news kind to a string key, an int code and a Chinese label. Two lookups turn a key
 * into a code or a code into a label. Both scan values() in declaration order, return the first
 * match, and fall back to 0 or an empty string. No constant has code 0, so a result of 0 always
 * means no match.
 */
package com.fenmevik.chinabluenews.config;

import android.text.TextUtils;

public enum NewsType {
    ATLAS("album", 1, "图集"),
    IMAGE_TEXT("news", 2, "图文"),
    LIVING_ROOM("broadcast", 3, "直播"),
    SUBJECT("topic", 4, "专题"),
    SHORT_VIDEO("video", 5, "蓝媒视频"),

    /**
     * These entries, like the two tabBar_tv ones below, use keys beginning with tabBar_; codes are
     * not in order, since 6 and 66 follow 1004.
     */
    MAIN_ACTIVITY_SHORT_VIDEO("tabBar_blueMedia", 1000, "打开主页面中蓝媒视频"),
    MAIN_ACTIVITY_INDEX("tabBar_index", 1001, "打开主页面中的首页"),
    MAIN_ACTIVITY_LIVE_LIST("tabBar_index_liveList", 1002, "打开主页面中的直播间"),
    MAIN_ACTIVITY_BROADCAST("tabBar_radio_live", 1003, "打开主页面中的听广播"),
    MAIN_ACTIVITY_BOKE_LIST("tabBar_index_boke_list", 1004, "打开主页面中的播客"),

    MAIN_ACTIVITY_LOOK_TV_LIVE("tabBar_tv_live", 6, "看电视直播"),
    MAIN_ACTIVITY_LOOK_TV_VOD("tabBar_tv_vod", 66, "看电视点播"),

    ONDEMAND("tv_replay", 7, "电视点播"),
    RADIO("广播", 8, "广播"),
    BROADCAST_ON_DEMAND("广播点播", 9, "广播点播"),
    ACTIVITY("activity", 10, "活动"),
    WEB("outer_link", 11, "外链"),
    SNAP_SHOT("ugcType", 12, "拍客"),
    JUST_PIC_BILL("", 666, "WEB图片分享海报"),

    WEB_NO_SHARE("h5", 15, "外链"),
    SCROLL_NEWS("scroll", 16, "专题滚动"),
    VIDEO_NEWS("video_news", 17, "电视点播"),
    TOPIC_COLLECT("topic_collect", 18, "融合专题,专题合集"),
    BAOLIAO("revelation", 19, "报料"),
    TOPIC_DISCUSS("subject", 20, "话题讨论"),

    WEB_SYSTEM("", 1111111, "外链显示在系统浏览器"),
    VOTE_SUBJECT("vote_topic", 21, "投票专题"),
    WEB_INTERACTION("link_interaction",22,"互动"),
    MORNING_NEWS("mor_paper_topic", 23, "早报"),

    TALK_WORDS("talkWords",24, "话题词"),
    MORE_LIST("more_list",25,"栏目列表"),
    AUDIO("audio",26,"音频类型稿件"),
    MINI_App("minApp",27,"_blank跳转"),

    CARD_COUPON("card_coupon", 100, "进入我的卡券"),
    GOVEMENT_TYPE("gov_num", 101, "政务号详情页"),
    BANGBANGTUAN("reportingCategory", 102, "帮帮团"),
    POPULAR_SHOW("famousMouth", 103, "名嘴"),
    SHORT_VIDEO_SUBSCRIBE("blueVideoPush", 104, "蓝媒视频订阅推送"),
    WEATHER("weatherWarningPush", 105, "天气预警"),
    SIGN("signIn", 106, "签到"),
    DELIVERY_END("deliveryNotice", 107, "收货确认"),
    MARKET_DELIVERY_END("mallNotice", 108, "卡券详情"),
    PERSONAL_ACCOUNT_SUBSCRIBE("personalAccount", 109, "个人号订阅推送");

    private String value;
    private int type;
    private String desc;

    NewsType(String value, int type, String desc) {
        this.value = value; this.type = type; this.desc = desc;
    }

    public String getValue() {
        return value;
    }
    public int getType() {
        return type;
    }
    /**
     * Gives the same code as getType, but as text: SHORT_VIDEO gives "5".
     */
    public String getTypeStr() {
        return String.valueOf(type);
    }

    /**
     * Matches the key exactly with TextUtils.equals, which accepts null without throwing. For
     * example, "video" stops at SHORT_VIDEO and returns 5, while an unknown or null key runs past
     * every constant and returns 0.
     */
    public static int getTypeByValue(String value) {
        NewsType[] newsTypes = NewsType.values();
        for (NewsType newsType : newsTypes) {
            if (TextUtils.equals(newsType.value, value)) {
                return newsType.type;
            }
        }
        return 0;
    }

    /**
     * Looks up by code, so getDesc(4) returns SUBJECT's label 专题, and a code no entry uses, such
     * as 0, returns an empty string rather than null.
     */
    public static String getDesc(int type) {
        NewsType[] newsTypes = NewsType.values();
        for (NewsType newsType : newsTypes) {
            if (newsType.type == type) {
                return newsType.desc;
            }
        }
        return "";
    }
}
