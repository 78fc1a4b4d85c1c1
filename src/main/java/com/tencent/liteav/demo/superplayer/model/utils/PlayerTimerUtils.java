/*
 * Formats times with SimpleDateFormat, building a new formatter on each call.
 */
package com.tencent.liteav.demo.superplayer.model.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class PlayerTimerUtils {

    /**
     * 毫秒时间戳按 pattern 格式化
     */
    public static String TimeFormat13(long timeMillis, String pattern) {
        // Uses the device's default time zone, as suits a wall-clock timestamp.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    /**
     * 时长（毫秒）按 pattern 格式化，如 "mm:ss"
     */
    public static String TimeFormat(long durationMillis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // GMT keeps a duration from being shifted by the local offset: 125000 ms with mm:ss gives
        // 02:05.
        format.setTimeZone(java.util.TimeZone.getTimeZone("GMT+00:00"));
        return format.format(new Date(durationMillis));
    }
}
