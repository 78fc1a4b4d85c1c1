/*
 * Draws a vertical wheel of strings and turns it as the finger drags. Where each item is drawn
 * comes from two values together: mSelected, the index at the centre, and mOffset, a pixel shift.
 * onTouchEvent adds the finger's travel to mOffset, and each time the offset passes half a row,
 * moveBy steps mSelected and the offset is pulled back by one row height. onDraw reads both values
 * to place, size and fade the rows. On release or cancel the offset drops to zero and the listener
 * gets the selected text; setDataList and setSelected also zero it.
 */
package com.fenmevik.chinabluenews.ui.timepick;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items: the selected one in the middle, its neighbours smaller and fainter above
 * and below. Dragging turns the wheel (round and round when looping); on release it stops on the
 * nearest item and tells the listener.
 */
public class PickerView2 extends View {

    public interface OnSelectListener {
        void onSelect(PickerView2 pickerView, String item);
    }

    /**
     * Items drawn on each side of the centre, so the view height is split into 2 * 2 + 1 = 5 rows.
     */
    private static final int VISIBLE_HALF = 2;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> mDataList = new ArrayList<>();
    /**
     * Index into mDataList, kept within 0..size-1 by setSelected and moveBy and reset to 0 when
     * the list is replaced.
     */
    private int mSelected;
    /**
     * Pixel shift of the wheel from rest while dragging; after each move event it stays within
     * half a row, and it is zero at rest.
     */
    private float mOffset;
    private float mLastY;
    private boolean mCanScroll = true;
    private boolean mCanScrollLoop;
    private OnSelectListener mOnSelectListener;

    public PickerView2(Context context) {
        this(context, null);
    }

    public PickerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDataList(List<String> dataList) {
        // A null list becomes an empty one, so onDraw and onTouchEvent return early instead of
        // failing.
        mDataList = dataList != null ? dataList : new ArrayList<>();
        mSelected = 0;
        mOffset = 0;
        invalidate();
    }

    public void setSelected(int index) {
        // Out-of-range indices are ignored, which includes every index while the list is empty.
        if (index >= 0 && index < mDataList.size()) {
            mSelected = index;
            mOffset = 0;
            invalidate();
        }
    }

    public String getSelectedText() {
        return mDataList.isEmpty() ? "" : mDataList.get(mSelected);
    }

    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }

    public void setCanScrollLoop(boolean canScrollLoop) {
        mCanScrollLoop = canScrollLoop;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    private float itemHeight() {
        // Height of one row: a 250 px view gives 250 / 5 = 50. The floor of 1 keeps the divisions
        // in onDraw finite while the view still has height 0.
        return Math.max(getHeight() / (2f * VISIBLE_HALF + 1), 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDataList.isEmpty()) {
            return;
        }
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        // One extra row is drawn beyond each visible side (i from -3 to 3), so an item sliding in
        // during a drag is already painted.
        for (int i = -VISIBLE_HALF - 1; i <= VISIBLE_HALF + 1; i++) {
            int index = mSelected + i;
            if (mCanScrollLoop) {
                // The double modulo wraps negative indices too: with 10 items, index -1 gives ((-1
                // % 10) + 10) % 10 = 9.
                index = ((index % mDataList.size()) + mDataList.size()) % mDataList.size();
            } else if (index < 0 || index >= mDataList.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + mOffset;
            // Distance from the centre in units of three rows, capped at 1: with rows of 50 and y
            // 75 px from the centre, 75 / 150 = 0.5.
            float distance = Math.min(Math.abs(y - centerY) / (itemHeight * (VISIBLE_HALF + 1)), 1);
            // Text shrinks from 0.6 of a row height at the centre to 0.4 at distance 1, and alpha
            // falls from 255 to 51.
            mPaint.setTextSize(itemHeight * (0.6f - 0.2f * distance));
            mPaint.setColor(Color.argb((int) (255 * (1 - distance * 0.8f)), 0x33, 0x33, 0x33));
            Paint.FontMetrics metrics = mPaint.getFontMetrics();
            // Subtracting the average of ascent and descent centres the glyphs on y instead of
            // putting the baseline there.
            canvas.drawText(mDataList.get(index), getWidth() / 2f, y - (metrics.ascent + metrics.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch pass on when scrolling is off or there is nothing to
        // scroll.
        if (!mCanScroll || mDataList.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                float itemHeight = itemHeight();
                // A downward drag of more than half a row selects the previous item and takes one
                // row off the offset, so an offset of 60 with rows of 50 becomes 10. At the start
                // of a list that does not loop, the offset is held at half a row instead and the
                // wheel stops.
                while (mOffset > itemHeight / 2) {
                    if (!moveBy(-1)) {
                        mOffset = Math.min(mOffset, itemHeight / 2);
                        break;
                    }
                    mOffset -= itemHeight;
                }
                // Mirror case for an upward drag, which steps to later items.
                while (mOffset < -itemHeight / 2) {
                    if (!moveBy(1)) {
                        mOffset = Math.max(mOffset, -itemHeight / 2);
                        break;
                    }
                    mOffset += itemHeight;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // No fling or settle animation: the wheel jumps straight to the selected item.
                mOffset = 0;
                invalidate();
                if (mOnSelectListener != null) {
                    mOnSelectListener.onSelect(this, getSelectedText());
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Moves the selection by one item; false at an end of a wheel that does not loop.
     */
    private boolean moveBy(int step) {
        int next = mSelected + step;
        if (mCanScrollLoop) {
            mSelected = ((next % mDataList.size()) + mDataList.size()) % mDataList.size();
            return true;
        }
        if (next < 0 || next >= mDataList.size()) {
            return false;
        }
        mSelected = next;
        return true;
    }
}
