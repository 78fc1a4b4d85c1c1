/*
 * Hands a NoticeResponse to the implementing view, adding one callback to the BasePresentListener
 * contract.
 */
package com.soldemex.trafficsound.ui.mine.listener;

import cn.com.zenvifen.network.model.response.NoticeResponse;

import com.soldemex.common.base.BasePresentListener;

/**
 * 获取系统消息列表
 */
public interface GetNoticeListener extends BasePresentListener {
    void getNoticeSuccess(NoticeResponse response);
}
