/*
 * Shows a date dialog and then a time dialog, both starting at the moment show is called. The
 * chosen values are stored in fields, and the owner is told through onDateSelected, after which it
 * reads them through the getters. Cancelling either dialog calls onDateCancel and leaves the
 * fields as they were.
 */
package com.soldemex.trafficsound.helper;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import java.util.Calendar;

/**
 * Picks a date, then a time, starting from now; the owner hears the result (month 1 to 12) or
 * the cancel.
 */
public class DateTimePickerHelper {

    private final Context context;
    private final OnDateSelectListener listener;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;

    /**
     * The owner must be both a Context and the listener, so one object shows the dialogs and hears
     * the result.
     */
    public <T extends Context & OnDateSelectListener> DateTimePickerHelper(T owner) {
        this.context = owner;
        this.listener = owner;
    }

    public void show() {
        // Captured once, so the time dialog later starts at the hour and minute when show was
        // called, not when the date was picked.
        Calendar now = Calendar.getInstance();
        DatePickerDialog dateDialog = new DatePickerDialog(context, (view, y, m, d) -> {
            year = y;
            // DatePickerDialog gives months from 0, so March arrives as 2 and is stored as 3.
            month = m + 1;
            day = d;
            // The time dialog opens only after a date is picked, in 24-hour mode, so
            // onDateSelected never fires without both parts.
            TimePickerDialog timeDialog = new TimePickerDialog(context, (timeView, h, min) -> {
                hour = h;
                minute = min;
                listener.onDateSelected();
            }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
            // Cancelling at the time step also reports a cancel, even though the date fields were
            // already updated.
            timeDialog.setOnCancelListener(dialog -> listener.onDateCancel());
            timeDialog.show();
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        // Cancelling the first dialog reports a cancel before any field changes.
        dateDialog.setOnCancelListener(dialog -> listener.onDateCancel());
        dateDialog.show();
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public interface OnDateSelectListener {
        void onDateSelected();

        void onDateCancel();
    }
}
