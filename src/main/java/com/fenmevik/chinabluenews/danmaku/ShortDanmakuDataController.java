package com.fenmevik.chinabluenews.danmaku;

/**
 * 短视频的弹幕数据：按短视频的评论 id 定时拉取评论
 */
public class ShortDanmakuDataController extends DanMaKuHttpDataController {
}
