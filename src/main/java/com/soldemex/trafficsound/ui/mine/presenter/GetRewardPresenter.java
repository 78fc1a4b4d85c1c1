/*
 * Requests reward data for a RewardRequest through the shared HTTP client helper and reports it to
 * a GetRewardListener. getReward calls reward on the helper singleton, observes on the Android
 * main thread and registers the subscriber with the base presenter through addDisposable. A
 * RewardResponse goes to getRewardSuccess. Any error becomes a CustomResponseException whose
 * prompt text is passed to basicFailure.
 */
package com.soldemex.trafficsound.ui.mine.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.RewardRequest;
import cn.com.zenvifen.network.model.response.RewardResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.mine.listener.GetRewardListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class GetRewardPresenter extends BasePresenter {

    /**
     * Set once at construction; both callbacks use it.
     */
    private final GetRewardListener listener;

    public GetRewardPresenter(GetRewardListener listener) {
        this.listener = listener;
    }

    public void getReward(RewardRequest request) {
        // observeOn means the listener is called on the Android UI thread.
        addDisposable(HttpClientHelper.getInstance().reward(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<RewardResponse>() {
                    @Override
                    public void onNext(RewardResponse response) {
                        listener.getRewardSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The raw Throwable is converted first, so the listener gets a prompt
                        // string and not the exception.
                        CustomResponseException exception = CustomResponseException.convertApiThrowable(e);
                        if (listener != null) {
                            listener.basicFailure(exception.getResultMessage().prompt);
                        }
                    }
                }));
    }
}
