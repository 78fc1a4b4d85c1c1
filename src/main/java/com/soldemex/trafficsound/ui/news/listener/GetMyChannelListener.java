/*
 * Callbacks that GetMyChannelPresenter invokes on the main thread, one for each channel request.
 * Every method has an empty default body, so an implementer overrides only the results it needs.
 */
package com.soldemex.trafficsound.ui.news.listener;

import cn.com.zenvifen.network.model.response.ChannelRecommendResponse;
import cn.com.zenvifen.network.model.response.CityColumnResponse;
import cn.com.zenvifen.network.model.response.NewsColumnResponse;

import com.soldemex.common.base.BasePresentListener;

public interface GetMyChannelListener extends BasePresentListener {
    default void getMyChannelSuccess(NewsColumnResponse data) {
    }

    default void getAllColumnSuccess(NewsColumnResponse data) {
    }

    default void getChannelRecommendSuccess(ChannelRecommendResponse data) {
    }

    default void addChannelSuccess() {
    }

    default void getColumnCitySuccess(CityColumnResponse data) {
    }

}
