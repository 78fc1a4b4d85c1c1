/*
 * Sends a push-binding request with a PushBindRequest and ignores the result. There is no
 * listener, and both callbacks are empty, so neither success nor failure reaches any caller.
 */
package com.soldemex.trafficsound.ui.login.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.request.PushBindRequest;
import cn.com.zenvifen.network.model.response.NormalResponse;

import com.soldemex.common.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class GetPushBindPresenter extends BasePresenter {


    /**
     * 推送绑定
     */
    public void pushBind(PushBindRequest request) {
        // The subscription is still registered through addDisposable, and observeOn still moves
        // the empty callbacks onto the main thread.
        addDisposable(HttpClientHelper.getInstance().pushBind(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<NormalResponse>() {
                    @Override
                    public void onNext(NormalResponse normalResponse) {

                    }

                    // Errors are swallowed silently: a failed bind is neither retried nor
                    // reported.
                    @Override
                    public void onError(Throwable throwable) {}
                }));
    }
}
