// Stand-in for OkGo 3 (com.lzy.okgo), which no registry here serves: only the members this app calls, written from its callers.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        return requestBuilder().url(urlWithParams()).get().build();
    }
}
