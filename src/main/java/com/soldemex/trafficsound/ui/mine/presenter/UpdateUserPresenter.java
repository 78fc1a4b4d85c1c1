/*
 * Sends an UpdateUserRequest through the shared HTTP client helper and reports the outcome to an
 * UpdateUserListener. updateUser observes the call on the Android main thread and registers the
 * subscriber with the base presenter through addDisposable. An UpdateUserResponse goes to
 * getUpdateUserSuccess. Any error is converted to a CustomResponseException whose prompt text is
 * passed to basicFailure.
 */
package com.soldemex.trafficsound.ui.mine.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.UpdateUserRequest;
import cn.com.zenvifen.network.model.response.UpdateUserResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.mine.listener.UpdateUserListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class UpdateUserPresenter extends BasePresenter {
    /**
     * Fixed at construction and shared by both callbacks.
     */
    private final UpdateUserListener listener;

    public UpdateUserPresenter(UpdateUserListener listener) {
        this.listener = listener;
    }

    public void updateUser(UpdateUserRequest request) {
        // observeOn means the listener runs on the Android UI thread and may update views
        // directly.
        addDisposable(HttpClientHelper.getInstance().updateUser(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<UpdateUserResponse>() {
                    @Override
                    public void onNext(UpdateUserResponse response) {
                        listener.getUpdateUserSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure is folded into the shared exception type, so the listener
                        // always gets a prompt string.
                        CustomResponseException exception = CustomResponseException.convertApiThrowable(e);
                        if (listener != null) {
                            listener.basicFailure(exception.getResultMessage().prompt);
                        }
                    }
                }));
    }
}
