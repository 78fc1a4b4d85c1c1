/*
 * Loads the comment detail of a host dynamic for a HostDymaicCommentDetailRequest and hands it to
 * a GetHostDymaicCommentDetailListener. getHostDymaicCommentDetail calls
 * getHostDynamicCommentDetail on the HTTP client helper singleton, observes on the Android main
 * thread and registers the subscriber with the base presenter through addDisposable. A response
 * goes unchanged to getHostDymaicCommentDetailSuccess. A failure is converted to a
 * CustomResponseException and its prompt text goes to basicFailure.
 */
package com.soldemex.trafficsound.ui.mine.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.HostDymaicCommentDetailRequest;
import cn.com.zenvifen.network.model.response.HostDymaicCommentDetailResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.mine.listener.GetHostDymaicCommentDetailListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class GetHostDymaicCommentDetailPresenter extends BasePresenter {

    private final GetHostDymaicCommentDetailListener listener;

    public GetHostDymaicCommentDetailPresenter(GetHostDymaicCommentDetailListener listener) {
        this.listener = listener;
    }

    public void getHostDymaicCommentDetail(HostDymaicCommentDetailRequest request){
        // The helper method's spelling (Dynamic) differs from this class's (Dymaic); both
        // callbacks run on the UI thread because of observeOn.
        addDisposable(HttpClientHelper.getInstance().getHostDynamicCommentDetail(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<HostDymaicCommentDetailResponse>() {
                    @Override
                    public void onNext(HostDymaicCommentDetailResponse response) {
                        listener.getHostDymaicCommentDetailSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The listener sees the prompt string only, not the original Throwable.
                        CustomResponseException exception = CustomResponseException.convertApiThrowable(e);
                        if (listener != null) {
                            listener.basicFailure(exception.getResultMessage().prompt);
                        }
                    }
                }));
    }

}
