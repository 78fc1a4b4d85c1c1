// Stand-in for CalendarView (haibin, com.haibin.calendarview, as customised for this app), which no registry here serves: only the members this app calls, written from its callers.
package com.haibin.calendarview;

import android.content.Context;
import android.icu.util.ChineseCalendar;

import java.util.Date;
import java.util.TimeZone;

/** Chinese lunar dates (through ICU's ChineseCalendar), the year's stem-branch name and the 24 solar terms. */
public final class LunarCalendar {
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] STEMS = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] BRANCHES = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    /** Solar terms from the March equinox (sun's longitude 0), one every 15 degrees. */
    private static final String[] SOLAR_TERMS = {"春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至", "小暑", "大暑",
            "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至", "小寒", "大寒", "立春", "雨水", "惊蛰"};
    private static final TimeZone CHINA = TimeZone.getTimeZone("GMT+8");

    /** The tables are built in, so there is nothing to load. */
    public static void init(Context context) {
    }

    /** Fills in the week day and the lunar date of a calendar whose year, month and day are set. */
    public static void setupLunarCalendar(Calendar calendar) {
        calendar.setWeek(CalendarUtil.getWeek(calendar.getYear(), calendar.getMonth(), calendar.getDay()));
        calendar.setLunar(getLunarText(calendar));
    }

    /** Today, set up. */
    public static Calendar getSystemTimeCalendar(Context context) {
        java.util.Calendar now = java.util.Calendar.getInstance();
        Calendar calendar = new Calendar();
        calendar.setYear(now.get(java.util.Calendar.YEAR));
        calendar.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        setupLunarCalendar(calendar);
        return calendar;
    }

    /** The lunar month and day, e.g. "正月初一" or "闰四月十五". */
    public static String getLunarText(Calendar calendar) {
        ChineseCalendar lunar = toLunar(calendar.getTimeInMillis() + 12 * 3600 * 1000L);
        int month = lunar.get(ChineseCalendar.MONTH);
        int day = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        String dayText = day == 10 ? "初十" : day == 20 ? "二十" : day == 30 ? "三十" : DAY_TENS[day / 10] + DIGITS[day % 10];
        return (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + MONTHS[month] + "月" + dayText;
    }

    /** The stem-branch name of the lunar year a date falls in, e.g. "甲辰". */
    public static String getGanzhiOfYear(Date date) {
        int cycleYear = toLunar(date.getTime()).get(ChineseCalendar.YEAR) - 1;
        return STEMS[cycleYear % 10] + BRANCHES[cycleYear % 12];
    }

    /** The solar term that begins on this day (China time), or "" if none does. */
    public static String getSolarTerm(int year, int month, int day) {
        java.util.Calendar date = java.util.Calendar.getInstance(CHINA);
        date.clear();
        date.set(year, month - 1, day);
        double start = sunLongitude(date.getTimeInMillis());
        double end = sunLongitude(date.getTimeInMillis() + 24 * 3600 * 1000L);
        int startIndex = (int) Math.floor(start / 15);
        int endIndex = (int) Math.floor((end < start ? end + 360 : end) / 15);
        return endIndex > startIndex ? SOLAR_TERMS[endIndex % 24] : "";
    }

    private static ChineseCalendar toLunar(long millis) {
        ChineseCalendar lunar = new ChineseCalendar();
        lunar.setTimeInMillis(millis);
        return lunar;
    }

    /** The sun's apparent ecliptic longitude in degrees (low-precision formula, about 0.01 degree). */
    private static double sunLongitude(long millis) {
        double t = (millis / 86400000.0 + 2440587.5 - 2451545.0) / 36525.0;
        double l0 = 280.46646 + 36000.76983 * t + 0.0003032 * t * t;
        double m = Math.toRadians(357.52911 + 35999.05029 * t - 0.0001537 * t * t);
        double c = (1.914602 - 0.004817 * t - 0.000014 * t * t) * Math.sin(m)
                + (0.019993 - 0.000101 * t) * Math.sin(2 * m) + 0.000289 * Math.sin(3 * m);
        double omega = Math.toRadians(125.04 - 1934.136 * t);
        double longitude = l0 + c - 0.00569 - 0.00478 * Math.sin(omega);
        return ((longitude % 360) + 360) % 360;
    }
}
