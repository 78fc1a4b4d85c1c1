package com.fenmevik.chinabluenews.ui.bottomcommentlist;

/**
 * A comment was sent from the comment list sheet.
 */
public interface OnSendComment {
    void onSend();
}
