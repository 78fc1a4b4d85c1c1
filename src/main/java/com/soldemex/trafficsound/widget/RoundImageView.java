/*
 * Image view that clips everything it draws to a rectangle with rounded corners. The corner radius
 * is read in pixels from the first RoundImageView styled attribute when the view is built from
 * XML, and onDraw builds the clip path from the current size before letting ImageView draw.
 */
package com.soldemex.trafficsound.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.soldemex.trafficsound.R;

public class RoundImageView extends ImageView {
    private int cornerRadius;// 矩形的4个角的弧度

    /**
     * 生成一个新的RoundImageView实例,不读取自定义属性
     */
    public RoundImageView(Context context) {
        // Because no attributes are read here, cornerRadius keeps its default of 0 and the corners
        // stay square.
        super(context, null);

    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        // Index 0 of the styleable array gives the radius in pixels; without it the fallback is
        // 5dp converted by screen density, for example 5 × 2.0 = 10 px on a density-2 screen.
        cornerRadius = typedArray.getDimensionPixelSize(0 , (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5f, getResources().getDisplayMetrics()));
        // The TypedArray goes back to the pool here and must not be read afterwards.
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw from the current width and height, so the clip follows
        // size changes without any layout hook.
        Path clipPath = new Path();
        int w = this.getWidth();
        int h = this.getHeight();
        // The corners use cornerRadius on both axes.
        clipPath.addRoundRect(new RectF(0, 0, w, h), cornerRadius,cornerRadius,Path.Direction.CW);
        // Clipping has to come before super.onDraw so that the image drawing is limited to the
        // rounded shape.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);

    }




}
