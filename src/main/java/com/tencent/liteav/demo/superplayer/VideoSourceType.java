/*
 * Gives each video playback context a numeric code and a Chinese description. Callers read the
 * code with getType and turn a code back into its description with the static getDesc lookup.
 */
package com.tencent.liteav.demo.superplayer;

public enum VideoSourceType {

    OTHER(0, "未知来源"),                   //（未规定的来源）
    VOTE_SUBJECT_DETAIL(1, "投票专题详情页"),             //（投票专题-专题详情页）
    PRE_VIEW_PLAY(2, "滚动新闻的视频预览界面"),            //（滚动新闻的视频预览界面）
    SINGLE_ANSWERS_BODY(3, "答题视频"),                     //  （答题视频）
    NEWS_LIVE(4, "直播间"),                         //（直播 - 直播间）
    VER_VIDEO(5, "竖直播间"),                         //（直播 - 竖直播间）
    /**
     * Codes 51 and 52 sit among the single-digit codes. Lookup matches by value only, so
     * declaration position matters only where codes repeat.
     */
    IM_VER_VIDEO(51, "IM竖直播间"),                         //（直播 - IM竖直播间）
    IM_FM_VER_VIDEO(52, "IM的FM广播竖直播间"),                         //（直播 - IM的FM广播竖直播间）
    COMMON_NEWS_DETAIL(7, "图文新闻详情页"),
    PRE_COMMON_NEWS_DETAIL(8, "预览图文新闻详情页"),
    ACTIVITY_DETAIL(9, "活动详情页"),       //（活动详情页）
    POPULAR_SHOW_LIVE(10, "名嘴"),                    //（直播 - 名嘴）
    LOOK_TV(11, "看电视"),                          //（看电视频道）
    SNAP_SHOT_DETAIL_LIST(12, "拍客详情页"),                // （拍客详情页播放列表）
    SNAP_SHOT_LIST(13, "拍客列表"),                        //（拍客列表）
    LIKE_HOT_PLAY_VIDEO(14, "爱播榜"),                      // （爱播榜）
    LOOK_TV_NEWS_BOTTOM(15, "看电视-电视新闻（自定义字段）"),                   //（看电视频道-电视新闻【自定义字段】）
    VIDEO_BIG_PIC(16, "信息流视频大图模式"),                   //（信息流视频大图模式）
    SHORT_VIDEO_PLAYER_TV(17, "电视-订阅列表"),         //（看电视-订阅列表）
    CUSTOM_BIG_PIC_VIDEO_TYPE(18, "头条中大图视频"),        //（头条中大图视频）
    LOOK_TV_BOTTOM_VIDEO(19, "看电视底部视频"),          //（看电视底部视频）
    LOOK_TV_VIDEO(20, "看电视节目单视频"),                    //（看电视节目单视频）
    NODE_LIST_VOD_MODE(21, "电视点播详情页"),                  //（电视点播详情页）
    SHORT_VIDEO_DETAIL(22, "短视频详情页"),               //（短视频详情页）
    VIDEO_NEWS_DETAIL(23, "视频新闻详情页"),                 //（视频新闻详情页）
    VOTE_SUBJECT_ATLAS_DETAIL(23, "投票图集详情页"),           //（投票图集详情页）
    NEWS_LIVE_ANNOUNCE(24, "直播间预告流"),                          //（直播 - 直播间预告流）
    LIVE_LIST(100, "新闻列表直播间"),                   //（新闻列表直播间）
    NEWS_LIST_VIDEO_TYPE(200, "新闻列表的视频"),                   //（新闻列表的视频）
    LOOK_TV_SUBSCRIBE_VIDEO_TYPE(201, "看电视订阅列表中的视频"),                   //（看电视订阅列表中的视频）
    NEWS_LIST_VIDEO_TYPE_AI_RANK_PLAY(202, "新闻列表中的热榜AI短视频"),                   //（新闻列表中的热榜AI短视频）
    NEWS_LIST_VIDEO_SUBJECT_CARD(203, "新闻列表中的视频专区卡片为"),                   //（新闻列表中的视频专区卡片为）
    NEWS_LIST_BANNER_FIRST_LIVE(204, "海报第一个是直播"),                   //（海报第一个是直播）
    NEWS_LIST_BANNER_PREVIEW(205, "海报yu"),                   //（海报预览）
    MORE_NEWS_LIST_VIDEO_TYPE(300, "更多新闻列表");                         //（更多新闻列表）


    /**
     * Codes are not contiguous (6 is absent) and not unique: 23 belongs to both VIDEO_NEWS_DETAIL
     * and VOTE_SUBJECT_ATLAS_DETAIL.
     */
    private int type;
    private String desc;

    VideoSourceType(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    /**
     * Scans values() in declaration order and returns the desc of the first constant whose code
     * matches. For example, getDesc(23) yields VIDEO_NEWS_DETAIL's text, never
     * VOTE_SUBJECT_ATLAS_DETAIL's.
     */
    public static String getDesc(int type) {
        for (VideoSourceType videoSourceType : VideoSourceType.values()) {
            if (videoSourceType.type == type) {
                return videoSourceType.desc;
            }
        }
        // Reached for any code that no constant carries, such as 6 or 25, so callers get an empty
        // string rather than null.
        return "";
    }
}
