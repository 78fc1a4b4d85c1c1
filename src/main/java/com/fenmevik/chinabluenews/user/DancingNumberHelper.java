package com.fenmevik.chinabluenews.user;

import android.animation.ValueAnimator;
import android.widget.TextView;

/**
 * Counts the number shown in a TextView up from 0 to its value, so a new score "dances" in.
 * Text that is not a whole number is left as it is.
 */
public class DancingNumberHelper {
    private final TextView mTextView;
    private ValueAnimator mAnimator;

    public DancingNumberHelper(TextView textView) {
        mTextView = textView;
    }

    public void dance() {
        final int target;
        try {
            target = Integer.parseInt(mTextView.getText().toString().trim());
        } catch (NumberFormatException e) {
            return;
        }
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofInt(0, target);
        mAnimator.setDuration(1000);
        mAnimator.addUpdateListener(animation -> mTextView.setText(String.valueOf(animation.getAnimatedValue())));
        mAnimator.start();
    }
}
