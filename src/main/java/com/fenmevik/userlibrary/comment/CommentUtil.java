/*
 * Sends a new comment, or a reply, through CommentRequest.add and passes the outcome to an
 * optional listener. A reply takes its fatherId and fatherUserId from the item being answered. A
 * top-level comment sends both as null. Success and error reach the same onPublish, so the
 * listener must tell them apart from the response itself.
 */
package com.fenmevik.userlibrary.comment;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/** Publishing a comment or a reply; the answer's data holds typeRemark and commentSn. */
public class CommentUtil {

    public interface OnPublishListener {
        /** The answer (an error answer has no body) and the comment replied to, or null. */
        void onPublish(Response<String> response, ListCommentBean.DataBean.ListBean replyItem);
    }

    public static void handlerPublishComment(ListCommentBean.DataBean.ListBean replyItem, String content, String dataId, String userId,
                                             String sessionId, String uuid) {
        // Fire-and-forget form: because the listener is null, the server's answer is dropped.
        handlerPublishComment(replyItem, content, dataId, userId, sessionId, uuid, null);
    }

    public static void handlerPublishComment(ListCommentBean.DataBean.ListBean replyItem, String content, String dataId, String userId,
                                             String sessionId, String uuid, OnPublishListener listener) {
        // The json field comes from CommentRequest.getCommentJson(dataId). It is non-null only
        // when setCommentJson was last called with a commentUuid equal to this dataId; otherwise
        // the comment is sent without it.
        CommentRequest.add(dataId, content, userId, sessionId, uuid, replyItem == null ? null : replyItem.getCommentSn(),
                replyItem == null ? null : replyItem.getUserId(), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (listener != null) listener.onPublish(response, replyItem);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (listener != null) listener.onPublish(response, replyItem);
                    }
                });
    }
}
