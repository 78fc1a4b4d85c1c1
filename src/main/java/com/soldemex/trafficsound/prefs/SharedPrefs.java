package com.soldemex.trafficsound.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.soldemex.common.base.BaseApplication;

/**
 * The older app's key-value settings ("userid", "token", "playState", "voiceid", ...), in one
 * SharedPreferences file of the running application. Missing strings read as null, numbers as 0,
 * flags as false.
 */
public class SharedPrefs {

    private static final String NAME = "trafficsound";

    private static SharedPreferences prefs() {
        return BaseApplication.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    public static int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    public static boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /**
     * Stores by the value's type: Integer and Boolean as such, anything else as its text.
     */
    public static void put(String key, Object value) {
        if (value instanceof Integer) {
            putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            putBoolean(key, (Boolean) value);
        } else {
            putString(key, value == null ? null : String.valueOf(value));
        }
    }

    /**
     * Whatever is stored under key, as the type the caller expects, or null.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key) {
        return (T) prefs().getAll().get(key);
    }

    public static <T> T getObject(String key) {
        return get(key);
    }

    public static <T> T getValue(String key) {
        return get(key);
    }
}
