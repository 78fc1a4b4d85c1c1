/*
 * Sends an add-follow request through HttpClientHelper and reports the outcome to a
 * GetAddFollowListener on the main thread. The response body is ignored. Success just calls
 * getAddFollowSuccess, and errors are converted to a prompt string.
 */
package com.soldemex.trafficsound.ui.live.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.AddfollowRequest;
import cn.com.zenvifen.network.model.response.AddfollowResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.live.listener.GetAddFollowListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class GetAddFollowPresenter extends BasePresenter {

    private final GetAddFollowListener listener;

    public GetAddFollowPresenter(GetAddFollowListener listener) {
        this.listener = listener;
    }

    public void getAddFollow(AddfollowRequest request) {
        // The subscription is handed to the base presenter's addDisposable; observeOn moves both
        // callbacks onto the Android main thread so the listener may touch views.
        addDisposable(HttpClientHelper.getInstance().addFollow(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<AddfollowResponse>() {
                    @Override
                    public void onNext(AddfollowResponse response) {
                        listener.getAddFollowSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Turns any throwable into a CustomResponseException so the listener
                        // always gets a prompt string rather than the raw error.
                        CustomResponseException exception = CustomResponseException.convertApiThrowable(e);
                        if (listener != null) {
                            listener.basicFailure(exception.getResultMessage().prompt);
                        }
                    }
                }));
    }
}
