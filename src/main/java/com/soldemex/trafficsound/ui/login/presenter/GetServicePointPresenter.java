/*
 * Queries service outlets by sending a ServicePointRequest through HttpClientHelper.servicePoint
 * and passing the ServicePointResponse to a GetServicePointListener. Failures are reduced to a
 * prompt string. Results and failures are delivered on the Android main thread. The presenter
 * keeps no state beyond the listener, and each call's subscriber goes to addDisposable.
 */
package com.soldemex.trafficsound.ui.login.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.ServicePointRequest;
import cn.com.zenvifen.network.model.response.ServicePointResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.login.listener.GetServicePointListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class GetServicePointPresenter extends BasePresenter {

    /**
     * Final and assigned once. onError guards against null, but onNext does not, so pass a real
     * listener.
     */
    private final GetServicePointListener listener;

    public GetServicePointPresenter(GetServicePointListener listener) {
        super();
        this.listener = listener;
    }

    /**
     * 服务网点
     */
    public void servicePoint(ServicePointRequest request) {
        // The request is forwarded untouched; any filtering it carries is applied by the helper
        // call, not here.
        addDisposable(HttpClientHelper.getInstance().servicePoint(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<ServicePointResponse>() {
                    @Override
                    public void onNext(ServicePointResponse servicePointResponse) {
                        listener.getServicePointSuccess(servicePointResponse);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Only the prompt of the converted exception's result message is passed to
                        // basicFailure, and the original throwable is not kept.
                        CustomResponseException e = CustomResponseException.convertApiThrowable(throwable);
                        if (listener != null) {
                            listener.basicFailure(e.getResultMessage().prompt);
                        }
                    }
                }));
    }
}
