// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry here serves: only the members this app calls, written from its callers.
package com.scwang.smartrefresh.layout.internal;

import android.graphics.Canvas;
import android.graphics.Rect;

/** A downward arrow. */
public class ArrowDrawable extends PaintDrawable {
    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float w = b.width(), h = b.height(), cx = b.exactCenterX();
        mPaint.setStrokeWidth(Math.max(1, w / 10));
        canvas.drawLine(cx, b.top + h * 0.1f, cx, b.bottom - h * 0.1f, mPaint);
        canvas.drawLine(cx, b.bottom - h * 0.1f, b.left + w * 0.2f, b.bottom - h * 0.4f, mPaint);
        canvas.drawLine(cx, b.bottom - h * 0.1f, b.right - w * 0.2f, b.bottom - h * 0.4f, mPaint);
    }
}
