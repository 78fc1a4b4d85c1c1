/*
 * Loads interaction data through HttpClientHelper and reports the result to an FMLivingListener on
 * the Android main thread. The subscriber is handed to BasePresenter.addDisposable. An error is
 * converted to a CustomResponseException and its prompt text goes to basicFailure. Each emitted
 * response goes unchanged to getInteractionDataSuccess.
 */
package com.soldemex.trafficsound.ui.interact.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.GetInterActionRequest;
import cn.com.zenvifen.network.model.response.InterActionResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.interact.listener.FMLivingListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class FMLivingPresenter extends BasePresenter {
    /**
     * The single receiver of both the success and the failure callbacks.
     */
    private final FMLivingListener listener;

    public FMLivingPresenter(FMLivingListener listener) {
        this.listener = listener;
    }

    public void getInteractionData(GetInterActionRequest requestParamsDto) {
        // observeOn moves both callbacks onto the main thread, so the listener may update views.
        // subscribeWith returns the subscriber itself, which is the value addDisposable receives.
        addDisposable(HttpClientHelper.getInstance().getInterActionByThree(requestParamsDto)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<InterActionResponse>() {

                    @Override
                    public void onError(Throwable t) {
                        // convertApiThrowable maps any throwable to a CustomResponseException,
                        // whose result message supplies the prompt shown to the listener.
                        CustomResponseException exception = CustomResponseException.convertApiThrowable(t);

                        // With a null listener the error is dropped and no callback runs.
                        if (null != listener)
                            listener.basicFailure(exception.getResultMessage().prompt);
                    }

                    @Override
                    public void onNext(InterActionResponse response) {
                        listener.getInteractionDataSuccess(response);
                    }
                }));
    }
}
