/*
 * Submits a driver auditing request through the shared HTTP client helper and reports the outcome
 * to a DriverAuditingListener. driverAuditing observes the call on the Android main thread and
 * registers the subscriber with the base presenter through addDisposable. The server's
 * NormalResponse is forwarded unchanged to driverAuditingSuccess. Any error is turned into a
 * CustomResponseException whose prompt text goes to basicFailure.
 */
package com.soldemex.trafficsound.ui.mine.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.DiverAuditingRequest;
import cn.com.zenvifen.network.model.response.NormalResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.mine.listener.DriverAuditingListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class DriverAuditingPresenter extends BasePresenter {

    private final DriverAuditingListener listener;

    public DriverAuditingPresenter(DriverAuditingListener listener) {
        this.listener = listener;
    }

    public void driverAuditing(DiverAuditingRequest request){
        // The subscriber returned by subscribeWith is what gets passed to addDisposable, so the
        // base presenter holds on to this request.
        addDisposable(HttpClientHelper.getInstance().driverAuditing(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<NormalResponse>() {
                    @Override
                    public void onNext(NormalResponse response) {
                        listener.driverAuditingSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // basicFailure receives only the prompt string taken from the converted
                        // exception's result message, never the raw Throwable.
                        CustomResponseException exception = CustomResponseException.convertApiThrowable(e);
                        if (listener != null) {
                            listener.basicFailure(exception.getResultMessage().prompt);
                        }
                    }
                }));
    }

}
