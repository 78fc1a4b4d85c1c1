// Stand-in for CalendarView (haibin, com.haibin.calendarview, as customised for this app), which no registry here serves: only the members this app calls, written from its callers.
package com.haibin.calendarview;

public final class CalendarUtil {
    /** Days in a month (month 1-12). */
    public static int getMonthDaysCount(int year, int month) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, 1);
        return date.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Week day (0 = Sunday) of a date. */
    static int getWeek(int year, int month, int day) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, day);
        return date.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }
}
