/*
 * Posts an up-dynamic request through HttpClientHelper and reports to an UpDynamicListener on the
 * Android main thread. Successful responses reach upDynamicSuccess unchanged, and any error
 * becomes a prompt string passed to basicFailure.
 */
package com.soldemex.trafficsound.ui.offcial.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.UpDynamicRequest;
import cn.com.zenvifen.network.model.response.NormalResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.offcial.listener.UpDynamicListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Holds one listener; subscribers for its requests are registered with the base presenter.
 */
public class UpDynamicPresenter extends BasePresenter {

    private final UpDynamicListener listener;

    public UpDynamicPresenter(UpDynamicListener listener) {
        this.listener = listener;
    }

    /**
     * Each call sends one upDynamic request built from the given request object.
     */
    public void upDynamic(UpDynamicRequest request) {
        // observeOn moves callbacks to the main thread before subscribing. The returned subscriber
        // is handed to addDisposable.
        addDisposable(HttpClientHelper.getInstance().upDynamic(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<NormalResponse>() {
                    // Any throwable is converted so the view gets only its result message prompt.
                    // Errors are dropped when no listener exists.
                    @Override
                    public void onError(Throwable t) {
                        final CustomResponseException apiThrowable = CustomResponseException.convertApiThrowable(t);
                        if (listener != null)
                            listener.basicFailure(apiThrowable.getResultMessage().prompt);
                    }

                    // Unlike the delete presenter, the response object itself is forwarded.
                    @Override
                    public void onNext(NormalResponse normalResponse) {
                        listener.upDynamicSuccess(normalResponse);
                    }
                }));
    }
}
