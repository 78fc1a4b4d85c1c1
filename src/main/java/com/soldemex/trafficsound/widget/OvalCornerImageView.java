/*
 * Image view that shows its content cut to an ellipse filling its bounds. It draws a white oval
 * into an offscreen layer, then draws the normal image into a second layer whose paint uses
 * SRC_IN, so restoring that layer keeps only the image pixels that fall inside the oval. The layer
 * bounds come from onLayout, so drawing relies on layout having run first.
 */
package com.soldemex.trafficsound.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class OvalCornerImageView extends AppCompatImageView{
    /**
     * Bounds in the view's own coordinates, (0, 0, width, height), refreshed on every layout; used
     * both as the layer bounds and as the oval's box.
     */
    private final RectF rect = new RectF();
    private float radius = 66.0F;
    private final Paint xferPaint = new Paint();
    private final Paint ovalPaint = new Paint();

    public OvalCornerImageView(Context context) {
        super(context);
        init();
    }

    public OvalCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OvalCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        xferPaint.setAntiAlias(true);
        xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN)); //取两层绘制交集。显示下层。
        ovalPaint.setAntiAlias(true);
        ovalPaint.setColor(0xFFFFFFFF);

        //转换dp
        radius = radius * getResources().getDisplayMetrics().density;

    }

    public void setRectAdius(float radiusDp) {
        radius = radiusDp;
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int leftLayout, int topLayout, int rightLayout, int bottomLayout) {
        super.onLayout(changed, leftLayout, topLayout, rightLayout, bottomLayout);
        int left = 0;
        int top = 0;
        int right = getWidth();
        int bottom = getHeight();
        rect.set(left, top, right, bottom);
    }

    @Override
    public void draw(Canvas canvas) {

        // The first layer holds only the opaque oval that acts as a mask for the second layer.
        canvas.saveLayer(rect, ovalPaint, Canvas.ALL_SAVE_FLAG);
        // The oval is inscribed in rect, so a square view yields a circle and a 200×100 view
        // yields a flattened ellipse.
        canvas.drawOval(rect, ovalPaint);
        canvas.saveLayer(rect, xferPaint, Canvas.ALL_SAVE_FLAG);//新加图层
        super.draw(canvas);//图层上绘制下层
        canvas.restore();//合并图层
        // Each saveLayer needs its own restore; this second one merges the masked result back onto
        // the real canvas.
        canvas.restore();
    }

}
