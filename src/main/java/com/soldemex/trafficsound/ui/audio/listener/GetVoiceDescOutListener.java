/*
 * Receives GetVoiceDescOutPresenter's response through getVoiceDescOutSuccess; failures arrive
 * through the inherited basicFailure.
 */
package com.soldemex.trafficsound.ui.audio.listener;

import cn.com.zenvifen.network.model.response.VoiceDescOutResponse;

import com.soldemex.common.base.BasePresentListener;

public interface GetVoiceDescOutListener extends BasePresentListener {
    void getVoiceDescOutSuccess(VoiceDescOutResponse response);
}
