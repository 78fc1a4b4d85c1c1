package com.fenmevik.chinabluenews.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Day arithmetic on "yyyy-MM-dd" dates (the day lists of the morning news and push history ask
 * the server for one day at a time).
 */
public class InstantDateUtils {

    private static final String PATTERN = "yyyy-MM-dd";

    /**
     * The day after day ("2020-01-31" gives "2020-02-01"); day itself if it cannot be read.
     */
    public static String getNextDay(String day) {
        return addDays(day, 1);
    }

    /**
     * The day before day; day itself if it cannot be read.
     */
    public static String getPreviousDay(String day) {
        return addDays(day, -1);
    }

    private static String addDays(String day, int days) {
        if (day == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.CHINA);
        String trimmed = day.trim();
        if (trimmed.length() > PATTERN.length()) {
            trimmed = trimmed.substring(0, PATTERN.length());
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(trimmed));
            calendar.add(Calendar.DAY_OF_MONTH, days);
            return format.format(calendar.getTime());
        } catch (ParseException e) {
            return day;
        }
    }
}
