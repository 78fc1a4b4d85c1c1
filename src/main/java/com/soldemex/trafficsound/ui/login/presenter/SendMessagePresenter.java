/*
 * Sends an SMS by posting a SendMessageRequest through HttpClientHelper.sendMessage and tells a
 * SendMessageListener whether it succeeded. Both outcomes are delivered on the main thread.
 * Success carries no data, and failure carries only a prompt string.
 */
package com.soldemex.trafficsound.ui.login.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.SendMessageRequest;
import cn.com.zenvifen.network.model.response.NormalResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.login.listener.SendMessageListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class SendMessagePresenter extends BasePresenter {

    /**
     * Set once. The success callback calls it without the null check used on failure.
     */
    private final SendMessageListener listener;

    public SendMessagePresenter(SendMessageListener listener) {
        super();
        this.listener = listener;
    }

    /**
     * 发送短信
     */
    public void sendMessage(SendMessageRequest request) {
        // Every call subscribes a new chain, so repeated taps send repeated messages unless the
        // caller prevents it.
        addDisposable(HttpClientHelper.getInstance().sendMessage(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<NormalResponse>() {
                    @Override
                    public void onNext(NormalResponse normalResponse) {
                        // The NormalResponse is ignored; any emission is treated as a successful
                        // send.
                        listener.sendMessageSuccess();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The raw throwable is converted, and only its result message's prompt is
                        // forwarded to basicFailure.
                        CustomResponseException e = CustomResponseException.convertApiThrowable(throwable);
                        if (listener != null) {
                            listener.basicFailure(e.getResultMessage().prompt);
                        }
                    }
                }));
    }
}
