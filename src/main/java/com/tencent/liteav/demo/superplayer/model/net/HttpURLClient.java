/*
 * Process-wide singleton, created lazily under a class lock, that issues HTTP GET requests through
 * OkGo.
 */
package com.tencent.liteav.demo.superplayer.model.net;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

/**
 * 播放器用到的网络请求
 */
public class HttpURLClient {

    private static HttpURLClient sInstance;

    public static HttpURLClient getInstance() {
        if (sInstance == null) {
            synchronized (HttpURLClient.class) {
                if (sInstance == null) {
                    sInstance = new HttpURLClient();
                }
            }
        }
        return sInstance;
    }

    /**
     * 请求替换播放地址用的 cdn 域名
     */
    public void requestCdnUrl(String url, StringCallback callback) {
        // Tagged with this instance so OkGo can cancel these requests by tag; results arrive
        // through the given callback.
        OkGo.<String>get(url).tag(this).execute(callback);
    }
}
