/*
 * pastDay builds one entry from the current clock, and the two public factories call it for one
 * day or for seven.
 */
package com.fenmevik.chinabluenews.looktv;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 节目单的日期：最近七天（六天前到今天），标签为“今天”“昨天”或“MM-dd”
 */
public class LastedSevenDateModel {

    private String name;    // 标签
    private String date;    // yyyy-MM-dd

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    private static LastedSevenDateModel pastDay(int past) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so stepping back from the first of a month
        // lands on the previous month's last day.
        calendar.add(Calendar.DAY_OF_YEAR, -past);
        LastedSevenDateModel model = new LastedSevenDateModel();
        model.date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
        // Offsets 0 and 1 get the today and yesterday labels. Other offsets use MM-dd, so month 3,
        // day 5 becomes "03-05".
        model.name = past == 0 ? "今天" : past == 1 ? "昨天" : new SimpleDateFormat("MM-dd", Locale.CHINA).format(calendar.getTime());
        return model;
    }

    public static LastedSevenDateModel getTodayDate() {
        return pastDay(0);
    }

    /**
     * 由早到晚，最后一天是今天
     */
    public static List<LastedSevenDateModel> getWeekDays() {
        List<LastedSevenDateModel> list = new ArrayList<>();
        // Index 0 is six days ago and index 6 is today.
        for (int i = 6; i >= 0; i--) {
            list.add(pastDay(i));
        }
        return list;
    }
}
