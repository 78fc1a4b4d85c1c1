package com.fenmevik.chinabluenews.newsdetail;

/**
 * Events of the article page: its content was laid out (onUpdate) and the reader chose to share or
 * ask the AI about a selected passage.
 */
public interface OnNewsDetailListener {
    void onUpdate();

    void onTextSelectedShare(String text);

    void onTextSelectedAiChat(String text);
}
