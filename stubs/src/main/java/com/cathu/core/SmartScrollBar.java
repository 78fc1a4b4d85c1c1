// Stand-in for SmartScrollBar (com.cathu.core), which no registry here serves: only the members this app calls, written from its callers.
package com.cathu.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/** A vertical scroll bar for a bound scroll view: its thumb follows the scrolling and can be dragged. */
public class SmartScrollBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF thumb = new RectF();
    private View scrollView;

    public SmartScrollBar(Context context) {
        this(context, null);
    }

    public SmartScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x66000000);
    }

    /** scrollView scrolls its first child; contentView is part of that child whose growth changes the range. */
    public void bindScrollView(View scrollView, View contentView) {
        this.scrollView = scrollView;
        scrollView.getViewTreeObserver().addOnScrollChangedListener(this::invalidate);
        contentView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> invalidate());
    }

    private int contentHeight() {
        if (scrollView instanceof ViewGroup && ((ViewGroup) scrollView).getChildCount() > 0) {
            return ((ViewGroup) scrollView).getChildAt(0).getHeight();
        }
        return scrollView.getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (scrollView == null) {
            return;
        }
        int viewport = scrollView.getHeight();
        int content = contentHeight();
        if (content <= viewport || viewport == 0) {
            return;
        }
        float thumbHeight = Math.max(getWidth() * 2f, getHeight() * (float) viewport / content);
        float top = (getHeight() - thumbHeight) * scrollView.getScrollY() / (content - viewport);
        thumb.set(0, top, getWidth(), top + thumbHeight);
        canvas.drawRoundRect(thumb, getWidth() / 2f, getWidth() / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scrollView == null || contentHeight() <= scrollView.getHeight()) {
            return false;
        }
        float fraction = Math.max(0f, Math.min(1f, (event.getY() - thumb.height() / 2) / (getHeight() - thumb.height())));
        scrollView.scrollTo(0, (int) (fraction * (contentHeight() - scrollView.getHeight())));
        return true;
    }
}
