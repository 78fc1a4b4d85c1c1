package com.fenmevik.chinabluenews.ui.bottomcommentlist;

/**
 * A user was put on the blacklist from a list item.
 */
public interface OnUserPullBlack {
    void onPullBlack();
}
