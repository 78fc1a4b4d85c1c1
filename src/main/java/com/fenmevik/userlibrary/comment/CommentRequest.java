package com.fenmevik.userlibrary.comment;

import com.alibaba.fastjson.JSON;
import com.fenmevik.userlibrary.ServerRequest;
import com.fenmevik.userlibrary.UserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

/**
 * The comment service (on the user-centre host, {@link UserUtils#SERVER}/api/comment/...). It also
 * keeps what the next comment is about (set by the screen that shows the comment box).
 */
public class CommentRequest {

    private static final String COMMENT = UserUtils.SERVER + "/api/comment/";

    /** The thread (comment uuid) and the article the next comment belongs to. */
    private static String sCommentUuid;
    private static final PostCommentJsonBean sJson = new PostCommentJsonBean();

    public static void setCommentJson(String commentUuid, String uuid, String sname, String pubId, String newsType, String title) {
        setCommentJsonForChannelId(commentUuid, uuid, sname, pubId, newsType, title, null);
    }

    public static void setCommentJsonForChannelId(String commentUuid, String uuid, String sname, String pubId, String newsType,
                                                  String title, String channelId) {
        sCommentUuid = commentUuid;
        sJson.setUuid(uuid);
        sJson.setSname(sname);
        sJson.setPubId(pubId);
        sJson.setNewsType(newsType);
        sJson.setTitle(title);
        sJson.setChannelId(channelId);
        sJson.setAi(false);
    }

    public static void setCommentIsAi(boolean isAi) {
        sJson.setAi(isAi);
    }

    /** The JSON of the next comment on commentUuid, with the user's position; null for another thread. */
    static String getCommentJson(String commentUuid) {
        if (sCommentUuid == null || !sCommentUuid.equals(commentUuid)) return null;
        sJson.setLocation(UserUtils.localPosition.getData());
        return JSON.toJSONString(sJson);
    }

    /** Likes ("1") or unlikes ("0") a comment. */
    public static void addCounter(String counterBaseSn, String uuid, String isLike, Callback<?> callback) {
        ServerRequest.send(OkGo.post(COMMENT + "addCounter"), callback, "counterBaseSn", counterBaseSn, "uuid", uuid, "isLike", isLike);
    }

    public static void closeMyComment(String commentSn, String userId, String sessionId, Callback<?> callback) {
        ServerRequest.send(OkGo.post(COMMENT + "closeMyComment"), callback, "commentSn", commentSn, "userId", userId, "sessionId", sessionId);
    }

    public static void commentInfo(String commentSn, String userId, String sessionId, Callback<?> callback) {
        ServerRequest.send(OkGo.get(COMMENT + "commentInfo"), callback, "commentSn", commentSn, "userId", userId, "sessionId", sessionId);
    }

    public static String commentInfoForMain(String commentSn, String userId, String sessionId) {
        return ServerRequest.sync(OkGo.get(COMMENT + "commentInfo"), "commentSn", commentSn, "userId", userId, "sessionId", sessionId);
    }

    /** A page of the comments on dataId: the user's own ones and everyone's (ListCommentAllBean). */
    public static String queryCommentsByUserIdForMain(String sourceId, String dataId, String pageNo, String sessionId, String userId) {
        return ServerRequest.sync(OkGo.get(COMMENT + "queryCommentsByUserId"), "sourceId", sourceId, "dataId", dataId, "pageNo", pageNo,
                "sessionId", sessionId, "userId", userId);
    }

    /** A page of the comments of a live room, the host's first. */
    public static String hostListCommentForMain(String dataId, String commentUuid, String hostUserId, String pageNo, String pageSize,
                                                String sessionId) {
        return ServerRequest.sync(OkGo.get(COMMENT + "hostListComment"), "dataId", dataId, "commentUuid", commentUuid,
                "hostUserId", hostUserId, "pageNo", pageNo, "pageSize", pageSize, "sessionId", sessionId);
    }

    public static String queryNiceChildCommentsList(String commentId) {
        return ServerRequest.sync(OkGo.get(COMMENT + "queryChildComments"), "id", commentId, "nice", "1");
    }

    public static void queryChildCommentslist(String commentId, String userId, int pageNo, int pageSize, String sessionId,
                                              Callback<?> callback) {
        ServerRequest.send(OkGo.get(COMMENT + "queryChildComments"), callback, "id", commentId, "userId", userId, "pageNo", pageNo,
                "pageSize", pageSize, "sessionId", sessionId);
    }

    public static void listMyComment(String userId, String pageNo, String sessionId, Callback<?> callback) {
        ServerRequest.send(OkGo.get(COMMENT + "listMyComment"), callback, "userId", userId, "pageNo", pageNo, "sessionId", sessionId);
    }

    /** Publishes a comment (or a reply to fatherSn) on dataId. */
    static void add(String dataId, String content, String userId, String sessionId, String uuid, String fatherSn, String fatherUserId,
                    Callback<?> callback) {
        ServerRequest.send(OkGo.post(COMMENT + "add"), callback, "dataId", dataId, "content", content, "userId", userId, "sessionId", sessionId,
                "deviceId", uuid, "fatherId", fatherSn, "fatherUserId", fatherUserId, "json", getCommentJson(dataId));
    }
}
