/*
 * Wraps five server calls for the discussion screen and turns each reply or error into a call on
 * the TopicDiscussContract.View given to the constructor. The article and discussion loads forward
 * data only when the envelope status is "0". The vote forwards the raw body, and errors pass null.
 * The square and back comment loads share one helper that routes the result by a flag. The calls
 * are independent, so results may reach the view in any order.
 */
package com.fenmevik.chinabluenews.topicdiscuss;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.model.CommonNewsDetail;
import com.fenmevik.chinabluenews.utils.datahandler.HandlerCommentBeanUtil;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.fenmevik.userlibrary.comment.ListCommentBean;
import com.fenmevik.userlibrary.entity.BaseEntity;
import com.lzy.okgo.model.Response;

/**
 * Loads the topic discussion: the topic article, the discussion (sides and support), the comments
 * of each side, and sends the reader's vote (1 = square side, 2 = back side).
 */
public class TopicDiscussPresenter {

    private final TopicDiscussContract.View mView;

    public TopicDiscussPresenter(TopicDiscussContract.View view) {
        mView = view;
    }

    public void requestNewsDetailData(String pubId) {
        CztvHttpRequest.getNewsDetail(pubId, new JsonCallback<CommonNewsDetail>() {
            @Override
            public void onSuccess(Response<CommonNewsDetail> response) {
                CommonNewsDetail body = response.body();
                // A null body or any status other than "0" is reported the same way as a network
                // error, as null.
                mView.loadCommonNewsDetailSuccess(body != null && "0".equals(body.getStatus()) ? body.getData() : null);
            }

            @Override
            public void onError(Response<CommonNewsDetail> response) {
                mView.loadCommonNewsDetailSuccess(null);
            }
        });
    }

    public void getSubjectDiscussion(String pubId) {
        CztvHttpRequest.getSubjectDiscussion(pubId, new JsonCallback<TopicDiscussEntity>() {
            @Override
            public void onSuccess(Response<TopicDiscussEntity> response) {
                TopicDiscussEntity body = response.body();
                mView.loadSubjectDiscussionSuccess(body != null && "0".equals(body.getStatus()) ? body.getData() : null);
            }

            @Override
            public void onError(Response<TopicDiscussEntity> response) {
                mView.loadSubjectDiscussionSuccess(null);
            }
        });
    }

    /**
     * states is the chosen side, passed through unchanged. The view receives the body whatever its
     * status and must check it itself.
     */
    public void submitSubjectDiscussion(String pubId, int states) {
        CztvHttpRequest.submitSubjectDiscussion(pubId, states, new JsonCallback<BaseEntity>() {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                mView.loadSubmitSubjectDiscussionSuccess(response.body());
            }

            @Override
            public void onError(Response<BaseEntity> response) {
                mView.loadSubmitSubjectDiscussionSuccess(null);
            }
        });
    }

    public void getSquareComment(String commentUuid, int pageNum) {
        loadComments(commentUuid, pageNum, true);
    }

    public void getBackComment(String commentUuid, int pageNum) {
        loadComments(commentUuid, pageNum, false);
    }

    private void loadComments(String commentUuid, int pageNum, boolean square) {
        // Without user info, an empty session id is sent.
        String sessionId = NewsApplication.getUser_info() != null ? NewsApplication.getUser_info().getSessionId() : "";
        // The page number is sent as text; for example, 2 becomes "2".
        HandlerCommentBeanUtil.queryCommentListAndSkin(commentUuid, "" + pageNum, sessionId, NewsApplication.getmUserID(),
                new HandlerCommentBeanUtil.CommentCallback() {
                    @Override
                    public void onSuccess(ListCommentBean bean) {
                        deliver(bean);
                    }

                    @Override
                    public void onError(String e) {
                        deliver(null);
                    }

                    // Uses the captured square flag to send both success and error to the matching
                    // list, with null meaning failure.
                    private void deliver(ListCommentBean bean) {
                        if (square) {
                            mView.loadSquareCommentListSuccess(bean);
                        } else {
                            mView.loadBackCommentListSuccess(bean);
                        }
                    }
                });
    }
}
