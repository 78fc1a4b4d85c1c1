/*
 * Requests one column's description through HttpClientHelper and hands the outcome to a
 * GetDescriptionListener. getDescription sends the column id and switches delivery to the main
 * thread. The response goes to the listener's getDescription and errors go to basicFailure. The
 * subscription is kept through addDisposable.
 */
package com.soldemex.trafficsound.ui.audio.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.response.VoiceDescriptionResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.audio.listener.GetDescriptionListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 获取栏目描述
 */
public class GetDescriptionPresenter extends BasePresenter {

    private final GetDescriptionListener listener;

    public GetDescriptionPresenter(GetDescriptionListener listener) {
        this.listener = listener;
    }

    public void getDescription(int columnId) {
        // columnId is passed to the request unchanged; because of observeOn, both callbacks run on
        // the Android main thread.
        Disposable disposable = HttpClientHelper.getInstance().getDescription(columnId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<VoiceDescriptionResponse>() {
                    @Override
                    public void onError(Throwable t) {
                        // Any failure is turned into a CustomResponseException, and only its
                        // prompt text reaches the listener, and only when a listener exists.
                        CustomResponseException ex = CustomResponseException.convertApiThrowable(t);
                        if (listener != null)
                            listener.basicFailure(ex.getResultMessage().prompt);
                    }

                    @Override
                    public void onNext(VoiceDescriptionResponse response) {
                        listener.getDescription(response);
                    }
                });
        addDisposable(disposable);
    }

}
