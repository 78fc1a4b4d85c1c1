/*
 * Delivers a HostDynamicResponse, the type whose posts and comments WholeAdapter and
 * CommentAdapter render, to the implementer.
 */
package com.soldemex.trafficsound.ui.mine.listener;

import cn.com.zenvifen.network.model.response.HostDynamicResponse;

import com.soldemex.common.base.BasePresentListener;

/**
 * 获取动态监听
 */
public interface GetHostDymaicListener extends BasePresentListener {
    void getHostDynamicSuccess(HostDynamicResponse response);
}
