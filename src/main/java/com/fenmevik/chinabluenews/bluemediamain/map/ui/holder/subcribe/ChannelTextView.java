/*
 * Text view that frames its own text: after the text is drawn, a rounded rectangle in the current
 * text colour is stroked around the view, 1dp wide, with 4dp side padding.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.subcribe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The channel name of a followed item, drawn as a tag: its text in a thin rounded frame of the
 * same colour.
 */
public class ChannelTextView extends AppCompatTextView {

    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ChannelTextView(Context context) {
        this(context, null);
    }

    public ChannelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        int padH = (int) (4 * getResources().getDisplayMetrics().density);
        // Runs after the XML attributes are applied, so it replaces any left and right padding
        // given in a layout.
        setPadding(padH, getPaddingTop(), padH, getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mFramePaint.setColor(getCurrentTextColor());
        // A stroke is centred on its path, so insetting by half its width keeps it inside the
        // view: a 3px stroke is inset 1.5px.
        float half = mFramePaint.getStrokeWidth() / 2;
        float radius = getHeight() / 4f;
        canvas.drawRoundRect(half, half, getWidth() - half, getHeight() - half, radius, radius, mFramePaint);
    }
}
