/*
 * Integer play-status codes shared as interface constants; the values skip 2, so compare against
 * the named constants rather than numeric ranges.
 */
package com.fenmevik.chinabluenews.service;

public interface PlayServiceStatus {

    /**
     * 暂停播放
     */
    int STATUS_PAUSE = 0;

    /**
     * 播放
     */
    int STATUS_PLAY = 1;

    /**
     * 音频播放完
     */
    int STATUS_COMPLETE = 3;

    /**
     * 音频正在缓冲
     */
    int STATUS_BUFFERING = 4;

    /**
     * 播放停止
     */
    int STATUS_STOP = 5;

    /**
     * 播放完成
     */
    int STATUS_END = 6;
}
