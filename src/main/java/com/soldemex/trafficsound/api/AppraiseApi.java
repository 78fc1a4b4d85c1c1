/*
 * Sends a program's good or bad appraisal through CommentApi2.appraise. A null userId throws
 * NullPointerException when unboxed.
 */
package com.soldemex.trafficsound.api;

public class AppraiseApi {

    public static void submitAppraise(Integer userId, int objectId, int action, int type, ResultCallback callback) {
        CommentApi2.appraise(userId, objectId, action, type, callback);
    }

    public interface CommentCallback extends ResultCallback {
    }
}
