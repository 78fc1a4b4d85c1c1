/*
 * Draws a drawable inline in text, vertically centred on the font's middle and padded left and
 * right. getSize and draw both find that middle from the paint's font metrics, so the room getSize
 * reserves matches where draw puts the image. The drawable is either the one passed in or the
 * resource's.
 */
package com.fenmevik.chinabluenews.bluehotranklist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * An image span drawn centred on the text line, optionally with space to its left and right (px).
 */
public class CustomImageSpan extends ImageSpan {

    private final int mMarginLeft;
    private final int mMarginRight;
    private Drawable mDrawable;

    public CustomImageSpan(Context context, int resourceId) {
        this(context, resourceId, ALIGN_BOTTOM);
    }

    public CustomImageSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
        mMarginLeft = 0;
        mMarginRight = 0;
    }

    /**
     * @param drawable when given, drawn instead of the resource
     */
    public CustomImageSpan(Context context, int resourceId, Drawable drawable, int marginLeft, int marginRight) {
        super(context, resourceId);
        mMarginLeft = marginLeft;
        mMarginRight = marginRight;
        mDrawable = drawable;
    }

    @Override
    public Drawable getDrawable() {
        if (mDrawable != null) {
            // A drawable passed in with no bounds would measure 0 wide, so it is given its
            // intrinsic size.
            if (mDrawable.getBounds().isEmpty()) {
                mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
            }
            return mDrawable;
        }
        return super.getDrawable();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fontFm = paint.getFontMetricsInt();
            int fontHeight = fontFm.descent - fontFm.ascent;
            int drawableHeight = rect.bottom - rect.top;
            int centerY = fontFm.ascent + fontHeight / 2;
            // The line grows only where the image sticks out past the font. For example, ascent
            // -30 and descent 10 centre at -10, and a 60 px image changes them to -40 and 20.
            fm.ascent = Math.min(fontFm.ascent, centerY - drawableHeight / 2);
            fm.descent = Math.max(fontFm.descent, centerY + drawableHeight / 2);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        return mMarginLeft + rect.right + mMarginRight;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The offset is baseline y plus the font's middle offset, less half the image height; with
        // the numbers above, the image spans y-40 to y+20.
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        canvas.translate(x + mMarginLeft, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
