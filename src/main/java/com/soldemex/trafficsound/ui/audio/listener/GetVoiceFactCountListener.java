/*
 * Notified with no data when GetVoiceFactCountPresenter's request succeeds.
 */
package com.soldemex.trafficsound.ui.audio.listener;

import com.soldemex.common.base.BasePresentListener;

/**
 * 播放量统计
 */
public interface GetVoiceFactCountListener extends BasePresentListener {
    void getVoiceFactCountSuccess();
}
