// Stand-in for the Getui push SDK and Getui GS analytics (com.igexin.sdk, com.getui.gs), which no registry here serves: a plain stand-in for a push/analytics SDK, only the members this app calls, written from its callers. init and registration do nothing, so there is no client id and no message arrives.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Not registered, so there is no client id. */
    public String getClientid(Context context) {
        return null;
    }

    public void setTag(Context context, Tag[] tags, String sn) {
    }

    public void sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
    }

    public void setSilentTime(Context context, int beginHour, int duration) {
    }
}
