/*
 * Submits an approve-news request through the shared HTTP client and reports the NormalResponse,
 * or an error prompt, to the GetApproveNewsListener fixed at construction. Results are observed on
 * the Android main thread. The subscription goes to the base presenter's addDisposable.
 */
package com.soldemex.trafficsound.ui.message.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.ApproveNewsRequest;
import cn.com.zenvifen.network.model.response.NormalResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.message.listener.GetApproveNewsListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class GetApproveNewsPresenter extends BasePresenter {
    private final GetApproveNewsListener listener;

    public GetApproveNewsPresenter(GetApproveNewsListener listener) {
        this.listener = listener;
    }

    public void approveNews(ApproveNewsRequest request) {
        // Moving the result to the main thread means the listener callbacks may change the UI
        // without posting.
        addDisposable(HttpClientHelper.getInstance().approveNews(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<NormalResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // convertApiThrowable turns every failure kind into one exception type,
                        // and only its prompt text is passed on.
                        final CustomResponseException exception = CustomResponseException.convertApiThrowable(e);
                        if (listener != null) {
                            listener.basicFailure(exception.getResultMessage().prompt);
                        }
                    }

                    @Override
                    public void onNext(NormalResponse response) {
                        // The whole response is forwarded unchanged, so the listener decides how
                        // to read its contents.
                        listener.getApproveNewsSuccess(response);
                    }
                }));
    }
}
