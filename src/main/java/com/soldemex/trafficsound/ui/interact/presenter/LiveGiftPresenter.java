/*
 * Sends three independent requests to HttpClientHelper: loading the gift list, buying a gift and
 * giving praise. Each one is observed on the Android main thread and reported to one
 * LiveGiftListener, and each subscription goes to BasePresenter.addDisposable. All transport
 * errors pass through convertApiThrowable, and their prompt text goes to basicFailure. A purchase
 * succeeds only when the response code is 200; otherwise the server's result text is reported as a
 * failure. Praise reports the count from the response data, or 0 when there is no data. No call
 * order is required among the three methods.
 */
package com.soldemex.trafficsound.ui.interact.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.GiftBuyRequest;
import cn.com.zenvifen.network.model.request.GivePraiseRequest;
import cn.com.zenvifen.network.model.response.LiveGiftResponse;
import cn.com.zenvifen.network.model.response.NormalResponse;
import cn.com.zenvifen.network.model.response.PraiseResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.interact.listener.LiveGiftListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class LiveGiftPresenter extends BasePresenter {
    private final LiveGiftListener listener;

    public LiveGiftPresenter(LiveGiftListener listener) {
        this.listener = listener;
    }

    /**
     * Takes no request parameters, and hands the full response to getGiftListSuccess without
     * checking it.
     */
    public void getLiveGiftList() {
        addDisposable(HttpClientHelper.getInstance().getLiveGiftList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<LiveGiftResponse>() {

                    @Override
                    public void onError(Throwable t) {
                        CustomResponseException exception = CustomResponseException.convertApiThrowable(t);

                        // A null listener means a failed list load is silently ignored.
                        if (null != listener)
                            listener.basicFailure(exception.getResultMessage().prompt);
                    }

                    @Override
                    public void onNext(LiveGiftResponse response) {
                        listener.getGiftListSuccess(response);
                    }
                }));
    }

    /**
     * A purchase can fail in two ways: a transport error, handled in onError, or a delivered
     * response with a code other than 200, handled in onNext. Both end in basicFailure.
     */
    public void giftBuy(GiftBuyRequest requestParamsDto) {
        addDisposable(HttpClientHelper.getInstance().giftBuy(requestParamsDto)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<NormalResponse>() {

                    @Override
                    public void onError(Throwable t) {
                        CustomResponseException exception = CustomResponseException.convertApiThrowable(t);

                        if (null != listener)
                            listener.basicFailure(exception.getResultMessage().prompt);
                    }

                    @Override
                    public void onNext(NormalResponse response) {
                        // The code is what decides success, not whether a response arrived. For
                        // example, code 200 calls giftBuySuccess, while code 500 sends
                        // response.getResult() to basicFailure.
                        if (response.getCode() == 200) {
                            listener.giftBuySuccess();
                        } else {
                            listener.basicFailure(response.getResult());
                        }
                    }
                }));
    }

    /**
     * Sends a praise request, and on a delivered response reports how many praises the server
     * returned.
     */
    public void givePrise(GivePraiseRequest requestParamsDto) {
        addDisposable(HttpClientHelper.getInstance().givePraise(requestParamsDto)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<PraiseResponse>() {

                    @Override
                    public void onError(Throwable t) {
                        CustomResponseException exception = CustomResponseException.convertApiThrowable(t);

                        if (null != listener)
                            listener.basicFailure(exception.getResultMessage().prompt);
                    }

                    @Override
                    public void onNext(PraiseResponse response) {
                        // count starts at 0, so a response with no data still counts as success. A
                        // null data object gives givePraiseSuccess(0), and data with count 12
                        // gives givePraiseSuccess(12).
                        int count = 0;
                        if (response.getData() != null) {
                            count = response.getData().getCount();
                        }

                        listener.givePraiseSuccess(count);
                    }
                }));
    }
}
