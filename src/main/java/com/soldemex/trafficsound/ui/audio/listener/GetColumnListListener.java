/*
 * Receives the column list: GetColumnListPresenter passes the response to getColumnListSuccess and
 * failures to basicFailure.
 */
package com.soldemex.trafficsound.ui.audio.listener;

import cn.com.zenvifen.network.model.response.VoiceColumnListResponse;

import com.soldemex.common.base.BasePresentListener;

/**
 * 获取栏目列表
 */
public interface GetColumnListListener extends BasePresentListener {
    void getColumnListSuccess(VoiceColumnListResponse response);
}
