/*
 * Sends a VoiceDescOutRequest through HttpClientHelper and reports the outcome to a
 * GetVoiceDescOutListener. The caller builds the request; this class only forwards it. The
 * response goes to getVoiceDescOutSuccess and failures go to basicFailure, both on the main
 * thread. The subscription is passed to addDisposable.
 */
package com.soldemex.trafficsound.ui.audio.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.VoiceDescOutRequest;
import cn.com.zenvifen.network.model.response.VoiceDescOutResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.audio.listener.GetVoiceDescOutListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

public class GetVoiceDescOutPresenter extends BasePresenter {

    private final GetVoiceDescOutListener listener;

    public GetVoiceDescOutPresenter(GetVoiceDescOutListener listener) {
        this.listener = listener;
    }

    public void getVoiceDescOut(VoiceDescOutRequest request) {
        // The request object is forwarded unchanged; observeOn makes onNext and onError arrive on
        // the Android main thread.
        Disposable disposable = HttpClientHelper.getInstance().getVoiceDescOut(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<VoiceDescOutResponse>() {
                    @Override
                    public void onError(Throwable t) {
                        // Whatever throwable arrives is turned into a CustomResponseException;
                        // when a listener was given, only its prompt text is passed on.
                        CustomResponseException ex = CustomResponseException.convertApiThrowable(t);
                        if (listener != null)
                            listener.basicFailure(ex.getResultMessage().prompt);
                    }

                    @Override
                    public void onNext(VoiceDescOutResponse response) {
                        listener.getVoiceDescOutSuccess(response);
                    }
                });
        addDisposable(disposable);
    }

}
