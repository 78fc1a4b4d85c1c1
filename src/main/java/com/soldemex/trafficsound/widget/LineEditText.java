/*
 * EditText that draws a grey hairline along its bottom edge, on top of its normal rendering.
 */
package com.soldemex.trafficsound.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

public class LineEditText extends EditText {
    private Paint linePaint;

    /**
     * Only the XML constructor exists. The paint's stroke width stays at its default of 0, which
     * draws a one-pixel hairline.
     */
    public LineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor("#b9b9b9"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This call runs first so the line is drawn over it. The line sits 2 pixels above the
        // bottom and stops 2 pixels short of the right edge.
        super.onDraw(canvas);
        ///自定义Line color
        canvas.drawLine(0, this.getHeight() - 2, this.getWidth() - 2, this.getHeight() - 2, linePaint);
    }
}
