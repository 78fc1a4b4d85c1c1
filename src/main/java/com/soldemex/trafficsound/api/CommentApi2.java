/*
 * Sends three unrelated requests through ApiClient.post, each with its arguments as one JSON body:
 * a login under the user path, a play report and a program appraisal.
 */
package com.soldemex.trafficsound.api;

import static com.soldemex.trafficsound.api.ApiClient.body;
import static com.soldemex.trafficsound.api.ApiClient.post;

/**
 * Password login, play reports and the good/bad appraisal of a program.
 */
public class CommentApi2 {

    public static void login(String phone, String password, Integer visitor, String deviceVersion, String deviceInfo,
                             String appVersion, String platform, String channel, ResultCallback callback) {
        // A null visitor, or any other null argument, is dropped from the body by Android's
        // org.json rather than sent as null.
        post("user/login", body("phone", phone, "password", password, "visitor", visitor,
                "deviceVersion", deviceVersion, "deviceInfo", deviceInfo, "appVersion", appVersion,
                "platform", platform, "channel", channel), callback);
    }

    public static void reportPlay(int userId, int id, int objectType, int softType, ResultCallback callback) {
        // Same path and body as AdvertApi.addPlayCount, but here the answer reaches the callback.
        post("v1/program/addPlayCount", body("userId", userId, "id", id, "objectType", objectType,
                "softType", softType), callback);
    }

    public static void appraise(int userId, int objectId, int action, int type, ResultCallback callback) {
        post("v1/program/appraise", body("userId", userId, "objectId", objectId, "action", action,
                "type", type), callback);
    }

    public interface ApiCallback extends ResultCallback {
    }

    public interface CommentCallback extends ResultCallback {
    }
}
