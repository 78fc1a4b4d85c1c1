/*
 * Fetches user profile data by sending a GetUserInfoRequest through HttpClientHelper.getUserInfo
 * and handing the GetUserInfoResponse to a GetUserInfoListener. Failures go to the same listener
 * as a prompt string. Both paths run on the main thread because of observeOn, and the subscription
 * is registered with addDisposable.
 */
package com.soldemex.trafficsound.ui.login.presenter;

import cn.com.zenvifen.network.AbstractCustomSubscriber;
import cn.com.zenvifen.network.HttpClientHelper;
import cn.com.zenvifen.network.model.CustomResponseException;
import cn.com.zenvifen.network.model.request.GetUserInfoRequest;
import cn.com.zenvifen.network.model.response.GetUserInfoResponse;

import com.soldemex.common.base.BasePresenter;
import com.soldemex.trafficsound.ui.login.listener.GetUserInfoListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class GetUserInfoPresenter extends BasePresenter {

    /**
     * Required to be non-null, since the success callback calls it directly while only the error
     * callback checks.
     */
    private final GetUserInfoListener listener;

    public GetUserInfoPresenter(GetUserInfoListener listener) {
        super();
        this.listener = listener;
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(GetUserInfoRequest request) {
        // Each call subscribes anew. Overlapping calls can therefore deliver several responses to
        // the listener, in the order the server answers.
        addDisposable(HttpClientHelper.getInstance().getUserInfo(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AbstractCustomSubscriber<GetUserInfoResponse>() {
                    @Override
                    public void onNext(GetUserInfoResponse getUserInfoResponse) {
                        listener.getUserInfoSuccess(getUserInfoResponse);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Reduces any error to the prompt string of a CustomResponseException
                        // before notifying the listener.
                        CustomResponseException e = CustomResponseException.convertApiThrowable(throwable);
                        if (listener != null) {
                            listener.basicFailure(e.getResultMessage().prompt);
                        }
                    }
                }));
    }
}
