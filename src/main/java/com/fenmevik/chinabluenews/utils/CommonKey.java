/*
 * Collects shared string keys as constants in an annotation type, where every field is implicitly
 * public static final. Each is a compile-time constant, so callers inline its value and the
 * source-only retention does not affect their use, but changing a value requires recompiling every
 * user.
 */
package com.fenmevik.chinabluenews.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @描述: 公共的key
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CommonKey {
    /**
     * All values here are distinct; two constants sharing a value would address the same entry in
     * any map keyed by them.
     */
    String IS_EN = "isEn";
    String STR1 = "key_str1";
    String STR2 = "key_str2";
    String STR3 = "key_str3";

    String INT1 = "key_int1";
    String INT2 = "key_int2";
    String INT3 = "key_int3";

    String URL = "url";
    String URL1 = "url1";
    String URL2 = "url2";

    String OBJ1 = "key_obj1";
    String OBJ2 = "key_obj2";

    String DATA = "data";
    String DATA2 = "data2";
    String MODE = "mode";

    String STATE = "key_state";
    String TYPE = "type";
    String SORT = "sort";
    String SHARE_TYPE = "shareType";
    String GROUP_ID = "group_id";

    String TEXT = "text";
    String DESC = "desc";
    String JUMP = "jump";
    String CONFIRM = "confirm";
    String CANCEL = "cancel";

    /**
     * The value starts with a space, so code matching it must use this constant; container_holder
     * typed without the space is a different key.
     */
    String HOLDER_NAME = " container_holder";
    String ID = "id";
    String TITLE = "title";

    String NAME = "name";
    String CUSTOM_HEADER = "header";
    String COLOR = "color";


    String USER_NAME = "user_name";
    String USER_ID = "user_id";
    String IS_OVER_TIME = "over_time";
    String RIGHT_STR = "right_str";
    String COUPON_CARD_ID = "coupon_card_id";

    String USER_CONCERN_STATUS = "userConcernStatus";

    String VOTE_ID = "vote_id";

    String NEWS_TYPE = "news_type";
    String AUTHOR = "author";
    String TIME = "time";
    String IMAGE = "image";

    String SOURCE = "source";
    String NUMBER = "number";
    String NEED_USER = "needUser";
    String PRIVACY = "privacy";
    String TOP_TITLE = "top_title";
    String TARGET_PARAM = "target_param";
    String SHORT_KEY = "shortKey";
    String TARGET_PATH = "target_path";
    String PUB_ID = "pub_id";
    String SITE_ID = "site_id";
    String PUSH = "fromPush";

    /**
     * The stored text differs from the constant name, as with IS_OVER_TIME and IS_SET_BACKGROUND,
     * so search for users by constant name rather than by value.
     */
    String IS_BOOLEAN = "is_boolead";

    String DISPLAY_TYPE = "display_type";
    String MARGIN_TO_TOP = "margin_to_top";

    String IS_SHOW_BG = "is_show_bg";
    String IS_VIP = "is_vip";
    String IS_INTENT_LOGINACTIVITY = "is_intent_loginactivity";
    String REPLAY_IS_FORBID = "replayIsForbid";
    String COMMENT_ID = "comment_id";
    String IS_SET_BACKGROUND = "set_live_backgroud";
    String IS_VERTICAL = "set_live_vertical";

    String NIGHT = "night"; //夜间
    String VALUE_TYPE = "value_type";
    String PRE_LOADER_ID = "preLoaderId";//用于预加载
    String FAMOUS_MOUTH_USER_ID = "famousMouthUserId";
    String NAVIGATION_ID = "navigation_id";
    String CATEGORY_ID = "categoryId";
    String TX_HASH = "tx_hash";
    String TO_USER_NAME = "to_user_name";
    String TO_USER_ID = "to_user_id";
    String COMMENT_UUID = "comment_uuid";
    /**
     * Unlike most keys these values are upper case, and string comparison is case-sensitive, so
     * extra1 would not match.
     */
    String EXTRA1 = "EXTRA1";
    String EXTRA2 = "EXTRA2";
    String Y = "y";
    String CHANNEL_ID = "channel_id";
    String ACTIVITY_ID = "activity_id";
    String COLORFUL = "Colorful";
    String VID = "vid";

    String POSITION = "position";
    String XXL_COUNTDOWN_TIME = "XXL_COUNTDOWN_TIME";
}
