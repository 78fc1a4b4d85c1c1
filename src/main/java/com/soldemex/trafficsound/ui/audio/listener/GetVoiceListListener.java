/*
 * Receives the voice list from GetVoiceListPresenter through getVoiceListSuccess; failures come
 * through basicFailure.
 */
package com.soldemex.trafficsound.ui.audio.listener;

import cn.com.zenvifen.network.model.response.VoiceListResponse;

import com.soldemex.common.base.BasePresentListener;

/**
 * 获取语音列表
 */
public interface GetVoiceListListener extends BasePresentListener {
    void getVoiceListSuccess(VoiceListResponse response);
}
