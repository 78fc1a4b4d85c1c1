/*
 * Draws a two-coloured rounded bar, and until a side is chosen it turns a tap on either half into
 * a left or right callback. initNoSelectedStatus resets to an even split with plain labels.
 * setProgress switches to the selected state, computes the square share, and either sets
 * mSquareRatio at once or animates it, and onDraw reads it on every frame. mSelected is the shared
 * switch: once it is true, touches get default View handling.
 */
package com.fenmevik.chinabluenews.topicdiscuss;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The pro/contra bar of a topic discussion. Before the reader has chosen, it shows the two sides
 * (square = red on the left, back = blue on the right) as buttons; afterwards the bar is split by
 * the sides' support, animated from the middle, with the percentages written on it.
 */
public class TopicDiscussPKView extends View {

    public interface OnInitClick {
        void onLeftClick(View view);

        void onRightClick(View view);
    }

    private static final int SQUARE_COLOR = Color.parseColor("#FF4B4B");
    private static final int BACK_COLOR = Color.parseColor("#427CD6");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private OnInitClick mOnInitClick;
    private ValueAnimator mAnimator;
    private boolean mSelected;
    /**
     * Share of the width drawn in the square colour, from 0 to 1.
     */
    private float mSquareRatio = 0.5f;
    private String mLeftText = "";
    private String mRightText = "";

    public TopicDiscussPKView(Context context) {
        this(context, null);
    }

    public TopicDiscussPKView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnInitClick(OnInitClick onInitClick) {
        mOnInitClick = onInitClick;
    }

    /**
     * Stays null until setProgress runs with animate true; afterwards it returns the most recent
     * animator.
     */
    public ValueAnimator getAnimator() {
        return mAnimator;
    }

    /**
     * The two sides as buttons, labelled with their descriptions.
     */
    public void initNoSelectedStatus(String squareDescribe, String backDescribe) {
        mSelected = false;
        mSquareRatio = 0.5f;
        mLeftText = squareDescribe == null ? "" : squareDescribe;
        mRightText = backDescribe == null ? "" : backDescribe;
        invalidate();
    }

    /**
     * The bar split by support (percent values); supportState "1"/"2" is the reader's side.
     */
    public void setProgress(int squareSupport, int backSupport, String supportState, String squareDescribe, String backDescribe, boolean animate) {
        mSelected = true;
        // Negative values count as 0. For example, 30 and 70 give a total of 100 and a target of
        // 0.3, while 0 and 0 give 0.5 instead of dividing by zero.
        int total = Math.max(squareSupport, 0) + Math.max(backSupport, 0);
        float target = total == 0 ? 0.5f : Math.max(squareSupport, 0) / (float) total;
        String mark = "1".equals(supportState) ? "✓" : "";
        mLeftText = mark + (squareDescribe == null ? "" : squareDescribe) + " " + squareSupport + "%";
        mRightText = ("2".equals(supportState) ? "✓" : "") + (backDescribe == null ? "" : backDescribe) + " " + Math.max(backSupport, 0) + "%";
        // A running animation is cancelled first, or its updates would keep overwriting the new
        // ratio.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (!animate) {
            mSquareRatio = target;
            invalidate();
            return;
        }
        // Each animation restarts from 0.5, not from the current ratio, and runs for 600 ms.
        mAnimator = ValueAnimator.ofFloat(0.5f, target).setDuration(600);
        mAnimator.addUpdateListener(animation -> {
            mSquareRatio = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // The square segment spans 0 to split and the back segment split to width. Each is rounded
        // by half the height, so the outer ends are pill-shaped.
        float split = width * mSquareRatio;
        float radius = height / 2;
        mPaint.setColor(SQUARE_COLOR);
        mRect.set(0, 0, split, height);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        mPaint.setColor(BACK_COLOR);
        mRect.set(split, 0, width, height);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        mPaint.setColor(Color.WHITE);
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // until the text is centred vertically.
        float baseline = height / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
        mPaint.setTextAlign(Paint.Align.LEFT);
        // Labels are inset by the corner radius to keep them off the rounded ends.
        canvas.drawText(mLeftText, radius, baseline, mPaint);
        mPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(mRightText, width - radius, baseline, mPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mSelected || mOnInitClick == null) {
            return super.onTouchEvent(event);
        }
        // Only ACTION_UP fires a callback, but true is returned for every event so that the
        // gesture keeps arriving here.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (event.getX() < getWidth() / 2f) {
                mOnInitClick.onLeftClick(this);
            } else {
                mOnInitClick.onRightClick(this);
            }
        }
        return true;
    }
}
