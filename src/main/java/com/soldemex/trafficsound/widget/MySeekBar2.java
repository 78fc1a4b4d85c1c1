package com.soldemex.trafficsound.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Progress bar of the audio player (played and buffered parts), draggable to seek.
 */
public class MySeekBar2 extends SeekBar {

    public MySeekBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
