/*
 * Loads the current user's preferences through the shared HTTP client helper and reports them to a
 * GetUserPreferListener. getUserPrefer takes no request object, observes the call on the Android
 * main thread and registers the subscriber with the base presenter through addDisposable. A
 * GetUserPreferResponse goes to getUserPreferSuccess. Any error is converted to a
 * CustomResponseException and its prompt text goes to basicFailure.
 */
package com.soldemex.trafficsound.ui.mine.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.response.GetUserPreferResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.mine.listener.GetUserPreferListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class GetUserPreferPresenter extends BasePresenter {

    private final GetUserPreferListener listener;

    public GetUserPreferPresenter(GetUserPreferListener listener) {
        this.listener = listener;
    }

    public void getUserPrefer() {
        // No parameters are passed to the helper, so the request carries nothing chosen by the
        // caller.
        addDisposable(HttpClientHelper.getInstance().getUserPrefer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<GetUserPreferResponse>() {
                    @Override
                    public void onNext(GetUserPreferResponse response) {
                        listener.getUserPreferSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the prompt from the converted exception is handed on.
                        CustomResponseException exception = CustomResponseException.convertApiThrowable(e);
                        if (listener != null) {
                            listener.basicFailure(exception.getResultMessage().prompt);
                        }
                    }
                }));
    }

}
