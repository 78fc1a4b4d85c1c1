/*
 * Reads and writes notice data through the shared HTTP client helper, with both calls reporting to
 * one GetNoticeListener. getNotice sends a NoticeRequest and forwards the NoticeResponse to
 * getNoticeSuccess. setNotice sends a SetNoticeRequest and reports back only on failure. Both
 * methods observe on the Android main thread and register their subscriber with the base presenter
 * through addDisposable. The two calls are independent and may be made in any order. Errors from
 * either are converted to a CustomResponseException whose prompt text goes to basicFailure.
 */
package com.soldemex.trafficsound.ui.mine.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.NoticeRequest;
import cn.com.zenvifen.network.model.request.SetNoticeRequest;
import cn.com.zenvifen.network.model.response.NormalResponse;
import cn.com.zenvifen.network.model.response.NoticeResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.mine.listener.GetNoticeListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class GetNoticePresenter extends BasePresenter {
    /**
     * Shared by getNotice and setNotice; a failure from either call arrives through the same
     * basicFailure method, so the listener cannot tell which call failed.
     */
    private final GetNoticeListener listener;

    public GetNoticePresenter(GetNoticeListener listener) {
        this.listener = listener;
    }


    public void getNotice(NoticeRequest request) {
        // Callbacks run on the Android UI thread because of observeOn.
        addDisposable(HttpClientHelper.getInstance().notice(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<NoticeResponse>() {
                    @Override
                    public void onNext(NoticeResponse response) {
                        listener.getNoticeSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the prompt text from the converted exception reaches the listener.
                        CustomResponseException exception = CustomResponseException.convertApiThrowable(e);
                        if (listener != null) {
                            listener.basicFailure(exception.getResultMessage().prompt);
                        }
                    }
                }));
    }

    public void setNotice(SetNoticeRequest request) {
        // Uses the helper's setNotice call, which yields a NormalResponse; the response is
        // received and no listener method is called for it.
        addDisposable(HttpClientHelper.getInstance().setNotice(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<NormalResponse>() {
                    @Override
                    public void onNext(NormalResponse response) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed setNotice goes to the same basicFailure as a failed getNotice.
                        CustomResponseException exception = CustomResponseException.convertApiThrowable(e);
                        if (listener != null) {
                            listener.basicFailure(exception.getResultMessage().prompt);
                        }
                    }
                }));
    }

}
