/*
 * Sends like and unlike requests for a host through HttpClientHelper and reports each outcome to
 * one SetLikeForHostListener on the Android main thread. Both methods take a SetLikeForHostRequest
 * and differ only in the HttpClientHelper call, the response type and the success callback they
 * fire. Neither method reads the response body, so any emitted response counts as success. Errors
 * are converted by CustomResponseException.convertApiThrowable, and their prompt is passed to
 * basicFailure.
 */
package com.soldemex.trafficsound.ui.interact.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.SetLikeForHostRequest;
import cn.com.zenvifen.network.model.response.SetLikeForHostResponse;
import cn.com.zenvifen.network.model.response.SetUnlikeForHostResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.interact.listener.SetLikeForHostListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class SetLikeForHostPresenter extends BasePresenter {
    private final SetLikeForHostListener listener;

    public SetLikeForHostPresenter(SetLikeForHostListener listener) {
        this.listener = listener;
    }

    /**
     * Sends the like request; success is signalled by setLikeForHostSuccess.
     */
    public void setLikeForHost(SetLikeForHostRequest requestParamsDto) {
        addDisposable(HttpClientHelper.getInstance().setLikeForHost(requestParamsDto)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<SetLikeForHostResponse>() {

                    @Override
                    public void onError(Throwable t) {
                        CustomResponseException exception = CustomResponseException.convertApiThrowable(t);

                        if (null != listener)
                            listener.basicFailure(exception.getResultMessage().prompt);
                    }

                    @Override
                    public void onNext(SetLikeForHostResponse response) {
                        // The response contents are not inspected; its arrival alone triggers the
                        // success callback.
                        listener.setLikeForHostSuccess();
                    }
                }));
    }

    /**
     * Unlike reuses the like request type, so the caller builds the same request object for both
     * directions.
     */
    public void setUnlikeForHost(SetLikeForHostRequest requestParamsDto) {
        addDisposable(HttpClientHelper.getInstance().setUnlikeForHost(requestParamsDto)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<SetUnlikeForHostResponse>() {

                    @Override
                    public void onError(Throwable t) {
                        CustomResponseException exception = CustomResponseException.convertApiThrowable(t);

                        // As in setLikeForHost, a failure is only reported when a listener was
                        // supplied.
                        if (null != listener)
                            listener.basicFailure(exception.getResultMessage().prompt);
                    }

                    @Override
                    public void onNext(SetUnlikeForHostResponse response) {
                        // SetUnlikeForHostResponse is ignored; any delivered response reports the
                        // unlike as done.
                        listener.setUnlikeForHostSuccess();
                    }
                }));
    }
}
