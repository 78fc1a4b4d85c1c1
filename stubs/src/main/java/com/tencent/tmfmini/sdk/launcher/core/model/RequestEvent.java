// Stand-in for the Tencent TMF mini-program host SDK (com.tencent.tmf.mini.api, com.tencent.tmfmini.sdk), which no registry here serves: a plain stand-in, only the members this app calls, written from its callers. There is no mini-program runtime: init does nothing and opening a mini program reports failure.
package com.tencent.tmfmini.sdk.launcher.core.model;

import android.app.Activity;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

/** A call from a mini program's page; only the runtime (not here) creates these. */
public class RequestEvent {
    public String jsonParams;
    public WeakReference<Activity> activityRef;

    public void ok() {
        ok(null);
    }

    public void ok(JSONObject data) {
    }

    public void fail() {
    }
}
