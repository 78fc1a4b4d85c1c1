/*
 * Reads and writes the player's private preference file, opened from the Context on each call.
 * Setters use apply, so the write reaches disk asynchronously while later reads in the process
 * already see the new value.
 */
package com.tencent.liteav.demo.superplayer.model.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 播放器模块的 SharedPreferences 读写
 */
public class SharePreferencesUtils {

    private static final String SP_NAME = "super_player_config";
    private static final String KEY_SHOW_GUIDE = "is_show_guide";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void setString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    /**
     * 全屏手势引导是否已经显示过
     */
    public static boolean isShowGuide(Context context) {
        // False until setIsShowGuide stores true, so on first launch the guide counts as not yet
        // shown.
        return getSp(context).getBoolean(KEY_SHOW_GUIDE, false);
    }

    public static void setIsShowGuide(Context context, boolean isShow) {
        getSp(context).edit().putBoolean(KEY_SHOW_GUIDE, isShow).apply();
    }
}
