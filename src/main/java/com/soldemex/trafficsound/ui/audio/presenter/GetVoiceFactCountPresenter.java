/*
 * Reports play counts by sending a VoiceFactCountRequest through HttpClientHelper. The only thing
 * the listener learns on success is that the call finished. getVoiceFactCount forwards the
 * caller's request and delivers results on the main thread. The subscription is handed to
 * addDisposable.
 */
package com.soldemex.trafficsound.ui.audio.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.VoiceFactCountRequest;
import cn.com.zenvifen.network.model.response.NormalResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.audio.listener.GetVoiceFactCountListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 播放量统计
 */
public class GetVoiceFactCountPresenter extends BasePresenter {

    private final GetVoiceFactCountListener listener;

    public GetVoiceFactCountPresenter(GetVoiceFactCountListener listener) {
        this.listener = listener;
    }

    public void getVoiceFactCount(VoiceFactCountRequest request) {
        // The request goes out unchanged; observeOn moves both callbacks to the Android main
        // thread.
        Disposable disposable = HttpClientHelper.getInstance().getVoiceFactCount(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<NormalResponse>() {
                    @Override
                    public void onError(Throwable t) {
                        // The error is turned into a CustomResponseException, and only its prompt
                        // text goes to basicFailure, and only when a listener is set.
                        CustomResponseException ex = CustomResponseException.convertApiThrowable(t);
                        if (listener != null)
                            listener.basicFailure(ex.getResultMessage().prompt);
                    }

                    @Override
                    public void onNext(NormalResponse response) {
                        // The NormalResponse body is ignored; success carries no data to the
                        // listener.
                        listener.getVoiceFactCountSuccess();
                    }
                });
        addDisposable(disposable);
    }

}
