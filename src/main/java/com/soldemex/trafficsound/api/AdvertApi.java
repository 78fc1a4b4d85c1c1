/*
 * Sends requests of the older screens through ApiClient.post, each a JSON body built from its
 * arguments. Several methods are plain aliases that forward to another method unchanged. Banner
 * requests, play counts, playback lists and reply posts go to separate paths, and answers reach
 * the given ResultCallback as raw JSON.
 */
package com.soldemex.trafficsound.api;

import static com.soldemex.trafficsound.api.ApiClient.body;
import static com.soldemex.trafficsound.api.ApiClient.post;

/**
 * Adverts (banner type 10), play counts, playback lists and replies under comments.
 */
public class AdvertApi {

    public static void getAdvert(int userId, String userToken, int type, String provice, String city,
                                 ResultCallback callback) {
        // provice and city go in as given. With Android's org.json a null value removes the key,
        // so a null city is left out of the body.
        post("v1/carousel", body("userId", userId, "userToken", userToken, "type", type,
                "provice", provice, "city", city), callback);
    }

    public static void getAdverts(int userId, String userToken, int type, String provice, String city,
                                  ResultCallback callback) {
        // Same request as getAdvert; request below is one more alias.
        getAdvert(userId, userToken, type, provice, city, callback);
    }

    public static void request(int userId, String userToken, int type, String provice, String city,
                               ResultCallback callback) {
        getAdvert(userId, userToken, type, provice, city, callback);
    }

    /**
     * Counts one play (or click) of an object; the answer is not needed.
     */
    public static void addPlayCount(int userId, int id, int objectType, int softType) {
        // With a null callback, post ignores the answer.
        post("v1/program/addPlayCount", body("userId", userId, "id", id, "objectType", objectType,
                "softType", softType), null);
    }

    public static void recordPlay(int userId, int id, int objectType, int softType) {
        addPlayCount(userId, id, objectType, softType);
    }

    public static void reportClick(int userId, int id, int objectType, int softType) {
        addPlayCount(userId, id, objectType, softType);
    }

    /**
     * currPage and pageSize page the list; type and objectType are sent unchanged.
     */
    public static void requestPlayback(int currPage, int pageSize, int type, int objectType, ResultCallback callback) {
        post("v1/program/videoList", body("currPage", currPage, "pageSize", pageSize, "type", type,
                "objectType", objectType), callback);
    }

    public static void requestVideos(int currPage, int pageSize, int type, int objectType, ResultCallback callback) {
        requestPlayback(currPage, pageSize, type, objectType, callback);
    }

    public static void addChildComment(int userId, int objectId, String content, int commentId, int parentId,
                                       int objectType, int flag, ResultCallback callback) {
        post("v1/news/subcomment", body("userId", userId, "objectId", objectId, "content", content,
                "commentId", commentId, "parentId", parentId, "objectType", objectType, "flag", flag), callback);
    }

    /**
     * objectType is unboxed when forwarded, so a null value throws NullPointerException before
     * anything is sent.
     */
    public static void requestChildComments(int userId, int objectId, String content, int commentId, int parentId,
                                            Integer objectType, int flag, ResultCallback callback) {
        addChildComment(userId, objectId, content, commentId, parentId, objectType, flag, callback);
    }

    /**
     * These three only rename ResultCallback; any ResultCallback can be passed.
     */
    public interface AdvertCallback extends ResultCallback {
    }

    public interface PlaybackCallback extends ResultCallback {
    }

    public interface ChildCommentCallback extends ResultCallback {
    }
}
