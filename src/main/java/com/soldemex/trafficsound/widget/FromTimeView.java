/*
 * Compound view that only inflates the widget_fromtime layout into itself; it has no bound fields
 * or behavior of its own.
 */
package com.soldemex.trafficsound.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.soldemex.trafficsound.R;

public class FromTimeView extends FrameLayout {

    public FromTimeView(Context context) {
        // Both shorter constructors delegate to the three-argument one, so inflation happens once
        // whichever constructor is used.
        this(context, null);
    }

    public FromTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FromTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_fromtime, this);
        ButterKnife.bind(this, this);
    }
}
