// Stand-in for SmartSwipe (com.billy.android.swipe), which no registry here serves: only the members this app calls, written from its callers.
package com.billy.android.swipe;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** Holds a content view and the drawers of its consumers, and passes touches to the consumers. */
public class SmartSwipeWrapper extends FrameLayout {
    private final List<SwipeConsumer> consumers = new ArrayList<>();
    private View contentView;
    private SwipeConsumer touching;

    public SmartSwipeWrapper(Context context) {
        super(context);
    }

    void setContentView(View view) {
        contentView = view;
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getContentView() {
        return contentView;
    }

    public <T extends SwipeConsumer> T addConsumer(T consumer) {
        consumers.add(consumer);
        consumer.onAttachToWrapper(this);
        return consumer;
    }

    public SmartSwipeWrapper removeAllConsumers() {
        for (SwipeConsumer consumer : new ArrayList<>(consumers)) {
            consumer.onDetachFromWrapper();
        }
        consumers.clear();
        return this;
    }

    public List<SwipeConsumer> getAllConsumers() {
        return consumers;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touching = null;
        }
        for (SwipeConsumer consumer : consumers) {
            if (consumer.shouldCapture(ev)) {
                touching = consumer;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (touching != null) {
            touching.onTouch(ev);
            return true;
        }
        return onInterceptTouchEvent(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN && !consumers.isEmpty();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (SwipeConsumer consumer : consumers) {
            consumer.layoutViews();
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (child == contentView) {
            for (SwipeConsumer consumer : consumers) {
                consumer.drawScrim(canvas);
            }
        }
        return result;
    }
}
