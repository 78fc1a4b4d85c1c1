/*
 * Passes a HostDymaicCommentDetailResponse to the implementing view through a single method added
 * to the BasePresentListener callbacks.
 */
package com.soldemex.trafficsound.ui.mine.listener;

import cn.com.zenvifen.network.model.response.HostDymaicCommentDetailResponse;

import com.soldemex.common.base.BasePresentListener;

/**
 * 评论详情监听
 */
public interface GetHostDymaicCommentDetailListener extends BasePresentListener {
    void getHostDymaicCommentDetailSuccess(HostDymaicCommentDetailResponse response);
}
