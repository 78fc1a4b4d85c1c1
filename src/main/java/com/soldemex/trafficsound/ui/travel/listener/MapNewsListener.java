/*
 * Receives the map news response that MapNewsPresenter loads; failures arrive through basicFailure
 * instead.
 */
package com.soldemex.trafficsound.ui.travel.listener;

import cn.com.zenvifen.network.model.response.MapNewsResponse;

import com.soldemex.common.base.BasePresentListener;

public interface MapNewsListener extends BasePresentListener {
    void getMapNewsSuccess(MapNewsResponse response);
}
