// Stand-in for AndroidVideoCache (com.danikula.videocache), which no registry here serves: only the members this app calls, written from its callers. No local caching proxy runs, so the player reads the original URL.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
