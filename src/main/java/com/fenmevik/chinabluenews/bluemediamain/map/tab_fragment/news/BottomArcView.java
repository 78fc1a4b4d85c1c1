package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A container whose bottom edge is an arc bulging down by arcHeight px; its children are clipped to
 * that shape. An arc height of 0 gives a straight edge (the opened second floor).
 */
public class BottomArcView extends FrameLayout {

    private final Path mPath = new Path();
    private int mArcHeight;

    public BottomArcView(Context context) {
        super(context);
    }

    public BottomArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getArcHeight() {
        return mArcHeight;
    }

    public void setArcHeight(int arcHeight) {
        mArcHeight = arcHeight;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        mPath.reset();
        mPath.moveTo(0, 0);
        mPath.lineTo(width, 0);
        mPath.lineTo(width, height - mArcHeight);
        mPath.quadTo(width / 2f, height + mArcHeight, 0, height - mArcHeight);
        mPath.close();
        canvas.save();
        canvas.clipPath(mPath);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
