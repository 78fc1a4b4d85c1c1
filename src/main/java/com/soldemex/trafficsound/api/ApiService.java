package com.soldemex.trafficsound.api;

/**
 * Following hosts, under the name the host pager uses; the same requests as FollowApi.
 */
public class ApiService {

    public static void follow(String userId, String userToken, int id, int type, ResultCallback callback) {
        FollowApi.follow(userId, userToken, id, type, callback);
    }

    public static void unfollow(String userId, String userToken, int type, int id, ResultCallback callback) {
        FollowApi.unfollow(userId, userToken, type, id, callback);
    }

    public interface FollowCallback extends ResultCallback {
    }

    public interface UnfollowCallback extends ResultCallback {
    }
}
