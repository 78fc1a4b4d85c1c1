/*
 * Requests a login SMS code by sending a GetLoginCodeRequest through
 * HttpClientHelper.getLoginCode. The presenter passes the resulting NormalResponse, or the prompt
 * from a failure, to a GetLoginCodeListener on the main thread. Each loginCode call creates one
 * subscription, registered through addDisposable.
 */
package com.soldemex.trafficsound.ui.login.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.GetLoginCodeRequest;
import cn.com.zenvifen.network.model.response.NormalResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.login.listener.GetLoginCodeListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class GetLoginCodePresenter extends BasePresenter {

    /**
     * Must be non-null for the success path, since onNext calls it without the check that onError
     * performs.
     */
    private final GetLoginCodeListener listener;

    public GetLoginCodePresenter(GetLoginCodeListener listener) {
        super();
        this.listener = listener;
    }

    /**
     * 获取短信验证码(登录验证码)
     */
    public void loginCode(GetLoginCodeRequest request) {
        // This presenter's loginCode calls the helper's getLoginCode. LoginPhoneCodePresenter
        // calls the helper's separate loginCode method, so keep the two apart when editing.
        addDisposable(HttpClientHelper.getInstance().getLoginCode(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<NormalResponse>() {
                    @Override
                    public void onNext(NormalResponse normalResponse) {
                        listener.getLoginCodeSuccess(normalResponse);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The prompt of the converted exception's result message is the only
                        // failure detail forwarded.
                        CustomResponseException e = CustomResponseException.convertApiThrowable(throwable);
                        if (listener != null) {
                            listener.basicFailure(e.getResultMessage().prompt);
                        }
                    }
                }));
    }
}
