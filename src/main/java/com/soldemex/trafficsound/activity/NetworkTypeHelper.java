package com.soldemex.trafficsound.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.soldemex.trafficsound.AppContext;

/**
 * The kind of network the app is on: 1 Wi-Fi, 0 any other (mobile data), -1 none. The players ask
 * before they stream on 0.
 */
class NetworkTypeHelper {

    static int getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) AppContext.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 0;
    }
}
