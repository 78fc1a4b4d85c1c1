package com.fenmevik.chinabluenews.ai;

import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

/**
 * The ticket the speech SDK (NUI) starts a session with: app key, access token and a device id.
 */
public class Auth {
    public enum GetTicketMethod {
        /** The token is fetched by the app's server. */
        GET_TOKEN_FROM_SERVER_FOR_ONLINE_FEATURES,
        /** App key and token are already known on the client. */
        GET_TOKEN_IN_CLIENT_FOR_ONLINE_FEATURES
    }

    private static String sAppKey = "";
    private static String sToken = "";
    private static final String DEVICE_ID = UUID.randomUUID().toString().replace("-", "");

    public static void setAppKey(String appKey) {
        sAppKey = appKey;
    }

    public static void setToken(String token) {
        sToken = token;
    }

    public static JSONObject getTicket(GetTicketMethod method) {
        JSONObject object = new JSONObject();
        object.put("device_id", DEVICE_ID);
        if (!sAppKey.isEmpty()) object.put("app_key", sAppKey);
        if (method == GetTicketMethod.GET_TOKEN_IN_CLIENT_FOR_ONLINE_FEATURES && !sToken.isEmpty()) {
            object.put("token", sToken);
        }
        return object;
    }
}
