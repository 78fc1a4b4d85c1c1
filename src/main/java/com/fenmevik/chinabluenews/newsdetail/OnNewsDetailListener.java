package com.fenmevik.chinabluenews.newsdetail;

/**
 * Events of the article page: its content was laid out (onUpdate) and the reader chose to share or
 * ask the AI about a selected passage (listeners that only follow the layout need not handle those).
 */
public interface OnNewsDetailListener {
    void onUpdate();

    default void onTextSelectedShare(String text) {
    }

    default void onTextSelectedAiChat(String text) {
    }
}
