package com.fenmevik.chinabluenews.oldstruct.api;

import android.net.Uri;

import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.datapicker.rxretrofit.api.BaseApi;

/**
 * The play addresses of a live channel (type: the stream kind, may be empty); the answer is the
 * dispatch JSON {playurl:{dispatch:[{url:[...],weight:{...}}]}} that GetPlayUrlPresenter reads.
 */
public class NewGetPlayUrlApi extends BaseApi {
    private final String channelId;
    private final String type;

    public NewGetPlayUrlApi(String channelId, String type) {
        super("getPlayUrl");
        this.channelId = channelId;
        this.type = type;
    }

    @Override
    public String getUrl() {
        return Uri.parse(CztvHttpRequest.SEVER + "/portal/api/getPlayUrl").buildUpon()
                .appendQueryParameter("channelId", channelId)
                .appendQueryParameter("type", type).build().toString();
    }
}
