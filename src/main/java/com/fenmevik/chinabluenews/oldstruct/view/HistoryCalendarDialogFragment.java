/*
 * Shows a full-width, bottom-anchored calendar dialog for picking a day, limited to the range from
 * a fixed start day up to today. A caller builds it with getInstance, passing a time string whose
 * leading year-month-day part becomes the day the calendar opens on. The caller also registers a
 * select listener that receives each day the user picks. The fragment itself listens to the
 * calendar view: selections and month changes rewrite the year-month header, and the intercept
 * hook blocks days after the current date. The arrow buttons page the month pager back and
 * forward.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarUtil;
import com.haibin.calendarview.CalendarView;
import com.zenbefen.android.chinablue.databinding.MorningNewsCalendarBinding;

public class HistoryCalendarDialogFragment extends DialogFragment implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener, CalendarView.OnCalendarInterceptListener {

    MorningNewsCalendarBinding mMorningNewsCalendarBinding;
    /**
     * Optional outside listener; onCalendarSelect passes each selection on to it only when it is
     * non-null.
     */
    private CalendarView.OnCalendarSelectListener mOnCalendarSelectListener;

    public void setOnCalendarSelectListener(CalendarView.OnCalendarSelectListener listener) {
        mOnCalendarSelectListener = listener;
    }

    /**
     * Year of the current selection, seeded from the calendar's current year in initView and
     * overwritten by each selected day.
     */
    private int mYear;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature and outside-touch cancel are set here, before the returned view
        // becomes the dialog's content, because a window feature must be requested before content
        // is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(com.soldemex.trafficsound.R.color.share_dialog_fragmentbg)));
        // Inflated before initView, which reaches the calendar and every other view through this
        // binding.
        mMorningNewsCalendarBinding = MorningNewsCalendarBinding.inflate(getLayoutInflater());

        ARouter.getInstance().inject(this);
        initView();
        return mMorningNewsCalendarBinding.getRoot();
    }

    /**
     * 设置底部导航栏颜色
     *
     * @param window the window that we should change navigation bar color
     */
    public void setNavbarColor(Window window) {
        // The window must draw system bar backgrounds for the navigation bar color set next to
        // take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(Color.parseColor("#ffffffff"));
    }


    private void initView() {
        mMorningNewsCalendarBinding.calendarView.updateWeekBarTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/FZBIAOYSJW.TTF"));
        mMorningNewsCalendarBinding.tvYearMonth.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/FZBIAOYSJW.TTF"));
        mMorningNewsCalendarBinding.calendarView.setOnCalendarSelectListener(this);
        mMorningNewsCalendarBinding.calendarView.setOnYearChangeListener(this);

        mMorningNewsCalendarBinding.calendarView.setOnMonthChangeListener(this);
        mMorningNewsCalendarBinding.calendarView.setOnCalendarInterceptListener(this);
        int month = mMorningNewsCalendarBinding.calendarView.getCurMonth();
        mYear = mMorningNewsCalendarBinding.calendarView.getCurYear();

        // The range ends on the last day of the current month; e.g. for month 2 of a non-leap
        // year, getMonthDaysCount returns 28. Days after today in that month are still blocked by
        // onCalendarIntercept.
        mMorningNewsCalendarBinding.calendarView.setRange(2019, 12, 29, mYear, month, CalendarUtil.getMonthDaysCount(mYear, month));
        // The opening day comes from the time argument given to getInstance.
        Calendar curCalendar = getCurCalendar();
        mMorningNewsCalendarBinding.calendarView.scrollToCalendar(curCalendar.getYear(), curCalendar.getMonth(), curCalendar.getDay());

        // Repeats the same scroll from the view's message queue, so it runs again after the
        // current setup pass has finished.
        mMorningNewsCalendarBinding.calendarView.post(() -> {
            mMorningNewsCalendarBinding.calendarView.scrollToCalendar(curCalendar.getYear(), curCalendar.getMonth(), curCalendar.getDay());
        });

        mMorningNewsCalendarBinding.goLastMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 0 is the first month of the range, so the back arrow does nothing there.
                if (mMorningNewsCalendarBinding.calendarView.getMonthViewPager().getCurrentItem() == 0) {
                    return;
                } else {
                    mMorningNewsCalendarBinding.calendarView.getMonthViewPager().setCurrentItem(mMorningNewsCalendarBinding.calendarView.getMonthViewPager().getCurrentItem() - 1);
                }

            }
        });
        mMorningNewsCalendarBinding.goNextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int currentItem = mMorningNewsCalendarBinding.calendarView.getMonthViewPager().getCurrentItem();
                mMorningNewsCalendarBinding.calendarView.getMonthViewPager().setCurrentItem(currentItem + 1);

            }
        });
    }


    /**
     * Builds a single day that carries a scheme color and text, the form in which the calendar
     * view marks days.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    /**
     * 任意日期的点击事件
     *
     * @param calendar
     * @param isClick
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        mYear = calendar.getYear();

        // The header shows the year, then the month with the 年 and 月 suffixes, e.g. month 3 ends
        // in 3月, and it is updated before the outside listener is told.
        mMorningNewsCalendarBinding.tvYearMonth.setText(mYear + "年" + calendar.getMonth() + "月");
        if (mOnCalendarSelectListener != null) {
            mOnCalendarSelectListener.onCalendarSelect(calendar, isClick);
        }

    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
    }

    @Override
    public void onYearChange(int year) {
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Keeps the header in step when the user pages through months without selecting a day.
        mMorningNewsCalendarBinding.tvYearMonth.setText(year + "年" + month + "月");
    }

    // 对话框宽度铺满屏幕并贴底显示
    @Override
    public void onResume() {
        super.onResume();
        // Stretches the dialog window to the display width while keeping its current height.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window mWindow = getDialog().getWindow();
        // Sets a 0.4 dim behind the dialog, full width and bottom gravity on the window
        // attributes, then applies them with setAttributes.
        WindowManager.LayoutParams wl = mWindow.getAttributes();
        WindowManager.LayoutParams wk = mWindow.getAttributes();
        wl.dimAmount = 0.4f;
        wk.width = dm.widthPixels;
        wk.gravity = Gravity.BOTTOM;
        mWindow.setAttributes(wk);

    }

    public void show(FragmentManager fragmentManager, String cover) {
        // Skips showing when the fragment is already added, so a repeated call does not add it a
        // second time.
        if (!isAdded()) {
            super.show(fragmentManager, cover);
        }
    }

    public static HistoryCalendarDialogFragment getInstance(String time) {

        HistoryCalendarDialogFragment historyCalendarDialogFragment = new HistoryCalendarDialogFragment();
        Bundle bundle = new Bundle();
        // Stored under "time", the key that getCurCalendar reads back when the view is built.
        bundle.putString("time", time);
        historyCalendarDialogFragment.setArguments(bundle);

        return historyCalendarDialogFragment;
    }

    private Calendar getCurCalendar() {
        // Expects the argument to start with year, month and day joined by "-"; a value shaped
        // like yyyy-MM-dd HH:mm:ss gives three numeric parts. A missing argument, fewer than three
        // parts or non-numeric parts throw.
        String time = getArguments().getString("time");
        String date = getDate(time);
        String[] array = date.split("-");
        Calendar calendar = new Calendar();
        calendar.setYear(Integer.parseInt(array[0]));
        calendar.setMonth(Integer.parseInt(array[1]));
        calendar.setDay(Integer.parseInt(array[2]));
        return calendar;
    }

    public String getDate(String dateTime) {
        // Keeps only the text before the first space, dropping any time of day; a string with no
        // space is returned whole.
        String array[] = dateTime.split(" ");
        return array[0];
    }

    /**
     * 不在有效法范围内的日期将会不能点击
     *
     * @param calendar
     * @return
     */
    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // Returns true, which blocks the day, only for a later year, a later month of this year or
        // a later day of this month. E.g. with today as month 5, day 10, month 5 day 11 is
        // blocked, while month 4 of this year falls through to false. java.util.Calendar months
        // are 0-based, hence the +1.
        java.util.Calendar ac = java.util.Calendar.getInstance();
        int yeah = ac.get(java.util.Calendar.YEAR);
        int month = ac.get(java.util.Calendar.MONTH) + 1;
        int day = ac.get(java.util.Calendar.DAY_OF_MONTH);
        if (calendar.getYear() > yeah) {
            return true;
        } else if (yeah == calendar.getYear()) {
            if (calendar.getMonth() > month) {
                return true;
            } else if (calendar.getMonth() == month) {
                return calendar.getDay() > day;
            }
        }
        return false;

    }
}
