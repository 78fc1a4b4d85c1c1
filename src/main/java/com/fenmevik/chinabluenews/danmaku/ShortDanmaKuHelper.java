/*
 * Keeps the short-video data controller with its concrete type and also passes it to
 * DanmaKuHelper, so callers get it back without a cast.
 */
package com.fenmevik.chinabluenews.danmaku;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * 短视频播放器上的弹幕
 */
public class ShortDanmaKuHelper extends DanmaKuHelper {

    private final ShortDanmakuDataController mShortDataController;

    public ShortDanmaKuHelper(DanmakuView danmakuView, ShortDanmakuDataController dataController) {
        super(danmakuView, dataController);
        mShortDataController = dataController;
    }

    public ShortDanmakuDataController getShortDataController() {
        return mShortDataController;
    }
}
