/*
 * Turns a NumberPicker into a non-wrapping wheel over a list of strings, reporting through one
 * OnCompanySelectListener. Each value change reports the new index and its item through
 * onScrolled. When scrolling goes idle, or setDefault is called, onSelected reports the current
 * index and item. Both reports look the item up in data by the picker value, which setData keeps
 * in range.
 */
package com.soldemex.trafficsound.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;

/**
 * A wheel of text items; the listener hears each item scrolled past and the one it stops on.
 */
public class WheelViewforAdd extends NumberPicker {

    private ArrayList<String> data = new ArrayList<>();
    private OnCompanySelectListener listener;

    public WheelViewforAdd(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWrapSelectorWheel(false);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (listener != null) {
                // data.get(newVal) relies on setData having sized the picker range to the list;
                // with the initial empty list any value change here would fail.
                listener.onScrolled(newVal, data.get(newVal));
            }
        });
        setOnScrollListener((view, scrollState) -> {
            if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                notifySelected();
            }
        });
    }

    public void setOnSelectListener(OnCompanySelectListener listener) {
        this.listener = listener;
    }

    /**
     * Labels are cleared before the range changes so the old labels are never paired with the new
     * range; an empty list leaves a range of 0 to 0 with no labels.
     */
    public void setData(ArrayList<String> data) {
        this.data = data;
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, data.size() - 1));
        setDisplayedValues(data.isEmpty() ? null : data.toArray(new String[0]));
    }

    /**
     * Selects the item at index, as if the user had stopped on it.
     */
    public void setDefault(int index) {
        // NumberPicker.setValue does not fire the value-change listener, so onScrolled is skipped
        // and the notifySelected call below is the only report.
        setValue(index);
        notifySelected();
    }

    private void notifySelected() {
        if (listener != null && !data.isEmpty()) {
            listener.onSelected(getValue(), data.get(getValue()));
        }
    }

    public interface OnCompanySelectListener {
        void onSelected(int selectedIndex, String item);

        void onScrolled(int index, String item);
    }
}
