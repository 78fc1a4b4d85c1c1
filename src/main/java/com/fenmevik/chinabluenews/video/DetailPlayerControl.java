/*
 * Callbacks from the news-detail loading to the host of the top player; VideoNewsDetailActivity
 * implements them.
 */
package com.fenmevik.chinabluenews.video;

import com.fenmevik.chinabluenews.oldstruct.model.CommonNewsDetail;

import java.util.List;

/**
 * 视频新闻详情：详情数据加载后对顶部播放器的操作
 */
public interface DetailPlayerControl {

    void loadComplete(boolean success);

    /**
     * 播放详情的第一个视频的各路清晰度
     */
    void playerUrl(List<CommonNewsDetail.DataBean.VideosBean.VideoPathBean> videoPath);

    void setEnMode(boolean isEn);
}
