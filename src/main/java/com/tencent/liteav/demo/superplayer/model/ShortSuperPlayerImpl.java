/*
 * Extends SuperPlayerImpl2 for short videos with two ways to stop: justStop delegates to the
 * inherited onlyStop, and stop(boolean) calls TXVodPlayer.stopPlay directly.
 */
package com.tencent.liteav.demo.superplayer.model;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 短视频播放器：在 SuperPlayerImpl2 上增加只停止播放器、按需清除最后一帧的停止
 */
public class ShortSuperPlayerImpl extends SuperPlayerImpl2 {

    public ShortSuperPlayerImpl(Context context, TXCloudVideoView videoView) {
        super(context, videoView);
    }

    /**
     * 只停止播放器，不改变播放状态、不通知观察者
     */
    public void justStop() {
        onlyStop();
    }

    /**
     * 停止播放
     *
     * @param isNeedClearLastImg 是否清除最后一帧
     */
    public void stop(boolean isNeedClearLastImg) {
        // The flag passes straight to stopPlay, which decides whether the last frame stays on
        // screen.
        getVodPlayer().stopPlay(isNeedClearLastImg);
    }
}
