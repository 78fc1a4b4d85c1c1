/*
 * Fetches the detail of one official number through HttpClientHelper and delivers it to a
 * GetOfficialNumberDetailListener. Results are observed on the Android main thread, so the
 * listener may update views directly. A successful reply is passed on whole. Any error is reduced
 * to a prompt string for basicFailure.
 */
package com.soldemex.trafficsound.ui.offcial.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.OfficialNumberDetailRequest;
import cn.com.zenvifen.network.model.response.OfficialNumberDetailResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.offcial.listener.GetOfficialNumberDetailListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Holds a single listener and registers every request's subscriber with the base presenter.
 */
public class GetOfficialNumberDetailPresenter extends BasePresenter {

    private final GetOfficialNumberDetailListener listener;

    public GetOfficialNumberDetailPresenter(GetOfficialNumberDetailListener listener) {
        this.listener = listener;
    }

    /**
     * Fires one network request per call; the request object is passed through to
     * officialNumDetail unchanged.
     */
    public void getOfficialNumberDetails(OfficialNumberDetailRequest request) {
        // The subscriber returned by subscribeWith goes to addDisposable so the base presenter
        // keeps hold of it.
        addDisposable(HttpClientHelper.getInstance().officialNumDetail(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<OfficialNumberDetailResponse>() {
                    // convertApiThrowable maps any throwable to a CustomResponseException, whose
                    // result message prompt is what the view shows. A null listener skips
                    // reporting.
                    @Override
                    public void onError(Throwable t) {
                        final CustomResponseException apiThrowable = CustomResponseException.convertApiThrowable(t);
                        if (listener != null)
                            listener.basicFailure(apiThrowable.getResultMessage().prompt);
                    }

                    // The whole detail response is forwarded as received.
                    @Override
                    public void onNext(OfficialNumberDetailResponse offcialNumberListResponse) {
                        listener.getOfficialNumDetailSuccess(offcialNumberListResponse);
                    }
                }));
    }
}
