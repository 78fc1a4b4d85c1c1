package com.fenmevik.chinabluenews.oldstruct.model;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * One day of the last days' tabs, as formatted text.
 */
public class SevenDateModel implements Serializable {
    private String date;

    /**
     * The day that lies past days before today, in the given format.
     */
    public static String getPastDate(int past, SimpleDateFormat format) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -past);
        return format.format(calendar.getTime());
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
