package com.fenmevik.chinabluenews.oldstruct.api;

/**
 * One page of a live room channel list: the list address with the page number.
 */
public class liveRoomChannelListApi extends CommonRefreshListBaseApi {
    private final String mUrl;
    private final String mPage;

    public liveRoomChannelListApi(String url, String page) {
        mUrl = url;
        mPage = page;
    }

    @Override
    public String getUrl() {
        return mUrl + (mUrl != null && mUrl.contains("?") ? "&" : "?") + "pageNum=" + mPage;
    }
}
