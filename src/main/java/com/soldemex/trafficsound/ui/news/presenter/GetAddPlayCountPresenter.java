/*
 * Sends one request to increase a play count through the shared HttpClientHelper and reports the
 * outcome to the listener given at construction. The response is observed on the Android main
 * thread, and the subscription is registered through the base presenter's addDisposable.
 */
package com.soldemex.trafficsound.ui.news.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.AddPlayCountRequest;
import cn.com.zenvifen.network.model.response.AddPlayCountResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.news.listener.GetAddPlayCountListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 增加播放次数
 */
public class GetAddPlayCountPresenter extends BasePresenter {
    private final GetAddPlayCountListener listener;

    public GetAddPlayCountPresenter(GetAddPlayCountListener listener) {
        this.listener = listener;
    }

    public void getAddPlayCount(AddPlayCountRequest body) {
        // observeOn moves the callbacks onto the main thread, so the listener may update views
        // directly; subscribeWith returns the subscriber itself, which is what addDisposable
        // receives.
        addDisposable(HttpClientHelper.getInstance().addPlayCount(body).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<AddPlayCountResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // Any error is first converted to a CustomResponseException, and only its
                        // prompt text reaches the listener's basicFailure, so the listener never
                        // sees the original Throwable.
                        CustomResponseException exception = CustomResponseException.convertApiThrowable(e);
                        if (listener != null) {
                            listener.basicFailure(exception.getResultMessage().prompt);
                        }
                    }

                    @Override
                    public void onNext(AddPlayCountResponse data) {
                        // Hands the whole response object to the listener unchanged.
                        listener.geiAddPlayCountSuccess(data);
                    }
                }));
    }

}
