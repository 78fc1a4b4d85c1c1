/*
 * Loads home-screen data for a HomeListener: the banner list and a page of the video feed. Each
 * method starts a request through the shared HttpClientHelper and moves results to the Android
 * main thread. It registers the subscription with addDisposable and reports the outcome to the
 * listener. On an error, the throwable is turned into a CustomResponseException, and its prompt
 * text goes to basicFailure.
 */
package com.soldemex.trafficsound.ui.main.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.VideoPlayRequest;
import cn.com.zenvifen.network.model.response.BannerResponse;
import cn.com.zenvifen.network.model.response.HomeVideoResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.main.listener.HomeListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class HomePresenter extends BasePresenter {

    /**
     * Set once in the constructor and used by every callback. The error paths check it for null,
     * but the success paths call it directly.
     */
    private final HomeListener listener;


    public HomePresenter(HomeListener listener) {
        this.listener = listener;
    }


    public void getHomeBanner() {
        addDisposable(HttpClientHelper.getInstance().getHomeBanner()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<BannerResponse>() {
                    @Override
                    public void onError(Throwable t) {
                        CustomResponseException customResponseException = CustomResponseException.convertApiThrowable(t);

                        if (listener != null) {
                            listener.basicFailure(customResponseException.getResultMessage().prompt);
                        }
                    }

                    @Override
                    public void onNext(BannerResponse basicResponse) {
                        listener.getBannerSuccess(basicResponse);
                    }
                }));
    }


    /**
     * The request object is passed through unchanged, so paging and filter values are whatever the
     * caller set.
     */
    public void getHomeVideo(VideoPlayRequest request) {
        addDisposable(HttpClientHelper.getInstance().getHomeVideo(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<HomeVideoResponse>() {
                    @Override
                    public void onError(Throwable t) {
                        CustomResponseException customResponseException = CustomResponseException.convertApiThrowable(t);

                        if (listener != null) {
                            listener.basicFailure(customResponseException.getResultMessage().prompt);
                        }
                    }

                    @Override
                    public void onNext(HomeVideoResponse basicResponse) {
                        listener.getHomeVideoSuccess(basicResponse);
                    }
                }));
    }

}
