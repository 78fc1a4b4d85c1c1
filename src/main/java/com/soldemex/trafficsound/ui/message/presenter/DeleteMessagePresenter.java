/*
 * Sends a delete-message request through the shared HTTP client, moves the result to the Android
 * main thread and reports to the DeleteMessageListener given at construction. The subscription is
 * passed to the base presenter's addDisposable. On failure, the error becomes a prompt string for
 * basicFailure.
 */
package com.soldemex.trafficsound.ui.message.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.DeleteMessageRequest;
import cn.com.zenvifen.network.model.response.NormalResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.message.listener.DeleteMessageListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class DeleteMessagePresenter extends BasePresenter {
    private final DeleteMessageListener listener;

    public DeleteMessagePresenter(DeleteMessageListener listener) {
        this.listener = listener;
    }

    public void deleteMessage(final DeleteMessageRequest request) {
        // observeOn runs both callbacks below on the main thread, so the listener can update views
        // directly.
        addDisposable(HttpClientHelper.getInstance().deleteMessage(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<NormalResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // Any throwable, from the network or from the server, is converted here,
                        // so the listener receives only the prompt text.
                        final CustomResponseException exception = CustomResponseException.convertApiThrowable(e);
                        if (listener != null) {
                            listener.basicFailure(exception.getResultMessage().prompt);
                        }
                    }

                    @Override
                    public void onNext(NormalResponse normalResponse) {
                        // The response body is not inspected; any emitted item counts as a
                        // successful delete.
                        listener.deleteMessageSuccess();
                    }
                }));
    }
}
