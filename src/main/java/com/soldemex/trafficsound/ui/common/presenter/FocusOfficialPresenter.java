/*
 * Sends a follow-official request through the shared HttpClientHelper and reports the outcome to
 * the listener given at construction. The response is observed on the Android main thread, so
 * either callback may touch views. The subscription is handed to addDisposable from BasePresenter,
 * and success and failure each reach the listener through a separate callback.
 */
package com.soldemex.trafficsound.ui.common.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.FocusOfficialRequest;
import cn.com.zenvifen.network.model.response.AddPlayCountResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.common.listener.FocusOfficialListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class FocusOfficialPresenter extends BasePresenter {
    private final FocusOfficialListener listener;

    public FocusOfficialPresenter(FocusOfficialListener listener) {
        this.listener = listener;
    }

    /**
     * 关注官方号
     */
    public void focusOfficial(FocusOfficialRequest request) {

        addDisposable(HttpClientHelper.getInstance().focusOfficial(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<AddPlayCountResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // Any error is first converted to a CustomResponseException, and the
                        // prompt text of its result message is what basicFailure receives. With a
                        // null listener the failure is dropped.
                        CustomResponseException ce =
                                CustomResponseException.convertApiThrowable(e);
                        if (listener != null) {
                            listener.basicFailure(ce.getResultMessage().prompt);
                        }
                    }

                    @Override
                    public void onNext(AddPlayCountResponse response) {
                        listener.focusOfficialSuccess(response);
                    }
                }));
    }
}
