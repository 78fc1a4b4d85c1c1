/*
 * Loads map news through HttpClientHelper and reports to a MapNewsListener, passing the response
 * to getMapNewsSuccess or a failure prompt to basicFailure, with both callbacks on the main
 * thread.
 */
package com.soldemex.trafficsound.ui.travel.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.response.MapNewsResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.travel.listener.MapNewsListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class MapNewsPresenter extends BasePresenter {
    private final MapNewsListener listener;

    public MapNewsPresenter(MapNewsListener listener) {
        this.listener = listener;
    }

    public void getMapNews() {
        // The subscription is handed to addDisposable from BasePresenter rather than kept in this
        // class.
        addDisposable(HttpClientHelper.getInstance().getMapNews()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<MapNewsResponse>() {
                    @Override
                    public void onError(Throwable t) {
                        // The throwable is converted to CustomResponseException so the listener
                        // gets the prompt text of its result message instead of the raw error.
                        CustomResponseException exception = CustomResponseException.convertApiThrowable(t);
                        if (listener != null) {
                            listener.basicFailure(exception.getResultMessage().prompt);
                        }
                    }

                    @Override
                    public void onNext(MapNewsResponse response) {
                        listener.getMapNewsSuccess(response);
                    }
                }));
    }
}
