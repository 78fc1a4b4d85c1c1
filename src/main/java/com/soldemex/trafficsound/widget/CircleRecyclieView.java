/*
 * Draws a single white arc that starts at the top of the view and sweeps clockwise by the number
 * of degrees given to setProgress. The first onDraw only records the size and builds the arc
 * bounds, drawing nothing. The arc appears on the next redraw, such as the one setProgress
 * requests.
 */
package com.soldemex.trafficsound.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.utils.DensityUtils;

public class CircleRecyclieView extends View {
    int viewWidth, viewHeight;
    float progress;
    //画笔
    Paint paint = new Paint();
    //扇形所在的矩形范围
    RectF arcRect;
    int strokePadding;
    int stage = 1;  //记录当前View绘制的阶段

    public CircleRecyclieView(Context context) {
        this(context, null);
    }

    public CircleRecyclieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleRecyclieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(getResources().getColor(R.color.white));
        paint.setStrokeWidth(DensityUtils.dpToPx(context, 6));
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        // The 3 dp inset is half of the 6 dp stroke, so the outer edge of the stroke stays inside
        // the view.
        strokePadding = DensityUtils.dpToPx(context, 3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(stage == 1){   //仅在开始执行一次
            // The bounds are taken only once, so later size changes do not move the arc.
            initBounds();
            stage = 2;
        } else {
            // The sweep starts at -90 degrees (12 o'clock): a progress of 90 ends at 3 o'clock and
            // 360 closes the ring.
            drawProgress(canvas);
        }
    }

    /**
     *  初始化控件的外框
     */
    void initBounds(){
        viewWidth = this.getWidth();
        viewHeight = this.getHeight();
        arcRect = new RectF(strokePadding, strokePadding, viewWidth - strokePadding, viewHeight -strokePadding);//表示外接矩形
    }

    /**
     *  画进度弧，在onDraw方法中调用
     * @param canvas
     */
    void drawProgress(Canvas canvas){
            //画扇形
            canvas.drawArc(arcRect, -90, progress, false, paint);
    }

    /**
     *  设置进度并刷新当前View，此方法是外部调用
     * @param progress 进度弧扫过的角度
     */
    public void setProgress(float progress) {
        this.progress = progress;
        postInvalidate();
    }

}
