// Stand-in for the Youzan store SDK (com.youzan.androidsdk), which no registry here serves: a plain stand-in, only the members this app calls, written from its callers. The store browser is a plain WebView; init and the store login report failure, as the store service is not part of this build.
package com.youzan.androidsdk;

import android.content.Context;

public class YouzanSDK {
    private static final String UNAVAILABLE = "Youzan store service is not part of this build";

    public static void init(Context context, InitConfig config) {
        if (config.initCallBack != null) {
            config.initCallBack.readyCallBack(false, UNAVAILABLE);
        }
    }

    public static void yzlogin(String userId, String avatar, String extra, String nickName, String gender, YzLoginCallback callback) {
        callback.onFail(UNAVAILABLE);
    }

    public static void userLogout(Context context) {
    }
}
