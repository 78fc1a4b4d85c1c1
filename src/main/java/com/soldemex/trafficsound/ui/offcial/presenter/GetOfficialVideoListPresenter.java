/*
 * Loads the official video list through HttpClientHelper and reports to a
 * GetOfficialVideoListListener. Results arrive on the Android main thread. A successful response
 * is passed on whole, while errors are reduced to a prompt for basicFailure.
 */
package com.soldemex.trafficsound.ui.offcial.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.OfficialVideoListRequest;
import cn.com.zenvifen.network.model.response.OfficialVideoListResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.offcial.listener.GetOfficialVideoListListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * One listener serves every request this presenter starts.
 */
public class GetOfficialVideoListPresenter extends BasePresenter {
    private final GetOfficialVideoListListener listener;

    public GetOfficialVideoListPresenter(GetOfficialVideoListListener listener) {
        this.listener = listener;
    }

    /**
     * Each call issues a new officialVideoList request built from the given request object.
     */
    public void getOfficialVideo(OfficialVideoListRequest request) {
        // Delivery is moved to the main thread, and the subscriber is registered through
        // addDisposable.
        addDisposable(HttpClientHelper.getInstance().officialVideoList(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<OfficialVideoListResponse>() {
                    // The throwable is converted to a CustomResponseException so its prompt can be
                    // shown. A null listener means the error is not reported.
                    @Override
                    public void onError(Throwable t) {
                        final CustomResponseException apiThrowable = CustomResponseException.convertApiThrowable(t);
                        if (listener != null)
                            listener.basicFailure(apiThrowable.getResultMessage().prompt);
                    }

                    // Forwards the video list response to the listener as received.
                    @Override
                    public void onNext(OfficialVideoListResponse officialVideoListResponse) {
                        listener.getOfficialVideoSuccess(officialVideoListResponse);
                    }
                }));
    }
}
