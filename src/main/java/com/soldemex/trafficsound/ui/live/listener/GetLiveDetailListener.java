/*
 * Success callback that receives the parsed LiveDetailResponse from a live-room detail request.
 */
package com.soldemex.trafficsound.ui.live.listener;

import cn.com.zenvifen.network.model.response.LiveDetailResponse;

import com.soldemex.common.base.BasePresentListener;

/**
 * 直播间详情Listener
 */
public interface GetLiveDetailListener extends BasePresentListener {
    void getLiveDetailSuccess(LiveDetailResponse liveDetailResponse);
}
