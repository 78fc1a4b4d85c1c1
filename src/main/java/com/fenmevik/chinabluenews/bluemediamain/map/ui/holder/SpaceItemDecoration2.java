package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;

/**
 * Spacing of a horizontal card list: a 12dp inset before the first card and the given space (px)
 * after every card.
 */
public class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration2(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = DisplayUtil.dip2px(view.getContext(), 12);
        }
        outRect.right = space;
    }
}
