/*
 * Fetches the home advertising pop-up by sending an OpenScreenRequest through
 * HttpClientHelper.popScreen. It delivers the OpenScreenResponse, or a failure prompt, to a
 * GetPopScreenListener on the main thread. It shares request and response types with
 * GetOpenScreenPresenter, and only the helper call and listener method differ.
 */
package com.soldemex.trafficsound.ui.login.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.OpenScreenRequest;
import cn.com.zenvifen.network.model.response.OpenScreenResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.login.listener.GetPopScreenListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class GetPopScreenPresenter extends BasePresenter {

    /**
     * Expected non-null: onNext invokes it without the guard used in onError.
     */
    private final GetPopScreenListener listener;

    public GetPopScreenPresenter(GetPopScreenListener listener) {
        super();
        this.listener = listener;
    }

    /**
     * 获取首页广告弹窗
     */
    public void popScreen(OpenScreenRequest request) {
        // Uses popScreen rather than openScreen even though the request type is OpenScreenRequest.
        // Swapping the call would fetch the other screen's data.
        addDisposable(HttpClientHelper.getInstance().popScreen(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<OpenScreenResponse>() {
                    @Override
                    public void onNext(OpenScreenResponse openScreenResponse) {
                        listener.getPopScreenSuccess(openScreenResponse);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Converts the throwable and forwards just its prompt text; the rest of
                        // the exception is discarded.
                        CustomResponseException e = CustomResponseException.convertApiThrowable(throwable);
                        if (listener != null) {
                            listener.basicFailure(e.getResultMessage().prompt);
                        }
                    }
                }));
    }
}
