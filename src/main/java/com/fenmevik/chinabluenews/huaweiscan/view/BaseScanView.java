/*
 * Draws the moving scan band from one repeating animator. startAnim builds the animator once, then
 * starts or resumes it. Each frame stores the 0–1 progress and asks for a redraw, and onDraw
 * paints a gradient band whose bottom edge sits at that fraction of the view height. pauseAnim
 * keeps the animator for a later resume. cancelAnim drops it, so the next startAnim builds a fresh
 * one that sweeps again from the top.
 */
package com.fenmevik.chinabluenews.huaweiscan.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The scanning line over the camera preview: a soft green band that runs from the top to the
 * bottom of the view again and again while the scanner is active.
 */
public class BaseScanView extends View {
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    private float mFraction;

    public BaseScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnim() {
        if (mAnimator == null) {
            mAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(2500);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.addUpdateListener(animation -> {
                mFraction = (float) animation.getAnimatedValue();
                invalidate();
            });
        }
        // A paused animator resumes from where the band stopped. Start is skipped while it already
        // runs, so repeated calls don't restart the sweep.
        if (mAnimator.isPaused()) {
            mAnimator.resume();
        } else if (!mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    public void pauseAnim() {
        if (mAnimator != null) {
            mAnimator.pause();
        }
    }

    public void cancelAnim() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    protected boolean isAnimRunning() {
        return mAnimator != null && mAnimator.isRunning();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before the first startAnim and after cancelAnim, no band is drawn.
        if (!isAnimRunning()) return;
        // The band is an eighth of the view height. On an 800 px view it is 100 px tall, and at
        // fraction 0.5 it spans 300 to 400 px. Near the start it lies partly above the top edge
        // and is clipped.
        float band = getHeight() / 8f;
        float bottom = getHeight() * mFraction;
        // A new shader is made each frame because its ends move with the band. It goes from
        // transparent at the band's top to translucent green at its bottom, the leading edge.
        mLinePaint.setShader(new LinearGradient(0, bottom - band, 0, bottom, 0x0000FF66, 0x9900FF66, Shader.TileMode.CLAMP));
        canvas.drawRect(0, bottom - band, getWidth(), bottom, mLinePaint);
    }
}
