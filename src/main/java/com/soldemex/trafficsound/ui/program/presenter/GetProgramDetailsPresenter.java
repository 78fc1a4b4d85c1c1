/*
 * Requests program details through the shared HttpClientHelper instance and reports to a
 * GetProgramDetailsListener. getProgramDetails subscribes to the request, delivers results on the
 * Android main thread and hands the subscription to BasePresenter's addDisposable. A response goes
 * to getProgramDetailsSuccess; an error is turned into a CustomResponseException and its prompt is
 * passed to basicFailure.
 */
package com.soldemex.trafficsound.ui.program.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.GetProgramDetailsRequest;
import cn.com.zenvifen.network.model.response.GetProgramDetailsResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.program.listener.GetProgramDetailsListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class GetProgramDetailsPresenter extends BasePresenter{

    private final GetProgramDetailsListener listener;

    public GetProgramDetailsPresenter(GetProgramDetailsListener mListener) {
        this.listener = mListener;
    }

    public void getProgramDetails(GetProgramDetailsRequest request) {
        addDisposable(
                HttpClientHelper.getInstance().getProgramDetails(request)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new AbstractCustomSubscriber<GetProgramDetailsResponse>() {
                            @Override
                            public void onError(Throwable throwable) {
                                // Any throwable is converted here, so the listener only ever
                                // receives the prompt string, never the raw error.
                                CustomResponseException exception = CustomResponseException.convertApiThrowable(throwable);
                                // Without a listener, the error is converted and then ignored.
                                if (listener != null) {
                                    listener.basicFailure(exception.getResultMessage().prompt);
                                }
                            }

                            @Override
                            public void onNext(GetProgramDetailsResponse programDetailsResponse) {
                                listener.getProgramDetailsSuccess(programDetailsResponse);
                            }

                        })
        );
    }
}
