/*
 * Sends follow, praise and banner requests built by ApiClient.body and posted by ApiClient.post.
 * Most methods are aliases that forward unchanged to follow, unfollow or praise. Only
 * getFollowCount reads the answer itself, turning it into a count. userId travels as a String
 * here, unlike the int ids of the other request classes.
 */
package com.soldemex.trafficsound.api;

import org.json.JSONObject;

import static com.soldemex.trafficsound.api.ApiClient.body;
import static com.soldemex.trafficsound.api.ApiClient.post;

/**
 * Following programs (type 1) and hosts (type 2), praise and collect actions, and the banner.
 */
public class FollowApi {

    public static void follow(String userId, String userToken, int id, int type, ResultCallback callback) {
        // Only the path differs from unfollow; both bodies carry the same four keys.
        post("v1/account/addFollow", body("userId", userId, "userToken", userToken, "id", id, "type", type), callback);
    }

    public static void unfollow(String userId, String userToken, int type, int id, ResultCallback callback) {
        // Parameters come as type then id, the reverse of follow. Swapping them at a call site
        // sends the wrong values under the right keys.
        post("v1/account/unattention", body("userId", userId, "userToken", userToken, "id", id, "type", type), callback);
    }

    public static void followHost(String userId, String userToken, int hostId, int type, ResultCallback callback) {
        follow(userId, userToken, hostId, type, callback);
    }

    public static void unfollowHost(String userId, String userToken, int type, int hostId, ResultCallback callback) {
        // Keeps unfollow's type-before-id order.
        unfollow(userId, userToken, type, hostId, callback);
    }

    public static void aFollowRequest(String userId, String userToken, int id, int type, ResultCallback callback) {
        follow(userId, userToken, id, type, callback);
    }

    public static void aUnfollowRequest(String userId, String userToken, int type, int id, ResultCallback callback) {
        unfollow(userId, userToken, type, id, callback);
    }

    /**
     * Action 0 follows the program, any other value unfollows it.
     */
    public static void followProgram(String userId, int programId, int action, ResultCallback callback) {
        // No userToken is sent here, unlike follow and unfollow. Example: action 0 posts to
        // addFollow, and action 1 or -1 posts to unattention, always with type 1.
        post(action == 0 ? "v1/account/addFollow" : "v1/account/unattention",
                body("userId", userId, "id", programId, "type", 1), callback);
    }

    /**
     * Praise, collect and the like on an object: type is the action kind, pariseType the kind of
     * object, operationType 1 to set and 0 to undo.
     */
    public static void praise(String userId, String userToken, String type, String pariseType,
                              String operationType, String objectId, ResultCallback callback) {
        // All six values are Strings and are sent as text, e.g. operationType "1", not the number
        // 1.
        post("v1/host/praise", body("userId", userId, "userToken", userToken, "type", type,
                "pariseType", pariseType, "operationType", operationType, "objectId", objectId), callback);
    }

    public static void operate(String userId, String userToken, String type, String pariseType,
                               String operationType, String objectId, ResultCallback callback) {
        praise(userId, userToken, type, pariseType, operationType, objectId, callback);
    }

    public static void aCollectRequest(String userId, String userToken, String type, String pariseType,
                                       String operationType, String objectId, ResultCallback callback) {
        praise(userId, userToken, type, pariseType, operationType, objectId, callback);
    }

    public static void aBannerRequest(String userId, String userToken, int type, String provice, String city,
                                      ResultCallback callback) {
        // Same path and body as AdvertApi.getAdvert.
        post("v1/carousel", body("userId", userId, "userToken", userToken, "type", type,
                "provice", provice, "city", city), callback);
    }

    /**
     * How many users follow the program; nothing is reported when the answer has no number.
     */
    public static void getFollowCount(int programId, final FollowCountCallback callback) {
        post("v1/program/followCount", body("id", programId), new ResultCallback() {
            @Override
            public void onResponse(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // org.json's getString also turns a numeric code 200 into "200". For
                    // {"code":"200","data":12}, onCount(12) runs; for any other code nothing runs.
                    // A missing or non-numeric data throws JSONException inside the try. With a
                    // null callback, the NullPointerException is caught there as well.
                    if ("200".equals(object.getString("code"))) {
                        callback.onCount(object.getInt("data"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public interface FollowCallback extends ResultCallback {
    }

    public interface FollowCallback2 extends ResultCallback {
    }

    public interface UnfollowCallback extends ResultCallback {
    }

    public interface PraiseCallback extends ResultCallback {
    }

    public interface BannerCallback extends ResultCallback {
    }

    /**
     * Not a ResultCallback: it receives the parsed number, not the JSON text.
     */
    public interface FollowCountCallback {
        void onCount(int count);
    }
}
