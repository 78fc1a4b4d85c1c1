// Stand-in for the Tencent TMF mini-program host SDK (com.tencent.tmf.mini.api, com.tencent.tmfmini.sdk), which no registry here serves: a plain stand-in, only the members this app calls, written from its callers. There is no mini-program runtime: init does nothing and opening a mini program reports failure.
package com.tencent.tmf.mini.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.tencent.tmf.mini.api.bean.MiniApp;
import com.tencent.tmf.mini.api.bean.MiniInitConfig;
import com.tencent.tmf.mini.api.bean.MiniStartLinkOptions;
import com.tencent.tmf.mini.api.bean.MiniStartOptions;
import com.tencent.tmf.mini.api.callback.MiniCallback;
import com.tencent.tmfmini.sdk.launcher.shell.IActivityResultListener;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class TmfMiniSDK {
    private static final int ERR_NO_RUNTIME = -1;
    /** Kept for the mini-program activities, which are not here, so none is called back. */
    private static final List<IActivityResultListener> activityResultListeners = new ArrayList<>();

    public static void init(Context context, MiniInitConfig config) {
    }

    public static void agreePrivacyAuth() {
    }

    public static void startMiniApp(Activity activity, String appId, int scene, int verType, MiniStartOptions options) {
        fail(options.resultReceiver);
    }

    public static void startMiniAppByLink(Activity activity, String link, MiniStartLinkOptions options) {
        fail(options.resultReceiver);
    }

    private static void fail(ResultReceiver receiver) {
        if (receiver != null) {
            Bundle data = new Bundle();
            data.putString("errMsg", "no mini-program runtime in this build");
            receiver.send(ERR_NO_RUNTIME, data);
        }
    }

    /** Scanning runs inside the mini-program runtime, which is not here, so nothing opens. */
    public static void scan(Activity activity) {
    }

    public static JSONObject getScanResult(int requestCode, Intent data) {
        return null;
    }

    /** No mini program has ever run here, so the recent list is empty. */
    public static void getRecentList(MiniCallback<List<MiniApp>> callback) {
        callback.value(new ArrayList<>());
    }

    public static void addActivityResultListener(IActivityResultListener listener) {
        activityResultListeners.add(listener);
    }

    public static void removeActivityResultListener(IActivityResultListener listener) {
        activityResultListeners.remove(listener);
    }
}
