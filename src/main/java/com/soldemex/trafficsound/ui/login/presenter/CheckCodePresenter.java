/*
 * Checks an SMS verification code with the server using a CheckCodeRequest and tells a
 * CheckCodeListener whether it passed. Both outcomes are delivered on the main thread. Success
 * carries no data, because the NormalResponse body is discarded before the listener is called.
 */
package com.soldemex.trafficsound.ui.login.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.CheckCodeRequest;
import cn.com.zenvifen.network.model.response.NormalResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.login.listener.CheckCodeListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class CheckCodePresenter extends BasePresenter {

    /**
     * Assigned once and never replaced. Success callbacks call it without a null check, unlike the
     * error path.
     */
    private final CheckCodeListener listener;

    public CheckCodePresenter(CheckCodeListener listener) {
        super();
        this.listener = listener;
    }

    /**
     * 验证码是否正确(短信验证码验证)
     */
    public void checkCode(CheckCodeRequest request) {
        // Each call subscribes a fresh chain; nothing here cancels an earlier check that is still
        // in flight.
        addDisposable(HttpClientHelper.getInstance().checkCode(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<NormalResponse>() {
                    @Override
                    public void onNext(NormalResponse normalResponse) {
                        // Any emitted NormalResponse counts as a correct code, and its fields are
                        // not inspected here.
                        listener.checkCodeSuccess();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Failures, including a rejected code, reach the listener only as the
                        // converted prompt string.
                        CustomResponseException e = CustomResponseException.convertApiThrowable(throwable);
                        if (listener != null) {
                            listener.basicFailure(e.getResultMessage().prompt);
                        }
                    }
                }));
    }
}
