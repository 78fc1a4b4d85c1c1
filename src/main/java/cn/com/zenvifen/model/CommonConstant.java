/*
 * Groups the string and integer literals shared across the app: keys for values passed between
 * screens (Args), key names under which AppUserInfoManager stores user data (SpKey), and integer
 * message codes (MessageFlag).
 */
package cn.com.zenvifen.model;

public interface CommonConstant {

    String ANDROID = "android";

    /**
     * 使用微信登录最关键的 appID,替换为您自己的
     */
    String WX_APP_ID = "YOUR_WX_APP_ID";

    String ONE = "1";

    String TWO = "2";

    String THREE = "3";

    int ONE_THOUSAND = 1000;

    /**
     * Each value must be unique within any one container it is used in, or two entries would
     * overwrite each other. Several values differ from their constant names; for example,
     * OPEN_LINK_URL is "open_screen_url".
     */
    interface Args {
        String JUMP_TYPE = "jump_type";

        String COLUMN_ID = "column_id";

        String NEWS_ID = "news_id";

        String SHARE_NAME = "share_name";

        String ACTIVITY_DETAIL = "activity_detail";

        String SHARE_TIME = "share_time";

        String DETAIL_URL = "detail_url";

        String CLASSNAME = "className";

        String REQUEST_CODE = "requestCode";

        String ID = "id";

        String IMAGE_URL = "image_url";

        String OPEN_SCREEN = "open_screen";
        String POP_SCREEN = "pop_screen";
        String POP_LINK_URL = "pop_link_url";
        String OPEN_LINK_URL = "open_screen_url";
        String LOCAL_CITY = "local_city";
        String SERVICE_MARK = "service_mark";
        String TYPE = "type";
        String LINK_URL = "LINK_URL";
        String FROM_TYPE = "from_type";
        String CHANGER_CITY = "change_city";
        String PROGRAM_ID = "program_id";
        /**
         * 节目预约提醒
         */
        String PROGRAM_NOTICE = "program_notice";

        String CALL_PHONE = "CALL_PHONE";

        String PACKAGE_URL = "package_H5url";

        String CHECK_URL = "check_url";

        String PHONE = "phone";
        String MESSAGE_CODE = "message_code";
        /**
         * 页面类型来自那个界面
         */
        String SOURCE = "source";
        String INTENT_BUNDLE = "bundle";
        String RESULT_CODE = "resultCode";
    }

    /**
     * These strings are the stored keys themselves. Changing a value makes data saved under the
     * old string unreachable, while renaming only the constant does no harm.
     */
    interface SpKey {
        /* ---------------------- 用户缓存信息 ----------------------*/
        // 当前城市
        String CELLULAR = "CELLULAR";
        String AUTHORIZATION = "AUTHORIZATION";
        String USER_LOGIN_ID = "USER_LOGIN_ID";
        String ICON = "ICON";
        // 时间戳
        String TIME_MILLS = "TIME_MILLS";
        String TIME_MINUTES = "TIME_MINUTES";
        //推送 各厂商唯一id
        String DEVICE_TOKEN = "DEVICE_TOKEN";
        String PHONE = "PHONE";
        String PASS_WORD = "PASS_WORD";
        String PASS_CODE = "PASS_CODE";
        String IS_NEED_FINGER = "IS_NEED_FINGER";
        /**
         * The stored key is "TOKEN", not the constant's name, and both getAccessToken and
         * haveLogin depend on it.
         */
        String ACCESS_TOKEN = "TOKEN";
        String IS_OFFICIAL = "IS_OFFICIAL";
        String IS_OFFICIAL_ID = "IS_OFFICIAL_ID";
        String IS_CHECK = "IS_CHECK";
        String USER_ID = "USER_ID";
        String USER_TOKEN = "USER_TOKEN";
        String IS_NEED_PASS_CODE = "IS_NEED_PASS_CODE";
        String IS_FORGOT_PWD_FROM_PIN_OR_FINGER = "IS_FORGOT_PWD_FROM_PIN_OR_FINGER";
        String LOCK_TYPE = "LOCK_TYPE";
        String PUSH_CID = "PUSH_CID";
        String USER_AVATAR = "USER_AVATAR";
        String USER_NAME = "USER_NAME";
        // 用户类型 0 正式用户 1 游客
        String USER_TYPE = "USER_TYPE";
        /**
         * Lowercase, unlike the rest, and not reset by clearUserInfo, so search history outlives a
         * sign-out.
         */
        String SEARCH_HISTORY = "search_history";
        String SEARCH_HISTORY_NORMAL = "search_history_normal";
    }

    /**
     * The values do not follow declaration order (login 1004, register 1003, bind 1005). Keep each
     * one distinct so the codes can be told apart.
     */
    interface MessageFlag {

        /**
         * 发送到微信成功
         */
        int SEND_URL_TO_WX_SUCCESS = 1000;
        /**
         * 微信登录分享链接
         */
        int SEND_URL_TO_WX_LOGIN = 1004;
        /**
         * 微信注册分享链接
         */
        int SEND_URL_TO_WX_REGISTER = 1003;
        /**
         * 微信绑定分享链接
         */
        int SEND_URL_TO_WX_BIND = 1005;

    }
}
