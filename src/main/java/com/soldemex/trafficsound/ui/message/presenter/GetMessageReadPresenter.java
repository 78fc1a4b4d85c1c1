/*
 * Marks one message as read by its numeric id through the shared HTTP client. It delivers the
 * UserMessageResponse, or an error prompt, to the GetMessageReadListener given at construction.
 * Results are observed on the Android main thread, and the subscription goes to the base
 * presenter's addDisposable.
 */
package com.soldemex.trafficsound.ui.message.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.response.UserMessageResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.message.listener.GetMessageReadListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class GetMessageReadPresenter extends BasePresenter {
    private final GetMessageReadListener listener;

    public GetMessageReadPresenter(GetMessageReadListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the other presenters here, this one takes a bare int id rather than a request object.
     */
    public void getMessageRead(int messageId) {
        addDisposable(HttpClientHelper.getInstance().messageRead(messageId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<UserMessageResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // Failures are converted once, so the listener sees only a prompt string,
                        // never the raw throwable.
                        final CustomResponseException exception = CustomResponseException.convertApiThrowable(e);
                        if (listener != null) {
                            listener.basicFailure(exception.getResultMessage().prompt);
                        }
                    }

                    @Override
                    public void onNext(UserMessageResponse userMessageResponse) {
                        // The server's response is forwarded as received, on the main thread.
                        listener.getMessageReadSuccess(userMessageResponse);
                    }
                }));
    }
}
