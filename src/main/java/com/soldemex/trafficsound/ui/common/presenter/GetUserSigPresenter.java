/*
 * Requests the user signature through the shared HttpClientHelper and passes the result to the
 * listener given at construction. The response is observed on the Android main thread, so the
 * listener may update views directly. The subscription goes to addDisposable from BasePresenter,
 * and failures are reported as a prompt string through basicFailure.
 */
package com.soldemex.trafficsound.ui.common.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.GetUserSigRequest;
import cn.com.zenvifen.network.model.response.GetUserSigResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.common.listener.GetUserSigListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class GetUserSigPresenter extends BasePresenter {

    private final GetUserSigListener listener;

    public GetUserSigPresenter(GetUserSigListener listener) {
        this.listener = listener;
    }

    /**
     * 获取IM——sig
     */
    public void getUserSig(GetUserSigRequest request) {
        addDisposable(HttpClientHelper.getInstance().getUserSig(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<GetUserSigResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // Every error type is mapped to a CustomResponseException so the listener
                        // always receives a prompt string; a null listener means no report.
                        CustomResponseException ce =
                                CustomResponseException.convertApiThrowable(e);
                        if (listener != null) {
                            listener.basicFailure(ce.getResultMessage().prompt);
                        }
                    }

                    @Override
                    public void onNext(GetUserSigResponse response) {
                        // Only the response's data field, the signature string, is passed on.
                        listener.getUserSigSuccess(response.getData());
                    }
                }));
    }
}
