/*
 * Draws a ring of up to four colored arcs, one after another, whose sweep angles come from the
 * angles array. The first onDraw only measures the view, sets the ring's bounds and stroke width,
 * and requests a redraw; drawing happens from the second pass on, and the size is never measured
 * again.
 */
package com.soldemex.trafficsound.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.soldemex.trafficsound.utils.LogUtil;

public class CircleRangeView extends View {
    int[] colors = new int[]{0xFF038DEF, 0xFFB381FF, 0xFF50D1DD, 0xFFFEBD47};
    int viewWidth, viewHeight;
    float sweepOffset;
    // 每种颜色所占的角度
    float[] angles;
    //圆环画笔
    Paint paint = new Paint();
    //扇形所在的矩形范围
    RectF arcRect;
    int stage = 1;

    public CircleRangeView(Context context) {
        this(context, null);
    }

    public CircleRangeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleRangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LogUtil.print("onDraw_____________"+stage);
        if (stage == 1) {   //仅在开始执行一次
            viewWidth = this.getWidth();
            viewHeight = this.getHeight();
            // The ring is inset by a sixth of the width and stroked that thick: a 300 by 300 view
            // gives a 50 px stroke on a rect from 50 to 250.
            float dimen = viewWidth * 1.0f / 6;
            arcRect = new RectF(0 + dimen, 0 + dimen, viewWidth - dimen, viewHeight - dimen);//圆心为组价的中心
            paint.setStrokeWidth(dimen);//设置画笔的宽度
            stage = 2;
            postInvalidate();
        } else {
            // A null or empty angles array draws nothing.
            if (angles == null || angles.length <= 0)
                return;
            sweepOffset = 0;
            for (byte i = 0; (i < angles.length) && (i < 4); i++) {
                paint.setColor(colors[i]);
                // Arcs start at 0 degrees and follow each other; each one sweeps one extra degree
                // so that neighbouring arcs overlap, and the four colors cap the count.
                canvas.drawArc(arcRect, sweepOffset, angles[i] + 1, false, paint);
                sweepOffset += angles[i];
                LogUtil.print(angles[i]+"_____________");
            }
        }
    }

}
