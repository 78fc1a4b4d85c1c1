/*
 * Checks the time helpers: age labels for the push list measured against the current clock,
 * formatting of second and millisecond stamps with a fallback pattern, signed calendar-day
 * differences, and the values returned for input that cannot be parsed.
 */
package com.fenmevik.chinabluenews.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class TimeUtilTest {

    /**
     * Milliseconds: MIN is 60,000, HOUR is 3,600,000 and DAY is 86,400,000.
     */
    private static final long MIN = 60_000L, HOUR = 60 * MIN, DAY = 24 * HOUR;

    /** Labels of the in-app push list (TopPushAdapter): by age, with later years counted as "just now". */
    @Test
    public void pushTimeLabels() {
        // The clock is read once, so every age below is an offset from the same instant.
        long now = System.currentTimeMillis();
        assertEquals("刚刚", TimeUtil.getPushTime(now - MIN));
        assertEquals("30分钟前", TimeUtil.getPushTime(now - 30 * MIN));
        long twoHours = now - 2 * HOUR;
        // Cutting the stamp to whole seconds never changes its minute, so the label must be the
        // local HH:mm of the moment two hours ago.
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date(twoHours / 1000 * 1000)), TimeUtil.getPushTime(twoHours));
        // Forty days back still reads "1天前", so the label does not grow past one day here.
        assertEquals("1天前", TimeUtil.getPushTime(now - 40 * DAY));
        assertEquals("刚刚", TimeUtil.getPushTime(now + 400 * DAY));
    }

    @Test
    public void formatsSecondsAndMillisAndFallsBackToFullPattern() {
        // 1,700,000,000 seconds and 1,700,000,000,000 ms are the same instant, so the two helpers
        // must give the same text.
        assertEquals(TimeUtil.TimeFormat13(1_700_000_000_000L, "yyyy-MM-dd HH:mm"), TimeUtil.TimeFormat(1_700_000_000L, "yyyy-MM-dd HH:mm"));
        // An empty pattern falls back to the full pattern with seconds.
        assertEquals(TimeUtil.TimeFormat13(1_700_000_000_000L, "yyyy-MM-dd HH:mm:ss"), TimeUtil.TimeFormat13(1_700_000_000_000L, ""));
    }

    @Test
    public void countsCalendarDaysAndReportsBadInput() {
        long lateEvening = TimeUtil.dateToStamp("2024-03-01 23:59", "yyyy-MM-dd HH:mm");
        long nextMorning = TimeUtil.dateToStamp("2024-03-02 00:01", "yyyy-MM-dd HH:mm");
        // The two stamps are two minutes apart across midnight, which counts as one calendar day;
        // swapping them gives -1, so the result is signed.
        assertEquals(1, TimeUtil.equation(lateEvening, nextMorning));
        assertEquals(-1, TimeUtil.equation(nextMorning, lateEvening));

        // -1 marks a date the one-argument parser cannot read.
        assertEquals(-1L, TimeUtil.dateToStamp("2024/03/01"));
        assertEquals("", TimeUtil.stampToDate("not a number", "yyyy-MM-dd"));
        assertNull(TimeUtil.stringToDate("x", "yyyy-MM-dd"));
    }
}
