package com.soldemex.trafficsound.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One page of the bus-plan pager: where the plan boards and where it gets off.
 */
public class BusViewPager extends TextView {

    public BusViewPager(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
    }

    public void setData(String startName, String endName) {
        setText(startName + " → " + endName);
    }
}
