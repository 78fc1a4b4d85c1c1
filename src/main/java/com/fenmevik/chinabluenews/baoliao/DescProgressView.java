/*
 * Draws a horizontal step tracker. The width is split into equal slots, one per description, with
 * a dot at each slot's centre, a line to the next dot, and the text beneath. setProgressDescs
 * copies the lists and requests layout and redraw. mProgress decides which steps take the
 * highlight colours.
 */
package com.fenmevik.chinabluenews.baoliao;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The handling steps of a tip-off in a row: a dot per step joined by a line, the step title (and
 * time, when given) under it. Steps up to the current one are highlighted.
 */
public class DescProgressView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> mDescs = new ArrayList<>();
    private final List<String> mTimes = new ArrayList<>();
    private int mProgress;

    public DescProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param progress the 1-based number of steps reached
     */
    public void setProgressDescs(List<String> descs, List<String> times, int progress) {
        // Copies the given lists, so later changes by the caller do not affect drawing; a null
        // list throws on addAll.
        mDescs.clear();
        mDescs.addAll(descs);
        mTimes.clear();
        mTimes.addAll(times);
        mProgress = progress;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (320 * density) : MeasureSpec.getSize(widthMeasureSpec);
        int height = resolveSize((int) ((mTimes.isEmpty() ? 44 : 60) * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = mDescs.size();
        if (count == 0) return;
        float density = getResources().getDisplayMetrics().density;
        // e.g. 900 px wide with 3 steps: slots of 300 px, with dots at x 150, 450 and 750.
        float step = getWidth() / (float) count;
        float dotY = 10 * density;
        float dotRadius = 5 * density;
        mPaint.setStrokeWidth(2 * density);
        mPaint.setTextSize(12 * density);
        for (int i = 0; i < count; i++) {
            float x = step * i + step / 2;
            // Step i counts as reached when i < mProgress: progress 2 highlights dots 0 and 1, and
            // progress 0 highlights none.
            int color = i < mProgress ? 0xFF527DD2 : 0xFFCCCCCC;
            mPaint.setColor(color);
            if (i < count - 1) {
                // The line to step i+1 takes that next step's colour. With progress 2, the line
                // from dot 0 to 1 is blue and from 1 to 2 grey; the dot colour is restored after.
                mPaint.setColor(i + 1 < mProgress ? 0xFF527DD2 : 0xFFCCCCCC);
                canvas.drawLine(x, dotY, x + step, dotY, mPaint);
                mPaint.setColor(color);
            }
            canvas.drawCircle(x, dotY, dotRadius, mPaint);
            mPaint.setColor(i < mProgress ? 0xFF333333 : 0xFF999999);
            canvas.drawText(mDescs.get(i), x, dotY + 24 * density, mPaint);
            // There may be fewer times than steps, and later steps get no time text; the 12dp size
            // is restored for the next title.
            if (i < mTimes.size()) {
                mPaint.setTextSize(10 * density);
                canvas.drawText(mTimes.get(i), x, dotY + 40 * density, mPaint);
                mPaint.setTextSize(12 * density);
            }
        }
    }
}
