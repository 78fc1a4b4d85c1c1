/*
 * Posts a comment and loads a program's comment history, both through HttpClientHelper, with
 * results delivered on the main thread to one PostCommentListener. After a post succeeds, the
 * response is filled in locally from the request before the listener sees it. The message type and
 * the displayed content therefore come from what was sent. History results reach the listener only
 * when the response carries a data list.
 */
package com.soldemex.trafficsound.ui.common.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.PostCommentRequest;
import cn.com.zenvifen.network.model.response.HistoryCommentResponse;
import cn.com.zenvifen.network.model.response.PostCommentResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.common.listener.PostCommentListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class PostCommentPresenter extends BasePresenter {
    private final PostCommentListener listener;

    public PostCommentPresenter(PostCommentListener listener) {
        this.listener = listener;
    }

    /**
     * 发送评论
     */
    public void postComment(PostCommentRequest request) {
        addDisposable(HttpClientHelper.getInstance().postComment(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<PostCommentResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // Errors are converted to a CustomResponseException, and its prompt text
                        // goes to basicFailure; a null listener means no report.
                        CustomResponseException ce =
                                CustomResponseException.convertApiThrowable(e);
                        if (listener != null) {
                            listener.basicFailure(ce.getResultMessage().prompt);
                        }
                    }

                    @Override
                    public void onNext(PostCommentResponse response) {
                        // Picks which request field is the comment's content by msgType. For
                        // example, msgType 4 takes the video field, while 1 or any unlisted type
                        // falls back to the text content.
                        String content = "";
                        switch (request.getMsgType()) {
                            //音频
                            case 2:
                                content = request.getVoice();
                                break;
                            //图片
                            case 3:
                                content = request.getPicture();
                                break;
                            //视频
                            case 4:
                                content = request.getVideo();
                                break;
                            default:
                                content = request.getContent();
                                break;
                        }
                        response.setType(request.getMsgType());
                        response.setContent(content);
                        //objectType 为 3 时内容取文本
                        if (request.getObjectType() == 3) {
                            response.setContent(request.getContent());
                        }
                        listener.postCommentSuccess(response);

                    }
                }));
    }

    /**
     * 查询历史评论
     */
    public void getHistoryComments(int programId) {
        // Requests the first page of up to 50 comments, with objectType 2 and the programId as
        // objectId.
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("pageNum", 1);
        params.put("pageSize", 50);
        params.put("objectId", programId);
        params.put("objectType", 2);
        addDisposable(HttpClientHelper.getInstance().getHistoryComments(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<HistoryCommentResponse>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HistoryCommentResponse response) {
                        // The listener is called only when both the outer and the inner data are
                        // present, so a missing body yields no callback; an empty list is still
                        // delivered.
                        if (response.getData() != null && response.getData().getData() != null) {
                            listener.getHistoryCommentsSuccess(response.getData().getData());
                        }

                    }
                }));
    }
}
