package com.fenmevik.chinabluenews.oldstruct.api;

import com.fenmevik.chinabluenews.http.CztvHttpRequest;

/**
 * The home of the live rooms: its banner and channels.
 */
public class LiveRoomHomeApi extends CommonRefreshListBaseApi {
    /**
     * The hint only names the tab; every live home has the same address.
     */
    public LiveRoomHomeApi(String hint) {
    }

    @Override
    public String getUrl() {
        return CztvHttpRequest.SEVER + "/portal/api/getBroadcastChannel";
    }
}
