/*
 * Performs a login by sending a LoginRequest through HttpClientHelper.login and handing the
 * LoginResponse, or a failure prompt, to a LoginListener on the Android main thread. Each login
 * call starts one subscription, which is registered with addDisposable.
 */
package com.soldemex.trafficsound.ui.login.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.LoginRequest;
import cn.com.zenvifen.network.model.response.LoginResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.login.listener.LoginListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class LoginPresenter extends BasePresenter {

    /**
     * Final and set once. It needs to be non-null because loginSuccess is called without a guard.
     */
    private final LoginListener listener;

    public LoginPresenter(LoginListener listener) {
        super();
        this.listener = listener;
    }

    /**
     * Nothing here blocks or cancels an earlier login, so calling twice sends two requests and may
     * produce two callbacks.
     */
    public void login(LoginRequest request) {
        addDisposable(HttpClientHelper.getInstance().login(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<LoginResponse>() {
                    @Override
                    public void onNext(LoginResponse loginResponse) {
                        listener.loginSuccess(loginResponse);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The throwable is converted to a CustomResponseException, and only its
                        // result message's prompt reaches basicFailure.
                        CustomResponseException e = CustomResponseException.convertApiThrowable(throwable);
                        if (listener != null) {
                            listener.basicFailure(e.getResultMessage().prompt);
                        }
                    }
                }));
    }
}
