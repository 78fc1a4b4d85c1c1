package com.soldemex.trafficsound.jpush;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * Sets or deletes the push alias (the user id) and logs what JPush answers.
 */
public class JPushResultHandler {

    private static final String TAG = "JPushResultHandler";
    /**
     * Sequence of the last alias request; callers increase it before each send.
     */
    public static int requestId;
    private static JPushResultHandler instance;

    public static JPushResultHandler getInstance() {
        if (instance == null) {
            instance = new JPushResultHandler();
        }
        return instance;
    }

    /**
     * Action 2 with enabled sets the alias to the user id; anything else deletes it.
     */
    public void send(Context context, int sequence, PushParams params) {
        if (params.action == 2 && params.enabled) {
            JPushInterface.setAlias(context, sequence, params.userId);
        } else {
            JPushInterface.deleteAlias(context, sequence);
        }
    }

    public void handleTagOperatorResult(Context context, JPushMessage message) {
        Log.d(TAG, "tag result " + message);
    }

    public void handleCheckTagOperatorResult(Context context, JPushMessage message) {
        Log.d(TAG, "check tag result " + message);
    }

    public void handleAliasOperatorResult(Context context, JPushMessage message) {
        Log.d(TAG, "alias result " + message);
    }

    public static class PushParams {
        public int action;
        public String userId;
        public boolean enabled;
    }
}
