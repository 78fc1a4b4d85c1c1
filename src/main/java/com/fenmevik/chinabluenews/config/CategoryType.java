/*
 * Lists category type keys as String constants. Because this is an interface, every field is
 * implicitly public, static and final, so the later fields that spell out those modifiers behave
 * the same as the ones that do not.
 */
package com.fenmevik.chinabluenews.config;

public interface CategoryType {
    String TOPIC_SUBJECT = "TOPIC_SUBJECT";
    String L_TEXT_R_PIC = "L_TEXT_R_PIC";
    String BIG_PIC = "BIG_PIC";
    String SCROLL_NEWS = "columnNews";
    /**
     * 蓝媒号
     */
    String LANMEIHAO = "1";
    /**
     * Numeric categories are strings, so comparisons are by text: "2" matches this key, but "02"
     * or the int 2 does not.
     */
    String ROOM_LIVE = "2";
    String POPULAR_SHOW = "3";
    String BLUE_SHORT_VIDEO = "4";
    String TOPIC_LIST = "TOPIC_LIST";
    String CUSTOM_ALL_SHORT_VIDEO = "CUSTOM_ALL_SHORT_VIDEO";
    String FIND = "6";
    String RECOMMEND = "7";
    String BLUE_MEDIA_PLUS = "8";
    String SHORT_VIDEO = "9";
    /**
     * 不展示栏目li标签
     */
    String JUST_COLUMN_NEWS_LIST_TYPE = "10";

    public static final String SHORT_VIDEO_PLAYER = "11";
    public static final String SHORT_VIDEO_PLAYER_TV = "12";
    public static final String SHORT_VIDEO_PLAYER_SNAP_SHOT = "13";
    public static final String SHORT_VIDEO_SUBSCRIBE_LIST = "14";

    public static final String USER_SUBSCRIBE_LIST = "16";
    public static final String PERSONAL_TYPE = "17";//个人号
    public static final String BOKE_TYPE = "18";//播客
    /**
     * H5_TYPE is "15" but is declared after "17" and "18", so declaration order does not follow
     * the numbers.
     */
    public static final String H5_TYPE = "15";//外链

    String SUBJECT_FUSION_ACTIVITY = "SubjectFusionActivity";//也是type
    String LOCATION = "100";//type

    String PERSON_AUDIO_LIST = "PERSON_AUDIO_LIST";
    String PERSON_AUDIO_MORE_LIST = "PERSON_AUDIO_MORE_LIST";

    String DOUFU = "show_doufu";
    String NORMORL = "0";

}
