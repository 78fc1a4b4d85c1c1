/*
 * Loads customer-service information with a parameterless HttpClientHelper.serviceInfo call and
 * passes the ServiceInfoResponse to a GetServiceInfoListener. Failures reach the listener only as
 * a prompt string. Both outcomes arrive on the main thread, and each serviceInfo call starts one
 * new subscription registered through addDisposable.
 */
package com.soldemex.trafficsound.ui.login.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.response.ServiceInfoResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.login.listener.GetServiceInfoListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class GetServiceInfoPresenter extends BasePresenter {

    /**
     * Set once in the constructor. It needs to be non-null, because onNext calls it without
     * checking.
     */
    private final GetServiceInfoListener listener;

    public GetServiceInfoPresenter(GetServiceInfoListener listener) {
        super();
        this.listener = listener;
    }

    /**
     * 客服信息
     */
    public void serviceInfo() {
        // Takes no request object, so every call fetches the same resource. Repeated calls each
        // start their own request, and none cancels another.
        addDisposable(HttpClientHelper.getInstance().serviceInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<ServiceInfoResponse>() {
                    @Override
                    public void onNext(ServiceInfoResponse serviceInfoResponse) {
                        listener.getServiceInfoSuccess(serviceInfoResponse);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Converts any failure into a CustomResponseException and forwards only
                        // the prompt from its result message.
                        CustomResponseException e = CustomResponseException.convertApiThrowable(throwable);
                        if (listener != null) {
                            listener.basicFailure(e.getResultMessage().prompt);
                        }
                    }
                }));
    }
}
