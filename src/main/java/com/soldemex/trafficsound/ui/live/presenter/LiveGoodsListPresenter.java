/*
 * Loads the goods list of a live room through HttpClientHelper. It hands the response, or an error
 * prompt, to a LiveGoodsListListener on the main thread. The subscription is registered with the
 * base presenter's addDisposable.
 */
package com.soldemex.trafficsound.ui.live.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.LiveShoppingRequest;
import cn.com.zenvifen.network.model.response.LiveShoppingResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.live.listener.LiveGoodsListListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class LiveGoodsListPresenter extends BasePresenter {

    private final LiveGoodsListListener listener;

    public LiveGoodsListPresenter(LiveGoodsListListener listener) {
        this.listener = listener;
    }

    public void getLiveGoodsList(LiveShoppingRequest request) {
        // observeOn puts both callbacks on the Android main thread so the listener can update
        // views.
        addDisposable(HttpClientHelper.getInstance().getLiveGoodsList(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<LiveShoppingResponse>() {
                    @Override
                    public void onNext(LiveShoppingResponse response) {
                        listener.getLiveGoodsListSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure is mapped to a CustomResponseException and only its prompt
                        // text reaches the listener.
                        CustomResponseException exception = CustomResponseException.convertApiThrowable(e);
                        if (listener != null) {
                            listener.basicFailure(exception.getResultMessage().prompt);
                        }
                    }
                }));
    }
}
