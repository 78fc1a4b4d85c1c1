/*
 * After each layout that produced text lines, the view posts a call to its MeasureCallBack,
 * passing itself, so the callback can read the laid-out lines and change the text. The text is
 * stored after the callback returns, and later calls are skipped while the text still matches.
 * Text the callback set itself therefore does not cause another call. A flag blocks re-entry while
 * the callback runs.
 */
package com.fenmevik.chinabluenews.ui.richtextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that tells its MeasureCallBack after each layout, when its line widths are known,
 * so the text can be adjusted to them.
 */
public class MeasureTextView extends AppCompatTextView {

    private MeasureCallBack mMeasureCallBack;
    private boolean mInCallBack;
    private CharSequence mMeasuredText;

    public MeasureTextView(Context context) {
        super(context);
    }

    public MeasureTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasureTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMeasureCallBack(MeasureCallBack callBack) {
        mMeasureCallBack = callBack;
        // Cleared so a newly set callback is called even if the text is unchanged.
        mMeasuredText = null;
        if (callBack != null && getLayout() != null && getLineCount() > 0) {
            // Posted so the callback runs after the current layout pass instead of inside it.
            post(this::notifyMeasured);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mMeasureCallBack != null && getLayout() != null && getLineCount() > 0) {
            post(this::notifyMeasured);
        }
    }

    private void notifyMeasured() {
        if (mInCallBack || mMeasureCallBack == null || getLayout() == null || getLineCount() == 0) {
            return;
        }
        // Compared as plain strings, so changing only spans does not trigger another call.
        if (mMeasuredText != null && mMeasuredText.toString().equals(getText().toString())) {
            return;
        }
        mInCallBack = true;
        try {
            mMeasureCallBack.measure(this);
            mMeasuredText = getText().toString();
        } finally {
            mInCallBack = false;
        }
    }

    public interface MeasureCallBack {
        void measure(AppCompatTextView textView);
    }
}
