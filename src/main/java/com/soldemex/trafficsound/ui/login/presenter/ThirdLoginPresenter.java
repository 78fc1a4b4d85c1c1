/*
 * Runs two network calls, wxLogin with a code and bindWx with a parameter, and forwards their
 * results to one listener given at construction. Both methods follow the same path. The observable
 * from HttpClientHelper is switched to the Android main thread, subscribed with an
 * AbstractCustomSubscriber, and registered through addDisposable. Successes go to separate
 * listener callbacks, while failures of either call share basicFailure with the converted error
 * prompt.
 */
package com.soldemex.trafficsound.ui.login.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.HttpResponse;
import cn.com.zenvifen.network.model.response.ThirdLoginResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.login.listener.ThirdLoginListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/*
 * 说明：第三方登录
 */
public class ThirdLoginPresenter extends BasePresenter {

    private final ThirdLoginListener listener;

    public ThirdLoginPresenter(ThirdLoginListener listener) {
        this.listener = listener;
    }

    /**
     * The code is handed to wxLogin unchanged, with no emptiness check. On success the whole
     * ThirdLoginResponse goes to thirdLoginSuccess.
     */
    public void thirdLogin(String code) {
        addDisposable(HttpClientHelper.getInstance().wxLogin(code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<ThirdLoginResponse>() {
                    @Override
                    public void onNext(ThirdLoginResponse thirdLoginResponse) {
                        listener.thirdLoginSuccess(thirdLoginResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        CustomResponseException responseException = CustomResponseException.convertApiThrowable(t);
                        if (listener != null) {
                            listener.basicFailure(responseException.getResultMessage().prompt);
                        }
                    }
                }));
    }

    /**
     * Unlike thirdLogin, the success path unwraps the HttpResponse and passes only its String data
     * to bindWxSuccess, so the listener never sees the envelope.
     */
    public void bindWx(String parameter) {
        addDisposable(HttpClientHelper.getInstance().bindWx(parameter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<HttpResponse<String>>() {
                    @Override
                    public void onNext(HttpResponse<String> result) {
                        listener.bindWxSuccess(result.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // This is the same error mapping as thirdLogin, so from basicFailure alone
                        // the listener cannot tell which of the two calls failed.
                        CustomResponseException responseException = CustomResponseException.convertApiThrowable(t);
                        if (listener != null) {
                            listener.basicFailure(responseException.getResultMessage().prompt);
                        }
                    }
                }));
    }
}
