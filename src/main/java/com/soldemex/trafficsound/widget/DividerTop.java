/*
 * Draws a solid colored bar under each child row of a RecyclerView and reserves that bar's height
 * as empty space above every item. The color is resolved once in a constructor. setHeight and the
 * two padding setters convert dp to pixels, and their values take effect on later layout and draw
 * passes. onDraw spans each bar across the list width, less the list padding and the extra left
 * and right insets.
 */
package com.soldemex.trafficsound.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.soldemex.trafficsound.R;

public class DividerTop extends RecyclerView.ItemDecoration {

    private static final int colorRes = R.color.ColorBackground;
    private final Drawable mDivider;
    /**
     * Height in pixels, 1 until setHeight is called; it is used both as the bar height and as the
     * top offset of each item.
     */
    private int mHeight = 1;
    private int mPendingLeft = 0;
    private int mPendingRight = 0;
    private Paint paint = new Paint();

    private boolean showLast = true;

    public DividerTop(Context context) {
        mDivider = new ColorDrawable(ContextCompat.getColor(context, colorRes));
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    /**
     * Uses the given color resource instead of the default background color.
     */
    public DividerTop(Context context, int colorRes) {
        mDivider = new ColorDrawable(ContextCompat.getColor(context, colorRes));
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    public void dontShowLast() {
        showLast = false;
    }

    /**
     * dpToPx truncates, so 0.5 dp at density 1.5 gives 0.75, which becomes 0: no bar is drawn and
     * no gap is added.
     */
    public void setHeight(float height) {
        mHeight = dpToPx(height);
    }

    public void setPendingLeft(int pendingLeft) {
        mPendingLeft = dpToPx(pendingLeft);
    }

    public void setPendingRight(int pendingRight) {
        mPendingRight = dpToPx(pendingRight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        // left and right are the same for every row, so they are computed once before the loop.
        int left = parent.getPaddingLeft() + mPendingLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - mPendingRight;
        for (int i = 0; i < childCount; i++) {
            // The check is on the last attached child view, so dontShowLast skips the bar under
            // the bottom visible row.
            if (!showLast && i == childCount - 1) continue;
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: a child bottom of 200, a bottomMargin of 8 and an mHeight of 2 give a bar
            // from 208 to 210.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mHeight;
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item, the first included, gets mHeight pixels on top; showLast does not change
        // these offsets.
        outRect.set(0, mHeight, 0, 0);
    }

    private static int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}
