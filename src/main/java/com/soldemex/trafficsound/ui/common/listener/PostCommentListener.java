/*
 * Callbacks for comment requests; only postCommentSuccess must be implemented, because the history
 * callback defaults to doing nothing, and failures use the inherited basicFailure.
 */
package com.soldemex.trafficsound.ui.common.listener;

import cn.com.zenvifen.network.model.response.HistoryCommentResponse;
import cn.com.zenvifen.network.model.response.PostCommentResponse;

import com.soldemex.common.base.BasePresentListener;

import java.util.List;

public interface PostCommentListener extends BasePresentListener {

    void postCommentSuccess(PostCommentResponse comment);

    default void getHistoryCommentsSuccess(List<HistoryCommentResponse.DataBean> dataBean) {

    }
}
