/*
 * Sends a video playback statistics request and ignores the outcome: both the success and error
 * handlers are empty, so nothing reaches the UI.
 */
package com.soldemex.trafficsound.ui.video.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.request.VideoFactCountRequest;
import cn.com.zenvifen.network.model.response.NormalResponse;

import com.soldemex.common.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 视频播放信息统计
 */
public class VideoFactCountPresenter extends BasePresenter {

    public void videoFactCount(VideoFactCountRequest request) {
        // The subscription is added to the presenter's disposables, so whatever BasePresenter does
        // with them on teardown also applies to a pending request.
        addDisposable(HttpClientHelper.getInstance().videoFactCount(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<NormalResponse>() {
                    @Override
                    public void onNext(NormalResponse response) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));

    }

}
