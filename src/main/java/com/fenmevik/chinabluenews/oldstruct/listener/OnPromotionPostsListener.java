package com.fenmevik.chinabluenews.oldstruct.listener;

/**
 * A promotion page was closed, or its detail was opened.
 */
public interface OnPromotionPostsListener {
    void close(int position);

    void clickDetail(int position);
}
