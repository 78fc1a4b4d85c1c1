// Stand-in for CalendarView (haibin, com.haibin.calendarview, as customised for this app), which no registry here serves: only the members this app calls, written from its callers.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/** A month calendar: a week bar over a pager of month grids, within a date range. */
public class CalendarView extends LinearLayout {
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    private final LinearLayout weekBar;
    private final MonthViewPager monthViewPager;
    private final float cellHeight;
    private int minYear = 1971, minMonth = 1, minDay = 1, maxYear = 2055, maxMonth = 12, maxDay = 31;
    private Calendar selected;
    private int lastYear;
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearChangeListener;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarInterceptListener interceptListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        cellHeight = 44 * getResources().getDisplayMetrics().density;
        weekBar = new LinearLayout(context);
        for (String name : WEEK_NAMES) {
            TextView text = new TextView(context);
            text.setText(name);
            text.setGravity(Gravity.CENTER);
            weekBar.addView(text, new LayoutParams(0, (int) (cellHeight * 0.8f), 1));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        monthViewPager = new MonthViewPager(context);
        monthViewPager.setId(View.generateViewId());
        addView(monthViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (cellHeight * 6)));
        monthViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int year = yearOf(position);
                if (monthChangeListener != null) {
                    monthChangeListener.onMonthChange(year, monthOf(position));
                }
                if (year != lastYear && yearChangeListener != null) {
                    yearChangeListener.onYearChange(year);
                }
                lastYear = year;
            }
        });
        lastYear = getCurYear();
        // The pager starts on its first page, the range's first month (January 1971 by default),
        // and stays there until scrollToCalendar is called. The library's CalendarView instead
        // opens on the current month.
        setAdapter();
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public MonthViewPager getMonthViewPager() {
        return monthViewPager;
    }

    public void updateWeekBarTypeface(Typeface typeface) {
        for (int i = 0; i < weekBar.getChildCount(); i++) {
            ((TextView) weekBar.getChildAt(i)).setTypeface(typeface);
        }
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        this.minYear = minYear;
        this.minMonth = minMonth;
        this.minDay = minDay;
        this.maxYear = maxYear;
        this.maxMonth = maxMonth;
        this.maxDay = maxDay;
        setAdapter();
    }

    /** Shows the month of that day and selects it. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar calendar = create(year, month, day);
        if (!isInRange(calendar)) {
            return;
        }
        monthViewPager.setCurrentItem((year - minYear) * 12 + month - minMonth, false);
        select(calendar, false);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    private void setAdapter() {
        monthViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return (maxYear - minYear) * 12 + maxMonth - minMonth + 1;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                MonthView view = new MonthView(getContext(), yearOf(position), monthOf(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    private int yearOf(int position) {
        return minYear + (minMonth - 1 + position) / 12;
    }

    private int monthOf(int position) {
        return (minMonth - 1 + position) % 12 + 1;
    }

    private static Calendar create(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        LunarCalendar.setupLunarCalendar(calendar);
        return calendar;
    }

    private static int key(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    private boolean isInRange(Calendar c) {
        int k = key(c.getYear(), c.getMonth(), c.getDay());
        return k >= key(minYear, minMonth, minDay) && k <= key(maxYear, maxMonth, maxDay);
    }

    private void onDayClick(Calendar calendar) {
        if (!isInRange(calendar)) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(calendar);
            }
        } else if (interceptListener != null && interceptListener.onCalendarIntercept(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, true);
        } else {
            select(calendar, true);
        }
    }

    private void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        for (int i = 0; i < monthViewPager.getChildCount(); i++) {
            monthViewPager.getChildAt(i).invalidate();
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, isClick);
        }
    }

    /** One month: six rows of seven days, Sunday first. */
    private class MonthView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int year;
        private final int month;
        private final int firstWeek;
        private final int days;

        MonthView(Context context, int year, int month) {
            super(context);
            this.year = year;
            this.month = month;
            this.firstWeek = CalendarUtil.getWeek(year, month, 1);
            this.days = CalendarUtil.getMonthDaysCount(year, month);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cellWidth = getWidth() / 7f;
            // Only this month's days are drawn, and the cells before the 1st and after the last
            // day stay empty. The library by default also fills the six rows with days of the
            // months on either side.
            for (int day = 1; day <= days; day++) {
                int index = firstWeek + day - 1;
                float cx = (index % 7 + 0.5f) * cellWidth;
                float cy = (index / 7 + 0.5f) * cellHeight;
                boolean isSelected = selected != null && selected.getYear() == year
                        && selected.getMonth() == month && selected.getDay() == day;
                if (isSelected) {
                    paint.setColor(0xFF2F7BFF);
                    canvas.drawCircle(cx, cy, Math.min(cellWidth, cellHeight) * 0.4f, paint);
                }
                Calendar c = new Calendar();
                c.setYear(year);
                c.setMonth(month);
                c.setDay(day);
                paint.setColor(isSelected ? Color.WHITE : isInRange(c) ? Color.BLACK : Color.LTGRAY);
                // Only the day number is drawn. The scheme and lunar text a Calendar carries are
                // never shown here, unlike the library's default month view, which draws both.
                canvas.drawText(String.valueOf(day), cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int index = (int) (event.getY() / cellHeight) * 7 + (int) (event.getX() / (getWidth() / 7f));
                int day = index - firstWeek + 1;
                if (day >= 1 && day <= days) {
                    onDayClick(create(year, month, day));
                }
            }
            return true;
        }
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }
}
