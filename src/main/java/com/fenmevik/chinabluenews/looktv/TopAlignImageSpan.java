/*
 * Draws its drawable from the top of the text line rather than from the baseline.
 */
package com.fenmevik.chinabluenews.looktv;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 与文字顶部对齐的图片
 */
public class TopAlignImageSpan extends ImageSpan {

    public TopAlignImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline and ascent is negative, so y + ascent is the top of the font's glyphs.
        canvas.translate(x, y + fm.ascent);
        drawable.draw(canvas);
        canvas.restore();
    }
}
