/*
 * A tap flips the state through performClick, setChecked then updates the selected state, the
 * drawable state and the listener, and onCreateDrawableState adds state_checked whenever checked.
 */
package com.fenmevik.chinabluenews.ai;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An on/off image button (deep thinking, web search, read aloud): a tap flips it; the checked state
 * is part of the drawable state (state_checked, and selected) so selector images follow it.
 */
public class ToggleImageView extends AppCompatImageView implements Checkable {
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private boolean mChecked;
    private OnCheckedChangeListener mListener;

    public ToggleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable is set so taps reach performClick even when no click listener is attached.
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        // The state flips before super.performClick, so click listeners already see the new value.
        toggle();
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the current value is a no-op, so the listener fires only on real changes and a
        // listener that sets the same value does not recurse.
        if (mChecked == checked) return;
        mChecked = checked;
        setSelected(checked);
        refreshDrawableState();
        if (mListener != null) {
            mListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved for state_checked; without it mergeDrawableStates would have
        // no free slot to write into.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (mChecked) {
            mergeDrawableStates(state, CHECKED_STATE_SET);
        }
        return state;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(ToggleImageView view, boolean isChecked);
    }
}
