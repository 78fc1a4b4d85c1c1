/*
 * Builds wheel pickers that share text sizes, colours and line spacing. A year-month-day date
 * picker is built and shown through the shared singleton. A single-column options picker is built
 * by the public constructor on a new instance and is reached through getPickerView. For the date
 * picker, pvTime holds at most one picker: any showing one is dismissed before a replacement is
 * built, and the field is cleared when the current one is dismissed. Both pickers report the
 * chosen values through the caller's IPickerView callback, passed as a method reference.
 */
package com.soldemex.trafficsound.tool;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.IPickerView;

import java.util.Calendar;

/**
 *
 *滚轮选择
 */

public class PickerViewManager {

    /**
     * Set only by the public constructor. On the singleton from getInstance it stays null, because
     * the private constructor does not build it.
     */
    private OptionsPickerView pickerView;

    public OptionsPickerView getPickerView() {
        return pickerView;
    }

    /**
     * Line spacing multiplier used by both pickers to space the wheel rows.
     */
    private static final float LINE_SPACING_MULTIPLIER = 2.2f;
    private static final int SELECT_TEXT_SIZE = 16;
    private static final int TITLE_SIZE = 17;
    private static final int TITLE_COLOR = Color.BLACK;

    /**
     * 时间选择器
     */
    private TimePickerView pvTime;


    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and JVM class
     * initialisation makes that creation happen once even across threads.
     */
    private static class SingletonHolder {
        private static final PickerViewManager INSTANCE = new PickerViewManager();
    }

    private PickerViewManager() {
    }

    public static PickerViewManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 年月日的滚轮
     */
    public void selectorYearAndMonthAndDayDate(Context context, Calendar seletedTime, String titleText, final IPickerView.IPickerViewTime pickerViewTime) {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so this range is 1 January 1900 to 31 December 2120. The
        // time of day stays at the current time.
        startDate.set(1900, 0, 1);
        endDate.set(2120, 11, 31);

        // Dismisses a picker that is still showing, so repeated calls never stack two date
        // pickers.
        if (pvTime != null && pvTime.isShowing()) {
            pvTime.dismiss();
        }

        // setType shows the year, month and day wheels and hides hour, minute and second. The
        // wheels are cyclic, and the picker starts at seletedTime, or at the current date when
        // seletedTime is null.
        pvTime = new TimePickerBuilder(context, pickerViewTime::onTimeSelect)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(context.getResources().getString(R.string.tv_cancel))
                .setSubmitText(context.getResources().getString(R.string.user_info_finish))
                .setSubCalSize(SELECT_TEXT_SIZE)
                .setTitleSize(TITLE_SIZE)
                .setContentTextSize(SELECT_TEXT_SIZE)
                .setTitleText(titleText)
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTitleColor(TITLE_COLOR)
                .setSubmitColor(ContextCompat.getColor(context, R.color.color_4273FF))
                .setCancelColor(ContextCompat.getColor(context, R.color.color_4273FF))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(seletedTime == null ? selectedDate : seletedTime)
                .setRangDate(startDate, endDate)
                .setLineSpacingMultiplier(LINE_SPACING_MULTIPLIER)
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        // Captures this picker so the dismiss listener clears pvTime only if pvTime still refers
        // to it. A later call may already have put a newer picker in pvTime, and clearing it
        // without this check would lose the newer reference.
        final TimePickerView shownTime = pvTime;
        pvTime.setOnDismissListener(o -> {
            if (pvTime == shownTime) {
                pvTime = null;
            }
        });
        pvTime.show();

    }


    /**
     * 单列滚轮选择器
     */
    public PickerViewManager(Context context, String titleText, int defaultCheckedPosition, final IPickerView.IPickerViewOptions pickerViewOptions) {
        if (pickerView != null && pickerView.isShowing()) {
            pickerView.dismiss();
        }
        // Builds the single-column picker but does not show it; the caller reaches it through
        // getPickerView. Only the first selection index comes from the caller, while the other two
        // are fixed at 1. The wheels are not cyclic, and isRestoreItem is turned on.
        pickerView = new OptionsPickerBuilder(context, pickerViewOptions::onOptionsSelect)
                .setCancelText(context.getResources().getString(R.string.tv_cancel))
                .setSubmitText(context.getResources().getString(R.string.user_info_finish))
                .setSubCalSize(SELECT_TEXT_SIZE)
                .setTitleSize(TITLE_SIZE)
                .setContentTextSize(SELECT_TEXT_SIZE)
                .setTitleText(titleText)
                .setTitleColor(TITLE_COLOR)
                .setSubmitColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setCancelColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setLineSpacingMultiplier(LINE_SPACING_MULTIPLIER)
                .setSelectOptions(defaultCheckedPosition, 1, 1)
                .setOutSideCancelable(true)
                .isDialog(false)
                .isRestoreItem(true)
                .build();

    }


}
