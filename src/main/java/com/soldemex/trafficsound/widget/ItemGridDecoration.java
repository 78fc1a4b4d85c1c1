/*
 * Gives every RecyclerView item half of space on each side, so neighbouring items leave a full
 * space gap between them, and fills those margins with the colour resource passed in.
 */
package com.soldemex.trafficsound.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of space px around each grid cell, painted in the given colour.
 */
public class ItemGridDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final Paint paint = new Paint();

    public ItemGridDecoration(Context context, int space, int colorRes) {
        this.space = space;
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer halving drops the remainder for an odd space: space 9 gives 4 px per side and 8
        // px between neighbours.
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Each child's rectangle is grown by half the space and filled; onDraw paints beneath
            // the items, so the colour shows in the margins and wherever an item is transparent.
            c.drawRect(child.getLeft() - space / 2f, child.getTop() - space / 2f,
                    child.getRight() + space / 2f, child.getBottom() + space / 2f, paint);
        }
    }
}
