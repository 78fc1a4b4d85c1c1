/*
 * Delivers a praise response to the implementer. deleteDynamicSuccess has an empty default, so
 * only implementers that handle deletions need to override it.
 */
package com.soldemex.trafficsound.ui.mine.listener;

import cn.com.zenvifen.network.model.response.HostDynamicPraiseResponse;

import com.soldemex.common.base.BasePresentListener;

/**
 * 主页 - 点赞监听
 */
public interface HostDynamicListener extends BasePresentListener {
    void hostDynamicPraiseSuccess(HostDynamicPraiseResponse response);

    default void deleteDynamicSuccess() {
    }
}
