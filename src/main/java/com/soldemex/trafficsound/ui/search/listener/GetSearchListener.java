/*
 * Receives the results of the seven search kinds that GetSearchPresenter runs, with one method per
 * response type, and receives failures through the inherited basicFailure. Every method has an
 * empty default body, so an implementer overrides only the kinds it actually requests.
 */
package com.soldemex.trafficsound.ui.search.listener;

import cn.com.zenvifen.network.model.response.SearchAudioResponse;
import cn.com.zenvifen.network.model.response.SearchLiveResponse;
import cn.com.zenvifen.network.model.response.SearchNewsResponse;
import cn.com.zenvifen.network.model.response.SearchOfficialResponse;
import cn.com.zenvifen.network.model.response.SearchProgramResponse;
import cn.com.zenvifen.network.model.response.SearchTravelResponse;
import cn.com.zenvifen.network.model.response.SearchVideoResponse;

import com.soldemex.common.base.BasePresentListener;

/**
 * 搜索结果回调
 */
public interface GetSearchListener extends BasePresentListener {

    /**
     * The body is empty, so a result of a kind the implementer did not override is dropped without
     * notice.
     */
    default void getNewsSuccess(SearchNewsResponse searchNewsResponse){

    }


    default void getVideoSuccess(SearchVideoResponse searchVideoResponse){

    }


    default void getLiveSuccess(SearchLiveResponse searchLiveResponse){

    }


    default void getAudioSuccess(SearchAudioResponse searchAudioResponse){

    }


    default void getProgramSuccess(SearchProgramResponse searchProgramResponse){

    }


    default void getOfficialSuccess(SearchOfficialResponse searchOfficialResponse){

    }


    default void getTravelSuccess(SearchTravelResponse searchTravelResponse){

    }


}
