package com.fenmevik.chinabluenews.oldstruct.api;

import com.fenmevik.chinabluenews.http.CztvHttpRequest;

/**
 * The broadcast channels that have on-demand (replay) lists, one tab each.
 */
public class BroadcastChannelListApi extends CommonRefreshListBaseApi {

    @Override
    public String getUrl() {
        return CztvHttpRequest.SEVER + "/portal/api/getBroadcastChannelList";
    }
}
