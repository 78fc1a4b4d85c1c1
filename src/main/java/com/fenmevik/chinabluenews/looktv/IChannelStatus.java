/*
 * Both callbacks take nothing and return nothing; implementers choose how to recover.
 */
package com.fenmevik.chinabluenews.looktv;

/**
 * 直播地址出错时频道的处理：回到默认频道，或重播当前直播节目
 */
public interface IChannelStatus {
    void playDefault();

    void playLiveProgram();
}
