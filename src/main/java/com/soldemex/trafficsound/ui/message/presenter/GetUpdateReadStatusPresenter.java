/*
 * Sends a read-status update through the shared HTTP client and tells the
 * GetUpdateReadStatusListener given at construction whether it succeeded. Results are observed on
 * the Android main thread. The subscription is registered through the base presenter's
 * addDisposable, and errors are reduced to a prompt for basicFailure.
 */
package com.soldemex.trafficsound.ui.message.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.UpdateReadStatusRequest;
import cn.com.zenvifen.network.model.response.NormalResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.message.listener.GetUpdateReadStatusListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class GetUpdateReadStatusPresenter extends BasePresenter {
    private final GetUpdateReadStatusListener listener;

    public GetUpdateReadStatusPresenter(GetUpdateReadStatusListener listener) {
        this.listener = listener;
    }

    public void updateReadStatus(UpdateReadStatusRequest request) {
        // observeOn makes both success and failure callbacks run on the main thread.
        addDisposable(HttpClientHelper.getInstance().updateReadStatus(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<NormalResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // Network and server errors alike become a CustomResponseException, and
                        // only its prompt is reported.
                        final CustomResponseException exception = CustomResponseException.convertApiThrowable(e);
                        if (listener != null) {
                            listener.basicFailure(exception.getResultMessage().prompt);
                        }
                    }

                    @Override
                    public void onNext(NormalResponse response) {
                        // The NormalResponse content is ignored, so any emitted item is treated as
                        // a successful update.
                        listener.getUpdateReadStatusSuccess();
                    }
                }));
    }
}
