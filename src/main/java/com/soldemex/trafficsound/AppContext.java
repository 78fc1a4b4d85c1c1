package com.soldemex.trafficsound;

import android.content.Context;
import android.os.Build;

import com.alibaba.sdk.android.oss.OSS;
import com.danikula.videocache.HttpProxyCacheServer;
import com.soldemex.trafficsound.api.ApiClient;

/**
 * The Application of the oldest screens. It is not in the manifest: getAppContext() makes one on
 * the running application's context.
 */
public class AppContext extends MainApplication {

    public static OSS ossClient = oss;

    private static AppContext appContext;
    private final ApiClient apiClient = new ApiClient();
    private HttpProxyCacheServer proxy;

    public static AppContext getAppContext() {
        if (appContext == null) {
            appContext = new AppContext();
            appContext.attachBaseContext(getApp());
        }
        return appContext;
    }

    /**
     * One video cache proxy for the whole app, made on first use.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        AppContext app = getAppContext();
        return app.proxy == null ? (app.proxy = new HttpProxyCacheServer(context.getApplicationContext())) : app.proxy;
    }

    public ApiClient getApiClient() {
        return apiClient;
    }

    public static String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
