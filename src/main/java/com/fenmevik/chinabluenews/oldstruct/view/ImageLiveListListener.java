package com.fenmevik.chinabluenews.oldstruct.view;

import com.fenmevik.chinabluenews.oldstruct.datamodel.NewsLiveListItems;

/**
 * Callback for a video tapped inside the live HTML page.
 */
public interface ImageLiveListListener {

    /**
     * 点击web 中 video 事件
     *
     * @param video Video
     */
    void onWebVideoClick(NewsLiveListItems.DataBean.LiveNewsListBean.VideoBean video);
}
