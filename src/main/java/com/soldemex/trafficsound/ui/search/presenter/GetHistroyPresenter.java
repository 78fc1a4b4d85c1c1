/*
 * Loads the search history over the network and passes the outcome to a GetHistroyListener on the
 * Android main thread. The request subscribes to HttpClientHelper's getHistory stream and
 * registers the subscription with the base presenter through addDisposable. A success goes to
 * getHotSuccess, and an error becomes a prompt for basicFailure.
 */
package com.soldemex.trafficsound.ui.search.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.HistoryRequest;
import cn.com.zenvifen.network.model.response.HistoryResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.search.listener.GetHistroyListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 搜索历史纪录
 */
public class GetHistroyPresenter extends BasePresenter {

    //listener
    private final GetHistroyListener listener;


    public GetHistroyPresenter(GetHistroyListener listener) {
        this.listener = listener;
    }


    /**
     * 搜索历史纪录
     *
     * @param historyRequest
     */
    public void getHotSearch(HistoryRequest historyRequest) {
        // observeOn moves both callbacks to the main thread, so the listener can update views
        // directly.
        addDisposable(HttpClientHelper.getInstance().getHistory(historyRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<HistoryResponse>() {
                    @Override
                    public void onError(Throwable t) {
                        // Converts the raw throwable so that its result message prompt can be
                        // passed on as text; when no listener was given, the error is not
                        // reported.
                        CustomResponseException e = CustomResponseException.convertApiThrowable(t);

                        if (listener != null) {
                            listener.basicFailure(e.getResultMessage().prompt);
                        }
                    }

                    @Override
                    public void onNext(HistoryResponse historyResponse) {
                        listener.getHotSuccess(historyResponse);
                    }
                }));

    }
}
