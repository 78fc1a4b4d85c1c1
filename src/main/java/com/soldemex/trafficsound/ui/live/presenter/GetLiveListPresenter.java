/*
 * Fetches the current live list and the upcoming live list through HttpClientHelper, each with its
 * own success callback on GetLiveListListener. Both calls are observed on the main thread and
 * registered with the base presenter's addDisposable. Both routes send errors to one helper, so
 * the listener gets the same basicFailure call whichever list failed.
 */
package com.soldemex.trafficsound.ui.live.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.LiveListRequest;
import cn.com.zenvifen.network.model.response.LiveListResponse;
import cn.com.zenvifen.network.model.response.PreLiveListResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.live.listener.GetLiveListListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class GetLiveListPresenter extends BasePresenter {

    private final GetLiveListListener listener;

    public GetLiveListPresenter(GetLiveListListener listener) {
        this.listener = listener;
    }

    /**
     * Delivers a LiveListResponse to getLiveListSuccess on the main thread.
     */
    public void getLiveList(LiveListRequest request) {
        addDisposable(HttpClientHelper.getInstance().getLiveList(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<LiveListResponse>() {
                    @Override
                    public void onNext(LiveListResponse response) {
                        listener.getLiveListSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        failure(e);
                    }
                }));
    }

    /**
     * Takes the same LiveListRequest type as getLiveList but calls a different endpoint and
     * answers with a PreLiveListResponse.
     */
    public void getPreLiveList(LiveListRequest request) {
        addDisposable(HttpClientHelper.getInstance().getPreLiveList(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<PreLiveListResponse>() {
                    @Override
                    public void onNext(PreLiveListResponse response) {
                        listener.getPreLiveListSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        failure(e);
                    }
                }));
    }

    /**
     * Shared error path: converts the throwable into a CustomResponseException and passes its
     * prompt on, so a failure does not say which list it came from.
     */
    private void failure(Throwable e) {
        CustomResponseException exception = CustomResponseException.convertApiThrowable(e);
        if (listener != null) {
            listener.basicFailure(exception.getResultMessage().prompt);
        }
    }
}
