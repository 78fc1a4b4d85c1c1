/*
 * Fetches the full program list through the shared HttpClientHelper instance and reports to a
 * GetAllProgramListener. getAllProgram subscribes to the request, moves delivery onto the Android
 * main thread and registers the subscription through BasePresenter's addDisposable. A response is
 * forwarded to getAllProgramList; an error is converted to a CustomResponseException whose prompt
 * goes to basicFailure.
 */
package com.soldemex.trafficsound.ui.program.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.AllProgramRequest;
import cn.com.zenvifen.network.model.response.AllProgramResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.program.listener.GetAllProgramListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class GetAllProgramPresenter extends BasePresenter {

    private final GetAllProgramListener listener;

    public GetAllProgramPresenter(GetAllProgramListener mListener) {
        this.listener = mListener;
    }

    public void getAllProgram(AllProgramRequest request) {
        addDisposable(
                HttpClientHelper.getInstance().allProgram(request)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new AbstractCustomSubscriber<AllProgramResponse>() {
                            @Override
                            public void onError(Throwable throwable) {
                                // convertApiThrowable maps any throwable to a
                                // CustomResponseException, and the prompt of its result message
                                // becomes the failure text.
                                CustomResponseException exception = CustomResponseException.convertApiThrowable(throwable);
                                // With no listener, the converted error is dropped.
                                if (listener != null) {
                                    listener.basicFailure(exception.getResultMessage().prompt);
                                }
                            }

                            @Override
                            public void onNext(AllProgramResponse allProgramResponse) {
                                listener.getAllProgramList(allProgramResponse);
                            }

                        })
        );
    }
}
