/*
 * Sends a set-password request through the shared network client and reports the outcome to the
 * listener given at construction. The subscription is registered with the base presenter through
 * addDisposable, and results are delivered on the Android main thread. On success the response
 * object is passed through unchanged. Any error is converted to a CustomResponseException, and
 * only its prompt text goes to basicFailure.
 */
package com.soldemex.trafficsound.ui.login.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.SetPassAgainRequest;
import cn.com.zenvifen.network.model.response.SetPassAgainResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.login.listener.SetPassAgainListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/*
 * 说明：设置密码
 */
public class SetPassAgainPresenter extends BasePresenter {

    private final SetPassAgainListener listener;

    public SetPassAgainPresenter(SetPassAgainListener listener) {
        this.listener = listener;
    }

    /**
     * Observing on the main thread lets the listener update views directly from either callback.
     * Wrapping the subscription in addDisposable hands it to the base presenter instead of leaving
     * it unreferenced.
     */
    public void setPassAgain(SetPassAgainRequest setPassAgainRequest) {
        addDisposable(HttpClientHelper.getInstance().setPassAgain(setPassAgainRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<SetPassAgainResponse>() {
                    @Override
                    public void onNext(SetPassAgainResponse setPassAgainResponse) {
                        listener.setPassAgainSuccess(setPassAgainResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors of any type are normalised by convertApiThrowable, so the
                        // listener receives only the prompt string and never the raw Throwable.
                        CustomResponseException responseException = CustomResponseException.convertApiThrowable(t);
                        if (listener != null) {
                            listener.basicFailure(responseException.getResultMessage().prompt);
                        }
                    }
                }));
    }
}
