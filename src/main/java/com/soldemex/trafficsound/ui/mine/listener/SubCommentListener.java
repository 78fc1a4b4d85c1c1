/*
 * Passes a SubCommentResponse to the implementing view, adding one method to the
 * BasePresentListener callbacks.
 */
package com.soldemex.trafficsound.ui.mine.listener;

import cn.com.zenvifen.network.model.response.SubCommentResponse;

import com.soldemex.common.base.BasePresentListener;

/**
 * 动态 - 发布评论
 */
public interface SubCommentListener extends BasePresentListener {
    void subCommentSuccess(SubCommentResponse response);
}
