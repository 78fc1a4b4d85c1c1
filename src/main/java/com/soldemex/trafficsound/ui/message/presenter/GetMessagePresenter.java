/*
 * Fetches the message list through the shared HTTP client and hands the MessageResponse, or an
 * error prompt, to the GetMessageListener given at construction. Callbacks run on the Android main
 * thread. The subscription is registered with addDisposable in the base presenter.
 */
package com.soldemex.trafficsound.ui.message.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.MessageRequest;
import cn.com.zenvifen.network.model.response.MessageResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.message.listener.GetMessageListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class GetMessagePresenter extends BasePresenter {
    private final GetMessageListener listener;

    public GetMessagePresenter(GetMessageListener listener) {
        this.listener = listener;
    }

    public void message(MessageRequest userId) {
        // The request object is passed straight to the client; nothing is checked or changed here.
        addDisposable(HttpClientHelper.getInstance().message(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<MessageResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // Errors of every origin are converted into a CustomResponseException, and
                        // only its prompt reaches the listener.
                        final CustomResponseException exception = CustomResponseException.convertApiThrowable(e);
                        if (listener != null) {
                            listener.basicFailure(exception.getResultMessage().prompt);
                        }
                    }

                    @Override
                    public void onNext(MessageResponse messageResponse) {
                        // Delivered on the main thread, so the listener can feed the response
                        // straight to an adapter.
                        listener.getMessageSuccess(messageResponse);
                    }
                }));
    }

}
