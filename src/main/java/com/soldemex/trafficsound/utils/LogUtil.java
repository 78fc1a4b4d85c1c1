/*
 * Writes debug messages to logcat under one tag; d and print are other names for log.
 */
package com.soldemex.trafficsound.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "trafficsound";

    public static void log(String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        log(msg);
    }

    public static void print(String msg) {
        log(msg);
    }
}
