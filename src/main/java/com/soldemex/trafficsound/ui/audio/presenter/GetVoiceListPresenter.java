/*
 * Loads a voice list for a caller-built VoiceListRequest through HttpClientHelper and passes the
 * outcome to a GetVoiceListListener. Responses go to getVoiceListSuccess and errors go to
 * basicFailure, both on the main thread. The resulting subscription is handed to addDisposable.
 */
package com.soldemex.trafficsound.ui.audio.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.VoiceListRequest;
import cn.com.zenvifen.network.model.response.VoiceListResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.audio.listener.GetVoiceListListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 获取语音列表
 */
public class GetVoiceListPresenter extends BasePresenter {

    private final GetVoiceListListener listener;

    public GetVoiceListPresenter(GetVoiceListListener listener) {
        this.listener = listener;
    }

    public void getVoiceList(VoiceListRequest request) {
        // The request is forwarded unchanged; subscribeWith returns the subscriber, which serves
        // as the Disposable kept below.
        Disposable disposable = HttpClientHelper.getInstance().getVoiceList(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<VoiceListResponse>() {
                    @Override
                    public void onError(Throwable t) {
                        // Any error becomes a CustomResponseException, and only its prompt text
                        // goes to basicFailure, and only when a listener was supplied.
                        CustomResponseException ex = CustomResponseException.convertApiThrowable(t);
                        if (listener != null)
                            listener.basicFailure(ex.getResultMessage().prompt);
                    }

                    @Override
                    public void onNext(VoiceListResponse response) {
                        listener.getVoiceListSuccess(response);
                    }
                });
        addDisposable(disposable);
    }

}
