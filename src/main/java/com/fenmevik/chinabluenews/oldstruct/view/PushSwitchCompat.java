package com.fenmevik.chinabluenews.oldstruct.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * A switch whose tap can be taken over: with an OnToggleListenner set, a tap only calls onToggle
 * and the listener decides whether to flip the switch (JustToggle) after asking or checking.
 */
public class PushSwitchCompat extends SwitchCompat {
    private OnToggleListenner mOnToggleListenner;

    public PushSwitchCompat(Context context) {
        super(context);
    }

    public PushSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PushSwitchCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOntoggleListenner(OnToggleListenner onToggleListenner) {
        mOnToggleListenner = onToggleListenner;
    }

    @Override
    public void toggle() {
        if (mOnToggleListenner != null) {
            mOnToggleListenner.onToggle();
        } else {
            super.toggle();
        }
    }

    /**
     * Flips the switch without asking the listener.
     */
    public void JustToggle() {
        super.toggle();
    }

    public interface OnToggleListenner {
        void onToggle();
    }
}
