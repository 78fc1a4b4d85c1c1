/*
 * Wraps two live-room calls made through HttpClientHelper. getLiveDetail delivers the room's
 * detail or an error prompt to a GetLiveDetailListener on the main thread. setLiveCount sends its
 * request and ignores both outcomes. Both subscriptions are passed to the base presenter's
 * addDisposable.
 */
package com.soldemex.trafficsound.ui.live.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.LiveDescRequest;
import cn.com.zenvifen.network.model.request.SetLiveCountRequest;
import cn.com.zenvifen.network.model.response.LiveDetailResponse;
import cn.com.zenvifen.network.model.response.NormalResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.live.listener.GetLiveDetailListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class GetLiveDetailPresenter extends BasePresenter {

    private final GetLiveDetailListener listener;

    public GetLiveDetailPresenter(GetLiveDetailListener listener) {
        this.listener = listener;
    }

    public void getLiveDetail(LiveDescRequest request) {
        // Results are observed on the main thread because the listener updates the UI from them.
        addDisposable(HttpClientHelper.getInstance().getLiveDetail(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<LiveDetailResponse>() {
                    @Override
                    public void onNext(LiveDetailResponse response) {
                        listener.getLiveDetailSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The raw error becomes a CustomResponseException whose prompt text is
                        // what the listener receives.
                        CustomResponseException exception = CustomResponseException.convertApiThrowable(e);
                        if (listener != null) {
                            listener.basicFailure(exception.getResultMessage().prompt);
                        }
                    }
                }));
    }

    /**
     * Counts one more viewer of the live room. Nobody waits for the answer, so it is dropped.
     */
    public void setLiveCount(SetLiveCountRequest request) {
        // No observeOn here: neither callback touches the UI, so they run on whatever thread the
        // request emits on.
        addDisposable(HttpClientHelper.getInstance().setLiveCount(request)
                .subscribeWith(new AbstractCustomSubscriber<NormalResponse>() {
                    @Override
                    public void onNext(NormalResponse response) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }
}
