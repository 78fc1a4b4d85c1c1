/*
 * Wraps AppCompatSeekBar with its own change listener. It forwards every progress change and, on
 * release, reports the raw value, snaps it to a multiple of SECTION and reports the snapped value.
 * The range is fixed to 0-100 in the constructor, so with SECTION 50 there are three stops.
 */
package com.fenmevik.chinabluenews.newsdetail.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The font-size slider: 0-100 with marks at 0, 50 and 100. When the finger lifts the thumb snaps
 * to the nearest mark and the listener gets the final value.
 */
public class SignSeekBar extends AppCompatSeekBar {

    /**
     * Distance between stops, so changing it moves the snap points; for example, 25 would give
     * five stops in 0-100.
     */
    private static final int SECTION = 50;

    public interface OnProgressChangedListener {
        void onProgressChanged(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(SignSeekBar signSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    private OnProgressChangedListener mListener;

    public SignSeekBar(Context context) {
        this(context, null);
    }

    public SignSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
        // The bar registers itself as its own OnSeekBarChangeListener, so a caller that sets
        // another one replaces this and the snapping and callbacks stop; outside code should use
        // setOnProgressChangedListener instead.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // progress is passed both as int and as float, and the two values are always
                // equal.
                if (mListener != null) mListener.onProgressChanged(SignSeekBar.this, progress, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = getProgress();
                if (mListener != null) mListener.getProgressOnActionUp(SignSeekBar.this, progress, progress);
                // Rounds to the nearest stop, with halves going up. For example, 74 gives 1.48,
                // rounded to 1, so 50; 76 gives 1.52, so 100; 25 gives 0.5, so 50.
                int snapped = Math.round(progress / (float) SECTION) * SECTION;
                // This programmatic change fires onProgressChanged again with fromUser false,
                // unless the value was already on a stop.
                setProgress(snapped);
                // Reports fromUser as true even though the snap was done in code, because this
                // step only follows a user drag.
                if (mListener != null) mListener.getProgressOnFinally(SignSeekBar.this, snapped, snapped, true);
            }
        });
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        mListener = listener;
    }
}
