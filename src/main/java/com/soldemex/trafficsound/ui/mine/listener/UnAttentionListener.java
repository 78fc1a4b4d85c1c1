/*
 * Hands a NormalResponse to the implementer through unAttentionListener, on top of the
 * BasePresentListener callbacks.
 */
package com.soldemex.trafficsound.ui.mine.listener;

import cn.com.zenvifen.network.model.response.NormalResponse;

import com.soldemex.common.base.BasePresentListener;

/**
 * 取消关注监听
 */
public interface UnAttentionListener extends BasePresentListener {
    void unAttentionListener(NormalResponse response);
}
