/*
 * Fetches the home opening-screen data by sending an OpenScreenRequest through
 * HttpClientHelper.openScreen. It passes the OpenScreenResponse, or a failure prompt, to a
 * GetOpenScreenListener on the main thread. GetPopScreenPresenter uses the same request and
 * response types but calls popScreen instead, so the two differ only in endpoint and listener.
 */
package com.soldemex.trafficsound.ui.login.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.OpenScreenRequest;
import cn.com.zenvifen.network.model.response.OpenScreenResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.login.listener.GetOpenScreenListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class GetOpenScreenPresenter extends BasePresenter {

    /**
     * Fixed at construction. onError tolerates null here, while onNext calls it directly.
     */
    private final GetOpenScreenListener listener;

    public GetOpenScreenPresenter(GetOpenScreenListener listener) {
        super();
        this.listener = listener;
    }

    /**
    * 获取首页开屏信息
    */
    public void openScreen(OpenScreenRequest request) {
        // Results are observed on the Android main thread. The subscriber returned by
        // subscribeWith is tracked with addDisposable.
        addDisposable(HttpClientHelper.getInstance().openScreen(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<OpenScreenResponse>() {
                    @Override
                    public void onNext(OpenScreenResponse openScreenResponse) {
                        listener.getOpenScreenSuccess(openScreenResponse);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Any error, whatever its type, is reduced to the prompt string of a
                        // CustomResponseException before it reaches basicFailure.
                        CustomResponseException e = CustomResponseException.convertApiThrowable(throwable);
                        if (listener != null) {
                            listener.basicFailure(e.getResultMessage().prompt);
                        }
                    }
                }));
    }
}
