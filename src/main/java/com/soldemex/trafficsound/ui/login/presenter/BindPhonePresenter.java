/*
 * Binds a phone number by sending a BindPhoneRequest through HttpClientHelper, then hands either
 * the BindPhoneResponse or a failure prompt to a BindPhoneListener on the main thread. The
 * presenter holds no state besides the listener. Each bindPhone call opens a new subscription that
 * is passed to addDisposable.
 */
package com.soldemex.trafficsound.ui.login.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.BindPhoneRequest;
import cn.com.zenvifen.network.model.response.BindPhoneResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.login.listener.BindPhoneListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class BindPhonePresenter extends BasePresenter {

    /**
     * Only the onError path checks this for null; onNext dereferences it directly, so supply a
     * non-null listener.
     */
    private final BindPhoneListener listener;

    public BindPhonePresenter(BindPhoneListener listener) {
        super();
        this.listener = listener;
    }

    /**
     * 绑定手机号
     */
    public void bindPhone(BindPhoneRequest request) {
        // No subscribeOn is set here, so the thread the request runs on is decided by what
        // bindPhone returns. Only the delivery of results is pinned to the main thread.
        addDisposable(HttpClientHelper.getInstance().bindPhone(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<BindPhoneResponse>() {
                    @Override
                    public void onNext(BindPhoneResponse bindPhoneResponse) {
                        listener.bindPhoneSuccess(bindPhoneResponse);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The exception object itself is dropped after conversion, and the
                        // listener sees only the prompt text.
                        CustomResponseException e = CustomResponseException.convertApiThrowable(throwable);
                        if (listener != null) {
                            listener.basicFailure(e.getResultMessage().prompt);
                        }
                    }
                }));
    }
}
