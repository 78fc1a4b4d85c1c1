/*
 * Single no-argument callback; the implementer chooses which video comes next.
 */
package com.fenmevik.chinabluenews.shortvideo;

/**
 * 短视频播完后播放下一条
 */
public interface OnShortVideoPlayerListener {
    void playNextShortVideo();
}
