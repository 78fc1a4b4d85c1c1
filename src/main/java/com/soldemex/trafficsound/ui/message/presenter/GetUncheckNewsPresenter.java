/*
 * Asks the shared HTTP client for unchecked news using a plain BaseRequest. It hands the
 * UnCheckNewsResponse, or an error prompt, to the GetUncheckNewsListener given at construction.
 * Callbacks are moved to the Android main thread, and the subscription is added with the base
 * presenter's addDisposable.
 */
package com.soldemex.trafficsound.ui.message.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.BaseRequest;
import cn.com.zenvifen.network.model.response.UnCheckNewsResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.message.listener.GetUncheckNewsListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class GetUncheckNewsPresenter extends BasePresenter {
    private final GetUncheckNewsListener listener;

    public GetUncheckNewsPresenter(GetUncheckNewsListener listener) {
        this.listener = listener;
    }

    public void getUncheckNews(BaseRequest baseRequest) {
        // BaseRequest is passed through untouched; the client call decides which endpoint and
        // fields are used.
        addDisposable(HttpClientHelper.getInstance().uncheckNews(baseRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<UnCheckNewsResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // Whatever the cause, the throwable is converted so the listener gets only
                        // the prompt text.
                        final CustomResponseException exception = CustomResponseException.convertApiThrowable(e);
                        if (listener != null) {
                            listener.basicFailure(exception.getResultMessage().prompt);
                        }
                    }

                    @Override
                    public void onNext(UnCheckNewsResponse unCheckNewsResponse) {
                        // The full response object is passed on unchanged, on the main thread.
                        listener.getUncheckNewsSuccess(unCheckNewsResponse);
                    }
                }));
    }
}
