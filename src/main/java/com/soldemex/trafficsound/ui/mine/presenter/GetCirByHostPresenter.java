/*
 * Sends a GetCirByHostRequest through the shared HTTP client helper, delivers results on the
 * Android main thread and registers the subscriber with the base presenter through addDisposable.
 */
package com.soldemex.trafficsound.ui.mine.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.request.GetCirByHostRequest;
import cn.com.zenvifen.network.model.response.GetCirByHostResponse;

import com.soldemex.common.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class GetCirByHostPresenter extends BasePresenter {

    /**
     * Takes no listener, so nothing from this request is passed back to a caller.
     */
    public GetCirByHostPresenter() {
    }

    public void getCirByHost(GetCirByHostRequest request) {
        // The caller gets no return value; the only trace kept of the call is the subscriber
        // handed to addDisposable.
        addDisposable(HttpClientHelper.getInstance().getCirByHost(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<GetCirByHostResponse>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GetCirByHostResponse getCirByHostResponse) {

                    }
                }));
    }
}
