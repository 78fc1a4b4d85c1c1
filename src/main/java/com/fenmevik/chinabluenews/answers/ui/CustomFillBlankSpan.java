package com.fenmevik.chinabluenews.answers.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * One blank of a fill-in question: a square box (the drawable) holding one typed character. Blanks
 * of the same group form one answer; the blank being typed into is drawn selected.
 */
public class CustomFillBlankSpan extends ReplacementSpan {
    /** Position of the blank in the question text; orders the blanks of a group. */
    public int id;
    /** The group (answer) the blank belongs to, e.g. "group0". */
    public String groupId;

    private final TextPaint mPaint;
    private final Drawable mBackground;
    private final int mSize;
    private int mMarginLeft;
    private int mMarginRight;
    private String mText;
    private boolean mSelected;

    /**
     * @param sizeDp width and height of the box in dp
     */
    public CustomFillBlankSpan(Context context, TextPaint paint, int backgroundRes, int sizeDp) {
        mPaint = paint;
        mBackground = ContextCompat.getDrawable(context, backgroundRes);
        mSize = (int) (sizeDp * context.getResources().getDisplayMetrics().density);
    }

    public void setmText(String text) {
        mText = text;
    }

    public String getmText() {
        return mText;
    }

    public boolean isEmptyContent() {
        return TextUtils.isEmpty(mText);
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setmMarginLeft(int marginLeft) {
        mMarginLeft = marginLeft;
    }

    public void setmMarginRight(int marginRight) {
        mMarginRight = marginRight;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return mMarginLeft + mSize + mMarginRight;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        int left = (int) x + mMarginLeft;
        int boxTop = bottom - mSize;
        if (mBackground != null) {
            mBackground.setBounds(left, boxTop, left + mSize, bottom);
            mBackground.draw(canvas);
        }
        if (mSelected) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(3);
            border.setColor(Color.parseColor("#527DD2"));
            canvas.drawRect(left, boxTop, left + mSize, bottom, border);
        }
        if (!isEmptyContent()) {
            mPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics metrics = mPaint.getFontMetrics();
            float baseline = boxTop + mSize / 2f - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(mText, left + mSize / 2f, baseline, mPaint);
        }
    }
}
