/*
 * Loads a column's voice package list through HttpClientHelper using a caller-built
 * VoicePackageListRequest, then reports to a GetVoicePackageListListener. getVoicePackageList
 * moves delivery to the main thread. It sends each response to getVoicePackageSuccess and each
 * error to basicFailure. The subscription is handed to addDisposable.
 */
package com.soldemex.trafficsound.ui.audio.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.VoicePackageListRequest;
import cn.com.zenvifen.network.model.response.VoicePackageListResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.audio.listener.GetVoicePackageListListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 获取栏目语音包列表
 */
public class GetVoicePackageListPresenter extends BasePresenter {

    private final GetVoicePackageListListener listener;

    public GetVoicePackageListPresenter(GetVoicePackageListListener listener) {
        this.listener = listener;
    }

    public void getVoicePackageList(VoicePackageListRequest request) {
        // The request goes out as given; because of observeOn, onNext and onError both run on the
        // Android main thread.
        Disposable disposable = HttpClientHelper.getInstance().getVoicePackageList(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<VoicePackageListResponse>() {
                    @Override
                    public void onError(Throwable t) {
                        // The failure is turned into a CustomResponseException; when a listener
                        // exists, only its prompt text is passed on.
                        CustomResponseException ex = CustomResponseException.convertApiThrowable(t);
                        if (listener != null)
                            listener.basicFailure(ex.getResultMessage().prompt);
                    }

                    @Override
                    public void onNext(VoicePackageListResponse response) {
                        listener.getVoicePackageSuccess(response);
                    }
                });
        addDisposable(disposable);
    }

}
