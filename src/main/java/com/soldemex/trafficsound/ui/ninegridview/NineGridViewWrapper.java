/*
 * Image cell that draws its picture normally. When a positive count is set, it darkens the whole
 * cell and centres a "+N" label over it; setMoreNum stores the count and asks for a redraw.
 */
package com.soldemex.trafficsound.ui.ninegridview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A grid cell that can show "+N" over a dark veil for the pictures the grid does not show.
 */
public class NineGridViewWrapper extends AppCompatImageView {

    /**
     * 0 or any negative value draws neither veil nor label.
     */
    private int moreNum = 0;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NineGridViewWrapper(Context context) {
        super(context);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 35sp converted to pixels with the screen metrics, so the label follows the user's font
        // scale.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 35, getResources().getDisplayMetrics()));
    }

    public void setMoreNum(int moreNum) {
        this.moreNum = moreNum;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (moreNum > 0) {
            // Half-transparent black painted over the picture that super.onDraw has already drawn.
            canvas.drawColor(0x88000000);
            // ascent is negative, so this puts the baseline half a glyph below the middle; with
            // ascent -30 and descent 8, baseY is height/2 + 11.
            float baseY = getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2;
            canvas.drawText("+" + moreNum, getWidth() / 2f, baseY, textPaint);
        }
    }
}
