/*
 * Keeps exactly one of two labels selected. The constructor sets the start state and gives both
 * labels one shared click listener, which routes to select.
 */
package com.fenmevik.chinabluenews.looktv;

import android.view.View;

/**
 * 省台、市台切换：两个标签互斥选中，选中变化时回调
 */
public class ProvinceCityManager {

    public interface OnSelectionChangedListener {
        void onSelectionChanged(boolean isProvince);
    }

    private final ProvinceCityText mProvince;
    private final ProvinceCityText mCity;
    private OnSelectionChangedListener mListener;

    public ProvinceCityManager(ProvinceCityText province, ProvinceCityText city, boolean isProvinceSelected) {
        mProvince = province;
        mCity = city;
        province.setSelected(isProvinceSelected);
        city.setSelected(!isProvinceSelected);
        // Any view other than the province label counts as the city.
        View.OnClickListener clickListener = v -> select(v == mProvince);
        province.setOnClickListener(clickListener);
        city.setOnClickListener(clickListener);
    }

    private void select(boolean isProvince) {
        // Clicking the label already selected fires no callback. The state set in the constructor
        // does not notify the listener either.
        if (mProvince.isSelected() == isProvince) return;
        mProvince.setSelected(isProvince);
        mCity.setSelected(!isProvince);
        if (mListener != null) {
            mListener.onSelectionChanged(isProvince);
        }
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        mListener = listener;
    }

    public void performViewClick(View view) {
        // Runs the view's click listener, so passing either label goes through select just as a
        // tap would.
        view.performClick();
    }
}
