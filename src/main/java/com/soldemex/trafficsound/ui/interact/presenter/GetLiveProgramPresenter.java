/*
 * Requests live program data through HttpClientHelper and delivers the outcome to a
 * GetLiveProgramListener on the Android main thread. The subscription goes to
 * BasePresenter.addDisposable. Each response is passed whole to getLiveProgramSuccess. Any error
 * is first normalised by CustomResponseException.convertApiThrowable, and its prompt text is then
 * reported through basicFailure.
 */
package com.soldemex.trafficsound.ui.interact.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.GetLiveProgramRequest;
import cn.com.zenvifen.network.model.response.LiveProgramResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.interact.listener.GetLiveProgramListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class GetLiveProgramPresenter extends BasePresenter {
    private final GetLiveProgramListener listener;

    public GetLiveProgramPresenter(GetLiveProgramListener listener) {
        this.listener = listener;
    }

    public void getLiveProgram(GetLiveProgramRequest requestParamsDto) {
        // Because of observeOn, both onError and onNext run on the Android main thread. The
        // subscriber returned by subscribeWith is what gets registered with addDisposable.
        addDisposable(HttpClientHelper.getInstance().getLiveProgram(requestParamsDto)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<LiveProgramResponse>() {

                    @Override
                    public void onError(Throwable t) {
                        // Whatever the throwable type, the conversion yields a result message
                        // whose prompt is the text sent to basicFailure.
                        CustomResponseException exception = CustomResponseException.convertApiThrowable(t);

                        // If no listener was supplied, the failure is not reported anywhere.
                        if (null != listener)
                            listener.basicFailure(exception.getResultMessage().prompt);
                    }

                    @Override
                    public void onNext(LiveProgramResponse response) {
                        listener.getLiveProgramSuccess(response);
                    }
                }));
    }
}
