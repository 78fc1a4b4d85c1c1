// Stand-in for Banner (zguop, com.to.aboomy.banner), which no registry here serves: only the members this app calls, written from its callers.
package com.to.aboomy.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.RelativeLayout;

/** Page dots: the current one drawn wider (selected ratio) and in the selector colour. */
public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int count;
    private int current;
    private int color = Color.GRAY;
    private int selectedColor = Color.WHITE;
    private float ratio = 1f;
    private float selectedRatio = 1f;
    private float spacing = 1f;
    private RelativeLayout.LayoutParams params;

    public IndicatorView(Context context) {
        super(context);
        radius = 3.5f * context.getResources().getDisplayMetrics().density;
    }

    public IndicatorView setIndicatorColor(int color) {
        this.color = color;
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int selectedColor) {
        this.selectedColor = selectedColor;
        return this;
    }

    /** Width of a dot, as a multiple of its height. */
    public IndicatorView setIndicatorRatio(float ratio) {
        this.ratio = ratio;
        return this;
    }

    public IndicatorView setIndicatorSelectedRatio(float selectedRatio) {
        this.selectedRatio = selectedRatio;
        return this;
    }

    /** Space between dots, as a multiple of a dot's height. */
    public IndicatorView setIndicatorSpacing(float spacing) {
        this.spacing = spacing;
        return this;
    }

    public IndicatorView setParams(RelativeLayout.LayoutParams params) {
        this.params = params;
        return this;
    }

    RelativeLayout.LayoutParams getParams() {
        if (params == null) {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        return params;
    }

    void setCount(int count) {
        this.count = count;
        requestLayout();
    }

    void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    /**
     * This stub draws one style only: rounded bars, the current one widened by selectedRatio, and
     * it moves the highlight only when a page is selected. The library's IndicatorView also offers
     * other styles, such as circles and bezier dots.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float height = 2 * radius;
        float width = count == 0 ? 0 : height * (ratio * (count - 1) + selectedRatio + spacing * (count - 1));
        setMeasuredDimension((int) Math.ceil(width), (int) Math.ceil(height));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = 2 * radius;
        float left = 0;
        for (int i = 0; i < count; i++) {
            float width = height * (i == current ? selectedRatio : ratio);
            paint.setColor(i == current ? selectedColor : color);
            canvas.drawRoundRect(new RectF(left, 0, left + width, height), radius, radius, paint);
            left += width + height * spacing;
        }
    }
}
