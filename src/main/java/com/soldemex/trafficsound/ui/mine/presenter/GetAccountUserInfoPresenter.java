/*
 * Loads account user information for an AccountUserInfoRequest and hands the result to a
 * GetAccountUserInfoListener. getAccountUserInfo calls accountUserInfo on the HTTP client helper
 * singleton, switches callbacks to the Android main thread and registers the subscriber with the
 * base presenter through addDisposable. A successful AccountUserInfoResponse goes to
 * getAccountUserInfoSuccess. A failure is converted to a CustomResponseException and only its
 * prompt text reaches basicFailure.
 */
package com.soldemex.trafficsound.ui.mine.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.AccountUserInfoRequest;
import cn.com.zenvifen.network.model.response.AccountUserInfoResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.mine.listener.GetAccountUserInfoListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class GetAccountUserInfoPresenter extends BasePresenter {

    private final GetAccountUserInfoListener listener;

    public GetAccountUserInfoPresenter(GetAccountUserInfoListener listener) {
        this.listener = listener;
    }

    public void getAccountUserInfo(AccountUserInfoRequest request) {
        // Because of observeOn, the listener is called on the Android UI thread.
        addDisposable(HttpClientHelper.getInstance().accountUserInfo(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<AccountUserInfoResponse>() {
                    @Override
                    public void onNext(AccountUserInfoResponse response) {
                        listener.getAccountUserInfoSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // convertApiThrowable maps whatever Throwable the stream raised into the
                        // shared exception type, so every failure reaches the listener as one
                        // prompt string.
                        CustomResponseException exception = CustomResponseException.convertApiThrowable(e);
                        if (listener != null) {
                            listener.basicFailure(exception.getResultMessage().prompt);
                        }
                    }
                }));
    }
}
