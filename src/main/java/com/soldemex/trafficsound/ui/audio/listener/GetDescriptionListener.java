/*
 * Receives the column description: GetDescriptionPresenter delivers the response to getDescription
 * and failures to basicFailure.
 */
package com.soldemex.trafficsound.ui.audio.listener;

import cn.com.zenvifen.network.model.response.VoiceDescriptionResponse;

import com.soldemex.common.base.BasePresentListener;

/**
 * 获取栏目描述
 */
public interface GetDescriptionListener extends BasePresentListener {
    void getDescription(VoiceDescriptionResponse response);
}
