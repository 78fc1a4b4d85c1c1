/*
 * Fetches host dynamics for a HostDymaicRequest and reports them to a GetHostDymaicListener.
 * getHostDynamic calls getHostDynamic on the HTTP client helper singleton, delivers results on the
 * Android main thread and registers the subscriber with the base presenter through addDisposable.
 * A HostDynamicResponse is forwarded to getHostDynamicSuccess. Any error is converted to a
 * CustomResponseException whose prompt text goes to basicFailure.
 */
package com.soldemex.trafficsound.ui.mine.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.HostDymaicRequest;
import cn.com.zenvifen.network.model.response.HostDynamicResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.mine.listener.GetHostDymaicListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class GetHostDymaicPresenter extends BasePresenter {

    private final GetHostDymaicListener listener;

    public GetHostDymaicPresenter(GetHostDymaicListener listener) {
        this.listener = listener;
    }

    public void getHostDynamic(HostDymaicRequest request) {
        // observeOn puts both callbacks on the Android UI thread, so the listener may touch views.
        addDisposable(HttpClientHelper.getInstance().getHostDynamic(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<HostDynamicResponse>() {
                    @Override
                    public void onNext(HostDynamicResponse response) {
                        listener.getHostDynamicSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // convertApiThrowable folds every kind of failure into one exception type,
                        // so the listener always receives a prompt string.
                        CustomResponseException exception = CustomResponseException.convertApiThrowable(e);
                        if (listener != null) {
                            listener.basicFailure(exception.getResultMessage().prompt);
                        }
                    }
                }));

    }
}
