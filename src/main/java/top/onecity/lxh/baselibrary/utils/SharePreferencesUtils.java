/*
 * Static typed get and set helpers over KVUtils, with a SharedPreferences file named by NAME read
 * as a fallback. Every getter checks KVUtils first. If the key is absent there, the getter reads
 * the same key from SharedPreferences, using the caller's default when that is also absent. It
 * stores the result in KVUtils, so later reads are served from there. Setters write only to
 * KVUtils, so the SharedPreferences file is read but never written here.
 */
package top.onecity.lxh.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SharePreferencesUtils {
    private static final String TAG = "SharePreferencesUtils";
    /**
     * Opened lazily by getSharedPreferences with the first context passed in, then shared by all
     * later calls.
     */
    private static SharedPreferences mSharePreferences = null;
    /**
     * Name of the preferences file
     */
    private static final String NAME = "ProConfig";

    public static final String APP_DECRYPT = "app_decrypt";
    public static final String UPDATA_time = "updata_time";
    public static final String APP_TOKEN = "token";

    public static final String THEME_MODE = "theme_mode";

    public static final String TOKEN_EXPIRETIME = "token_expireTime";

    public static final String OPEN_SOLAR_DIALOG = "OPEN_SOLAR_DIALOG";
    /* 是否需要同步用户收藏的标识 */
    public static final String SYNC_USER_FAV = "sync_user";

    public static final String KEY_ISINVITE = "isInvite";
    public static final String SHOW_BLUE_MEDIA_GUIDEVIEW = "SHOW_BLUE_MEDIA_GUIDEVIEW";
    public static final String SHOW_DOWN_H5_GUIDEVIEW = "SHOW_DOWN_H5_GUIDEVIEW";
    public static final String SHOW_GUIDEVIEW = "SHOW_GUIDEVIEW";
    public static final String VER_LIVE_CLEAR_SCREEN_GUIDE = "VER_LIVE_CLEAR_SCREEN_GUIDE";


    private static SharedPreferences getSharedPreferences(Context context) {
        if (mSharePreferences == null) {
            mSharePreferences = context.getSharedPreferences(NAME,
                    Context.MODE_PRIVATE);
        }
        return mSharePreferences;
    }

    public static final String AUTO_OPEN_ONE_KEY_ACTIVITY = "OPEN_ONE_KEY_ACTIVITY";

    private static void init(Context context) {
        if (mSharePreferences == null) {
            mSharePreferences = context.getSharedPreferences(NAME,
                    Context.MODE_PRIVATE);
        }
    }

    /**
     * A key missing from both stores is written to KVUtils with defValue. Later calls therefore
     * return that first default even if they pass a different one.
     */
    public static boolean getBoolean(Context context, String name,
                                     boolean defValue) {
        if (KVUtils.get().contains(name)) {
            return KVUtils.get().getBoolean(name, defValue);
        }
        Boolean aSwitch = getSharedPreferences(context).getBoolean(name, defValue);
        KVUtils.get().putBoolean(name, aSwitch);
        return aSwitch;
    }

    /**
     * The context is not used; the value goes only to KVUtils.
     */
    public static void setBoolean(Context context, String name, boolean value) {
        KVUtils.get().putBoolean(name, value);
    }

    public static String getString(Context context, String name,
                                   String defValue) {
        if (KVUtils.get().contains(name)) {
            return KVUtils.get().getString(name, defValue);
        }
        String string = getSharedPreferences(context).getString(name, defValue);
        KVUtils.get().putString(name, string);
        return string;
    }

    public static void setString(Context context, String name, String value) {
        KVUtils.get().putString(name, value);
    }


    public static long getLong(Context context, String name, long defaultValue) {
        if (KVUtils.get().contains(name)) {
            return KVUtils.get().getLong(name, defaultValue);
        }
        long aLong = getSharedPreferences(context).getLong(name, defaultValue);
        KVUtils.get().putLong(name, aLong);
        return aLong;
    }

    public static void setLong(Context context, String name, long value) {
        KVUtils.get().putLong(name, value);
    }

    public static int getInt(Context context, String name,
                             int defValue) {
        if (KVUtils.get().contains(name)) {
            return KVUtils.get().getInt(name, defValue);
        }
        int anInt = getSharedPreferences(context).getInt(name, defValue);
        KVUtils.get().putInt(name, anInt);
        return anInt;
    }


    public static void setInt(Context context, String name, int value) {
        KVUtils.get().putInt(name, value);
    }

    /**
     * 判断是否完成用户收藏的同步，此方法用于提示信息判断
     *
     * @return true: 已经同步完成， false：尚未同步
     */
    public static boolean isShowUserFavSyncDialog(Context context, String id) {
        // The stored value is SYNC_USER_FAV followed by a user id. For id "42", a saved
        // "sync_user42" gives true; an empty value or another id gives false.
        String value = getString(context, SharePreferencesUtils.SYNC_USER_FAV, "");
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        String userId = SharePreferencesUtils.SYNC_USER_FAV + id;
        return TextUtils.equals(userId, value);
    }

    /**
     * 同步用户收藏标识
     */
    public static void saveUserFavSyncStatus(Context context, String userId) {
        // A null or empty userId stores "", which makes isShowUserFavSyncDialog return false for
        // every id.
        String userid = "";
        if (userId != null && !userId.equals("")) {
            userid = SharePreferencesUtils.SYNC_USER_FAV + userId;
        }
        SharePreferencesUtils.setString(context, SharePreferencesUtils.SYNC_USER_FAV, userid);
    }
}
