package com.fenmevik.chinabluenews.splash;

/**
 * Events of the opening-ad pages: a page was tapped, or its image or video started showing.
 */
public interface OnItemCallbackListener {

    void onClick(int currentPosition);

    void onVideoStarted(int currentPosition);

    void onImageStarted(int currentPosition);
}
