/*
 * Bare RecyclerView holder that caches no child views; getView returns the row root passed to the
 * constructor.
 */
package com.fenmevik.chinabluenews.broadcast;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 只持有条目根 view 的 ViewHolder
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public View getView() {
        return itemView;
    }
}
