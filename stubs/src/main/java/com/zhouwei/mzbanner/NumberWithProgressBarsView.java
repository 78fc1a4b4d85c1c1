// Stand-in for MZBannerView (com.zhouwei.mzbanner, the app-customised copy), which no registry here serves: only the members this app calls, written from its callers.
package com.zhouwei.mzbanner;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/** Banner indicator: the page number above a bar that fills over the page's show time. */
public class NumberWithProgressBarsView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int targetNumber;
    private float progress;
    private ValueAnimator animator;

    public NumberWithProgressBarsView(Context context) {
        this(context, null);
    }

    public NumberWithProgressBarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public void setTargetNumber(int targetNumber) {
        this.targetNumber = targetNumber;
        invalidate();
    }

    /** Fills the bar over durationMs; a negative duration shows it full without animating. */
    public void startAnim(int durationMs) {
        setStopbyUser(false);
        if (durationMs < 0) {
            progress = 1f;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMs);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public boolean isStarted() {
        return animator != null && animator.isStarted();
    }

    /** Stops the bar and empties it. */
    public void setStopbyUser(boolean stop) {
        if (stop) {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
            progress = 0f;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float barHeight = 2 * getResources().getDisplayMetrics().density;
        float barTop = getHeight() - barHeight;
        paint.setColor(0x66FFFFFF);
        canvas.drawRect(0, barTop, getWidth(), getHeight(), paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, barTop, getWidth() * progress, getHeight(), paint);
        canvas.drawText(String.valueOf(targetNumber), 0, barTop - paint.descent() - barHeight, paint);
    }
}
