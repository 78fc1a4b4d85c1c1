/*
 * Fetches the column list through HttpClientHelper and reports the outcome to a
 * GetColumnListListener. getColumnList starts the request and moves delivery to the main thread.
 * It sends the response to getColumnListSuccess and any error to basicFailure. The subscription is
 * handed to the inherited addDisposable.
 */
package com.soldemex.trafficsound.ui.audio.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.response.VoiceColumnListResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.audio.listener.GetColumnListListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 获取栏目列表
 */
public class GetColumnListPresenter extends BasePresenter {

    private final GetColumnListListener listener;

    public GetColumnListPresenter(GetColumnListListener listener) {
        this.listener = listener;
    }

    public void getColumnList() {
        // observeOn moves onNext and onError onto the Android main thread, so the listener may
        // update views; subscribeWith returns the subscriber itself, which serves as the
        // Disposable.
        Disposable disposable = HttpClientHelper.getInstance().getColumnList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<VoiceColumnListResponse>() {
                    @Override
                    public void onError(Throwable t) {
                        // convertApiThrowable turns any throwable into a CustomResponseException;
                        // only the prompt text of its result message reaches the listener, and
                        // only when a listener was supplied.
                        CustomResponseException ex = CustomResponseException.convertApiThrowable(t);
                        if (listener != null)
                            listener.basicFailure(ex.getResultMessage().prompt);
                    }

                    @Override
                    public void onNext(VoiceColumnListResponse response) {
                        listener.getColumnListSuccess(response);
                    }
                });
        addDisposable(disposable);
    }

}
