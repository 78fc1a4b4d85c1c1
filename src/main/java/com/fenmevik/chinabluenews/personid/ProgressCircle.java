/*
 * Draws play progress as a stroked arc inside the view's bounds. The arc starts at twelve o'clock
 * and sweeps clockwise in proportion to progress divided by max. setMax and setProgress each
 * trigger a redraw.
 */
package com.fenmevik.chinabluenews.personid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The play progress drawn as an arc around the play/pause button, clockwise from the top;
 * progress counts out of max (100 until set).
 */
public class ProgressCircle extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private long max = 100;
    private long progress;

    public ProgressCircle(Context context) {
        this(context, null);
    }

    public ProgressCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#207ADE"));
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setMax(long max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(long progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A max of zero or less draws nothing, which also avoids dividing by zero below.
        if (max <= 0) return;
        // The oval is inset by half the stroke width so the stroke is not clipped at the edges.
        float half = mPaint.getStrokeWidth() / 2;
        mOval.set(half, half, getWidth() - half, getHeight() - half);
        // Example: with max 100 and progress 25 the sweep is 90 degrees. A progress of 150 is
        // capped at 100, giving a full circle.
        canvas.drawArc(mOval, -90, 360f * Math.min(progress, max) / max, false, mPaint);
    }
}
