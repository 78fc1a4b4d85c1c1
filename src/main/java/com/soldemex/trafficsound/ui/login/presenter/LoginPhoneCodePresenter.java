/*
 * Logs in with a phone number and SMS code by sending a LoginPhoneCodeRequest through
 * HttpClientHelper.loginCode. The presenter passes the LoginPhoneCodeResponse, or a failure
 * prompt, to a LoginPhoneCodeListener on the main thread. Each loginPhoneCode call starts a single
 * subscription tracked through addDisposable.
 */
package com.soldemex.trafficsound.ui.login.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.LoginPhoneCodeRequest;
import cn.com.zenvifen.network.model.response.LoginPhoneCodeResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.login.listener.LoginPhoneCodeListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class LoginPhoneCodePresenter extends BasePresenter {

    /**
     * Assigned once. onNext uses it without a null check, so only the error path tolerates a null
     * listener.
     */
    private final LoginPhoneCodeListener listener;

    public LoginPhoneCodePresenter(LoginPhoneCodeListener listener) {
        super();
        this.listener = listener;
    }

    /**
     * 手机验证码登录
     */
    public void loginPhoneCode(LoginPhoneCodeRequest request) {
        // Uses the helper's loginCode, not getLoginCode; the latter is the code request made by
        // GetLoginCodePresenter, so the two must not be swapped.
        addDisposable(HttpClientHelper.getInstance().loginCode(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<LoginPhoneCodeResponse>() {
                    @Override
                    public void onNext(LoginPhoneCodeResponse loginPhoneCodeResponse) {
                        listener.loginPhoneCodeSuccess(loginPhoneCodeResponse);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Every failure, including a wrong code, reaches the listener only as the
                        // converted prompt string.
                        CustomResponseException e = CustomResponseException.convertApiThrowable(throwable);
                        if (listener != null) {
                            listener.basicFailure(e.getResultMessage().prompt);
                        }
                    }
                }));
    }
}
