/*
 * Fetches the official focus list for an OfficialFocusListRequest and reports it to a
 * GetFocusListListener. getFocusList calls focusList on the HTTP client helper singleton, observes
 * on the Android main thread and registers the subscriber with the base presenter through
 * addDisposable. The response object is forwarded as is to getFocusListSuccess. Any error becomes
 * a CustomResponseException whose prompt text is sent to basicFailure.
 */
package com.soldemex.trafficsound.ui.mine.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.OfficialFocusListRequest;
import cn.com.zenvifen.network.model.response.OfficialFocusListResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.mine.listener.GetFocusListListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class GetFocusListPresenter extends BasePresenter {

    /**
     * Set once in the constructor and used by both callbacks.
     */
    private final GetFocusListListener listener;

    public GetFocusListPresenter(GetFocusListListener listener) {
        this.listener = listener;
    }

    public void getFocusList(OfficialFocusListRequest request){
        // Note the helper method is focusList while the public method is getFocusList; callbacks
        // run on the UI thread because of observeOn.
        addDisposable(HttpClientHelper.getInstance().focusList(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<OfficialFocusListResponse>() {
                    @Override
                    public void onNext(OfficialFocusListResponse officialFocusListResponse) {
                        listener.getFocusListSuccess(officialFocusListResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the prompt from the converted exception's result message is passed
                        // on.
                        CustomResponseException exception = CustomResponseException.convertApiThrowable(e);
                        if (listener != null) {
                            listener.basicFailure(exception.getResultMessage().prompt);
                        }
                    }
                }));
    }
}
