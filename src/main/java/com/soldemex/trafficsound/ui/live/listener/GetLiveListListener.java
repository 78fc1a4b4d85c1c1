/*
 * Callbacks for live-list and pre-live-list results. Both have empty default bodies, so an
 * implementer overrides only the one it needs, and a callback left unoverridden does nothing.
 */
package com.soldemex.trafficsound.ui.live.listener;

import cn.com.zenvifen.network.model.response.LiveListResponse;
import cn.com.zenvifen.network.model.response.PreLiveListResponse;

import com.soldemex.common.base.BasePresentListener;

/**
 * 直播间列表Listener
 */
public interface GetLiveListListener extends BasePresentListener {
    default void getLiveListSuccess(LiveListResponse liveListResponse){}
    default void getPreLiveListSuccess(PreLiveListResponse preLiveListResponse){}
}
