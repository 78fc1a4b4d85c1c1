/*
 * Posts paged comment requests through ApiClient.post. It covers the top-level comments of an
 * object, the replies of one comment, and comments together with their children, for which
 * objectType and softType are sent as well.
 */
package com.soldemex.trafficsound.api;

import static com.soldemex.trafficsound.api.ApiClient.body;
import static com.soldemex.trafficsound.api.ApiClient.post;

/**
 * Comment pages of an object and the replies of a comment.
 */
public class CommentApi {

    public static void fetchComments(int currPage, int pageSize, int objectId, int userId, ResultCallback callback) {
        // currPage and pageSize page the result; every request here uses these same two keys.
        post("v1/news/comment/get", body("currPage", currPage, "pageSize", pageSize, "objectId", objectId,
                "userId", userId), callback);
    }

    public static void getSubComments(int currPage, int pageSize, int commentId, int userId, ResultCallback callback) {
        post("v1/page/subcomment", body("currPage", currPage, "pageSize", pageSize, "commentId", commentId,
                "userId", userId), callback);
    }

    public static void loadSubComments(int currPage, int pageSize, int commentId, int userId, ResultCallback callback) {
        // Alias of getSubComments, with the same path and body.
        getSubComments(currPage, pageSize, commentId, userId, callback);
    }

    public static void getComments(int currPage, int pageSize, int objectId, int userId, int objectType, int softType,
                                   ResultCallback callback) {
        post("v1/host/getCommentAndChild", body("currPage", currPage, "pageSize", pageSize, "objectId", objectId,
                "userId", userId, "objectType", objectType, "softType", softType), callback);
    }

    /**
     * Both interfaces only rename ResultCallback, so any ResultCallback fits.
     */
    public interface CommentListCallback extends ResultCallback {
    }

    public interface CommentCallback extends ResultCallback {
    }
}
