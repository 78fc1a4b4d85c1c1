/*
 * Draws a spinner of twelve rounded gray bars around the view's centre and brightens them in turn
 * while an animator steps through them. On its first call, startAnimation builds one repeating
 * linear animator. Each of its updates stores the current step in mStep and invalidates the view,
 * and onDraw reads mStep to pick every bar's alpha. stopAnimation and detaching from the window
 * cancel the animator, and a later startAnimation starts that same animator again.
 */
package com.fenmevik.chinabluenews.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * iOS-style activity indicator: twelve bars around a circle whose brightness turns.
 */
public class IosIndicatorView extends View {

    /**
     * Number of bars; it is also the number of animation steps per turn and the divisor of each
     * bar's alpha.
     */
    private static final int COUNT = 12;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    private int mStep;

    public IosIndicatorView(Context context) {
        this(context, null);
    }

    public IosIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.GRAY);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred size is 36dp; resolveSize lets an EXACTLY spec replace it and an AT_MOST
        // spec cap it.
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Bar length and width follow the shorter half side, so the bars fit inside views that are
        // not square.
        float radius = Math.min(cx, cy);
        mPaint.setStrokeWidth(radius / 6f);
        for (int i = 0; i < COUNT; i++) {
            // The bar just before mStep is brightest and the bars fade backwards from it; with
            // mStep 3, bar 2 gets (2+12-3)%12+1 = 12, so alpha 255, and bar 3 gets 1, so 255*1/12
            // = 21.
            mPaint.setAlpha(255 * ((i + COUNT - mStep) % COUNT + 1) / COUNT);
            canvas.save();
            // Rotating about the centre lets every bar be drawn as the same vertical line, 30°
            // apart; restore undoes the rotation before the next bar.
            canvas.rotate(i * 360f / COUNT, cx, cy);
            // Each bar runs from half to nine tenths of the radius above the centre.
            canvas.drawLine(cx, cy - radius * 0.5f, cx, cy - radius * 0.9f, mPaint);
            canvas.restore();
        }
    }

    public void startAnimation() {
        if (mAnimator == null) {
            // The value reaches 12 only at the end of a cycle, and the modulo folds it back to 0,
            // so there are twelve steps per 1000 ms turn.
            mAnimator = ValueAnimator.ofInt(0, COUNT);
            mAnimator.setDuration(1000);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.addUpdateListener(animation -> {
                mStep = (int) animation.getAnimatedValue() % COUNT;
                invalidate();
            });
        }
        // Calling start on a running animator would restart it from 0, so repeated calls are
        // ignored.
        if (!mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    public void stopAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops updates from invalidating a view that is no longer in a window.
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
