/*
 * Draws a circular progress indicator with one shared Paint. setProgress clamps the value and
 * requests a redraw. onDraw paints a full track first and then the progress arc over it.
 */
package com.fenmevik.chinabluenews.achievement;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring around an achievement's picture: a grey track and a blue arc for the progress (0-100),
 * drawn clockwise from the top.
 */
public class AchievementProgressRing extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int progress;

    public AchievementProgressRing(Context context) {
        this(context, null);
    }

    public AchievementProgressRing(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // A stroke of 3 dp, converted to pixels with the screen density; for example, it is 9 px
        // at density 3.
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamps to 0..100, so setProgress(150) stores 100 and setProgress(-5) stores 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mPaint.getStrokeWidth() / 2;
        // Insets the oval by half the stroke width, so the outer edge of the stroke stays inside
        // the view and is not clipped.
        mOval.set(half, half, getWidth() - half, getHeight() - half);
        mPaint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setColor(Color.parseColor("#207ADE"));
        // A start of -90 degrees is twelve o'clock, and each percent is 3.6 degrees; a progress of
        // 25 sweeps 90 degrees, ending at three o'clock.
        canvas.drawArc(mOval, -90, progress * 3.6f, false, mPaint);
    }
}
