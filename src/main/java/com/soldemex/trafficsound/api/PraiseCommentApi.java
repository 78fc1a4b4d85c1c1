/*
 * Praises a comment through ApiClient.post, sending the comment id under objectId with flag fixed
 * at 1; praiseComment is an alias.
 */
package com.soldemex.trafficsound.api;

import static com.soldemex.trafficsound.api.ApiClient.body;
import static com.soldemex.trafficsound.api.ApiClient.post;

public class PraiseCommentApi {

    public static void praise(int userId, int commentId, ResultCallback callback) {
        post("v1/news/comment/praise", body("userId", userId, "objectId", commentId, "flag", 1), callback);
    }

    public static void praiseComment(int userId, int commentId, ResultCallback callback) {
        praise(userId, commentId, callback);
    }

    /**
     * Only renames ResultCallback.
     */
    public interface PraiseCommentCallback extends ResultCallback {
    }
}
