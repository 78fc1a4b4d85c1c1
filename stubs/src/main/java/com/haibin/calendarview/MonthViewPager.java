// Stand-in for CalendarView (haibin, com.haibin.calendarview, as customised for this app), which no registry here serves: only the members this app calls, written from its callers.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The pager of CalendarView: one page per month of its range. */
public final class MonthViewPager extends ViewPager {
    public MonthViewPager(Context context) {
        super(context);
    }

    public MonthViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
