// Stand-in for the Getui push SDK and Getui GS analytics (com.igexin.sdk, com.getui.gs), which no registry here serves: a plain stand-in for a push/analytics SDK, only the members this app calls, written from its callers. init and registration do nothing, so there is no client id and no message arrives.
package com.getui.gs.sdk;

import android.content.Context;

import org.json.JSONObject;

/** Events are dropped: there is no analytics service here to send them to. */
public class GsManager {
    private static final GsManager INSTANCE = new GsManager();

    public static GsManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void onEvent(String eventId) {
    }

    public void onEvent(String eventId, JSONObject properties) {
    }

    public void onBeginEvent(String eventId) {
    }

    public void onEndEvent(String eventId, JSONObject properties) {
    }
}
