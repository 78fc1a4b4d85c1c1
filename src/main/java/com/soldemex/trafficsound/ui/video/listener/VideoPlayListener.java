/*
 * Callbacks that VideoPlayPresenter delivers on the main thread; both success methods default to
 * doing nothing, so an implementer overrides only the results it needs.
 */
package com.soldemex.trafficsound.ui.video.listener;

import cn.com.zenvifen.network.model.response.AllCommentResponse;
import cn.com.zenvifen.network.model.response.VideoPlayResponse;

import com.soldemex.common.base.BasePresentListener;

public interface VideoPlayListener extends BasePresentListener {

    /**
     * 获取召回首页视频列表
     */
    default void getVideoPlaySuccess(VideoPlayResponse response) {
    }

    /**
     * 获取评论列表
     *
     * @param response 评论列表
     */
    default void getCommentListSuccess(AllCommentResponse response) {
    }

}
