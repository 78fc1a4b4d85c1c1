/*
 * Submits the user's interest categories as an AddUserPreferRequest through the shared
 * HttpClientHelper and reports the outcome to an AddUserPreferListener. Each addUserPrefer call
 * starts one request, and its subscriber is registered with addDisposable from BasePresenter.
 * Success passes the NormalResponse on, and failure passes only a prompt string; both are
 * delivered on the Android main thread.
 */
package com.soldemex.trafficsound.ui.login.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.AddUserPreferRequest;
import cn.com.zenvifen.network.model.response.NormalResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.login.listener.AddUserPreferListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class AddUserPreferPresenter extends BasePresenter {

    /**
     * Set once in the constructor. onError skips a null listener, but onNext calls it unchecked,
     * so callers must pass a non-null listener.
     */
    private final AddUserPreferListener listener;

    public AddUserPreferPresenter(AddUserPreferListener listener) {
        super();
        this.listener = listener;
    }

    /**
     * 提交分类感兴趣信息
     */
    public void addUserPrefer(AddUserPreferRequest request) {
        // observeOn moves onNext and onError onto the main thread. subscribeWith returns the same
        // subscriber instance, and that instance is what addDisposable receives.
        addDisposable(HttpClientHelper.getInstance().addUserPrefer(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<NormalResponse>() {
                    @Override
                    public void onNext(NormalResponse normalResponse) {
                        listener.addUserPreferSuccess(normalResponse);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Whatever throwable arrives is converted to a CustomResponseException,
                        // and only the prompt of its result message reaches basicFailure.
                        CustomResponseException e = CustomResponseException.convertApiThrowable(throwable);
                        if (listener != null) {
                            listener.basicFailure(e.getResultMessage().prompt);
                        }
                    }
                }));
    }
}
