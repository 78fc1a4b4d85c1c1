/*
 * Requests the list of official numbers through HttpClientHelper and reports to a
 * GetOfficialNumberListListener. The reply is observed on the Android main thread. Successful
 * responses are forwarded unchanged, and failures are turned into a prompt string for
 * basicFailure.
 */
package com.soldemex.trafficsound.ui.offcial.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.OfficialNumberListRequest;
import cn.com.zenvifen.network.model.response.OfficialNumberListResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.offcial.listener.GetOfficialNumberListListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Keeps one listener for its lifetime; each call's subscriber is registered with the base
 * presenter.
 */
public class GetOfficialNumberListPresenter extends BasePresenter {

    private final GetOfficialNumberListListener listener;

    public GetOfficialNumberListPresenter(GetOfficialNumberListListener listener) {
        this.listener = listener;
    }

    /**
     * The request is passed as is to officialNumberList, and every call issues its own request.
     */
    public void officialNumberList(OfficialNumberListRequest request) {
        // observeOn moves delivery to the main thread before the subscriber runs. addDisposable
        // receives the subscriber returned by subscribeWith.
        addDisposable(HttpClientHelper.getInstance().officialNumberList(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<OfficialNumberListResponse>() {
                    // Errors of any kind go through convertApiThrowable, and only the prompt text
                    // reaches the view. Without a listener the error is silently dropped.
                    @Override
                    public void onError(Throwable t) {
                        final CustomResponseException apiThrowable = CustomResponseException.convertApiThrowable(t);
                        if (listener != null)
                            listener.basicFailure(apiThrowable.getResultMessage().prompt);
                    }

                    // The list response reaches the listener without filtering or copying.
                    @Override
                    public void onNext(OfficialNumberListResponse offcialNumberListResponse) {
                        listener.getOfficialNumberListSuccess(offcialNumberListResponse);
                    }
                }));
    }
}
