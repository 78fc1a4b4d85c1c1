/*
 * Keeps one private SharedPreferences file behind a process-wide singleton: init builds it once,
 * get hands it out, and the typed getters and setters pass straight through to it. Every write
 * goes through edit() and apply(), so it returns at once and the disk write happens in the
 * background.
 */
package top.onecity.lxh.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store, one preferences file ("kv"). init is called once by the Application.
 */
public class KVUtils {

    /**
     * Stays null until init has run, so get() returns null before then and init must come first.
     */
    private static KVUtils kvUtils;
    private final SharedPreferences preferences;

    private KVUtils(Context context) {
        preferences = context.getSharedPreferences("kv", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        if (kvUtils == null) {
            // Keeps the application context rather than the caller's, so this static field does
            // not hold on to an Activity. Calls to init after the first are ignored.
            kvUtils = new KVUtils(context.getApplicationContext());
        }
    }

    public static KVUtils get() {
        return kvUtils;
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public void remove(String key) {
        // apply() changes the in-memory value right away, so a read straight after this already
        // sees the key gone.
        preferences.edit().remove(key).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * "" when the key is not stored (Kotlin callers take the result as a non-null String).
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
