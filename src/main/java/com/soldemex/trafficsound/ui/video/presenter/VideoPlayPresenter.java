/*
 * Fetches the home video list and a video's comment list through HttpClientHelper, moves results
 * onto the Android main thread and hands them to the VideoPlayListener given at construction. Each
 * request is tracked through addDisposable. Successes go to the matching listener callback; an
 * error is turned into a CustomResponseException and its prompt text is passed to basicFailure.
 */
package com.soldemex.trafficsound.ui.video.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.GetAllCommentRequest;
import cn.com.zenvifen.network.model.request.VideoPlayRequest;
import cn.com.zenvifen.network.model.response.AllCommentResponse;
import cn.com.zenvifen.network.model.response.VideoPlayResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.video.listener.VideoPlayListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 首页视频的请求
 */
public class VideoPlayPresenter extends BasePresenter {

    /**
     * Receives both results and failures for every request this presenter issues.
     */
    private final VideoPlayListener listener;

    public VideoPlayPresenter(VideoPlayListener listener) {
        this.listener = listener;
    }

    /**
     * 获取召回首页视频列表
     */
    public void getVideoPlayList(VideoPlayRequest request) {
        addDisposable(HttpClientHelper.getInstance().getHomeVideoList(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<VideoPlayResponse>() {
                    @Override
                    public void onNext(VideoPlayResponse response) {
                        listener.getVideoPlaySuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Maps the throwable to a CustomResponseException so that every failure
                        // reaches the listener as a single prompt string.
                        CustomResponseException exception = CustomResponseException.convertApiThrowable(e);
                        if (listener != null) {
                            listener.basicFailure(exception.getResultMessage().prompt);
                        }
                    }
                }));

    }

    /**
     * 获取评论列表
     */
    public void getAllComments(GetAllCommentRequest request) {
        // Same flow as the video list request, with AllCommentResponse delivered to
        // getCommentListSuccess.
        addDisposable(HttpClientHelper.getInstance().getAllComments(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<AllCommentResponse>() {
                    @Override
                    public void onNext(AllCommentResponse response) {
                        listener.getCommentListSuccess(response);
                    }


                    @Override
                    public void onError(Throwable e) {
                        CustomResponseException exception = CustomResponseException.convertApiThrowable(e);
                        if (listener != null) {
                            listener.basicFailure(exception.getResultMessage().prompt);
                        }
                    }
                }));

    }

}
