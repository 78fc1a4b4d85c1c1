/*
 * Sends an UnAttentionRequest through the shared HTTP client helper and reports the result to an
 * UnAttentionListener. unAttention observes the call on the Android main thread and registers the
 * subscriber with the base presenter through addDisposable. The NormalResponse goes to the
 * listener method unAttentionListener. Any error is converted to a CustomResponseException whose
 * prompt text goes to basicFailure.
 */
package com.soldemex.trafficsound.ui.mine.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.UnAttentionRequest;
import cn.com.zenvifen.network.model.response.NormalResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.mine.listener.UnAttentionListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class UnAttentionPresenter extends BasePresenter {

    /**
     * Set once at construction; both callbacks use it.
     */
    private final UnAttentionListener listener;

    public UnAttentionPresenter(UnAttentionListener listener) {
        this.listener = listener;
    }

    public void unAttention(UnAttentionRequest request) {
        // Callbacks run on the Android UI thread because of observeOn.
        addDisposable(HttpClientHelper.getInstance().unAttention(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<NormalResponse>() {
                    @Override
                    public void onNext(NormalResponse response) {
                        // The success method is named unAttentionListener, not with a Success
                        // suffix like the other listeners.
                        listener.unAttentionListener(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the prompt from the converted exception's result message is passed
                        // on.
                        CustomResponseException exception = CustomResponseException.convertApiThrowable(e);
                        if (listener != null) {
                            listener.basicFailure(exception.getResultMessage().prompt);
                        }
                    }
                }));
    }


}
