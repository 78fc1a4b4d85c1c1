// Stand-in for recyclerview_lib's DraggingLayout (com.cj.chenj.recyclerview_lib), which no registry here serves: only the members this app calls, written from its callers. The library's own member names are not known (the code calls them by obfuscated names), so they are named here by what they do.
package com.cj.chenj.recyclerview_lib.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A list row whose content (its first child) can be dragged left to show menu buttons behind it,
 * e.g. "删除". Released past half the menu's width it stays open, else it closes.
 */
public class DraggingLayout extends FrameLayout {
    private final LinearLayout menu;
    private OnDraggingUpdateListener updateListener;
    private OnDraggingItemClickListener itemClickListener;
    private float downX;
    private float startTranslation;
    private boolean dragging;

    public DraggingLayout(Context context) {
        this(context, null);
    }

    public DraggingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new LinearLayout(context);
        addView(menu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != menu) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        menu.bringToFront();
        View content = content();
        if (content != null) {
            content.bringToFront();
        }
    }

    /** Adds a menu button with this text. */
    public void addMenuItem(String text) {
        final int position = menu.getChildCount();
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setTextColor(Color.WHITE);
        item.setBackgroundColor(Color.RED);
        item.setGravity(Gravity.CENTER);
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        item.setPadding(padding, 0, padding, 0);
        item.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position, text);
            }
        });
        menu.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public void setDraggingUpdateListener(OnDraggingUpdateListener listener) {
        updateListener = listener;
    }

    public void setDraggingItemClickListener(OnDraggingItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Slides the content back over the menu. */
    public void close() {
        settle(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            startTranslation = content.getTranslationX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
            if (updateListener != null) {
                updateListener.onStartDragging(this);
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float translation = Math.max(-menu.getWidth(), Math.min(0, startTranslation + ev.getX() - downX));
                content.setTranslationX(translation);
                if (updateListener != null) {
                    updateListener.onDragging(this);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle(-content.getTranslationX() > menu.getWidth() / 2f ? -menu.getWidth() : 0);
                return true;
            default:
                return true;
        }
    }

    private void settle(final float target) {
        final View content = content();
        if (content == null) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(content.getTranslationX(), target);
        animator.setDuration(150);
        animator.addUpdateListener(a -> content.setTranslationX((float) a.getAnimatedValue()));
        animator.start();
        if (updateListener != null) {
            if (target == 0) {
                updateListener.onClosed(this);
            } else {
                updateListener.onOpened(this);
            }
        }
    }

    public interface OnDraggingUpdateListener {
        void onOpened(DraggingLayout layout);

        void onClosed(DraggingLayout layout);

        void onStartDragging(DraggingLayout layout);

        void onDragging(DraggingLayout layout);
    }

    public interface OnDraggingItemClickListener {
        void onItemClick(int position, String text);
    }
}
