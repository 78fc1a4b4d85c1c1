package com.fenmevik.chinabluenews.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times of TV programs. The program guide gives epoch timestamps as text, in seconds or in
 * milliseconds (a value below 10^11 is taken as seconds).
 */
public class ProgramDateUtils {

    public static final String LIVE = "直播";
    public static final String LOOK_BACK = "回看";
    public static final String PREVIEW = "预告";

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String TIME = "HH:mm";

    /**
     * The timestamp as "yyyy-MM-dd HH:mm:ss" ("" if it is not a number).
     */
    public static String formatToDateString(String timestamp) {
        return formatString(timestamp, DATE_TIME);
    }

    /**
     * The timestamp as "HH:mm".
     */
    public static String formatString(String timestamp) {
        return formatString(timestamp, TIME);
    }

    /**
     * The timestamp in the SimpleDateFormat pattern ("" if it is not a number).
     */
    public static String formatString(String timestamp, String pattern) {
        long millis = toMillis(timestamp);
        if (millis < 0) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * What a program from start to end is now: "直播" while it runs, "回看" after it ended, "预告"
     * before it starts.
     */
    public static String compareDate(String start, String end) {
        long startMillis = toMillis(start);
        long endMillis = toMillis(end);
        long now = System.currentTimeMillis();
        if (startMillis >= 0 && now < startMillis) {
            return PREVIEW;
        }
        if (endMillis >= 0 && now >= endMillis) {
            return LOOK_BACK;
        }
        return LIVE;
    }

    /**
     * Epoch milliseconds of a timestamp in seconds or milliseconds; -1 if it is not a number.
     */
    public static long toMillis(String timestamp) {
        if (TextUtils.isEmpty(timestamp)) {
            return -1;
        }
        try {
            long value = Long.parseLong(timestamp.trim());
            return value < 100000000000L ? value * 1000L : value;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
