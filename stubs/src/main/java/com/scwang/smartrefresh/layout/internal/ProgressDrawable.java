// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry here serves: only the members this app calls, written from its callers.
package com.scwang.smartrefresh.layout.internal;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.animation.LinearInterpolator;

/** A turning ring of twelve strokes. */
public class ProgressDrawable extends PaintDrawable implements Animatable {
    private int mProgressDegree = 0;
    private final ValueAnimator mValueAnimator = ValueAnimator.ofInt(30, 3600);

    public ProgressDrawable() {
        mValueAnimator.setDuration(10000);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mValueAnimator.addUpdateListener(animation -> {
            mProgressDegree = 30 * ((int) animation.getAnimatedValue() / 30);
            invalidateSelf();
        });
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float r = Math.min(b.width(), b.height()) / 2f;
        int alpha = mPaint.getAlpha();
        mPaint.setStrokeWidth(Math.max(1, r / 6));
        canvas.save();
        canvas.rotate(mProgressDegree, b.exactCenterX(), b.exactCenterY());
        for (int i = 0; i < 12; i++) {
            mPaint.setAlpha((i + 5) * alpha / 17);
            canvas.drawLine(b.exactCenterX(), b.exactCenterY() - r * 0.5f, b.exactCenterX(), b.exactCenterY() - r * 0.95f, mPaint);
            canvas.rotate(30, b.exactCenterX(), b.exactCenterY());
        }
        canvas.restore();
        mPaint.setAlpha(alpha);
    }

    @Override
    public void start() {
        if (!mValueAnimator.isRunning()) mValueAnimator.start();
    }

    @Override
    public void stop() {
        mValueAnimator.cancel();
    }

    @Override
    public boolean isRunning() {
        return mValueAnimator.isRunning();
    }
}
