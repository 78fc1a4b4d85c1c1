/*
 * Shows a full-width date picker dialog pinned to the bottom of the screen, built on the
 * third-party CalendarView, covering 1 January 2023 through the last day of the current month and
 * opening on the date passed to getInstance. Callers create it with getInstance, may register a
 * listener with setOnCalendarSelectListener, then call show. onCreateView inflates the binding and
 * initView makes this fragment the view's select, month, year and intercept listener. Selections
 * update the year-month header and are passed on to the registered listener, while
 * onCalendarIntercept blocks every day after today.
 */
package com.fenmevik.chinabluenews.morningnews.single;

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

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarUtil;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.MonthViewPager;
import com.zenbefen.android.chinablue.databinding.MorningNewsCalendarBinding;
import com.soldemex.trafficsound.R;

public class CalendarDialogFragment extends DialogFragment implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener, CalendarView.OnCalendarInterceptListener {
    /**
     * Set to the view's current year in initView and replaced by the year of each selection.
     */
    private int mYear;
    /**
     * Optional outside listener; it may stay null, so it is checked before each forward.
     */
    private CalendarView.OnCalendarSelectListener mOnCalendarSelectListener;
    /**
     * Assigned in onCreateView; every method that uses it depends on onCreateView having run
     * first.
     */
    MorningNewsCalendarBinding mMorningNewsCalendarBinding;

    public CalendarDialogFragment() {
    }

    public void setOnCalendarSelectListener(CalendarView.OnCalendarSelectListener onCalendarSelectListener) {
        mOnCalendarSelectListener = onCalendarSelectListener;
    }


    /**
     * The title feature is requested before the layout is inflated and returned, because Android
     * only accepts requestWindowFeature before content is added to the window.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.share_dialog_fragmentbg)));
        mMorningNewsCalendarBinding = MorningNewsCalendarBinding.inflate(getLayoutInflater());
        ARouter.getInstance().inject(this);
        initView();
        return mMorningNewsCalendarBinding.getRoot();

    }

    public void setNavbarColor(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(Color.parseColor("#ffffffff"));
    }

    private void initView() {

        mMorningNewsCalendarBinding.calendarView.updateWeekBarTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/FZBIAOYSJW.TTF"));
        mMorningNewsCalendarBinding.tvYearMonth.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/FZBIAOYSJW.TTF"));
        mMorningNewsCalendarBinding.calendarView.setOnCalendarSelectListener(this);//设置选择
        mMorningNewsCalendarBinding.calendarView.setOnYearChangeListener(this);//设置年
        mMorningNewsCalendarBinding.calendarView.setOnMonthChangeListener(this);//月
        mMorningNewsCalendarBinding.calendarView.setOnCalendarInterceptListener(this);
        int mMonth = mMorningNewsCalendarBinding.calendarView.getCurMonth();
        mYear = mMorningNewsCalendarBinding.calendarView.getCurYear();
        // Range end is the last day of the current month, e.g. in February 2024
        // getMonthDaysCount(2024, 2) gives 29, so the range ends at 2024-02-29.
        mMorningNewsCalendarBinding.calendarView.setRange(2023, 1, 1, mYear, mMonth, CalendarUtil.getMonthDaysCount(mYear, mMonth));

        // Reads the "time" argument, so the fragment must come from getInstance; without arguments
        // this call fails.
        Calendar calendar = getCurCalendar();
        mMorningNewsCalendarBinding.calendarView.scrollToCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay());

        // Repeats the same scroll in a message posted to the view, so it also takes effect after
        // the view has been attached and laid out.
        mMorningNewsCalendarBinding.calendarView.post(() -> mMorningNewsCalendarBinding.calendarView.scrollToCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay()));

        mMorningNewsCalendarBinding.goLastMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 0 of the month pager is the first month of the range, January 2023, so
                // there is no earlier page to go to.
                int mmm = mMorningNewsCalendarBinding.calendarView.getMonthViewPager().getCurrentItem();
                if (mmm == 0) {
                    return;
                }
                mMorningNewsCalendarBinding.calendarView.getMonthViewPager().setCurrentItem(mmm - 1);
            }
        });
        mMorningNewsCalendarBinding.goNextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int mmm = mMorningNewsCalendarBinding.calendarView.getMonthViewPager().getCurrentItem();
                // No upper check here; ViewPager clamps the index to its last page, which is the
                // current month.
                mMorningNewsCalendarBinding.calendarView.getMonthViewPager().setCurrentItem(mmm + 1);
            }
        });
    }


    /**
     * Builds a day marked with a colour and a scheme text, the form the calendar library uses to
     * decorate dates.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * Left empty, so taps on dates outside setRange have no effect.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {


    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        mYear = calendar.getYear();

        // Header text reads, for example, "2023年5月" for a selection in May 2023.
        mMorningNewsCalendarBinding.tvYearMonth.setText(mYear + "年" + calendar.getMonth() + "月");
        if (mOnCalendarSelectListener != null) {
            mOnCalendarSelectListener.onCalendarSelect(calendar, isClick);

        }

    }

    @Override
    public void onYearChange(int year) {

    }

    @Override
    public void onMonthChange(int year, int month) {
        mMorningNewsCalendarBinding.tvYearMonth.setText(year + "年" + month + "月");

    }

    /**
     * Returning true blocks the date. Year, then month, then day are compared with today; with
     * today 2024-03-10, 2024-03-11 and 2025-01-01 give true, while 2024-02-28 and 2024-03-10 give
     * false.
     */
    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        final java.util.Calendar currentDate = java.util.Calendar.getInstance(); //获取当前日期
        int year = currentDate.get(java.util.Calendar.YEAR);//获取年
        // java.util.Calendar months are zero-based, and the +1 matches the library's 1-based
        // months.
        int month = currentDate.get(java.util.Calendar.MONTH) + 1;//当前是几月份(记的要加1)
        int day = currentDate.get(java.util.Calendar.DAY_OF_MONTH);//获取日
        if (calendar.getYear() > year) {
            return true;
        } else if (year == calendar.getYear()) {
            if (calendar.getMonth() > month) {
                return true;
            } else if (calendar.getMonth() == month) {
                if (calendar.getDay() > day) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }


    }


    /**
     * Blocked clicks are ignored, so a future day gives no feedback.
     */
    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }

    /**
     * The window is sized here rather than in onCreateView; it gets the full screen width, keeps
     * its current height, dims the content behind it to 0.4 and sits at the bottom.
     */
    @Override
    public void onResume() {
        super.onResume();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);


        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp = dialogWindow.getAttributes();
        lp.dimAmount = 0.4f;
        lp.width = dm.widthPixels;// 宽度

        lp.gravity = Gravity.BOTTOM;
        // Applying lp sets the width to the screen width again, together with the dim amount and
        // gravity.
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A second add of an already added fragment would throw IllegalStateException, so repeated
        // calls are ignored.
        if (!isAdded()) {
            super.show(manager, tag);
        }
    }


    /**
     * Expects "yyyy-MM-dd", optionally followed by a space and a time, e.g. "2023-05-08 07:30:00"
     * opens on 2023, 5, 8.
     */
    public static CalendarDialogFragment getInstance(String date) {
        CalendarDialogFragment mCalendarFragment = new CalendarDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("time", date);
        mCalendarFragment.setArguments(bundle);
        return mCalendarFragment;
    }

    /** 当前日期 */
    private Calendar getCurCalendar() {
        // A string without three dash-separated numbers throws ArrayIndexOutOfBoundsException or
        // NumberFormatException.
        String date = getDate(getArguments().getString("time"));
        String[] nums = date.split("-");
        int year = Integer.parseInt(nums[0]);
        int month = Integer.parseInt(nums[1]);
        int day = Integer.parseInt(nums[2]);
        Calendar curCalendar = new Calendar();
        curCalendar.setYear(year);
        curCalendar.setMonth(month);
        curCalendar.setDay(day);
        return curCalendar;

    }

    /**
     * Returns the text before the first space, or the whole string when it has no space.
     */
    public String getDate(String time) {
        String[] date = time.split(" ");
        return date[0];
    }


}
