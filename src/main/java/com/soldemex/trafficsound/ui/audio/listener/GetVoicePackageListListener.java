/*
 * Receives the column's voice package list from GetVoicePackageListPresenter through
 * getVoicePackageSuccess; failures arrive through basicFailure.
 */
package com.soldemex.trafficsound.ui.audio.listener;

import cn.com.zenvifen.network.model.response.VoicePackageListResponse;

import com.soldemex.common.base.BasePresentListener;

/**
 * 获取栏目语音包列表
 */
public interface GetVoicePackageListListener extends BasePresentListener {
    void getVoicePackageSuccess(VoicePackageListResponse response);
}
