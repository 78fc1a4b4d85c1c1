/*
 * Fetches auditing information for an AuditingInfoRequest through the shared HTTP client helper
 * and reports the outcome to the listener given at construction. auditingInfo builds the call,
 * moves delivery to the Android main thread and hands the subscriber returned by subscribeWith to
 * the base presenter through addDisposable. A response goes straight to auditingInfoSuccess. An
 * error is first converted into a CustomResponseException, and its prompt text is passed to
 * basicFailure.
 */
package com.soldemex.trafficsound.ui.mine.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.AuditingInfoRequest;
import cn.com.zenvifen.network.model.response.AuditingInfoResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.mine.listener.AuditingInfoListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class AuditingInfoPresenter extends BasePresenter {

    /**
     * Receives both the success and the failure callbacks; final, so it cannot be swapped after
     * construction.
     */
    private final AuditingInfoListener listener;

    public AuditingInfoPresenter(AuditingInfoListener listener) {
        this.listener = listener;
    }

    public void auditingInfo(AuditingInfoRequest request) {
        // observeOn the main thread means onNext and onError run on the Android UI thread, so the
        // listener may update views directly.
        addDisposable(HttpClientHelper.getInstance().auditingInfo(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<AuditingInfoResponse>() {
                    @Override
                    public void onNext(AuditingInfoResponse response) {
                        listener.auditingInfoSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        CustomResponseException exception = CustomResponseException.convertApiThrowable(e);
                        if (listener != null) {
                            listener.basicFailure(exception.getResultMessage().prompt);
                        }
                    }
                }));
    }
}
