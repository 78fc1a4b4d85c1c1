/*
 * The outline path and its measure are rebuilt whenever the size changes. Each frame draws the
 * part of that path set by mProgress, from 0 (nothing) to 1 (closed). start() drives mProgress
 * from 0 to 1 every ROUND_DURATION ms with no end, while complete() and stop() cancel the animator
 * and pin the value at 1 or 0.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * A rounded-rectangle outline drawn in a gradient: while loading it runs round the edge again and
 * again, complete() shows it closed, stop() removes it.
 */
public class GradientRoundRectView extends View {
    private static final long ROUND_DURATION = 1500;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * Reused for each frame's segment. It is reset first because getSegment adds to the path it is
     * given.
     */
    private final Path mDrawPath = new Path();
    private final PathMeasure mPathMeasure = new PathMeasure();
    private ValueAnimator mAnimator;
    private float mProgress;

    public GradientRoundRectView(Context context) {
        this(context, null);
    }

    public GradientRoundRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 3 dp, so on a screen of density 2 it is 6 px.
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the stroke keeps the line inside the view. For example, a 6 px stroke on a 200x100
        // px view gives the rect from 3,3 to 197,97, with a 16 px corner radius at density 2.
        float inset = mPaint.getStrokeWidth() / 2;
        float radius = 8 * getResources().getDisplayMetrics().density;
        mPath.reset();
        mPath.addRoundRect(new RectF(inset, inset, w - inset, h - inset), radius, radius, Path.Direction.CW);
        mPathMeasure.setPath(mPath, true);
        mPaint.setShader(new LinearGradient(0, 0, w, h, Color.parseColor("#3C78D7"), Color.parseColor("#8EC5FC"), Shader.TileMode.CLAMP));
    }

    public void start() {
        // Cancelling first keeps a single animator running even when start() is called twice.
        cancelAnimator();
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(ROUND_DURATION);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    public void complete() {
        cancelAnimator();
        mProgress = 1f;
        invalidate();
    }

    public void stop() {
        cancelAnimator();
        mProgress = 0f;
        invalidate();
    }

    private void cancelAnimator() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the endless animator from invalidating a view that is no longer attached.
        cancelAnimator();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mProgress <= 0f) {
            return;
        }
        mDrawPath.reset();
        // With progress 0.25, the first quarter of the outline's length is drawn. Before the first
        // size change the length is 0, so nothing appears.
        mPathMeasure.getSegment(0, mPathMeasure.getLength() * mProgress, mDrawPath, true);
        canvas.drawPath(mDrawPath, mPaint);
    }
}
