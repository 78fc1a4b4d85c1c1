/*
 * Compound view with three text fields, bound in the order h, m, s, which setHMS fills in a single
 * call.
 */
package com.soldemex.trafficsound.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.soldemex.trafficsound.R;

import java.util.List;

public class HMSView extends FrameLayout {
    @BindViews({R.id.h, R.id.m, R.id.s})
    List<TextView> textViewList;

    public HMSView(Context context) {
        this(context, null);
    }

    public HMSView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HMSView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_hms, this);
        ButterKnife.bind(this, this);
    }


    /**
     * Relies on the binding order: index 0 is the h view, 1 is the m view and 2 is the s view.
     * Each string is set exactly as given, with no formatting.
     */
    public void setHMS(String h, String m, String s) {
      textViewList.get(0).setText(h);
      textViewList.get(1).setText(m);
      textViewList.get(2).setText(s);
    }
}
