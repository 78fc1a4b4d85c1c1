// Stand-in for the NetEase Yidun anti-fraud SDK (com.netease.mobsec), which no registry here serves: a plain stand-in for a device SDK, only the members this app calls, written from its callers. No device token can be made here: token requests report a failure code and no token.
package com.netease.mobsec;

import android.content.Context;

public class WatchMan {
    /** Anything but 200 (success). */
    private static final int CODE_UNAVAILABLE = -1;

    public static void init(Context context, String productId, WatchManConf conf, InitCallback callback) {
    }

    public static void getToken(GetTokenCallback callback) {
        callback.onResult(CODE_UNAVAILABLE, "Yidun is not part of this build", null);
    }
}
