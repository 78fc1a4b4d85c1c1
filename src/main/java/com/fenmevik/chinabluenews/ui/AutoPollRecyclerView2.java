package com.fenmevik.chinabluenews.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The second row of a two-row carousel: an AutoPollRecyclerView that scrolls the other way
 * (backward), so that neighbouring rows move in opposite directions.
 */
public class AutoPollRecyclerView2 extends AutoPollRecyclerView {

    public AutoPollRecyclerView2(Context context) {
        this(context, null);
    }

    public AutoPollRecyclerView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoPollRecyclerView2(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scrollDirection = -1;
    }
}
