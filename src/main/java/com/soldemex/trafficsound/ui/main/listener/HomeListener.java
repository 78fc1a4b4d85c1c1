/*
 * Callbacks the home presenter uses to deliver banner and video-feed results, plus the shared
 * failure callback from BasePresentListener.
 */
package com.soldemex.trafficsound.ui.main.listener;

import cn.com.zenvifen.network.model.response.BannerResponse;
import cn.com.zenvifen.network.model.response.HomeVideoResponse;

import com.soldemex.common.base.BasePresentListener;

public interface HomeListener extends BasePresentListener {

    void getBannerSuccess(BannerResponse item);

    void getHomeVideoSuccess(HomeVideoResponse item);

}
